/*
 * Checks the bookmark screen against rows written through DatabaseHelper. Only the row saved with
 * a false last flag is expected in the list, showing its label and its topic title in parentheses.
 * A tap on it opens WebViewActivity with the row's index, topic key and label. Saving the same
 * page again updates its row instead of adding one, and the back button opens MainActivity.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.listing.DatabaseHelper;

public class BookmarksTest extends AppTest {
    @Test
    public void listsTheBookmarkedPagesAndATapOpensOne() {
        DatabaseHelper db = new DatabaseHelper(app);
        // The arguments are page index, topic key, page label, topic title and the flag that the
        // second test reads back as is_completed.
        db.saveBookmark(1, "Ten", "FUNCTIONAL ANATOMY OF KIDNEY", "Kidney", false);
        // Saved with the flag true, this row is expected to stay out of the list, which is why the
        // count is 1.
        db.saveBookmark(0, "Seven", "FUNCTIONS OF SKIN", "Functions of Skin", true);
        Bookmark bookmarks = start(Bookmark.class);
        RecyclerView list = bookmarks.findViewById(R.id.Recycle3);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Name1);
        TextView topic = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name2);
        assertEquals("FUNCTIONAL ANATOMY OF KIDNEY", title.getText().toString());
        // The topic title is shown wrapped in parentheses, so "Kidney" reads "(Kidney)".
        assertEquals("(Kidney)", topic.getText().toString());

        tapRow(list, 0);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("key", -1));
        assertEquals("Ten", page.getStringExtra("title"));
        assertEquals("FUNCTIONAL ANATOMY OF KIDNEY", page.getStringExtra("keyTitle"));
        assertEquals("bookmark", page.getStringExtra("bookmark"));
    }

    @Test
    public void savingAPageAgainUpdatesItsRow() {
        DatabaseHelper db = new DatabaseHelper(app);
        db.saveBookmark(2, "Ten", "FUNCTIONS OF KIDNEY", "Kidney", false);
        // Same index, topic and label as the line above, so the row is updated in place with
        // is_completed set to 1. The INTRODUCTION save then adds a second row, for 2 in total, and
        // only the first row is completed.
        db.saveBookmark(2, "Ten", "FUNCTIONS OF KIDNEY", "Kidney", true);
        db.saveBookmark(0, "Ten", "INTRODUCTION", "Kidney", false);
        assertEquals(2, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "web"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "web",
                "KEYTitle = ? AND is_completed = 1", new String[]{"FUNCTIONS OF KIDNEY"}));
    }

    @Test
    public void backOpensTheMainScreen() {
        Bookmark bookmarks = start(Bookmark.class);
        click(bookmarks, R.id.bookmarkBack);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
