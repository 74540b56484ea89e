/*
 * Logs one "open_browser" event, with the link's string form under the key "link", to AppsFlyer,
 * the Facebook app-events logger and Firebase Analytics in that order. The three trackers come
 * from EventManager accessors, and the Context comes from the manager's context field. As a
 * coroutine body, invoke builds a fresh copy bound to the given scope and runs invokeSuspend on it
 * at once, while create builds the same copy without running it. The body never suspends, so it
 * returns Unit as soon as all three calls finish.
 */
package app.base;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.core.os.BundleKt;
import com.facebook.appevents.AppEventsLogger;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

@DebugMetadata(c = "com.android.common.EventManager$trackWebEvents$2", f = "EventManager.kt", l = {}, m = "invokeSuspend")
public final class TrackWebEventsJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set by invoke and create on the copy they build; the body never reads it.
    public CoroutineScope scope;
    public final EventManager manager;
    public final Uri link;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        TrackWebEventsJob trackWebEventsJob = new TrackWebEventsJob(this.manager, this.link, completion);
        trackWebEventsJob.scope = scope;
        return trackWebEventsJob.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure, so no tracker is called in that case.
        ResultKt.throwOnFailure(result);
        AppsFlyerLib appsFlyer = EventManager.getAppsFlyer(this.manager);
        Context context = this.manager.context;
        Pair[] appsFlyerPairs = new Pair[1];
        String uri = this.link.toString();
        appsFlyerPairs[0] = new Pair<>("link", uri);
        Intrinsics.checkNotNullParameter(appsFlyerPairs, "pairs");
        // AppsFlyer takes a map, so the single pair is copied into a LinkedHashMap presized by
        // mapCapacity for one entry; the other two trackers take a Bundle instead.
        HashMap values = new LinkedHashMap<>(MapsKt.mapCapacity(appsFlyerPairs.length));
        Intrinsics.checkNotNullParameter(values, "$this$putAll");
        Intrinsics.checkNotNullParameter(appsFlyerPairs, "pairs");
        for (int i = 0; i < appsFlyerPairs.length; i++) {
            Pair pair = appsFlyerPairs[i];
            values.put(pair.getFirst(), pair.getSecond());
        }
        appsFlyer.trackEvent(context, "open_browser", values);
        AppEventsLogger tracker = EventManager.getTracker(this.manager);
        Pair[] trackerPairs = new Pair[1];
        String uri2 = this.link.toString();
        trackerPairs[0] = new Pair<>("link", uri2);
        // bundleOf turns the one pair into a Bundle holding the link string under "link".
        Bundle bundle = BundleKt.bundleOf(trackerPairs);
        tracker.logEvent("open_browser", bundle);
        FirebaseAnalytics analytics = EventManager.getFirebaseAnalytics(this.manager);
        Pair[] analyticsPairs = new Pair[1];
        String uri3 = this.link.toString();
        analyticsPairs[0] = new Pair<>("link", uri3);
        analytics.logEvent("open_browser", BundleKt.bundleOf(analyticsPairs));
        return Unit.INSTANCE;
    }

    public TrackWebEventsJob(EventManager eventManager, Uri uri, Continuation completion) {
        // Arity 2 matches Function2; completion is the continuation resumed when the body ends.
        super(2, completion);
        this.manager = eventManager;
        this.link = uri;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        TrackWebEventsJob trackWebEventsJob = new TrackWebEventsJob(this.manager, this.link, completion);
        trackWebEventsJob.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) trackWebEventsJob;
    }
}
