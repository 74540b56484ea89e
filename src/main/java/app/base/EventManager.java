/*
 * Supplies the analytics clients that the tracking tasks use to send events. The constructor only
 * stores the context and wraps one factory per client, so no client is built until its first read.
 * The logger and Firebase factories are inner classes that take the application context of the
 * stored context.
 */
package app.base;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.facebook.appevents.AppEventsLogger;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds three analytics clients behind Lazy holders; the static getters read each one through
 * getValue.
 */
public final class EventManager {
  /**
   * Kept for the inner factories and for tracking calls that pass it directly.
   */
  public final Context context;

  public final Lazy appsFlyer;

  public final Lazy tracker;

  public final Lazy firebaseAnalytics;

  /**
   * Each getter takes the manager as an argument and casts the lazy value; the first call on a
   * holder runs its factory.
   */
  public static final AppsFlyerLib getAppsFlyer(EventManager manager) {
    return (AppsFlyerLib) manager.appsFlyer.getValue();
  }

  public static final AppEventsLogger getTracker(EventManager manager) {
    return (AppEventsLogger) manager.tracker.getValue();
  }

  public static final FirebaseAnalytics getFirebaseAnalytics(EventManager manager) {
    return (FirebaseAnalytics) manager.firebaseAnalytics.getValue();
  }

  public EventManager(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    // The AppsFlyer factory is one shared instance because it needs no context; the other two are
    // new inner instances bound to this manager.
    this.appsFlyer = LazyKt.lazy(EventManager.AppsFlyerFactory.instance);
    this.tracker = LazyKt.lazy(new EventManager.TrackerFactory());
    this.firebaseAnalytics = LazyKt.lazy(new EventManager.FirebaseAnalyticsFactory());
  }

  public static final class AppsFlyerFactory extends Lambda<AppsFlyerLib> implements Function0<AppsFlyerLib> {
    public static final EventManager.AppsFlyerFactory instance = new AppsFlyerFactory();

    @Override
    public AppsFlyerLib invoke() {
      // Returns the library's shared instance, so every manager's holder yields the same object.
      return AppsFlyerLib.getInstance();
    }

    public AppsFlyerFactory() {
      super(0);
    }
  }

  private final class TrackerFactory extends Lambda<AppEventsLogger> implements Function0<AppEventsLogger> {
    @Override
    public AppEventsLogger invoke() {
      return AppEventsLogger.newLogger(EventManager.this.context.getApplicationContext());
    }

    TrackerFactory() {
      super(0);
    }
  }

  private final class FirebaseAnalyticsFactory extends Lambda<FirebaseAnalytics> implements Function0<FirebaseAnalytics> {
    @Override
    public FirebaseAnalytics invoke() {
      FirebaseAnalytics instance = FirebaseAnalytics.getInstance(EventManager.this.context.getApplicationContext());
      // Throws if the library returns null, with the call text as the message.
      Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getIns\u2026ntext.applicationContext)");
      return instance;
    }

    FirebaseAnalyticsFactory() {
      super(0);
    }
  }
}
