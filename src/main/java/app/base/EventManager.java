package app.base;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds three analytics clients behind j.d_2 holders; the static getters read each one through
 * getValue.
 */
public final class EventManager {
  public final Context context;

  public final j.d_2 appsFlyer;

  public final j.d_2 tracker;

  public final j.d_2 firebaseAnalytics;

  public static final AppsFlyerLib getAppsFlyer(EventManager manager) {
    return (AppsFlyerLib) manager.appsFlyer.getValue();
  }

  public static final b.d.g0.m getTracker(EventManager manager) {
    return (b.d.g0.m) manager.tracker.getValue();
  }

  public static final FirebaseAnalytics getFirebaseAnalytics(EventManager manager) {
    return (FirebaseAnalytics) manager.firebaseAnalytics.getValue();
  }

  public EventManager(Context context) {
    j.o.b.d_2.e(context, "context");
    this.context = context;
    this.appsFlyer = f.s.a.a_2.b(EventManager.AppsFlyerFactory.instance);
    // The tracker and Firebase factories are inner classes because they read this manager's
    // context; the AppsFlyer factory needs no context, so one shared instance serves.
    this.tracker = f.s.a.a_2.b(new EventManager.TrackerFactory());
    this.firebaseAnalytics = f.s.a.a_2.b(new EventManager.FirebaseAnalyticsFactory());
  }

  public static final class AppsFlyerFactory extends j.o.b.e_2 implements j.o.a.a<AppsFlyerLib> {
    public static final EventManager.AppsFlyerFactory instance = new AppsFlyerFactory();

    @Override
    public AppsFlyerLib a() {
      return AppsFlyerLib.getInstance();
    }

    public AppsFlyerFactory() {
      super(0);
    }
  }

  private final class TrackerFactory extends j.o.b.e_2 implements j.o.a.a<b.d.g0.m> {
    @Override
    public b.d.g0.m a() {
      // Uses the application context rather than the context given, so an activity context passed
      // in is not handed on.
      return b.d.g0.m.f(EventManager.this.context.getApplicationContext());
    }

    TrackerFactory() {
      super(0);
    }
  }

  private final class FirebaseAnalyticsFactory extends j.o.b.e_2 implements j.o.a.a<FirebaseAnalytics> {
    @Override
    public FirebaseAnalytics a() {
      FirebaseAnalytics instance = FirebaseAnalytics.getInstance(EventManager.this.context.getApplicationContext());
      j.o.b.d_2.d(instance, "FirebaseAnalytics.getIns\u2026ntext.applicationContext)");
      return instance;
    }

    FirebaseAnalyticsFactory() {
      super(0);
    }
  }
}
