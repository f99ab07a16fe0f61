package com.seltetro.renalphysiology.kidney.diseases.AdsTemplate;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import util.AppConfig;

/**
 * The app; its dispatcher shows the app-open ad as the splash screen hands over.
 */
public class MyApplication extends Application {
    public final AdOnsDispatcher adOnsDispatcher = new AdOnsDispatcher();

    /**
     * Holds no state, so each showAd call loads a fresh ad.
     */
    public static final class AdOnsDispatcher {
        // Shows the app-open ad whose unit is AppConfig "AppOpen"; onComplete runs once the ad is
        // dismissed, or fails to load or to show.
        public void showAd(Activity activity, Runnable onComplete) {
            // An unset "AppOpen" key reads as "" and is passed to the load as it is.
            AppOpenAd.load(activity, AppConfig.instance.getString("AppOpen"), new AdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // Set before show, so the dismissal or show failure is sure to reach
                            // onComplete.
                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Each of the three endings runs onComplete, so the caller
                                    // always moves on whether or not an ad was seen.
                                    onComplete.run();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    onComplete.run();
                                }
                            });
                            ad.show(activity);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            onComplete.run();
                        }
                    });
        }
    }
}
