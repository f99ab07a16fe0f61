/*
 * Unlike the real interface, this stub declares no getConsentStatus, reset or form-availability
 * queries.
 */
package com.google.android.ump;

import android.app.Activity;

/** Stand-in for the User Messaging Platform's ConsentInformation (see UserMessagingPlatform). */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
