/*
 * Hides the loading shimmer of one ad row when run; the native ad adapter posts it with a delay
 * during binding.
 */
package nativeads;

import android.view.View;

public final class HideShimmerRunnable implements Runnable {

    public final NativeAdAdapter.AdViewHolder viewHolder;

    public HideShimmerRunnable(NativeAdAdapter.AdViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void run() {
        this.viewHolder.shimmerLayout.setVisibility(View.GONE);
    }
}
