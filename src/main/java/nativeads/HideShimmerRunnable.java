package nativeads;

import android.view.View;

/**
 * Hides the shimmer that was shown while an adapter ad loads.
 */
public final class HideShimmerRunnable implements Runnable {

    // The holder is not kept; the shimmer view is shared through AdViewHolder.shimmerLayout.
    public HideShimmerRunnable(NativeAdAdapter.AdViewHolder viewHolder) {
    }

    @Override
    public final void run() {
        NativeAdAdapter.AdViewHolder.shimmerLayout.setVisibility(View.GONE);
    }
}
