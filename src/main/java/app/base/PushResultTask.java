/*
 * Decides how the activity should start by inspecting the launching Intent's extras. A launch
 * counts as a Firebase push when some extra key starts with "google."; such pushes are then
 * checked for the keys game, hardurl and url in that order, and the first match picks the
 * BaseActivity.LaunchResult. A Google push with none of these keys gives NoneResult, while a
 * launch without extras or without a Google-prefixed key gives DisabledResult.
 */
package app.base;

import android.os.Bundle;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.android.common.BaseSA$checkPushResult$2", f = "BaseSA.kt", l = {}, m = "invokeSuspend")
public final class PushResultTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super BaseActivity.LaunchResult>, Object> {
    public final BaseActivity activity;
    public CoroutineScope scope;

    public PushResultTask(final BaseActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super BaseActivity.LaunchResult> completion) {
        // Builds a fresh instance bound to the scope and runs it at once; the body has no
        // suspension points, so the result is returned directly.
        return ((PushResultTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PushResultTask pushResultTask = new PushResultTask(activity, completion);
        pushResultTask.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) pushResultTask;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Bundle bundle = activity.getIntent().getExtras();
        boolean isGoogleService = false;
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            if (keys != null) {
                // The push came from Firebase when any extra key carries the "google." prefix
                for (String key : keys) {
                    if (key.startsWith("google.")) {
                        isGoogleService = true;
                        break;
                    }
                }
            }
        }
        if (bundle != null) {
            // The checks run in priority order: extras holding google.message_id, game and url
            // give EmptyResult, not UrlPush.
            if (isGoogleService && bundle.keySet().contains("game")) {
                return BaseActivity.LaunchResult.EmptyResult.INSTANCE;
            }
            if (isGoogleService && bundle.keySet().contains("hardurl")) {
                // The value falls back to an empty string, so HardUrlPush never receives null; for
                // example hardurl=x gives HardUrlPush("x").
                String hardUrl = bundle.getString("hardurl", "");
                return new BaseActivity.LaunchResult.HardUrlPush(hardUrl != null ? hardUrl : "");
            }
            if (isGoogleService && bundle.keySet().contains("url")) {
                String url = bundle.getString("url", "");
                return new BaseActivity.LaunchResult.UrlPush(url != null ? url : "");
            }
            if (isGoogleService) {
                return BaseActivity.LaunchResult.NoneResult.INSTANCE;
            }
            return BaseActivity.LaunchResult.DisabledResult.INSTANCE;
        }
        return BaseActivity.LaunchResult.DisabledResult.INSTANCE;
    }
}
