/*
 * Shows one topic's list of items in a vertically scrolling list, with optional native and banner
 * ads around it; the integer "key" extra of the launching intent picks the list. onCreate runs
 * these steps in order. It makes sure the shared Preferences singleton exists, then reads the ad
 * unit ids from AppConfig and shows or hides each ad container. It then picks the matching Store
 * list and wraps it in a SecondListAdapter. The on-screen back image and the share image are wired
 * there too, while the system back button is handled in onBackPressed. Both back paths open
 * Recycler and close the task's activities.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.TemplateView;

import java.util.ArrayList;

import data.Store;

import app.listing.BookmarkItem;
import app.listing.Preferences;
import app.listing.SecondListAdapter;

import util.AppConfig;
import util.NetworkUtil;

import nativeads.ClickListenerBase;

public class recycler2 extends ClickListenerBase {
    /**
     * Position chosen by the caller, read once in onCreate and passed to the adapter together with
     * the list; only 0 to 17 select a list.
     */
    public int topicIndex;
    /**
     * Starts as an empty list so it is never null. The switch replaces it with a Store list, and
     * it stays empty when topicIndex matches no case.
     */
    ArrayList<BookmarkItem> notes = new ArrayList<>();
    public Preferences prefs;
    public SecondListAdapter adapter;

    /**
     * Opens Recycler before finishAffinity closes this activity and those below it in the task
     * with the same affinity. Back therefore leads to Recycler rather than to whatever screen
     * launched this one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Recycler.class));
        finishAffinity();
        super.onBackPressed();

    }

    /**
     * Left empty because the back and share clicks are handled by lambdas set in onCreate.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler2);
        // Lazily creates the process-wide Preferences instance, with this activity as its context,
        // if no earlier screen has done so. It must exist before getUserName is read for the title
        // below.
        if (Preferences.instance == null) Preferences.instance = new Preferences(recycler2.this);
        prefs = Preferences.instance;

        String NativeId = AppConfig.instance.getString("NativeSecondRecyclerScreen");
        TemplateView templateView = findViewById(R.id.my_template);
        ShimmerFrameLayout mShimmerViewContainer = findViewById(R.id.load_native);
        RelativeLayout Laynative = findViewById(R.id.Laynative);

        // An empty or null id from AppConfig hides the native ad block without requesting an ad.
        // Otherwise the template and shimmer views are handed to NetworkUtil along with the
        // container.
        if (TextUtils.isEmpty(NativeId)) {
            Laynative.setVisibility(View.GONE);
        } else {
            Laynative.setVisibility(View.VISIBLE);
            NetworkUtil.getInstance().loadNativeAd(this, NativeId, templateView, mShimmerViewContainer, Laynative);
        }
        String BannerId = AppConfig.instance.getString("BannerSecondRecyclerScreen");
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout bannerShimmer = findViewById(R.id.load_banner);
        RelativeLayout layoutbanner = findViewById(R.id.layoutone);
        // Follows the same pattern for the banner. With no id, the container is hidden and
        // clearBanner is called; with an id, initAds runs before loadBanner.
        if (TextUtils.isEmpty(BannerId)) {

            layoutbanner.setVisibility(View.GONE);
            NetworkUtil.getInstance().clearBanner(this);
        } else {
            layoutbanner.setVisibility(View.VISIBLE);
            NetworkUtil.getInstance().initAds(this);
            NetworkUtil.getInstance().loadBanner(this, BannerId, adContainerView, bannerShimmer, layoutbanner);
        }
        RecyclerView recyclerView = findViewById(R.id.Recycle2);
        TextView webtitle = findViewById(R.id.webtitle);
        // Gives the list a vertical linear layout; its rows come from the adapter chosen by the
        // switch below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        Intent intent = getIntent();
        // A missing "key" extra defaults to 0, so the first list is shown.
        topicIndex = intent.getIntExtra("key", 0);

        webtitle.setText(prefs.getUserName());
        // The "titlesss" extra is only written to the log and never displayed.
        Log.d("checkposition", "onCreaterect2: " + getIntent().getStringExtra("titlesss"));
        // Each index maps to one Store getter plus a word label, and both are passed to
        // SecondListAdapter with the index. For example, topicIndex 3 gives getZoologyFourData
        // with "Four". An index outside 0 to 17 matches no case, which leaves adapter null, so
        // setAdapter below receives null and the list shows no rows.
        switch (topicIndex) {
            case 0:
                    notes = Store.getInstance().getZoologyOneData();

                adapter = new SecondListAdapter(recycler2.this, notes, "One", topicIndex);

                break;
            case 1:
                    notes = Store.getInstance().getZoologyTwoData();

                adapter = new SecondListAdapter(recycler2.this, notes, "Two", topicIndex);

                break;
            case 2:
                    notes = Store.getInstance().getZoologyThreeData();

                adapter = new SecondListAdapter(recycler2.this, notes, "Three", topicIndex);
                break;
            case 3:
                    notes = Store.getInstance().getZoologyFourData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Four", topicIndex);

                break;
            case 4:
                notes = Store.getInstance().getZoologyFiveData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Five", topicIndex);

                break;
            case 5 :
                notes = Store.getInstance().getZoologySixData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Six", topicIndex);

                break;
            case 6 :
                notes = Store.getInstance().getZoologySevenData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Seven", topicIndex);

                break;
            case 7 :
                notes = Store.getInstance().getZoologyEightData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Eight", topicIndex);

                break;
            case 8 :
                notes = Store.getInstance().getZoologyNineData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Nine", topicIndex);

                break;
            case 9 :
                    notes = Store.getInstance().getZoologyTenData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Ten", topicIndex);
                break;
            case 10 :
                notes = Store.getInstance().getZoologyElevenData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Eleven", topicIndex);

                break;
            case 11 :
                notes = Store.getInstance().getZoologyTwelveData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Twelve", topicIndex);
                break;
            case 12 :
                    notes = Store.getInstance().getZoologyThirteenData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Thirteen", topicIndex);

                break;
            case 13 :
                notes = Store.getInstance().getZoologyFourteenData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Fourteen", topicIndex);

                break;
            case 14 :
                notes = Store.getInstance().getZoologyFifteenData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Fifteen", topicIndex);

                break;
            case 15 :
                notes = Store.getInstance().getZoologySixteenData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Sixteen", topicIndex);

                break;
            case 16 :
                notes = Store.getInstance().getZoologySeventeenData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Seventeen", topicIndex);

                break;
            case 17 :
                notes = Store.getInstance().getZoologyEighteenData();
                adapter = new SecondListAdapter(recycler2.this, notes, "Eighteen", topicIndex);
                break;

        }

        recyclerView.setAdapter(adapter);
        ImageView btnback = findViewById(R.id.btnBack2);
        // Repeats the onBackPressed navigation without the super call, so Recycler opens and this
        // task's activities close.
        btnback.setOnClickListener(v -> {
            startActivity(new Intent(recycler2.this, Recycler.class));
            finishAffinity();

        });
        ImageView btnShare = findViewById(R.id.btnShare2);
        // Builds a plain-text ACTION_SEND intent. Its subject is a fixed invitation line, and its
        // body is that line followed by a store address ending in this app's package name.
        btnShare.setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareMessage = "https://play.google.com/store/apps/details?id=";
            shareMessage = shareMessage + this.getPackageName();

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Renal Physiology, please install complete Renal Physiology app");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Renal Physiology, please install complete Renal Physiology app" + "\n" + shareMessage);


            // Wrapping the intent in a chooser makes the user pick the target app every time,
            // instead of the system using a remembered default.
            recycler2.this.startActivity(Intent.createChooser(shareIntent, "Share using"));
        });
    }


}
