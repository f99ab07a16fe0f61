package nativeads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.LoadAdsActivity;

/**
 * Full-screen ad callbacks for LoadAdsActivity that move on to the target activity once the ad is
 * done.
 */
public final class FullscreenAdCallback extends FullScreenContentCallback {
    private final LoadAdsActivity activity;

    public FullscreenAdCallback(LoadAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d("com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.LoadAdsActivity", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        Log.d("com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.LoadAdsActivity", "Ad dismissed fullscreen content.");
        // Cleared first so the dismissed ad is never shown again.
        activity.fullscreenAd = null;
        try {
            // A ClassNotFoundException skips opening the target but still ends the activity task
            // below.
            LoadAdsActivity.openNextActivity(activity, activity.targetActivity);
            activity.finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Removes the transition, then finishAffinity closes every activity in this task.
        activity.overridePendingTransition(0, 0);
        activity.finishAffinity();


    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.e("com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.LoadAdsActivity", "Ad failed to show fullscreen content.");
        // On a show failure the next activity opens without finishAffinity, so earlier activities
        // stay in the task.
        activity.fullscreenAd = null;
        try {
            LoadAdsActivity.openNextActivity(activity, activity.targetActivity);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        activity.finish();

    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d("com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.LoadAdsActivity", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.LoadAdsActivity", "Ad showed fullscreen content.");
    }

}
