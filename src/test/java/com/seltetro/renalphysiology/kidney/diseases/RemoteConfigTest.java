/*
 * Checks how Remote Config values reach AppConfig through the splash. On an update, only the keys
 * the fetch listener copies are stored. A failed fetch shows a toast and leaves earlier values in
 * place.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import static org.junit.Assert.assertEquals;

import com.google.firebase.remoteconfig.ConfigUpdate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.listing.SplashConfigLoader;
import util.AppConfig;

public class RemoteConfigTest extends AppTest {
    @Test
    public void servedValuesReachAppConfigThroughTheSplashUpdate() throws Exception {
        serveConfig("NativeMainScreen=native-unit", "InterstitialFirstRecycler=interstitial-unit", "Unlisted=x");
        start(Splash.class);
        assertEquals("native-unit", AppConfig.instance.getString("NativeMainScreen"));
        assertEquals("interstitial-unit", AppConfig.instance.getString("InterstitialFirstRecycler"));
        // A key that was never served reads as the empty string.
        assertEquals("", AppConfig.instance.getString("BannerBookmark"));
        // Only the keys that RemoteConfigFetchListener copies reach AppConfig from the splash.
        assertEquals("", AppConfig.instance.getString("Unlisted"));
    }

    @Test
    public void aFailedFetchShowsFetchFailedAndKeepsAppConfig() {
        AppConfig.instance.setString("NativeMainScreen", "kept");
        Splash splash = start(Splash.class);
        // onUpdate is called by hand with no changed keys and no config served, and the test
        // expects it to end in the fetch-failed toast.
        new SplashConfigLoader(splash).onUpdate(new ConfigUpdate(Collections.emptySet()));
        idle(100);
        assertEquals("Fetch failed", ShadowToast.getTextOfLatestToast());
        // The value set before the splash survives the failure.
        assertEquals("kept", AppConfig.instance.getString("NativeMainScreen"));
    }
}
