/*
 * Loads the interstitial whose unit id comes in the "interstitialid" extra as soon as the screen
 * is created. A loaded ad is kept, given a FullscreenAdCallback bound to this activity, and shown
 * at once, so the rest of that path runs through the callback. A failed load skips the ad: it
 * opens the class named in "nextclassname" directly and finishes this screen. openNextActivity
 * resolves that class by reflection and copies every extra of the incoming intent, so the next
 * screen sees the same key, title and ad id.
 */
package com.seltetro.renalphysiology.kidney.diseases.AdsTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.seltetro.renalphysiology.kidney.diseases.R;

import nativeads.ClickListenerBase;
import nativeads.FullscreenAdCallback;

/**
 * Shows the interstitial "interstitialid" between two screens, then opens "nextclassname" with
 * every extra that this screen was given.
 */
public class LoadAdsActivity extends ClickListenerBase {
    public InterstitialAd fullscreenAd;
    public String targetActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prepair_loading_ads);
        // Read before the load starts because the failure callback needs it, and that callback may
        // run as soon as the load fails.
        targetActivity = getIntent().getStringExtra("nextclassname");
        InterstitialAd.load(this, getIntent().getStringExtra("interstitialid"), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Stored in a field so the ad object outlives this callback.
                        fullscreenAd = ad;
                        ad.setFullScreenContentCallback(new FullscreenAdCallback(LoadAdsActivity.this));
                        ad.show(LoadAdsActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A ClassNotFoundException is only printed; finish still runs, so this
                        // screen closes whether or not the next one opened.
                        try {
                            openNextActivity(LoadAdsActivity.this, targetActivity);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                });
    }

    public static void openNextActivity(LoadAdsActivity activity, String className) throws ClassNotFoundException {
        // The name must be fully qualified for Class.forName; LoadAdsTest passes recycler2's
        // canonical name.
        Intent intent = new Intent(activity, Class.forName(className));
        Bundle extras = activity.getIntent().getExtras();
        // getExtras returns null when the starting intent carried none, and then nothing is
        // copied.
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
    }
}
