/*
 * Shows a list of entries by their label in a RecyclerView and sends taps to ContactClickListener.
 * The constructor makes sure the shared Preferences singleton exists, creating it from the given
 * context if needed. This matters because the click listener writes through the static
 * Preferences.editor, which only a Preferences constructor sets. Each bind sets the row text from
 * the item's label, logs it, and attaches a listener that holds this adapter and the bound
 * position.
 */
package app.listing;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetro.renalphysiology.kidney.diseases.R;

import java.util.ArrayList;

public final class ContactAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<BookmarkItem> items;
    public final Preferences preferences;

    public ContactAdapter(Context context, ArrayList<BookmarkItem> items) {
        this.context = context;
        this.items = items;
        // This is the same lazy creation as Preferences.getInstance. It has to run before any row
        // is tapped, because ContactClickListener uses Preferences.editor directly.
        if (Preferences.instance == null) {
            Preferences.instance = new Preferences(context);
        }
        this.preferences = Preferences.instance;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
        String userName = this.items.get(i).label;
        contactViewHolder.nameView.setText(userName);
        Log.d("checadapter", "onBindViewHolder: " + this.items.get(i).label);

        // Set click listener for the item view
        ContactClickListener clickListener = new ContactClickListener(this, i);
        contactViewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the same "contact" row layout and Name1 view as SecondListAdapter.
        return new ContactViewHolder(LayoutInflater.from(this.context).inflate(R.layout.contact, viewGroup, false));
    }

    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public ContactViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.Name1);
        }
    }
}
