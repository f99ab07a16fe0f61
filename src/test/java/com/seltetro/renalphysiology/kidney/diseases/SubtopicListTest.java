/*
 * Checks recycler2, the page list of one topic. It shows the saved topic name as its header and
 * one row per page. A tap opens WebViewActivity with the topic's title, the page key and label,
 * and the topic key as poPreActivity. The tap goes through LoadAdsActivity when an interstitial id
 * is set, the first time and again once the last click is over eight seconds old; offline it opens
 * the page directly. A key past the topics leaves no adapter.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.LoadAdsActivity;

import org.junit.Test;

import app.listing.Preferences;
import app.listing.SecondListAdapter;
import util.AppConfig;

public class SubtopicListTest extends AppTest {
    private recycler2 pages(int key) {
        Preferences.getInstance(app);
        // The header reads this saved name, since the intent carries only the key.
        Preferences.editor.putString("user_name", "Micturition").apply();
        return start(recycler2.class, new Intent(app, recycler2.class).putExtra("key", key));
    }

    @Test
    public void showsTheSavedTopicAndItsPagesAndATapOpensThePage() {
        recycler2 screen = pages(10);
        assertEquals("Micturition", ((TextView) screen.findViewById(R.id.webtitle)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.Recycle2);
        SecondListAdapter adapter = (SecondListAdapter) list.getAdapter();
        // Topic key 10 has six pages and the title Eleven.
        assertEquals(6, adapter.getItemCount());
        assertEquals("Eleven", adapter.keyTitle);
        assertEquals("APPLIED PHYSIOLOGY \u2013ABNORMALITIES OF MICTURITION", adapter.items.get(1).label);

        tapRow(list, 1);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page key is the row position, and poPreActivity carries the topic key, which back
        // uses to reopen this list.
        assertEquals(1, page.getIntExtra("key", -1));
        assertEquals("Eleven", page.getStringExtra("title"));
        assertEquals("APPLIED PHYSIOLOGY \u2013ABNORMALITIES OF MICTURITION", page.getStringExtra("keyTitle"));
        assertEquals(10, page.getIntExtra("poPreActivity", -1));
    }

    @Test
    public void tapGoesThroughTheInterstitialOnlyOnlineOutsideEightSeconds() {
        AppConfig.instance.setString("InterstitialSecondRecycler", "interstitial-unit");
        recycler2 screen = pages(0);
        RecyclerView list = screen.findViewById(R.id.Recycle2);
        tapRow(list, 3);
        Intent ad = nextStarted();
        assertEquals(LoadAdsActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(WebViewActivity.class.getCanonicalName(), ad.getStringExtra("nextclassname"));
        assertEquals("One", ad.getStringExtra("title"));
        assertEquals("Mechanism", ad.getStringExtra("keyTitle"));

        // A second tap inside the eight-second window skips the ad.
        tapRow(list, 2);
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Moving lastClickTime back 8001 ms ends the eight-second window, but offline the tap
        // still opens the page directly.
        MainActivity.lastClickTime -= 8001;
        offline();
        tapRow(list, 2);
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aKeyOutsideTheTopicsLeavesTheListEmpty() {
        // Keys run from 0 to 17, so 18 matches no topic and no adapter is set.
        recycler2 screen = pages(18);
        assertNull(((RecyclerView) screen.findViewById(R.id.Recycle2)).getAdapter());
    }

    @Test
    public void backOpensTheTopicList() {
        recycler2 screen = pages(0);
        click(screen, R.id.btnBack2);
        assertEquals(Recycler.class.getName(), nextStarted().getComponent().getClassName());
    }
}
