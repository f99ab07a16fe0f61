/*
 * Checks connectivity and loads ads through one shared instance that is created on first use.
 * isNetworkAvailable inspects the transports of the active network, and initAds starts the Mobile
 * Ads SDK. loadNativeAd and loadBanner each build a fresh request and give it a BannerAdListener
 * that stops the shimmer. Each subclasses that listener so a failed load also hides the
 * surrounding layout. The instance keeps the banner loaded last, so clearBanner can destroy it and
 * detach it; every loadBanner call replaces that reference.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.TemplateView;

import ads.BannerAdListener;

import nativeads.TemplateStyle;

/**
 * Tells whether the device is online, and loads the native and banner ads of the screens.
 */
public final class NetworkUtil {
    private static NetworkUtil instance;
    /**
     * The banner loaded last, which clearBanner takes off the screen.
     */
    private AdView banner;

    /**
     * Created lazily without locking, so concurrent first calls could each build one.
     */
    public static NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    // Counts the same transports as MainActivity.openScreen.
    public static boolean isNetworkAvailable(Context context) {
        // Every step guards against null, so a missing service, no active network or no
        // capabilities all return false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager == null ? null : connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        // True for any of these five transports. For example, a Wi-Fi-only device returns true,
        // while a network that has none of them, such as a LoWPAN-only link, counts as offline.
        return capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
    }

    public void initAds(Activity activity) {
        // Called without a completion listener, so nothing here waits for initialization to
        // finish.
        MobileAds.initialize(activity);
    }

    // Loads one native ad into templateView; a failed load hides the whole frame.
    public void loadNativeAd(Activity activity, String adUnitId, TemplateView templateView,
                             ShimmerFrameLayout shimmer, RelativeLayout frame) {
        // A new AdLoader is built on every call; nothing is cached between loads.
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    // Styles are applied before the ad so the padding is already set when
                    // setNativeAd makes the view visible.
                    templateView.setStyles(new TemplateStyle());
                    templateView.setNativeAd(nativeAd);
                })
                .withAdListener(new BannerAdListener(shimmer) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // super runs first and stops and hides the shimmer through
                        // BannerAdListener. Only after that is the whole frame hidden. On success,
                        // only the shimmer goes and the frame stays.
                        super.onAdFailedToLoad(error);
                        frame.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    // Puts a banner into container; a failed load hides the whole banner layout.
    public void loadBanner(Activity activity, String adUnitId, FrameLayout container,
                           ShimmerFrameLayout shimmer, RelativeLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        // The size is computed before the view is attached, so the container may still be
        // unlaid-out. getAdSize then falls back to the screen width.
        adView.setAdSize(getAdSize(activity, container));
        adView.setAdListener(new BannerAdListener(shimmer) {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                layout.setVisibility(View.GONE);
            }
        });
        // Clearing first leaves the new banner as the container's only child, at index 0.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        // Kept so clearBanner can remove it later.
        banner = adView;
    }

    // The anchored adaptive size for the container's width, or the screen's before layout.
    public static AdSize getAdSize(Activity activity, FrameLayout container) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // An unlaid-out container reports width 0. Example: on a 1080 px screen at density 2.75,
        // 1080 / 2.75 = 392.7, which the int cast truncates to 392 dp.
        float widthPixels = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (widthPixels / metrics.density));
    }

    public void clearBanner(Activity activity) {
        // With no banner this returns at once, so a repeated call does nothing.
        if (banner == null) return;
        banner.destroy();
        // getParent is null once the view has been detached, and instanceof is false for null, so
        // removal is skipped.
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        // Cleared so the next call is a no-op until loadBanner runs again.
        banner = null;
    }
}
