package app.base;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceHolder {
  public final FirebaseRemoteConfig config;

  public final Lazy<Gson> gson;

  public ServiceHolder(FirebaseRemoteConfig config) {
    super();
    this.config = config;
    // Every holder passes the same shared factory, and each call to its invoke() builds a new Gson.
    this.gson = LazyKt.lazy(ServiceHolder.GsonFactory.instance);
  }

  // Creates the lazily held Gson.
  public static final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonFactory instance = new GsonFactory();

    public GsonFactory() {
      super(0);
    }

    @Override
    public Gson invoke() {
      return new Gson();
    }
  }
}
