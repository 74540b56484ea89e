package app.base;

import java.util.LinkedHashMap;

import app.common.RestRetrofitKt;

// Suspend lambda: e starts it, f creates a bound copy, h runs the body.
@j.m.k.a.e_2(c = "com.android.common.EventManager$trackGameEvents$2", f = "EventManager.kt", l = {}, m = "invokeSuspend")
public final class TrackGameEventTask extends j.m.k.a.h_2 implements j.o.a.c<d.a.x, j.m.d_2<? super j.k_2>, Object> {
  public d.a.x scope;

  public final EventManager this$0;

  @Override
  public final Object e(d.a.x value, j.m.d_2<? super j.k_2> completion) {
    j.o.b.d_2.e(completion, "completion");
    EventManager localEventManager = this.this$0;
    completion.d();
    b.e.a.d.d.o.a.o1(j.k_2.a);
    // The same "open_game" name goes to all three services; AppsFlyer gets an empty map and the
    // tracker gets no parameters.
    EventManager.getAppsFlyer(localEventManager).trackEvent(localEventManager.context, "open_game", new LinkedHashMap());
    EventManager.getTracker(localEventManager).a_5.f("open_game", null);
    EventManager.getFirebaseAnalytics(localEventManager).logEvent("open_game", RestRetrofitKt.bundleOf());
    return j.k_2.a;
  }

  @Override
  public final j.m.d_2<j.k_2> f(Object value, j.m.d_2<?> completion) {
    j.o.b.d_2.e(completion, "completion");
    TrackGameEventTask result = new TrackGameEventTask(this$0, completion);
    result.scope = (d.a.x) value;
    return (j.m.d_2<j.k_2>) (j.m.d_2) result;
  }

  @Override
  public final Object h(Object object) {
    b.e.a.d.d.o.a.o1(object);
    EventManager localEventManager = this.this$0;
    // This repeats e; edit both so the event sent is the same on either entry path.
    EventManager.getAppsFlyer(localEventManager).trackEvent(localEventManager.context, "open_game", new LinkedHashMap());
    EventManager.getTracker(localEventManager).a_5.f("open_game", null);
    EventManager.getFirebaseAnalytics(localEventManager).logEvent("open_game", RestRetrofitKt.bundleOf());
    return j.k_2.a;
  }

  public TrackGameEventTask(EventManager manager, j.m.d_2 completion) {
    super(2, completion);
    this.this$0 = manager;
  }
}
