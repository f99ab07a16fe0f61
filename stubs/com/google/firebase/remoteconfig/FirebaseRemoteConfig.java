package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for Firebase Remote Config, which no registry serves. Its server is a properties file:
 * the system property "remoteconfig.file" names it, and each key=value line of it is a config value.
 * With no such file, an update listener hears onError and fetchAndActivate fails.
 */
public final class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";
    private static FirebaseRemoteConfig instance;
    private Properties active = new Properties();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The served values, or null when there is no file to serve them from. */
    private static Properties serve() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) return null;
        Properties values = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            values.load(in);
            return values;
        } catch (IOException e) {
            return null;
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Ignores settings; Firebase throttles fetches by the minimum interval.
        return Tasks.forResult(null);
    }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        // Fires once; Firebase keeps listening.
        new Handler(Looper.getMainLooper()).post(() -> {
            Properties values = serve();
            if (values == null) {
                listener.onError(new FirebaseRemoteConfigException("No config served: set " + FILE_PROPERTY));
            } else if (!values.isEmpty()) {
                listener.onUpdate(new ConfigUpdate(values.stringPropertyNames()));
            }
        });
    }

    public Task<Boolean> fetchAndActivate() {
        Properties values = serve();
        if (values == null) {
            return Tasks.forException(new FirebaseRemoteConfigException("No config served: set " + FILE_PROPERTY));
        }
        active = values;
        // Always true; Firebase gives false when nothing new activated.
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new HashSet<>();
        for (String key : active.stringPropertyNames()) {
            if (key.startsWith(prefix)) keys.add(key);
        }
        return keys;
    }
}
