/*
 * Stand-in for Firebase Remote Config, which no registry here serves. It keeps the values that the
 * Firebase console would publish in this process: publish() stands for the console, and
 * fetchAndActivate() makes the published values the active ones that getValue() reads.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Map<String, String> published = new HashMap<>();

    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Publishes a template, as the console does; the app sees it after its next fetch. */
    public static void publish(Map<String, String> values) {
        synchronized (published) {
            published.clear();
            published.putAll(values);
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Completes with true when the fetched values differ from the active ones. */
    public Task<Boolean> fetchAndActivate() {
        synchronized (published) {
            boolean changed = !active.equals(published);
            active.clear();
            active.putAll(published);
            return Tasks.forResult(changed);
        }
    }

    /** A key that is not active reads as the empty string. */
    public FirebaseRemoteConfigValue getValue(String key) {
        synchronized (published) {
            String value = active.get(key);
            return new FirebaseRemoteConfigValue(value != null ? value : "");
        }
    }
}
