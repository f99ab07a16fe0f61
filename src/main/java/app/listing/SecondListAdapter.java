/*
 * Shows a second-level list by item label and sends taps to SecondListClickListener. Along with
 * the items, it keeps keyTitle and previousActivity from the caller. These never appear in rows,
 * but the listener forwards them in every intent it builds. Rows use the same "contact" layout and
 * Name1 view as ContactAdapter.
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

public final class SecondListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<BookmarkItem> items;
    /**
     * Sent as the "title" extra, while the tapped row's label is sent as "keyTitle".
     */
    public final String keyTitle;
    /**
     * Passed on unchanged as the "poPreActivity" extra.
     */
    public final int previousActivity;

    public SecondListAdapter(Context context, ArrayList<BookmarkItem> items, String keyTitle, int previousActivity) {
        this.context = context;
        this.items = items;
        this.keyTitle = keyTitle;
        this.previousActivity = previousActivity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String itemLabel = this.items.get(i).label;
        ((SecondListViewHolder) viewHolder).nameView.setText(itemLabel);

        // Set click listener for the item view
        SecondListClickListener clickListener = new SecondListClickListener(this, i);
        // The listener keeps the index i from bind time and resolves the label at that index when
        // the row is tapped.
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SecondListViewHolder(LayoutInflater.from(this.context).inflate(R.layout.contact, viewGroup, false));
    }

    public final class SecondListViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public SecondListViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.Name1);
        }
    }
}
