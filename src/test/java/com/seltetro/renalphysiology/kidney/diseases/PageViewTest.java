/*
 * Checks the page screen. Every page of the 18 topics loads HTML holding its own heading, and an
 * unknown page loads nothing. The bookmark buttons keep one row in the web table and flip it
 * between saved and cleared, and back returns to the right list. Pages open through page(), which
 * passes poPreActivity 4, and their HTML is read from the Robolectric shadow of the WebView.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.listing.DatabaseHelper;
import app.listing.Preferences;
import app.listing.SecondListAdapter;

public class PageViewTest extends AppTest {
    private WebViewActivity page(String title, int key, String keyTitle) {
        return start(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("title", title).putExtra("key", key).putExtra("keyTitle", keyTitle).putExtra("poPreActivity", 4));
    }

    private static String loaded(WebViewActivity page) {
        // Gives the data of the last loadDataWithBaseURL call. The shadow returns null before any
        // such call, so this throws NullPointerException for a page that loaded nothing.
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void everyPageOfEveryTopicLoadsItsFile() {
        for (int topic = 0; topic < 18; topic++) {
            // Each topic's own list supplies the title and labels, so the test follows whatever
            // pages the lists show.
            recycler2 pages = start(recycler2.class, new Intent(app, recycler2.class).putExtra("key", topic));
            SecondListAdapter adapter = (SecondListAdapter) ((RecyclerView) pages.findViewById(R.id.Recycle2)).getAdapter();
            for (int key = 0; key < adapter.getItemCount(); key++) {
                String label = adapter.items.get(key).label;
                String data = loaded(page(adapter.keyTitle, key, label));
                // The message names the title and key so that a failure points at the page.
                assertTrue(adapter.keyTitle + " " + key, data.contains("<h2>" + label + "</h2>"));
            }
        }
    }

    @Test
    public void anUnknownPageLoadsNothing() {
        assertNull(shadowOf((WebView) page("One", 4, "x").findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void bookmarkButtonsSaveAndClearThePage() {
        Preferences.getInstance(app);
        // The saved topic becomes the MainCat column of the bookmark row, as Diuretics in the
        // expected rows shows.
        Preferences.editor.putString("user_name", "Diuretics").apply();
        WebViewActivity page = page("Six", 3, "TYPES OF DIURETICS");
        assertFalse(shown(page, R.id.favon_id));
        assertTrue(shown(page, R.id.unfavv_id));

        click(page, R.id.unfavv_id);
        assertTrue(shown(page, R.id.favon_id));
        assertFalse(shown(page, R.id.unfavv_id));
        // Columns run key, title, keyTitle, topic, is_completed, and saving writes is_completed 0.
        assertEquals("3|Six|TYPES OF DIURETICS|Diuretics|0", rows());
        assertTrue(shown(page("Six", 3, "TYPES OF DIURETICS"), R.id.favon_id));

        // Clearing keeps the row and sets is_completed to 1, so the table still holds exactly one
        // row.
        click(page, R.id.favon_id);
        assertTrue(shown(page, R.id.unfavv_id));
        assertEquals("3|Six|TYPES OF DIURETICS|Diuretics|1", rows());
        assertTrue(shown(page("Six", 3, "TYPES OF DIURETICS"), R.id.unfavv_id));
    }

    private String rows() {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = new DatabaseHelper(app).getReadableDatabase().rawQuery(
                "SELECT KEY_Item_id, category, KEYTitle, MainCat, is_completed FROM web", null)) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < 5; i++) rows.append(i == 0 ? "" : "|").append(cursor.getString(i));
            }
        }
        return rows.toString();
    }

    @Test
    public void backReturnsToItsListOrToTheBookmarks() {
        page("Five", 2, "DIALYSATE").onBackPressed();
        Intent list = nextStarted();
        assertEquals(recycler2.class.getName(), list.getComponent().getClassName());
        // The 4 is the poPreActivity extra that page() passes, so it names the list to go back to.
        assertEquals(4, list.getIntExtra("key", -1));

        // With the bookmark extra set, the back button opens Bookmark instead of a list.
        WebViewActivity fromBookmarks = start(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("title", "Five").putExtra("key", 2).putExtra("bookmark", "bookmark"));
        click(fromBookmarks, R.id.btnBack3);
        assertEquals(Bookmark.class.getName(), nextStarted().getComponent().getClassName());
    }
}
