package app.base;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceHolder {
  public final FirebaseRemoteConfig config;

  public final Lazy<Gson> client;

  public ServiceHolder(FirebaseRemoteConfig config) {
    super();
    this.config = config;
    // Every holder passes the same shared factory, and each call to its invoke() builds a new Gson.
    this.client = LazyKt.lazy(ServiceHolder.ServiceFactory.instance);
  }

  // Creates the lazily held client.
  public static final class ServiceFactory extends Lambda<Gson> implements Function0<Gson> {
    public static final ServiceFactory instance = new ServiceFactory();

    public ServiceFactory() {
      super(0);
    }

    @Override
    public Gson invoke() {
      return new Gson();
    }
  }
}
