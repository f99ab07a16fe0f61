/*
 * Runs when a Remote Config fetchAndActivate started by SplashConfigLoader completes. On success
 * it logs the result and writes the fetched "AppId" into the package meta-data bundle under the
 * mobile ads application-id key. It then copies fifteen named values from the splash activity's
 * remote config into AppConfig.instance under the same keys. On failure it shows a short "Fetch
 * failed" toast and leaves AppConfig unchanged. The list click listeners later read their
 * interstitial ids from AppConfig.
 */
package app.listing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import util.AppConfig;

public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final SplashConfigLoader owner;

    public RemoteConfigFetchListener(SplashConfigLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("check", "Config params updated: " + task.getResult());

            // Update ApplicationInfo meta-data with AppId
            try {
                Context context = this.owner.splash;
                BaseBundle metaData = context.getPackageManager()
                        .getApplicationInfo(this.owner.splash.getPackageName(), PackageManager.GET_META_DATA).metaData;
                metaData.putString("com.google.android.gms.ads.APPLICATION_ID",
                        this.owner.splash.remoteConfig.getString("AppId"));
                metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                e.printStackTrace();
            }

            // Set remote config values in AppConfig
            AppConfig appConfig = AppConfig.instance;
            // Keys keep their remote names, so "InterstitialFirstRecycler" here is the key
            // ContactClickListener reads. If the copied value is blank, that listener skips the
            // interstitial, because it tests the value with TextUtils.isEmpty.
            appConfig.setString("AppId",
                    this.owner.splash.remoteConfig.getString("AppId"));
            appConfig.setString("AppOpen",
                    this.owner.splash.remoteConfig.getString("AppOpen"));
            appConfig.setString("BannerMainScreenCollapse",
                    this.owner.splash.remoteConfig.getString("BannerMainScreenCollapse"));
            appConfig.setString("NativeMainScreen",
                    this.owner.splash.remoteConfig.getString("NativeMainScreen"));
            appConfig.setString("InterstitialMainBtns",
                    this.owner.splash.remoteConfig.getString("InterstitialMainBtns"));
            appConfig.setString("BannerFirstRecyclerScreen",
                    this.owner.splash.remoteConfig.getString("BannerFirstRecyclerScreen"));
            appConfig.setString("NativeFirstRecyclerScreen",
                    this.owner.splash.remoteConfig.getString("NativeFirstRecyclerScreen"));
            appConfig.setString("InterstitialFirstRecycler",
                    this.owner.splash.remoteConfig.getString("InterstitialFirstRecycler"));
            appConfig.setString("NativeSecondRecyclerScreen",
                    this.owner.splash.remoteConfig.getString("NativeSecondRecyclerScreen"));
            appConfig.setString("BannerSecondRecyclerScreen",
                    this.owner.splash.remoteConfig.getString("BannerSecondRecyclerScreen"));
            appConfig.setString("InterstitialSecondRecycler",
                    this.owner.splash.remoteConfig.getString("InterstitialSecondRecycler"));
            appConfig.setString("NativeDetailScreen",
                    this.owner.splash.remoteConfig.getString("NativeDetailScreen"));
            appConfig.setString("BannerDetailScreen",
                    this.owner.splash.remoteConfig.getString("BannerDetailScreen"));
            appConfig.setString("BannerBookmark",
                    this.owner.splash.remoteConfig.getString("BannerBookmark"));
            appConfig.setString("NativeExit",
                    this.owner.splash.remoteConfig.getString("NativeExit"));
        } else {
            // The splash activity is the toast's context.
            Toast.makeText(this.owner.splash, "Fetch failed", Toast.LENGTH_SHORT).show();
        }
    }
}
