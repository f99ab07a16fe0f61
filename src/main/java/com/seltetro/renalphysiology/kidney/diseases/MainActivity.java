/*
 * Sets up the home screen. It requests a consent update, starts ads, and begins loading remote
 * config once the analytics instance id arrives. It then fills a native ad slot and a collapsible
 * bottom banner from ids read out of AppConfig.instance, hiding each slot whose id is empty.
 * Buttons open the topic list or the bookmarks through openScreen, open the store pages, share a
 * store link, or show the exit sheet. openScreen sends the user through LoadAdsActivity when a
 * network is up and the static lastClickTime is more than ten seconds old; otherwise it starts the
 * target screen directly.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.LoadAdsActivity;
import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.TemplateView;

import ads.BannerAdListener;
import ads.ConfigLoader;

import consent.ConsentManager;

import nativeads.ClickListenerBase;
import nativeads.NativeExitSheet;

import util.AppConfig;
import util.NetworkUtil;

public class MainActivity extends ClickListenerBase implements NativeExitSheet.ItemClickListener {

    /**
     * Both the exit button and the back key show the same NativeExitSheet under the tag
     * "ActionBottomDialog".
     */
    public ImageView exitButton;
    /**
     * Kept so the instance-id request below can gate the config load.
     */
    public FirebaseAnalytics firebaseAnalytics;
    // When the last interstitial screen was opened; the list screens' listeners share it.
    public static long lastClickTime;

    /**
     * Back does not close this screen directly; the exit sheet decides, and closing happens in
     * onItemClick.
     */
    @Override
    public void onBackPressed() {
            new NativeExitSheet().show(getSupportFragmentManager(), "ActionBottomDialog");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full-screen is set before setContentView so the layout is first measured without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_main);

        // Marks the user as not under the age of consent for the consent update request.
        ConsentRequestParameters updateConsent = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();


        ConsentManager.consentInformation =
                UserMessagingPlatform.getConsentInformation(this);


        // The update runs asynchronously; ads are initialised from the success callback once fresh
        // consent info arrives.
        ConsentManager.consentInformation.requestConsentInfoUpdate(
                this,
                updateConsent,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        ConsentManager.initializeAds(MainActivity.this);
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {

                    }
                });
        // canRequestAds reflects consent stored from an earlier session, so on a returning launch
        // ads can start before the update above returns.
        if (ConsentManager.consentInformation.canRequestAds()) {
            ConsentManager.initializeAds(this);
        }


        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Task<String> instanceIdTask = firebaseAnalytics.getAppInstanceId();
        // Remote config loading waits for a successful instance id; the application context is
        // passed because it outlives this activity.
        instanceIdTask.addOnSuccessListener(instanceId -> ConfigLoader.load(getApplicationContext(), AppConfig.instance));
        instanceIdTask.addOnFailureListener(e -> {
        });

        /////////////Native///////////////////


        String nativeId = AppConfig.instance.getString("NativeMainScreen");
        ShimmerFrameLayout nativeContainer = findViewById(R.id.load_native);

        TemplateView adView = findViewById(R.id.my_template);
        RelativeLayout frame = findViewById(R.id.Laynative);

        // An empty or null native id hides the whole native frame, so no empty placeholder is left
        // on screen.
        if (TextUtils.isEmpty(nativeId)) {
            // Hide the adView if the ad id is empty
            frame.setVisibility(View.GONE);
        } else {
            frame.setVisibility(View.VISIBLE);
            NetworkUtil.getInstance().loadNativeAd(this, nativeId, adView, nativeContainer, frame);
        }

        //Activity: Banner Ad
        String bannerId = AppConfig.instance.getString("BannerMainScreenCollapse");
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout bannerContainer = findViewById(R.id.load_banner);
        RelativeLayout bannerLayout = findViewById(R.id.layoutone);

        if (!TextUtils.isEmpty(bannerId)) {
            bannerLayout.setVisibility(View.VISIBLE);

            NetworkUtil.getInstance().initAds(this);

            // Collapsible banner anchored to the bottom of the container
            NetworkUtil networkUtil = NetworkUtil.getInstance();
            String collapsibleId = AppConfig.instance.getString("BannerMainScreenCollapse");
            // Without a network the banner row is hidden instead of showing a shimmer that would
            // never resolve.
            if (networkUtil.isNetworkAvailable(this)) {
                AdView bannerAdView = new AdView(this);
                adContainerView.setVisibility(View.VISIBLE);
                // Clearing the container first keeps a re-created activity from stacking a second
                // banner on top of the first.
                adContainerView.removeAllViews();
                Bundle extras = new Bundle();
                // The "collapsible" extra with value "bottom" asks AdMob for a collapsible banner
                // that is anchored at the bottom edge.
                extras.putString("collapsible", "bottom");
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                bannerAdView.setAdUnitId(collapsibleId);
                // The ad size is computed from the container, so the container must already be in
                // the layout when this runs.
                bannerAdView.setAdSize(NetworkUtil.getAdSize(this, adContainerView));
                bannerAdView.loadAd(adRequest);
                bannerAdView.setAdListener(new BannerAdListener(bannerContainer));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adContainerView.addView(bannerAdView, params);
            } else {
                bannerLayout.setVisibility(View.GONE);
            }

        } else {

            // Fallback banner
            bannerLayout.setVisibility(View.GONE);

            // When no banner id is configured, the banner loaded last is taken off the screen.
            NetworkUtil.getInstance().clearBanner(this);
        }

        /////  play Button
        ImageView  play;
        play=findViewById(R.id.play);

        // getCanonicalName is later fed to Class.forName, which works here because Recycler is a
        // top-level class whose canonical and binary names match.
        play.setOnClickListener(v -> {
            String activityName = Recycler.class.getCanonicalName();
            openScreen(activityName);
        });

        ImageView imgRate,imgMore,imgShare,imgBookmark;
        imgRate=findViewById(R.id.rate);
        imgRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = MainActivity.this;
                try {
                    // The market scheme opens the store app; if no app handles it,
                    // ActivityNotFoundException sends the user to the web listing below.
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }
        });

        imgMore=findViewById(R.id.more);
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = MainActivity.this;
                try {
                    // Same two-step fallback as the rate button: store app first, then the web
                    // page.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:ExamplePublisher")));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=ExamplePublisher")));
                }
            }
        });

        imgShare=findViewById(R.id.share);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                Context context = MainActivity.this;
                String link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                String subject = "Renal Physiology, please install complete Renal Physiology app";
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // The shared text is the subject, a newline, then the store link built from this
                // package name.
                intent.putExtra(Intent.EXTRA_TEXT, subject + "\n" + link);
                context.startActivity(Intent.createChooser(intent, "Share using"));
            }
        });


        //////// bookmarks
        imgBookmark=findViewById(R.id.bookmark);
        imgBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A nested class here would make Class.forName fail, and openScreen swallows that
                // exception, so nothing would open.
                String activityName = Bookmark.class.getCanonicalName();
                openScreen(activityName);
            }
        });

        exitButton = findViewById(R.id.exit);

        exitButton.setOnClickListener(view -> {
            new NativeExitSheet().show(getSupportFragmentManager(), "ActionBottomDialog");
        });

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Opens the screen named by activityName, which must be a name Class.forName can resolve. When
     * online, it opens at most one interstitial screen per ten seconds; every other call starts
     * the target directly. Any failure to resolve or start the class is silently ignored.
     */
    public void openScreen(String activityName) {
        boolean isInternetAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            // Before API 23, only Wi-Fi or mobile networks that report as connected count as
            // online.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                isInternetAvailable = activeNetwork != null && activeNetwork.isConnected() &&
                        (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ||
                                activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
            } else {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    // From API 23 on, any of the listed transports counts as online; no check is
                    // made that the network actually reaches the internet.
                    isInternetAvailable = capabilities != null && (
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    );
                }
            }
        }
        if (isInternetAvailable) {
            // Example: lastClickTime starts at 0, so the first call always passes; a second call
            // 4000 ms later goes direct, and one at 12000 ms shows the interstitial again.
            long currentClickTime = System.currentTimeMillis();
            // Show the interstitial screen at most once every 10 seconds
            if (currentClickTime - lastClickTime > 10000) {
                // The timestamp is updated only when the interstitial screen is chosen, so direct
                // opens do not restart the ten-second window.
                lastClickTime = currentClickTime;
                Intent intent1 = new Intent(this, LoadAdsActivity.class);
                // LoadAdsActivity receives the target under "nextclassname" and the ad unit under
                // "interstitialid".
                intent1.putExtra("nextclassname", activityName);
                intent1.putExtra("interstitialid", AppConfig.instance.getString("InterstitialMainBtns"));
                startActivity(intent1);
            }else {
                try {
                    Intent i = new Intent(MainActivity.this, Class.forName(activityName));
                    startActivity(i);
                } catch (Exception ignored) {
                }
            }
        } else {
            // Offline, the target opens with no ad step at all.
            try {
                Intent i = new Intent(MainActivity.this, Class.forName(activityName));
                startActivity(i);
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Called back through NativeExitSheet.ItemClickListener; finishAffinity closes this activity
     * and the ones below it in the task.
     */
    @Override
    public void onItemClick() {
        finishAffinity();
    }
}
