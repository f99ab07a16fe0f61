package app.listing;

import callbacks.ConfigContinuation;

import com.seltetro.renalphysiology.kidney.diseases.Splash;

import config.ConfigCallback;
import config.ConfigError;
import config.ConfigManager;

import executors.DefaultExecutor;

import fetch.FetchContinuation;

import java.util.HashMap;

/**
 * Starts the splash screen's remote config fetch and hands the result to
 * RemoteConfigFetchListener.
 */
public final class SplashConfigLoader implements ConfigCallback {
    public final Splash splash;

    public SplashConfigLoader(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onError(ConfigError configError) {
        // Empty implementation
    }

    @Override
    public final void fetchConfig() {
        // Fetch remote config from firebase
        ConfigManager configManager = this.splash.remoteConfig;
        com.google.firebase.remoteconfig.internal.b_2 remoteConfigHandler = configManager.fetchHandler;
        com.google.firebase.remoteconfig.internal.c_2 remoteConfigSettings = remoteConfigHandler.g;
        long defaultInterval = com.google.firebase.remoteconfig.internal.b_2.i;
        // Uses the stored minimum interval, or the default when none is saved.
        long minimumInterval = remoteConfigSettings.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // Copies the headers so adding the fetch type leaves the handler's map unchanged.
        HashMap<String, String> customHeaders = new HashMap<>(remoteConfigHandler.h);
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");

        // Later steps run only after earlier ones succeed; the listener is bound to the splash
        // activity's lifecycle.
        remoteConfigHandler.e.b()
                .continueWithTask(remoteConfigHandler.c,
                        new FetchContinuation(remoteConfigHandler, minimumInterval, customHeaders))
                .onSuccessTask(DefaultExecutor.INSTANCE,
                        new androidx.datastore.preferences.protobuf.e_2())
                .onSuccessTask(configManager.executor,
                        new ConfigContinuation(3, configManager))
                .addOnCompleteListener(this.splash, new RemoteConfigFetchListener(this));
    }
}
