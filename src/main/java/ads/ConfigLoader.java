package ads;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import util.AppConfig;

/**
 * Fetches and activates the remote config, then copies every key that it holds into an AppConfig.
 */
public final class ConfigLoader {
    private ConfigLoader() {
    }

    public static void load(Context context, AppConfig appConfig) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Runs only after a successful fetch. On failure, AppConfig keeps whatever values it
        // already had.
        remoteConfig.fetchAndActivate().addOnSuccessListener(activated -> {
            // An empty prefix matches every key, so keys the app never reads are copied too.
            for (String key : remoteConfig.getKeysByPrefix("")) {
                appConfig.setString(key, remoteConfig.getString(key));
            }
        });
    }
}
