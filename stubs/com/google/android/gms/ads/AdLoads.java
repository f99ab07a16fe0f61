package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: there is no ad server behind it. Every
 * load of these stand-ins ends here, on the main looper: a non-empty ad unit id loads, an empty one
 * fails with a LoadAdError; a shown full-screen ad tells shown, then dismissed.
 */
public final class AdLoads {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdLoads() {
    }

    public interface FailureListener {
        void onFailed(LoadAdError error);
    }

    public static void load(String adUnitId, Runnable onLoaded, FailureListener onFailed) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                onFailed.onFailed(new LoadAdError(1, "Invalid ad unit id.", "com.google.android.gms.ads"));
            } else {
                onLoaded.run();
            }
        });
    }

    public static void show(FullScreenContentCallback callback) {
        MAIN.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
