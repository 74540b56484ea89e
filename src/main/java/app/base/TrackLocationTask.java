package app.base;

import android.os.Bundle;

import app.common.RestRetrofitKt;

// Suspend lambda: e starts it, f creates a bound copy, h runs the body.
@j.m.k.a.e_2(c = "com.android.common.EventManager$trackLocationEvent$2", f = "EventManager.kt", l = {}, m = "invokeSuspend")
public final class TrackLocationTask extends j.m.k.a.h_2 implements j.o.a.c<d.a.x, j.m.d_2<? super j.k_2>, Object> {
  public d.a.x scope;

  public final EventManager this$0;

  public final GeoLocation $this_trackLocationEvent;

  @Override
  public final Object e(d.a.x value, j.m.d_2<? super j.k_2> completion) {
    // Delegates to f and then h, so this shares h's body.
    return ((TrackLocationTask) f(value, completion)).h(j.k_2.a);
  }

  @Override
  public final j.m.d_2<j.k_2> f(Object value, j.m.d_2<?> completion) {
    j.o.b.d_2.e(completion, "completion");
    TrackLocationTask result = new TrackLocationTask(this$0, $this_trackLocationEvent, completion);
    result.scope = (d.a.x) value;
    return (j.m.d_2<j.k_2>) (j.m.d_2) result;
  }

  @Override
  public final Object h(Object $result) {
    b.e.a.d.d.o.a.o1($result);
    GeoLocation it = $this_trackLocationEvent;
    // A null location still sends the event, with 0.0 for both coordinates and "Unknown" as the
    // country.
    float lng = 0.0F;
    float lat;
    if (it != null) {
      lat = it.lat;
    } else {
      lat = 0.0F;
    }
    // The float is widened to double, so 0.1f is reported as 0.10000000149011612.
    Double double1 = new Double(lat);
    it = $this_trackLocationEvent;
    if (it != null) {
      lng = it.lng;
    }
    Double double2 = new Double(lng);
    it = $this_trackLocationEvent;
    String string;
    if (it == null || (string = it.countryCode) == null) {
      string = "Unknown";
    }
    Double lat2 = double1;
    // AppsFlyer gets only the coordinates; the country code goes only into the bundle.
    EventManager.getAppsFlyer(this$0).trackLocation(this$0.context, lat2.doubleValue(), double2.doubleValue());
    // The same bundle, with keys lat, lon and country_code, goes to both the tracker and Firebase.
    Bundle bundle = RestRetrofitKt.bundleOf(new j.f_2[] { new j.f_2("lat", lat2), new j.f_2("lon", double2)
        , new j.f_2("country_code", string) });
    EventManager.getTracker(this$0).a_5.f("user_location", bundle);
    EventManager.getFirebaseAnalytics(this$0).logEvent("user_location", bundle);
    return j.k_2.a;
  }

  public TrackLocationTask(EventManager manager, GeoLocation location, j.m.d_2 completion) {
    super(2, completion);
    this.this$0 = manager;
    this.$this_trackLocationEvent = location;
  }
}
