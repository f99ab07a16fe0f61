/*
 * Handles a tap on a first-list row. It saves the row's label under "user_name" in shared
 * preferences, then opens the next screen, sometimes behind an interstitial ad. Position 17 goes
 * straight to QuestionWebView. Every other position targets recycler2. That screen is opened
 * directly when offline, when no "InterstitialFirstRecycler" id is configured, or when the last
 * interstitial started 8 seconds ago or less. Otherwise LoadAdsActivity is started with the target
 * class name, the ad id and the same extras. The 8-second window is kept in
 * MainActivity.lastClickTime, which SecondListClickListener also reads and sets.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.LoadAdsActivity;
import com.seltetro.renalphysiology.kidney.diseases.MainActivity;
import com.seltetro.renalphysiology.kidney.diseases.QuestionWebView;
import com.seltetro.renalphysiology.kidney.diseases.recycler2;

import util.AppConfig;
import util.NetworkUtil;

public final class ContactClickListener implements View.OnClickListener {
    public final ContactAdapter adapter;
    public final int position;

    public ContactClickListener(ContactAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int selectedPosition = this.position;
        ContactAdapter contactAdapter = this.adapter;
        // apply saves in the background. Preferences.getUserName reads this key back.
        Preferences.editor.putString("user_name", contactAdapter.items.get(selectedPosition).label);
        Preferences.editor.apply();
        Context context = contactAdapter.context;
        // Position 17 skips both the ad logic and recycler2, and passes only the position as
        // "key".
        if (selectedPosition == 17) {
            context.startActivity(new Intent(context, QuestionWebView.class).putExtra("key", selectedPosition));
            return;
        }
        // The target is kept as a class name string so it can be passed to LoadAdsActivity. The
        // direct routes turn it back into a class with Class.forName, and any exception there ends
        // the tap with no navigation.
        String canonicalName = recycler2.class.getCanonicalName();
        String interstitialId = AppConfig.instance.getString("InterstitialFirstRecycler");
        String label = contactAdapter.items.get(selectedPosition).label;
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (TextUtils.isEmpty(interstitialId)) {
                try {
                    Intent intent = new Intent(context, Class.forName(canonicalName));
                    intent.putExtra("key", selectedPosition);
                    intent.putExtra("titlesss", label);
                    context.startActivity(intent);
                    Log.d("checkSide", "startLoadAdActivity: emty ");
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            // Show the interstitial at most once every 8 seconds
            long currentTime = System.currentTimeMillis();
            // Example: an interstitial was last started at 10000 ms. A tap at 17000 gives 7000,
            // which is not over 8000, so the app goes directly. A tap at 18001 gives 8001, so the
            // ad route is taken and the timestamp becomes 18001.
            if (currentTime - MainActivity.lastClickTime > 8000L) {
                // The timestamp changes only on the ad route, so direct opens never extend the
                // window.
                MainActivity.lastClickTime = currentTime;
                Intent intent = new Intent(context, LoadAdsActivity.class);
                // nextclassname and interstitialid are for LoadAdsActivity. key and titlesss are
                // the same extras the direct routes give recycler2.
                intent.putExtra("nextclassname", canonicalName);
                intent.putExtra("interstitialid", interstitialId);
                intent.putExtra("key", selectedPosition);
                intent.putExtra("titlesss", label);
                context.startActivity(intent);
                Log.d("checkSide", "startLoadAdActivity: ads phase ");
            } else {
                try {
                    Intent intent = new Intent(context, Class.forName(canonicalName));
                    intent.putExtra("key", selectedPosition);
                    intent.putExtra("titlesss", label);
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
                intent.putExtra("titlesss", label);
                context.startActivity(intent);
                Log.d("checkSide", "startLoadAdActivity: outsied ");
            } catch (Exception e) {
            }
        }
    }
}
