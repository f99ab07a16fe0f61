/*
 * Exercises the main screen's buttons by clicking them and reading the next started intent. Play
 * goes through LoadAdsActivity when an interstitial id is configured and no play click happened in
 * the last ten seconds; otherwise it opens Recycler straight away. Offline, play and bookmarks
 * open their screens directly. Rate, more and share each send a view or chooser intent built from
 * the package name.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.LoadAdsActivity;

import org.junit.Test;

import util.AppConfig;

public class MainButtonsTest extends AppTest {
    @Test
    public void playOpensTheTopicListThroughTheInterstitialOnlyOutsideTenSeconds() {
        AppConfig.instance.setString("InterstitialMainBtns", "interstitial-unit");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.play);
        Intent ad = nextStarted();
        assertEquals(LoadAdsActivity.class.getName(), ad.getComponent().getClassName());
        // LoadAdsActivity receives the screen to open after the ad as a canonical class name, with
        // the unit id beside it.
        assertEquals(Recycler.class.getCanonicalName(), ad.getStringExtra("nextclassname"));
        assertEquals("interstitial-unit", ad.getStringExtra("interstitialid"));

        // This click lands within ten seconds of the first, so the ad is skipped.
        click(main, R.id.play);
        assertEquals(Recycler.class.getName(), nextStarted().getComponent().getClassName());

        // lastClickTime is a static field. Moving it back 10001 ms makes the previous click older
        // than ten seconds, so the ad route returns.
        MainActivity.lastClickTime -= 10001;
        click(main, R.id.play);
        assertEquals(LoadAdsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void offlinePlayAndBookmarksOpenTheirScreensAtOnce() {
        offline();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.play);
        assertEquals(Recycler.class.getName(), nextStarted().getComponent().getClassName());
        click(main, R.id.bookmark);
        assertEquals(Bookmark.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void rateMoreAndShareSendTheirIntents() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rate);
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());

        click(main, R.id.more);
        assertEquals("market://search?q=pub:ExamplePublisher", nextStarted().getDataString());

        click(main, R.id.share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end is checked, because the shared text must finish with the store link built
        // from the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
    }
}
