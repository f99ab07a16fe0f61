/*
 * Shows saved bookmark items in a RecyclerView, one row per item with its keyTitle and its
 * category in parentheses. onCreateViewHolder inflates the row layout and wraps it in
 * BookmarkViewHolder, which looks up both text views once. onBindViewHolder fills those views from
 * the item at the given position and attaches a BookmarkClickListener that holds this adapter and
 * that position. The constructor keeps a reference to the caller's list rather than a copy, so the
 * click listener reads the same list when a row is tapped.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetro.renalphysiology.kidney.diseases.R;

import java.util.ArrayList;

import nativeads.LoadingAdsDialog;

public final class BookmarkAdapter extends RecyclerView.Adapter {
    public static LoadingAdsDialog loadingDialog;
    public final Context context;
    /**
     * Bound positions index straight into this list, so getItemCount and every bind must see the
     * same contents.
     */
    public final ArrayList<BookmarkItem> items;

    public BookmarkAdapter(Context context, ArrayList<BookmarkItem> items) {
        this.context = context;
        this.items = items;
        // Each new adapter replaces the shared static loading dialog.
        loadingDialog = new LoadingAdsDialog(context);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) viewHolder;
        String keyTitle = this.items.get(i).keyTitle;
        bookmarkViewHolder.titleView.setText(keyTitle);
        // Example: category "Renal" is shown as "(Renal)".
        String categoryText = "(" + this.items.get(i).category + ")";
        bookmarkViewHolder.subtitleView.setText(categoryText);

        // Set click listener for the item view
        BookmarkClickListener clickListener = new BookmarkClickListener(this, i);
        // The listener keeps the index i from bind time, so a tap resolves the item at that index
        // in the list as it is when tapped.
        bookmarkViewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.booksmsrked_desdign, viewGroup, false);
        return new BookmarkViewHolder(view);
    }

    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;

        public BookmarkViewHolder(View view) {
            super(view);

            // Both ids must exist in the bookmark row layout, or the view holder keeps null text
            // views.
            titleView = view.findViewById(R.id.Name1);
            subtitleView = view.findViewById(R.id.name2);
        }
    }
}
