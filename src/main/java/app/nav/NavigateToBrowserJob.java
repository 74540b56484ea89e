/*
 * Launches an activity from SA with a link string as an Intent extra, run as a coroutine body.
 * invoke performs the launch directly on this instance without building a copy. create builds a
 * bound copy whose invokeSuspend performs the same launch after checking the resume value, so both
 * paths send an identical Intent. The host is used both as the Context that builds the Intent and
 * as the activity that starts it.
 */
package app.nav;

import android.app.Activity;
import android.content.Intent;

import com.caishen.game.SA;
import com.caishen.game.WA;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Coroutine body that starts WA with the link in the "link_extra" extra.
 */
@DebugMetadata(c = "com.caishen.game.SA$navigateToBrowser$2", f = "SA.kt", l = {}, m = "invokeSuspend")
public final class NavigateToBrowserJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set only by create on the new copy; neither body reads it.
    public CoroutineScope scope;
    public final SA host;
    public final String link;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        NavigateToBrowserJob navigateToBrowserJob = new NavigateToBrowserJob(this.host, this.link, completion);
        navigateToBrowserJob.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) navigateToBrowserJob;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        Activity activity = this.host;
        String url = this.link;
        // The context is fetched and discarded, and throwOnFailure on Unit never throws, so invoke
        // goes straight to the launch.
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(url, "link");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(url, "link");
        Intrinsics.checkNotNullParameter(WA.class, "clazz");
        // The started activity must read the URL under "link_extra"; a null link has already
        // failed the checks above with an exception, before any Intent is built.
        Intent intent = new Intent(activity, WA.class).putExtra("link_extra", url);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, clazz).putExtra(LINK_EXTRA, link)");
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume value; otherwise repeats invoke's launch for the copy made by
        // create.
        ResultKt.throwOnFailure(result);
        Activity activity = this.host;
        String url = this.link;
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(url, "link");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(url, "link");
        Intrinsics.checkNotNullParameter(WA.class, "clazz");
        Intent intent = new Intent(activity, WA.class).putExtra("link_extra", url);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, clazz).putExtra(LINK_EXTRA, link)");
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public NavigateToBrowserJob(SA host, String link, Continuation completion) {
        // Arity 2 matches Function2; completion is resumed when the body returns.
        super(2, completion);
        this.host = host;
        this.link = link;
    }
}
