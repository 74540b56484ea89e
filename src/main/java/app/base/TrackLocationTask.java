/*
 * Reports a location to all three analytics clients: AppsFlyer gets it through its location call,
 * and the other two get it as a user_location event. invoke goes through create and invokeSuspend,
 * so the body runs once per start. A null location is still reported, with zero coordinates and
 * Unknown as the country.
 */
package app.base;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

// Suspend lambda: invoke starts it, create makes a bound copy, invokeSuspend runs the body.
@DebugMetadata(c = "com.android.common.EventManager$trackLocationEvent$2", f = "EventManager.kt", l = {}, m = "invokeSuspend")
public final class TrackLocationTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public CoroutineScope scope;

  public final EventManager manager;

  // May be null; each read below checks it first.
  public final GeoLocation location;

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    // Delegates to create and then invokeSuspend, so this shares invokeSuspend's body.
    return ((TrackLocationTask) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    TrackLocationTask result = new TrackLocationTask(manager, location, completion);
    result.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) result;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    GeoLocation it = location;
    // Longitude starts at 0 and is replaced only when a location exists; latitude gets the same
    // default through its else branch.
    float lng = 0.0F;
    float lat;
    if (it != null) {
      lat = it.lat;
    } else {
      lat = 0.0F;
    }
    // Widening float to Double keeps the float's rounding. Example: a latitude of 10.1F becomes
    // about 10.100000381, while 51.5F stays exactly 51.5.
    Double latitude = new Double(lat);
    it = location;
    if (it != null) {
      lng = it.lon;
    }
    Double longitude = new Double(lng);
    it = location;
    String countryCode;
    // A location whose country code is null also falls back to Unknown.
    if (it == null || (countryCode = it.countryCode) == null) {
      countryCode = "Unknown";
    }
    // AppsFlyer receives only the two coordinates, not the country code.
    EventManager.getAppsFlyer(manager).trackLocation(manager.context, latitude.doubleValue(), longitude.doubleValue());
    // One bundle with keys lat, lon and country_code is shared by both logEvent calls below.
    Bundle bundle = BundleKt.bundleOf(new Pair[] { new Pair("lat", latitude), new Pair("lon", longitude)
        , new Pair("country_code", countryCode) });
    EventManager.getTracker(manager).logEvent("user_location", bundle);
    EventManager.getFirebaseAnalytics(manager).logEvent("user_location", bundle);
    return Unit.INSTANCE;
  }

  public TrackLocationTask(EventManager manager, GeoLocation location, Continuation completion) {
    super(2, completion);
    this.manager = manager;
    this.location = location;
  }
}
