package adloaders;

import com.google.android.gms.ads.nativead.NativeAd;

import nativeads.NativeAdAdapter;
import nativeads.TemplateStyle;

/**
 * Puts a native ad loaded for one ad row of a NativeAdAdapter into that row's template view.
 */
public final class AdapterNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdAdapter adapter;
    public final NativeAdAdapter.AdViewHolder viewHolder;

    public AdapterNativeAdListener(NativeAdAdapter adapter, NativeAdAdapter.AdViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Styles go in before the ad, because setNativeAd is the call that makes the template
        // visible.
        viewHolder.templateView.setStyles(new TemplateStyle());
        viewHolder.templateView.setNativeAd(nativeAd);
        // Set only after the template holds the ad, so loaded true always means this row has one.
        viewHolder.loaded = true;
    }
}
