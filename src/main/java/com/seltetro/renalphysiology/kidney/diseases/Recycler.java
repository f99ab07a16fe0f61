/*
 * Lists the topics of the app in a RecyclerView. A banner and, optionally, native ads mixed into
 * the list are driven by ids from AppConfig.instance. The items are built in a fixed order, so
 * each title's index is the position used by other screens. ContactAdapter renders the items, and
 * it is either set directly or wrapped in a NativeAdAdapter when a native id is configured. Back
 * goes to MainActivity, and the share button sends a store link.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import util.AppConfig;
import util.NetworkUtil;

import app.listing.BookmarkItem;
import app.listing.ContactAdapter;

import nativeads.ClickListenerBase;
import nativeads.NativeAdAdapter;

public class Recycler extends ClickListenerBase {


    /**
     * Filled once in onCreate; it is final, so the list is only added to, never replaced.
     */
    private final ArrayList<BookmarkItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);

        //Activity: Banner Ad
        String BannerId = AppConfig.instance.getString("BannerFirstRecyclerScreen");
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout bannerContainer = findViewById(R.id.load_banner);
        RelativeLayout bannerLayout = findViewById(R.id.layoutone);


        // An empty banner id hides the banner row and clears any banner loaded earlier, instead of
        // loading a new one.
        if (!TextUtils.isEmpty(BannerId)) {
            // Load the banner ad if the id is not empty
            bannerLayout.setVisibility(View.VISIBLE);

            NetworkUtil.getInstance().initAds(this);

            NetworkUtil.getInstance().loadBanner(this, BannerId, adContainerView, bannerContainer, bannerLayout);

        } else {

            // Fallback banner
            bannerLayout.setVisibility(View.GONE);

            NetworkUtil.getInstance().clearBanner(this);
        }

        RecyclerView recyclerView=findViewById(R.id.Recycle);
        // A vertical linear layout manager gives the list its single scrolling column.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The order matters: each item's index is its position, and position 17 is "Important
        // Questions", the one page QuestionWebView loads.
        items.add(new BookmarkItem("What is Renal Physiology",0));
        items.add(new BookmarkItem("Acidification of Urine and Kidney in Acid-base Balance",0));
        items.add(new BookmarkItem("Body Temperature",0));
        items.add(new BookmarkItem("Concentration of Urine",0));
        items.add(new BookmarkItem("Dialysis and Artificial Kidney",0));
        items.add(new BookmarkItem("Diuretics",0));
        items.add(new BookmarkItem("Functions of Skin",0));
        items.add(new BookmarkItem("Glands of Skin",0));
        items.add(new BookmarkItem("Juxtaglomerular Apparatus",0));
        items.add(new BookmarkItem("Kidney",0));
        items.add(new BookmarkItem("Micturition",0));
        items.add(new BookmarkItem("Nephron",0));
        items.add(new BookmarkItem("Renal Circulation",0));
        items.add(new BookmarkItem("Renal Failure",0));
        items.add(new BookmarkItem("Renal Function Tests",0));
        items.add(new BookmarkItem("Structure of Skin",0));
        items.add(new BookmarkItem("Urine Formation",0));
        items.add(new BookmarkItem("Important Questions",0));


        // ContactAdapter is built over this same list, and it is also the adapter wrapped by the
        // native ad adapter.
        ContactAdapter contactAdapter= new ContactAdapter(this,items);

        String NativeId = AppConfig.instance.getString("NativeFirstRecyclerScreen");

        // The config is filled field by field before the NativeAdAdapter is constructed from it.
        NativeAdAdapter.AdAdapterConfig  config = new NativeAdAdapter.AdAdapterConfig();
        config.adUnitId = NativeId;
        config.wrappedAdapter = contactAdapter;
        int MinHeight = 0;
        String value = "small";
        // With value set to "small", MinHeight is 0; "medium" would give 1, and any other string
        // 2.
        if (value.toLowerCase().equals("small")) {
            MinHeight = 0;
        }
        else if (value.toLowerCase().equals("medium")){
            MinHeight = 1;
        }
        else {
            MinHeight=2;
        }
        config.minHeight = MinHeight;
        config.layoutRes = R.layout.item_admob_native_ad_outline;
        config.adContainerId = R.id.ad_container;
        // reloadAlways and adInterval 8 are handed to NativeAdAdapter, which places an ad slot
        // based on that interval of 8.
        config.reloadAlways = true;
        config.adInterval = 8;
        // The wrapper is built even when no native id is set, but it is only installed on the list
        // when the id is non-empty.
        NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(config);
        // The same AppConfig key is read again here; an empty value shows the plain topic list
        // with no ad rows.
        if (TextUtils.isEmpty(AppConfig.instance.getString("NativeFirstRecyclerScreen"))) {
            recyclerView.setAdapter(contactAdapter);
        } else {
            recyclerView.setAdapter(nativeAdAdapter);
        }

        ImageView btnBackRecycler =findViewById(R.id.btnBack1);
        // finishAffinity clears this screen and the ones below it, so MainActivity starts over as
        // the only screen.
        btnBackRecycler.setOnClickListener(view -> {
            Intent recycler = new Intent(Recycler.this, MainActivity.class);
            startActivity(recycler);
            finishAffinity();
        });

        ImageView shareImage =findViewById(R.id.btnShare1);
        // The shared text is the subject, a newline, then the store link built from this package
        // name, sent through a chooser.
        shareImage.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            Context context = Recycler.this;
            String link = "https://play.google.com/store/apps/details?id="+ context.getPackageName();
            String subject = "Renal Physiology, please install complete Renal Physiology app";
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, subject+"\n"+link);

            context.startActivity(Intent.createChooser(intent, "Share using"));
        });

    }

    /**
     * MainActivity is started without finishing this screen, so this Recycler stays on the back
     * stack beneath it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Recycler.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
    }

}
