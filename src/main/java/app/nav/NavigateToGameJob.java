/*
 * Launches an activity from SA with a bare Intent, run as a coroutine body. invoke performs the
 * launch directly on this instance. create builds a bound copy whose invokeSuspend does the
 * identical launch after checking the resume value. No data is passed, so the Intent carries only
 * its target component and no extras.
 */
package app.nav;

import android.app.Activity;
import android.content.Intent;

import com.caishen.game.GA;
import com.caishen.game.SA;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Coroutine body that starts GA with no extras.
 */
@DebugMetadata(c = "com.caishen.game.SA$navigateToGame$2", f = "SA.kt", l = {}, m = "invokeSuspend")
public final class NavigateToGameJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Assigned only by create; neither body reads it.
    public CoroutineScope scope;
    public final SA host;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        Activity activity = this.host;
        // The context is fetched and discarded, and throwOnFailure on Unit never throws.
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(GA.class, "clazz");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(GA.class, "clazz");
        // The host acts as both the Intent's Context and the activity that starts it.
        activity.startActivity(new Intent(activity, GA.class));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        NavigateToGameJob navigateToGameJob = new NavigateToGameJob(this.host, completion);
        navigateToGameJob.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) navigateToGameJob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume value before launching.
        ResultKt.throwOnFailure(result);
        Activity activity = this.host;
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(GA.class, "clazz");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(GA.class, "clazz");
        activity.startActivity(new Intent(activity, GA.class));
        return Unit.INSTANCE;
    }

    public NavigateToGameJob(SA host, Continuation completion) {
        // Arity 2 matches Function2; completion is resumed after the launch.
        super(2, completion);
        this.host = host;
    }
}
