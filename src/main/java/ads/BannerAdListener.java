package ads;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stops and hides the loading shimmer once the ad has loaded or failed.
 */
public class BannerAdListener extends AdListener {
    public final ShimmerFrameLayout shimmer;

    public BannerAdListener(ShimmerFrameLayout shimmer) {
        this.shimmer = shimmer;
    }

    @Override
    public void onAdLoaded() {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load stops and hides the shimmer exactly as a loaded one does. Subclasses add
        // their own hiding on failure.
        onAdLoaded();
    }
}
