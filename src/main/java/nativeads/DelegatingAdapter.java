/*
 * Wraps another RecyclerView adapter and forwards item ids and view lifecycle callbacks to it, so
 * a subclass only has to supply counts, view types, holder creation and binding. The constructor
 * registers an observer on the wrapped adapter that turns every change notification into a full
 * refresh of this adapter.
 */
package nativeads;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DelegatingAdapter extends RecyclerView.Adapter {

    /**
     * The source adapter; it must be non-null, because the constructor registers an observer on it
     * immediately.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    public DelegatingAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.wrappedAdapter = adapter;
        // Every range callback calls onChanged, so one notifyDataSetChanged is issued whichever
        // items changed, and positions reported by the wrapped adapter are never passed through.
        wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public final void onChanged() {
                DelegatingAdapter.this.notifyDataSetChanged();
            }

            @Override
            public final void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public final void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public final void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return this.wrappedAdapter.getItemId(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * These lifecycle callbacks forward every holder, including holders a subclass created itself,
     * to the wrapped adapter.
     */
    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return this.wrappedAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        this.wrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        this.wrappedAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        this.wrappedAdapter.onViewRecycled(holder);
    }

}
