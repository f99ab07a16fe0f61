/*
 * Times the splash screen on the main looper. Offline, it opens MainActivity after two seconds and
 * logs the FCM token request. Online, it opens MainActivity after eight seconds, whether or not
 * the app open ad loads. In each case the splash finishes.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import util.AppConfig;

public class StartTest extends AppTest {
    @Test
    public void offlineSplashOpensTheMainScreenAfterTwoSeconds() {
        offline();
        Splash splash = start(Splash.class);
        // At 1800 ms nothing has started yet, and the 200 ms added next reaches the two-second
        // mark.
        idle(1800);
        assertNull(nextStarted());
        idle(200);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("FCMToken").stream().anyMatch(log -> log.msg.startsWith("Get FCM")));
    }

    @Test
    public void onlineSplashShowsTheAppOpenAdThenOpensTheMainScreenAfterEightSeconds() throws Exception {
        assertTrue(app instanceof MyApplication);
        serveConfig("AppOpen=app-open-unit");
        Splash splash = start(Splash.class);
        // 7800 ms is just short of eight seconds, and the 300 ms added next passes it.
        idle(7800);
        assertNull(nextStarted());
        assertEquals("app-open-unit", AppConfig.instance.getString("AppOpen"));
        idle(300);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineSplashMovesOnWhenTheAppOpenAdFailsToLoad() {
        // No config is served, so the AppOpen id reads empty and the ad load fails, as AdLoads
        // fails any empty unit id, yet the splash still moves on.
        Splash splash = start(Splash.class);
        idle(8100);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
