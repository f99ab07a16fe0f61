package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google's User Messaging Platform, which no registry serves: there is no consent
 * server. An update always succeeds, on the main looper, and from then on ads may be requested;
 * that answer is kept in the app's preferences, as the real SDK keeps the user's choice.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        SharedPreferences store = context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                                 OnConsentInfoUpdateSuccessListener onSuccess,
                                                 OnConsentInfoUpdateFailureListener onFailure) {
                // Ignores parameters and onFailure; the real SDK asks a server and may fail.
                new Handler(Looper.getMainLooper()).post(() -> {
                    store.edit().putBoolean("can_request_ads", true).apply();
                    onSuccess.onConsentInfoUpdateSuccess();
                });
            }

            @Override
            public boolean canRequestAds() {
                return store.getBoolean("can_request_ads", false);
            }
        };
    }
}
