/*
 * Interleaves native ad rows into another adapter's list: after each group of adInterval wrapped
 * items, one extra row of view type 900 is inserted. Every other position is mapped back to the
 * wrapped adapter by subtracting the ad rows before it. Ad rows are built from the configured
 * layout with the native ad layout added into its container. Each bind hides the shimmer after
 * three seconds and, unless the holder is already flagged loaded and reloadAlways is off, starts
 * an AdMob native ad load whose result goes to AdapterNativeAdListener.
 */
package nativeads;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import adloaders.AdapterNativeAdListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.TemplateView;
import com.seltetro.renalphysiology.kidney.diseases.R;

public final class NativeAdAdapter extends DelegatingAdapter {
    public final AdAdapterConfig config;


    @Override
    public int getItemCount() {
        final int itemCount = this.wrappedAdapter.getItemCount();
        // adInterval must be positive because it is a divisor here; with adInterval 3 and 7
        // wrapped items this gives 7 + 7/3 = 9 rows, and an ad is counted only after a full group
        // of 3.
        return itemCount + itemCount / this.config.adInterval;
    }

    @Override
    public int getItemViewType(final int position) {
        final int adjustedPosition = position + 1;
        // Every (adInterval+1)th row is an ad: with adInterval 3, positions 3 and 7 (adjusted 4
        // and 8) return 900.
        final boolean isAdPosition = adjustedPosition % (this.config.adInterval + 1) == 0;
        if (isAdPosition) {
            return 900;
        }
        // Number of ad rows before this position; with adInterval 3, position 5 gives adjusted 6,
        // offset 1, so wrapped item 4.
        final int adjustedPositionOffset = adjustedPosition / (this.config.adInterval + 1);
        return this.wrappedAdapter.getItemViewType(position - adjustedPositionOffset);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int adViewType = getItemViewType(position);

        if (adViewType != 900) {
            // Uses the same offset rule as getItemViewType so that binding and view type agree.
            final int positionOffset = position + 1;
            final int positionAdOffset = positionOffset / (this.config.adInterval + 1);
            this.wrappedAdapter.onBindViewHolder(holder, position - positionAdOffset);
            return;
        }

        AdViewHolder viewHolder = (AdViewHolder) holder;

        // The shimmer is hidden three seconds after every ad bind, whether or not an ad has
        // arrived.
        new Handler().postDelayed(new HideShimmerRunnable(viewHolder), 3000);

        // Skips a new request when the holder is already flagged loaded, unless the config asks
        // for a reload on each bind.
        if (!this.config.reloadAlways && viewHolder.loaded) return;

        // Create a new custom builder for AdMob.
        AdLoader.Builder builder = new AdLoader.Builder(viewHolder.adContainer.getContext(), this.config.adUnitId);

        // Set up the custom builder to handle native ads.
        AdapterNativeAdListener nativeAdListener = new AdapterNativeAdListener(this, viewHolder);
        // The listener receives both this adapter and the holder, so the loaded ad can be tied to
        // this row.
        builder.forNativeAd(nativeAdListener);
        // Load events go to a listener with no overrides, so a failed load gets no handling in
        // this adapter.
        NoOpAdListener adListener = new NoOpAdListener();
        builder.withAdListener(adListener);

        // Add the native ad options to the ad loader.
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

        // Building the ad loader.
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());// Start loading native ads.
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType != 900) {
            return this.wrappedAdapter.onCreateViewHolder(parent, viewType);
        }

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The configured row layout must contain a ViewGroup with adContainerId, because the
        // native ad layout is appended there; AdViewHolder then looks up its views by fixed ids
        // inside this tree.
        final View rootView = inflater.inflate(this.config.layoutRes, parent, false);
        final ViewGroup adContainer = rootView.findViewById(this.config.adContainerId);
        LinearLayout nativeLayout = ((LinearLayout) inflater.inflate(R.layout.item_admob_native_ad, parent, false));
        adContainer.addView(nativeLayout);

        return new AdViewHolder(rootView);
    }

    /**
     * Plain mutable settings read on every call; adInterval must be positive, and wrappedAdapter
     * becomes the delegate passed to the parent constructor.
     */
    static public final class AdAdapterConfig {
        public int adInterval;
        public int adContainerId;
        public int layoutRes;
        public int minHeight;
        public String adUnitId;
        public RecyclerView.Adapter wrappedAdapter;
        public boolean reloadAlways;
    }

    public NativeAdAdapter(final AdAdapterConfig config) {
        super(config.wrappedAdapter);

        this.config = config;
    }

    /**
     * Holder used only for rows of type 900; loaded starts false and is checked at bind time to
     * skip reloading.
     */
    static public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout adContainer;
        public boolean loaded;
        public TemplateView templateView;
        /**
         * This holder's own shimmer.
         */
        public final ShimmerFrameLayout shimmerLayout;

        public AdViewHolder(final View itemView) {
            super(itemView);
            templateView = itemView.findViewById(R.id.my_template);

            shimmerLayout = itemView.findViewById(R.id.load_native);
            this.loaded = false;

            this.adContainer = itemView.findViewById(R.id.native_ad_container);
        }
    }
}
