/*
 * Sends one open_game event to all three analytics clients of an EventManager, as a coroutine body
 * that never suspends. invoke does the work itself without a bound copy, while a start through
 * create reaches the same sends in invokeSuspend. The first getter call for each client builds
 * that client.
 */
package app.base;

import java.util.LinkedHashMap;

import androidx.core.os.BundleKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

// Suspend lambda: invoke starts it, create makes a bound copy, invokeSuspend runs the body.
@DebugMetadata(c = "com.android.common.EventManager$trackGameEvents$2", f = "EventManager.kt", l = {}, m = "invokeSuspend")
public final class TrackGameEventTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public CoroutineScope scope;

  // Source of the clients and of the context passed to AppsFlyer.
  public final EventManager manager;

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    EventManager localEventManager = this.manager;
    completion.getContext();
    // Unit is not a failure value, so this never throws here.
    ResultKt.throwOnFailure(Unit.INSTANCE);
    // AppsFlyer gets the manager's context and an empty, mutable map of event values.
    EventManager.getAppsFlyer(localEventManager).trackEvent(localEventManager.context, "open_game", new LinkedHashMap());
    // The Facebook logger gets no parameters, passed as null.
    EventManager.getTracker(localEventManager).logEvent("open_game", null);
    // Firebase gets an empty Bundle rather than null.
    EventManager.getFirebaseAnalytics(localEventManager).logEvent("open_game", BundleKt.bundleOf());
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    // The copy keeps the same manager, so its events reach the same clients.
    TrackGameEventTask result = new TrackGameEventTask(manager, completion);
    result.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) result;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    ResultKt.throwOnFailure(object);
    EventManager localEventManager = this.manager;
    // This repeats invoke; edit both so the event sent is the same on either entry path.
    EventManager.getAppsFlyer(localEventManager).trackEvent(localEventManager.context, "open_game", new LinkedHashMap());
    EventManager.getTracker(localEventManager).logEvent("open_game", null);
    EventManager.getFirebaseAnalytics(localEventManager).logEvent("open_game", BundleKt.bundleOf());
    return Unit.INSTANCE;
  }

  public TrackGameEventTask(EventManager manager, Continuation completion) {
    super(2, completion);
    this.manager = manager;
  }
}
