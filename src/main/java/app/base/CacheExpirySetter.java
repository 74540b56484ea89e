/*
 * A stateless one-argument function object, shared through INSTANCE, that configures Firebase
 * Remote Config settings so fetched values are reused for at least an hour before another fetch.
 */
package app.base;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CacheExpirySetter extends Lambda<Unit> implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    public static final CacheExpirySetter INSTANCE = new CacheExpirySetter();

    public CacheExpirySetter() {
        super(1);
    }

    @Override
    public Unit invoke(FirebaseRemoteConfigSettings.Builder config) {
        // 3600 seconds is one hour.
        config.setMinimumFetchIntervalInSeconds(3600L);
        return Unit.INSTANCE;
    }
}
