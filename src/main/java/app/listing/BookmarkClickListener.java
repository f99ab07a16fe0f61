/*
 * Opens WebViewActivity for one bookmark row when it is tapped. It passes the item's id, keyTitle
 * and title as extras, plus a fixed "bookmark" marker. The context and items are read from the
 * adapter at click time, using the position fixed when the row was bound.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.seltetro.renalphysiology.kidney.diseases.WebViewActivity;

public final class BookmarkClickListener implements View.OnClickListener {
    public final BookmarkAdapter owner;
    public final int position;

    public BookmarkClickListener(BookmarkAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        BookmarkAdapter adapter = this.owner;
        Context context = adapter.context;
        context.startActivity(new Intent(adapter.context, WebViewActivity.class)
                .putExtra("key", adapter.items.get(position).id)
                .putExtra("keyTitle", adapter.items.get(position).keyTitle)
                .putExtra("bookmark", "bookmark")
                .putExtra("title", adapter.items.get(position).title));
    }
}
