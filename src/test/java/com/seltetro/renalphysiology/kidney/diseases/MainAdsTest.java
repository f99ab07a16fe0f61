/*
 * Checks MainActivity's ads. Starting the screen leaves consent able to request ads and writes
 * logs under the "Ads" tag. The native frame and banner show once their AppConfig ids are set and
 * hide when the ids are empty or the device is offline. A served remote config is copied into
 * AppConfig, including keys the app never names.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import consent.ConsentManager;
import util.AppConfig;

public class MainAdsTest extends AppTest {
    @Test
    public void consentUpdateStartsMobileAds() {
        start(MainActivity.class);
        assertTrue(ConsentManager.consentInformation.canRequestAds());
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    @Test
    public void nativeFrameAndBannerShowForSetIds() {
        // The ids are set before start so the screen has them while it is being created.
        AppConfig.instance.setString("NativeMainScreen", "native-unit");
        AppConfig.instance.setString("BannerMainScreenCollapse", "banner-unit");
        MainActivity main = start(MainActivity.class);
        assertTrue(shown(main, R.id.Laynative));
        assertTrue(shown(main, R.id.my_template));
        // The shimmer placeholders are hidden once their ads load.
        assertFalse(shown(main, R.id.load_native));
        assertTrue(shown(main, R.id.layoutone));
        FrameLayout container = main.findViewById(R.id.ad_view_container);
        // loadBanner clears the container before adding, so the AdView is its first and only
        // child.
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertFalse(shown(main, R.id.load_banner));
    }

    @Test
    public void nativeFrameAndBannerHideForEmptyIds() {
        MainActivity main = start(MainActivity.class);
        assertFalse(shown(main, R.id.Laynative));
        assertFalse(shown(main, R.id.layoutone));
    }

    @Test
    public void bannerHidesOffline() {
        offline();
        AppConfig.instance.setString("BannerMainScreenCollapse", "banner-unit");
        MainActivity main = start(MainActivity.class);
        // Offline, the banner layout is hidden even though an id is set.
        assertFalse(shown(main, R.id.layoutone));
    }

    @Test
    public void configLoaderFillsAppConfigOnceTheInstanceIdArrives() throws Exception {
        serveConfig("NativeExit=exit-unit", "Unlisted=x");
        start(MainActivity.class);
        assertEquals("exit-unit", AppConfig.instance.getString("NativeExit"));
        // "Unlisted" shows that ConfigLoader copies every key found under the empty prefix, not a
        // fixed list.
        assertEquals("x", AppConfig.instance.getString("Unlisted"));
    }
}
