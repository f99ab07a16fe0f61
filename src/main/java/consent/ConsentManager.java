package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

import util.NetworkUtil;

/**
 * Holds the user's consent information and starts the ads once they may be requested.
 */
public final class ConsentManager {
    public static ConsentInformation consentInformation;

    private ConsentManager() {
    }

    public static void initializeAds(Activity activity) {
        // Starts the Mobile Ads SDK. Call it only once consent allows ads to be requested.
        NetworkUtil.getInstance().initAds(activity);
    }
}
