/*
 * Checks that LoadAdsActivity opens recycler2 with every extra it was given, finishes, and leaves
 * fullscreenAd null. Both paths are covered: the ad loading and being shown, and the load failing
 * for an empty unit id.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.LoadAdsActivity;

import org.junit.Test;

public class LoadAdsTest extends AppTest {
    private LoadAdsActivity interstitial(String adUnitId) {
        // The canonical name goes to Class.forName, while the assertion below compares the
        // launched component with getName.
        return start(LoadAdsActivity.class, new Intent(app, LoadAdsActivity.class)
                .putExtra("nextclassname", recycler2.class.getCanonicalName())
                .putExtra("interstitialid", adUnitId).putExtra("key", 5).putExtra("titlesss", "Diuretics"));
    }

    private void assertOpensTheNextScreenWithEveryExtra(LoadAdsActivity screen, String adUnitId) {
        Intent next = nextStarted();
        assertEquals(recycler2.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("key", -1));
        assertEquals("Diuretics", next.getStringExtra("titlesss"));
        // The interstitial id is copied along with the other extras, so the next screen receives
        // it too.
        assertEquals(adUnitId, next.getStringExtra("interstitialid"));
        assertTrue(screen.isFinishing());
        assertNull(screen.fullscreenAd);
    }

    @Test
    public void showsTheAdThenOpensTheNextScreen() {
        assertOpensTheNextScreenWithEveryExtra(interstitial("interstitial-unit"), "interstitial-unit");
    }

    @Test
    public void aFailedLoadOpensTheNextScreenAtOnce() {
        // An empty unit id makes the load fail, which takes the direct-open path.
        assertOpensTheNextScreenWithEveryExtra(interstitial(""), "");
    }
}
