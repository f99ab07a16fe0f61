package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' NativeAd (see com.google.android.gms.ads.AdLoads): no content. */
public final class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
