/*
 * Listens for real-time Remote Config updates for the Splash activity. Each update starts
 * fetchAndActivate on the activity's remoteConfig and passes the result to
 * RemoteConfigFetchListener, which reads values back through this loader's splash field. Errors
 * from the update stream are ignored.
 */
package app.listing;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.seltetro.renalphysiology.kidney.diseases.Splash;

public final class SplashConfigLoader implements ConfigUpdateListener {
    public final Splash splash;

    public SplashConfigLoader(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException configError) {
        // Empty implementation
    }

    @Override
    public final void onUpdate(ConfigUpdate configUpdate) {
        // Fetch remote config from firebase
        // The listener is bound to the splash activity's lifecycle.
        this.splash.remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this.splash, new RemoteConfigFetchListener(this));
    }
}
