/*
 * Checks Recycler, the list of 18 topics. A tap stores the topic as the saved user name and opens
 * recycler2 with its key, while the last topic opens QuestionWebView. With an interstitial id set,
 * the tap first goes through LoadAdsActivity. With a native id, the list is wrapped in
 * NativeAdAdapter, which inserts ad rows, loads each one, and maps taps and item changes back to
 * topic positions.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.LoadAdsActivity;
import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.TemplateView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.listing.BookmarkItem;
import app.listing.ContactAdapter;
import app.listing.Preferences;
import nativeads.NativeAdAdapter;
import util.AppConfig;

public class TopicListTest extends AppTest {
    private RecyclerView list(Recycler recycler) {
        return recycler.findViewById(R.id.Recycle);
    }

    private String savedTopic() {
        // Reads the name that a tap on a topic saves, which recycler2 then shows as its header.
        return Preferences.getInstance(app).getUserName();
    }

    @Test
    public void listsEighteenTopicsAndATapSavesItAndOpensItsPages() {
        Recycler recycler = start(Recycler.class);
        ContactAdapter adapter = (ContactAdapter) list(recycler).getAdapter();
        assertEquals(18, adapter.getItemCount());
        assertEquals("What is Renal Physiology", adapter.items.get(0).label);
        assertEquals("Important Questions", adapter.items.get(17).label);

        // Without ad rows, the row position is the topic key, here 9 for Kidney.
        tapRow(list(recycler), 9);
        Intent pages = nextStarted();
        assertEquals(recycler2.class.getName(), pages.getComponent().getClassName());
        assertEquals(9, pages.getIntExtra("key", -1));
        assertEquals("Kidney", pages.getStringExtra("titlesss"));
        assertEquals("Kidney", savedTopic());
    }

    @Test
    public void importantQuestionsOpensTheQuestionPage() {
        Recycler recycler = start(Recycler.class);
        // Key 17 is the one QuestionWebView loads, so the questions topic skips the page list.
        tapRow(list(recycler), 17);
        Intent questions = nextStarted();
        assertEquals(QuestionWebView.class.getName(), questions.getComponent().getClassName());
        assertEquals(17, questions.getIntExtra("key", -1));
        assertEquals("Important Questions", savedTopic());
    }

    @Test
    public void tapGoesThroughTheInterstitialOnlyOnlineOutsideEightSeconds() {
        AppConfig.instance.setString("InterstitialFirstRecycler", "interstitial-unit");
        Recycler recycler = start(Recycler.class);
        tapRow(list(recycler), 2);
        Intent ad = nextStarted();
        assertEquals(LoadAdsActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(recycler2.class.getCanonicalName(), ad.getStringExtra("nextclassname"));
        assertEquals("interstitial-unit", ad.getStringExtra("interstitialid"));
        assertEquals(2, ad.getIntExtra("key", -1));
        assertEquals("Body Temperature", ad.getStringExtra("titlesss"));

        tapRow(list(recycler), 3);
        assertEquals(recycler2.class.getName(), nextStarted().getComponent().getClassName());

        // Moving lastClickTime back 8001 ms ends the window, but offline the tap still opens
        // recycler2 directly.
        MainActivity.lastClickTime -= 8001;
        offline();
        tapRow(list(recycler), 3);
        assertEquals(recycler2.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNativeIdPutsAnAdRowAfterEveryEightTopics() {
        AppConfig.instance.setString("NativeFirstRecyclerScreen", "native-unit");
        Recycler recycler = start(Recycler.class);
        NativeAdAdapter adapter = (NativeAdAdapter) list(recycler).getAdapter();
        // There are 18 topics plus two ad rows. Topics 0 to 7 fill rows 0 to 7 and an ad takes row
        // 8. Topics 8 to 15 fill rows 9 to 16 and an ad takes row 17. Topics 16 and 17 take rows
        // 18 and 19.
        assertEquals(20, adapter.getItemCount());
        assertEquals(900, adapter.getItemViewType(8));
        assertEquals(900, adapter.getItemViewType(17));

        // Scrolling binds row 8, and the 100 ms idle lets the ad load posted on the main looper
        // deliver its NativeAd to that row.
        list(recycler).scrollToPosition(8);
        idle(100);
        NativeAdAdapter.AdViewHolder ad = (NativeAdAdapter.AdViewHolder) list(recycler).findViewHolderForAdapterPosition(8);
        assertTrue(ad.loaded);
        assertTrue(((TemplateView) ad.itemView.findViewById(R.id.my_template)).nativeAd != null);

        tapRow(list(recycler), 9);
        // Row 9 sits after one ad row, so it maps to topic 8. Row 19 sits after two, so it maps to
        // topic 17, the questions.
        assertEquals(8, nextStarted().getIntExtra("key", -1));
        tapRow(list(recycler), 19);
        assertEquals(QuestionWebView.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A screen tall enough that both ad rows are laid out at once. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void eachAdRowHidesItsOwnShimmerAndTopicChangesReachTheirOwnRow() {
        AppConfig.instance.setString("NativeFirstRecyclerScreen", "native-unit");
        RecyclerView list = list(start(Recycler.class));
        // Each ad row's shimmer is taken before the loads run, so the checks show that every row
        // hides its own rather than one row hiding twice.
        View firstShimmer = list.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.load_native);
        View secondShimmer = list.findViewHolderForAdapterPosition(17).itemView.findViewById(R.id.load_native);
        idle(3000);
        assertEquals(View.GONE, firstShimmer.getVisibility());
        assertEquals(View.GONE, secondShimmer.getVisibility());

        // wrappedAdapter is the ContactAdapter inside. A change to its topic 9 must redraw adapter
        // row 10, one past the ad row at 8.
        ContactAdapter topics = (ContactAdapter) ((NativeAdAdapter) list.getAdapter()).wrappedAdapter;
        topics.items.set(9, new BookmarkItem("Nephrology", 0));
        topics.notifyItemChanged(9);
        idle(100);
        TextView kidneyRow = list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.Name1);
        // Row 10 showed Kidney before the change, so the new text proves the position was shifted
        // by one.
        assertEquals("Nephrology", kidneyRow.getText().toString());
    }
}
