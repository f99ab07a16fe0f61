/*
 * Handles a tap on a second-list row by opening WebViewActivity, either directly or through
 * LoadAdsActivity. The direct route is used when offline, when "InterstitialSecondRecycler" is
 * blank in AppConfig, or when the last interstitial started 8 seconds ago or less. That time comes
 * from MainActivity.lastClickTime, the same timestamp the first list uses. Every route sends key,
 * title, keyTitle and poPreActivity. The ad route also sends nextclassname and interstitialid.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.LoadAdsActivity;
import com.seltetro.renalphysiology.kidney.diseases.MainActivity;
import com.seltetro.renalphysiology.kidney.diseases.WebViewActivity;

import util.AppConfig;
import util.NetworkUtil;

public final class SecondListClickListener implements View.OnClickListener {
    public final SecondListAdapter adapter;
    public final int position;

    public SecondListClickListener(SecondListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int selectedPosition = this.position;
        SecondListAdapter secondListAdapter = this.adapter;
        Context context = secondListAdapter.context;
        // Kept as a string for LoadAdsActivity's nextclassname. The direct routes rebuild the
        // class with Class.forName.
        String canonicalName = WebViewActivity.class.getCanonicalName();
        String interstitialId = AppConfig.instance.getString("InterstitialSecondRecycler");
        String label = secondListAdapter.items.get(selectedPosition).label;
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (TextUtils.isEmpty(interstitialId)) {
                try {
                    Intent intent = new Intent(context, Class.forName(canonicalName));
                    intent.putExtra("key", selectedPosition);
                    // The adapter's keyTitle goes out as "title" and the row label as "keyTitle".
                    // These are the extra names BookmarkClickListener also uses for
                    // WebViewActivity.
                    intent.putExtra("title", secondListAdapter.keyTitle);
                    intent.putExtra("keyTitle", label);
                    intent.putExtra("poPreActivity", secondListAdapter.previousActivity);
                    context.startActivity(intent);
                    Log.d("checkSide", "startLoadAdActivity: emty ");
                    return;
                } catch (Exception e) {
                    // Any exception while building or starting the intent ends the tap with no
                    // navigation and no log.
                    return;
                }
            }

            // Show the interstitial at most once every 8 seconds
            long currentTime = System.currentTimeMillis();
            // Example: a first-list interstitial set the shared timestamp to 50000. A tap here at
            // 55000 gives 5000, which is not over 8000, so the app goes directly. The window spans
            // both lists.
            if (currentTime - MainActivity.lastClickTime > 8000L) {
                // Set only on the ad route, so direct opens never extend the window.
                MainActivity.lastClickTime = currentTime;
                Intent intent = new Intent(context, LoadAdsActivity.class);
                intent.putExtra("nextclassname", canonicalName);
                intent.putExtra("interstitialid", interstitialId);
                intent.putExtra("key", selectedPosition);
                intent.putExtra("title", secondListAdapter.keyTitle);
                intent.putExtra("keyTitle", label);
                intent.putExtra("poPreActivity", secondListAdapter.previousActivity);
                context.startActivity(intent);
                Log.d("checkSide", "startLoadAdActivity: ads phase ");
            } else {
                try {
                    Intent intent = new Intent(context, Class.forName(canonicalName));
                    intent.putExtra("key", selectedPosition);
                    intent.putExtra("title", secondListAdapter.keyTitle);
                    intent.putExtra("keyTitle", label);
                    intent.putExtra("poPreActivity", secondListAdapter.previousActivity);
                    context.startActivity(intent);
                    Log.d("checkSide", "startLoadAdActivity: adsphasin ");
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        } else {
            try {
                Intent intent = new Intent(context, Class.forName(canonicalName));
                intent.putExtra("key", selectedPosition);
                intent.putExtra("title", secondListAdapter.keyTitle);
                intent.putExtra("keyTitle", label);
                intent.putExtra("poPreActivity", secondListAdapter.previousActivity);
                context.startActivity(intent);
                Log.d("checkSide", "startLoadAdActivity: outsied ");
            } catch (Exception e) {
            }
        }
    }
}
