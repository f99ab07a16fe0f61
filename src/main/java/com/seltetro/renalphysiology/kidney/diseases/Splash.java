/*
 * Shows the splash layout, requests the messaging token for logging, and on every resume schedules
 * a move to MainActivity. With a network connection it sets remote config to fetch at most hourly,
 * registers a SplashConfigLoader for config updates, waits 8 seconds, shows an ad through the
 * application's dispatcher and navigates only when that ad flow calls back. Offline it navigates
 * after 2 seconds with no ad.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.MyApplication;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.listing.SplashConfigLoader;

import nativeads.ClickListenerBase;

import util.NetworkUtil;

public class Splash extends ClickListenerBase {

    /**
     * Assigned only on the online path of onResume, so it stays null while the screen has only
     * resumed offline.
     */
    public FirebaseRemoteConfig remoteConfig;
    // The pending navigation, removed when the screen pauses and posted again on resume.
    private Handler handler;
    private Runnable runnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Log the FCM registration token once it is available
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenLogger());
    }
 
    @Override
    public void onResume() {
        super.onResume();
        long delay;
        // Each resume builds a fresh Handler and runnable, replacing the pair cancelled in
        // onPause, so returning to the screen restarts the full delay.
        if (NetworkUtil.isNetworkAvailable(this)) {
                // Initialize  configuration
                remoteConfig = FirebaseRemoteConfig.getInstance();
                FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600L)
                        .build();
                remoteConfig.setConfigSettingsAsync(configSettings);
                remoteConfig.addOnConfigUpdateListener(new SplashConfigLoader(this));

            handler = new Handler();
            runnable = () -> {
                Application application=getApplication();
                // Without MyApplication there is no ad dispatcher, so navigation happens directly.
                if (application instanceof MyApplication) {
                    MyApplication myApplication= (MyApplication) application;

                    myApplication.adOnsDispatcher.showAd(Splash.this, () ->  navigateToMain());
                } else {
                    navigateToMain();
                }

            };
            delay = 8000;
        }
        else {
            handler = new Handler();
            runnable = this::navigateToMain;
            delay = 2000;
        }
        handler.postDelayed(runnable, delay);
        

    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    private void navigateToMain() {
        startActivity(new Intent(Splash.this, MainActivity.class));
        // finish removes the splash, so Back from MainActivity does not land here.
        finish();
    }

    @Override
    public void onClick(View v) {

    }
}
