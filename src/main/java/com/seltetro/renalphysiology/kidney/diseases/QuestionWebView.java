/*
 * Shows one of the detail pages in a WebView under a native ad and a banner, each hidden when its
 * configured id is empty. The page is chosen by the int extra "key". Only position 17 loads
 * content: an HTML asset read line by line into a string and handed to the WebView. Back, from the
 * toolbar button or the system key, returns to Recycler and finishes this screen.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.TemplateView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import util.AppConfig;
import util.NetworkUtil;

import nativeads.ClickListenerBase;

public class QuestionWebView extends ClickListenerBase {

    WebView webView;
    ImageView backButton;
    /**
     * Taken from the "key" extra, defaulting to 0 when the extra is absent.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen must be set before setContentView so the first layout pass uses it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_question_web_view);

//        Activity: Native Ad

        String NativeId = AppConfig.instance.getString("NativeDetailScreen");
        ShimmerFrameLayout nativeShimmer = findViewById(R.id.load_native);

        TemplateView adView = findViewById(R.id.my_template);
        RelativeLayout frame = findViewById(R.id.Laynative);

        // An empty native id collapses the native frame entirely.
        if (TextUtils.isEmpty(NativeId)) {
            frame.setVisibility(View.GONE);

        } else {
            frame.setVisibility(View.VISIBLE);
            NetworkUtil.getInstance().loadNativeAd(this, NativeId, adView, nativeShimmer, frame);
        }

//        Activity: Banner Ad
        String BannerId = AppConfig.instance.getString("BannerDetailScreen");
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout bannerContainer = findViewById(R.id.load_banner);
        RelativeLayout bannerLayout = findViewById(R.id.layoutone);

        if (!TextUtils.isEmpty(BannerId)) {
            // Load the banner ad if the id is not empty
            bannerLayout.setVisibility(View.VISIBLE);

            NetworkUtil.getInstance().initAds(this);

            // Unlike the home screen, the banner here is loaded through NetworkUtil.loadBanner
            // rather than being built in place.
            NetworkUtil.getInstance().loadBanner(this, BannerId, adContainerView, bannerContainer, bannerLayout);

        } else {

            // Fallback banner
            bannerLayout.setVisibility(View.GONE);

            // With no banner id, any banner loaded earlier is removed as well.
            NetworkUtil.getInstance().clearBanner(this);
        }

        webView=findViewById(R.id.webViewQ);
        backButton=findViewById(R.id.btnBackQ);
        TextView title=findViewById(R.id.webtitle);

        Intent intent=getIntent();
        position=intent.getIntExtra("key",0);

        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is enabled so scripts inside the bundled HTML can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);


        // 17 is the index of "Important Questions" in the list Recycler builds; for any other
        // position the WebView stays blank.
        if (position==17) {

            // Try-with-resources closes the reader and the asset stream even if reading fails; any
            // error leaves the page empty.
            try (
                InputStream inputStream = getAssets().open( "RenalPhysiology/Important Questions/Questions.html");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // readLine strips line endings, so "\n" is added back to keep the HTML's line
                    // structure.
                    stringBuilder.append(line).append("\n");
                }
                String htmlData = stringBuilder.toString();

                // With a null base URL, relative links inside the HTML do not resolve against the
                // asset folder, so the page must be self-contained.
                webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
            } catch (Exception ignored) {
            }
        }
        else {
            Log.d("no pos", "No Position: ");
        }


        // The toolbar back button reuses onBackPressed, so both paths lead to Recycler.
        backButton.setOnClickListener(view -> {
            onBackPressed();
        });

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Starting Recycler explicitly and finishing this screen leaves only one list screen in the
     * task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(QuestionWebView.this,Recycler.class);
        startActivity(intent);
        finish();
    }

}
