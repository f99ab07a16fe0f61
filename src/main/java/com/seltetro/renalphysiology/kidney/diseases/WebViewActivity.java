/*
 * Shows one bundled HTML topic page in a WebView, chosen by a category word and a page index from
 * the launching intent, and lets the user bookmark it. onCreate sets up optional native and banner
 * ads whose unit ids come from AppConfig, reads the intent extras, and queries the "web" table to
 * pick which bookmark icon to show. It then maps category and index to an asset path and loads it
 * with loadHtmlPage. Pinch gestures reach ZoomListener through onTouchEvent and scale the WebView
 * itself. Back returns either to the bookmark list or to recycler2, depending on the "bookmark"
 * extra.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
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
import java.util.concurrent.atomic.AtomicBoolean;

import app.listing.DatabaseHelper;
import app.listing.Preferences;

import nativeads.ClickListenerBase;

import util.AppConfig;
import util.NetworkUtil;

public class WebViewActivity extends ClickListenerBase {
    public WebView webView;
    public DatabaseHelper dbHelper;
    public TextView titleView;
    public ImageView backButton;
    public Preferences preferences;
    public ImageView favoriteOnButton;
    public ImageView favoriteOffButton;
    /**
     * Holds the "bookmark" extra; only the exact string "bookmark" sends Back to the Bookmark
     * screen, and null or any other value goes to recycler2.
     */
    public String bookmark;
    private AtomicBoolean backPressedOnce = new AtomicBoolean(true);
    /**
     * Position of the page inside its category, from the "key" extra with default 0; it both
     * selects the asset file and is stored as the item id of a bookmark.
     */
    public int pageIndex;
    public ScaleGestureDetector scaleDetector;
    /**
     * Cumulative scale applied to the WebView view, starting at 1 and kept between 0.1 and 5.0 by
     * ZoomListener.
     */
    public float zoomScale = 1.0f;
    /**
     * From the "poPreActivity" extra, default 0; it is handed back to recycler2 as "key" when the
     * user goes back.
     */
    public int previousActivity;
    /**
     * Category word such as "One" to "Eighteen"; it picks the asset folder in onCreate and is
     * saved as the bookmark category.
     */
    public String title;
    /**
     * Heading shown in the title bar and saved alongside each bookmark.
     */
    public String pageTitle;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window; the flag is set before the layout is inflated.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web_view);

        // The native ad unit id for this screen comes from AppConfig. TextUtils.isEmpty treats
        // null and "" alike, so a missing id hides the container and skips the load.
        String mNativeWebDetail = AppConfig.instance.getString("NativeDetailScreen");
        TemplateView mTemplateView = findViewById(R.id.my_template);

        ShimmerFrameLayout mShimmerFrameDetail = findViewById(R.id.load_native);

        RelativeLayout mDetailNativeLay = findViewById(R.id.Laynative);

        if (TextUtils.isEmpty(mNativeWebDetail)) {
            mDetailNativeLay.setVisibility(View.GONE);
        } else {
            mDetailNativeLay.setVisibility(View.VISIBLE);
            NetworkUtil.getInstance().loadNativeAd(this,mNativeWebDetail,mTemplateView, mShimmerFrameDetail,mDetailNativeLay);
        }

        // The banner follows the same rule, but a missing id also clears any banner state, while a
        // present id initialises ads before the banner is requested.
        String mBannerScreen = AppConfig.instance.getString("BannerDetailScreen");
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout mBannerShimmer = findViewById(R.id.load_banner);
        RelativeLayout mLayoutOne = findViewById(R.id.layoutone);

        if (TextUtils.isEmpty(mBannerScreen)) {
            mLayoutOne.setVisibility(View.GONE);
            NetworkUtil.getInstance().clearBanner(this);
        } else {
            mLayoutOne.setVisibility(View.VISIBLE);
            NetworkUtil.getInstance().initAds(this);
            NetworkUtil.getInstance().loadBanner(this, mBannerScreen, adContainer, mBannerShimmer,mLayoutOne);
        }
        // Preferences supplies the user name passed with every bookmark save.
        preferences = Preferences.getInstance(this);
        favoriteOnButton = findViewById(R.id.favon_id);
        favoriteOffButton = findViewById(R.id.unfavv_id);
        webView = findViewById(R.id.webview);
        backButton = findViewById(R.id.btnBack3);
        titleView = findViewById(R.id.webtitle);

        // Get the page index from the intent extras
        pageIndex = getIntent().getIntExtra("key", 0);
        previousActivity = getIntent().getIntExtra("poPreActivity", 0);
        // Precondition: the "title" extra must be present, because the switch below on a null
        // String throws NullPointerException.
        title = getIntent().getStringExtra("title");
        pageTitle = getIntent().getStringExtra("keyTitle");
        bookmark = getIntent().getStringExtra("bookmark");

        Log.d("checKSixe", "onCreate: "+pageIndex+title+pageTitle);


        Log.d("checkposition", "webview: " + pageIndex);


        dbHelper = new DatabaseHelper(this);


        titleView.setText(pageTitle);

        // Both buttons save the same page identity (index, category, heading, user name) and
        // differ only in the boolean flag, true here and false for favoriteOffButton; each click
        // hides the pressed button and shows the other.
        favoriteOnButton.setOnClickListener(v -> {
            // Save the page index when the favorite button is clicked
            dbHelper.saveBookmark(pageIndex,title,pageTitle,preferences.getUserName(), true);
            favoriteOnButton.setVisibility(View.INVISIBLE);
            favoriteOffButton.setVisibility(View.VISIBLE);
        });
        favoriteOffButton.setOnClickListener(v -> {
            dbHelper.saveBookmark(pageIndex,title,pageTitle, preferences.getUserName(), false);
            favoriteOffButton.setVisibility(View.INVISIBLE);
            favoriteOnButton.setVisibility(View.VISIBLE);
        });

        // A matching row shows favoriteOnButton, otherwise favoriteOffButton; only one is made
        // visible here, and the other keeps its visibility from the layout.
        boolean favoriteStatus = isFavorite(pageIndex,title);
        Log.d("checdg", "onCreate: "+favoriteStatus);

        if (favoriteStatus) {
            favoriteOnButton.setVisibility(View.VISIBLE);
        } else {
            favoriteOffButton.setVisibility(View.VISIBLE);
        }

        // Initialize the pinch gesture detector for zooming
        scaleDetector = new ScaleGestureDetector(this, new ZoomListener());
        // Enable built-in zoom controls
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        // Maps the category word to an asset folder and pageIndex to a file inside it. An unknown
        // category or an index outside a category's cases reaches a default branch and loads
        // nothing, leaving the WebView blank. For example, title "Four" with pageIndex 2 loads
        // "RenalPhysiology/Concentration of Urine/COUNTERCURRENT MECHANISM.html". Reordering cases
        // changes which file a given index opens, and that index is also the id saved with
        // bookmarks.
        switch (title) {
            // "One" accepts indexes 0 to 3.
            case "One":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("What is Renal Physiology/Introduction.html");
                        break;
                    case 1:
                        loadHtmlPage("What is Renal Physiology/Clinical Significance.html");
                        break;
                    case 2:
                        loadHtmlPage("What is Renal Physiology/Development.html");
                        break;
                    case 3:
                        loadHtmlPage("What is Renal Physiology/Mechanism.html");
                        break;
                    default:
                        break;
                }
                break;
            // "Two" accepts indexes 0 to 4.
            case "Two":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Acidification of Urine/INTRODUCTION.html");
                        break;
                    case 1:
                        loadHtmlPage("Acidification of Urine/APPLIED PHYSIOLOGY.html");
                        break;
                    case 2:
                        loadHtmlPage("Acidification of Urine/REABSORPTION OF BICARBONATE IONS.html");
                        break;
                    case 3:
                        loadHtmlPage("Acidification of Urine/REMOVAL OF HYDROGEN IONS AND ACIDIFICATION OF URINE.html");
                        break;
                    case 4:
                        loadHtmlPage("Acidification of Urine/SECRETION OF HYDROGEN IONS.html");
                        break;
                    default:
                        break;
                }
                break;
            case "Three":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Body Temperature/INTRODUCTION.html");
                        break;
                    case 1:
                        loadHtmlPage("Body Temperature/APPLIED PHYSIOLOGY.html");
                        break;
                    case 2:
                        loadHtmlPage("Body Temperature/BODY TEMPERATURE.html");
                        break;
                    case 3:
                        loadHtmlPage("Body Temperature/HEAT BALANCE.html");
                        break;
                    case 4:
                        loadHtmlPage("Body Temperature/REGULATION OF BODY TEMPERATURE.html");
                        break;
                    default:
                        break;
                }
                break;
            // "Four" is one of the larger categories, with indexes 0 to 5.
            case "Four":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Concentration of Urine/INTRODUCTION.html");
                        break;
                    case 1:
                        loadHtmlPage("Concentration of Urine/APPLIED PHYSIOLOGY.html");
                        break;
                    case 2:
                        loadHtmlPage("Concentration of Urine/COUNTERCURRENT MECHANISM.html");
                        break;
                    case 3:
                        loadHtmlPage("Concentration of Urine/MEDULLARY GRADIENT.html");
                        break;
                    case 4:
                        loadHtmlPage("Concentration of Urine/ROLE OF ADH.html");
                        break;
                    case 5:
                        loadHtmlPage("Concentration of Urine/SUMMARY OF URINE CONCENTRATION.html");
                        break;
                    default:
                        break;
                }
                break;
            // "Five" has the most cases, 0 to 6, and no introduction page at index 0.
            case "Five":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Dialysis and Artificial Kidney/ARTIFICIAL KIDNEY.html");
                        break;
                    case 1:
                        loadHtmlPage("Dialysis and Artificial Kidney/COMPLICATIONS OF DIALYSIS.html");
                        break;
                    case 2:
                        loadHtmlPage("Dialysis and Artificial Kidney/DIALYSATE.html");
                        break;
                    case 3:
                        loadHtmlPage("Dialysis and Artificial Kidney/DIALYSIS.html");
                        break;
                    case 4:
                        loadHtmlPage("Dialysis and Artificial Kidney/FREQUENCY AND DURATION OF DIALYSIS.html");
                        break;
                    case 5:
                        loadHtmlPage("Dialysis and Artificial Kidney/PERITONEAL DIALYSIS.html");
                        break;
                    case 6:
                        loadHtmlPage("Dialysis and Artificial Kidney/UREMIA.html");
                        break;
                    default:
                        break;
                }
                break;
            case "Six":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Diuretics/INTRODUCTION.html");
                        break;
                    case 1:
                        loadHtmlPage("Diuretics/ABUSES AND COMPLICATIONS OF DIURETICS.html");
                        break;
                    case 2:
                        loadHtmlPage("Diuretics/GENERAL USES OF DIURETICS.html");
                        break;
                    case 3:
                        loadHtmlPage("Diuretics/TYPES OF DIURETICS.html");
                        break;
                    default:
                        break;
                }
                break;
            // Categories with a single page accept only index 0; any other index leaves the page
            // empty.
            case "Seven":
                if (pageIndex == 0) {
                    loadHtmlPage("Functions of Skin/FUNCTIONS OF SKIN.html");
                }
                break;
            case "Eight":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Glands of Skin/GLANDS OF SKIN.html");
                        break;
                    case 1:
                        loadHtmlPage("Glands of Skin/SEBACEOUS GLANDS.html");
                        break;
                    case 2:
                        loadHtmlPage("Glands of Skin/SWEAT GLANDS.html");
                        break;
                    default:
                        break;
                }
                break;
            case "Nine":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Juxtaglomerular Apparatus/DEFINITION.html");
                        break;
                    case 1:
                        loadHtmlPage("Juxtaglomerular Apparatus/FUNCTIONS OF JUXTAGLOMERULAR APPARATUS.html");
                        break;
                    case 2:
                        loadHtmlPage("Juxtaglomerular Apparatus/STRUCTURE OF JUXTAGLOMERULAR APPARATUS.html");
                        break;
                    default:
                        break;
                }
                break;
            case "Ten":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Kidney/INTRODUCTION.html");
                        break;
                    case 1:
                        loadHtmlPage("Kidney/FUNCTIONAL ANATOMY OF KIDNEY.html");
                        break;
                    case 2:
                        loadHtmlPage("Kidney/FUNCTIONS OF KIDNEY.html");
                        break;
                    default:
                        break;
                }
                break;
            // "Eleven" accepts indexes 0 to 5.
            case "Eleven":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Micturition/INTRODUCTION.html");
                        break;
                    case 1:
                        // The file name contains an en dash written as a Unicode escape; the path
                        // must match the asset name character for character, spaces included.
                        loadHtmlPage("Micturition/APPLIED PHYSIOLOGY \u2013ABNORMALITIES OF MICTURITION.html");
                        break;
                    case 2:
                        loadHtmlPage("Micturition/FILLING OF URINARY BLADDER.html");
                        break;
                    case 3:
                        loadHtmlPage("Micturition/FUNCTIONAL ANATOMY OF URINARY BLADDER AND URETHRA.html");
                        break;
                    case 4:
                        loadHtmlPage("Micturition/MICTURITION REFLEX.html");
                        break;
                    case 5:
                        loadHtmlPage("Micturition/NERVE SUPPLY TO URINARY BLADDER AND SPHINCTERS.html");
                        break;
                    default:
                        break;
                }
                break;
            case "Twelve":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Nephron/INTRODUCTION.html");
                        break;
                    case 1:
                        loadHtmlPage("Nephron/COLLECTING DUCT.html");
                        break;
                    case 2:
                        loadHtmlPage("Nephron/PASSAGE OF URINE.html");
                        break;
                    case 3:
                        loadHtmlPage("Nephron/RENAL CORPUSCLE.html");
                        break;
                    case 4:
                        loadHtmlPage("Nephron/TUBULAR PORTION OF NEPHRON.html");
                        break;
                    default:
                        break;
                }
                break;
            case "Thirteen":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Renal Circulation/INTRODUCTION.html");
                        break;
                    case 1:
                        loadHtmlPage("Renal Circulation/MEASUREMENT OF RENAL BLOOD FLOW.html");
                        break;
                    case 2:
                        loadHtmlPage("Renal Circulation/REGULATION OF RENAL BLOOD FLOW.html");
                        break;
                    case 3:
                        loadHtmlPage("Renal Circulation/RENAL BLOOD VESSELS.html");
                        break;
                    case 4:
                        loadHtmlPage("Renal Circulation/SPECIAL FEATURES OF RENAL CIRCULATION.html");
                        break;
                    default:
                        break;
                }
                break;
            case "Fourteen":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Renal Failure/INTRODUCTION.html");
                        break;
                    case 1:
                        loadHtmlPage("Renal Failure/ACUTE RENAL FAILURE.html");
                        break;
                    case 2:
                        loadHtmlPage("Renal Failure/CHRONIC RENAL FAILURE.html");
                        break;
                    default:
                        break;
                }
                break;
            // In "Fifteen", index 0 is the overview page rather than an INTRODUCTION file.
            case "Fifteen":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Renal Function Tests/RENAL FUNCTION TESTS.html");
                        break;
                    case 1:
                        loadHtmlPage("Renal Function Tests/EXAMINATION OF BLOOD.html");
                        break;
                    case 2:
                        loadHtmlPage("Renal Function Tests/EXAMINATION OF BLOOD AND URINE.html");
                        break;
                    case 3:
                        loadHtmlPage("Renal Function Tests/PROPERTIES AND COMPOSITION OF NORMAL URINE.html");
                        break;
                    default:
                        break;
                }
                break;
            case "Sixteen":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Structure of Skin/INTRODUCTION.html");
                        break;
                    case 1:
                        loadHtmlPage("Structure of Skin/APPENDAGES OF SKIN.html");
                        break;
                    case 2:
                        loadHtmlPage("Structure of Skin/COLOR OF SKIN.html");
                        break;
                    case 3:
                        loadHtmlPage("Structure of Skin/DERMIS.html");
                        break;
                    case 4:
                        loadHtmlPage("Structure of Skin/EPIDERMIS.html");
                        break;
                    default:
                        break;
                }
                break;
            case "Seventeen":
                switch (pageIndex) {
                    case 0:
                        loadHtmlPage("Urine Formation/INTRODUCTION.html");
                        break;
                    case 1:
                        loadHtmlPage("Urine Formation/GLOMERULAR FILTRATION.html");
                        break;
                    case 2:
                        loadHtmlPage("Urine Formation/SUMMARY OF URINE FORMATION.html");
                        break;
                    case 3:
                        loadHtmlPage("Urine Formation/TUBULAR REABSORPTION.html");
                        break;
                    case 4:
                        loadHtmlPage("Urine Formation/TUBULAR SECRETION.html");
                        break;
                    default:
                        break;
                }
                break;
            // "Eighteen" holds a single questions page at index 0.
            case "Eighteen":
                if (pageIndex == 0) {
                    loadHtmlPage("Important Questions/Questions.html");
                }
                break;
            default:
                break;
        }
        // The on-screen back arrow goes through onBackPressed, so it takes the same route as the
        // system Back key.
        backButton.setOnClickListener(v -> onBackPressed());
    }
    /**
     * Counts rows in table "web" whose item id, category and is_completed "0" all match; any row
     * at all makes the result true. Values are bound as strings through selection args, e.g.
     * pageIndex 2 and title "Four" give {"2", "0", "Four"}. The cursor is closed before returning,
     * but the database handle from dbHelper is left open.
     */
    private boolean isFavorite(int childPosition,String category) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String selection = "KEY_Item_id=? AND is_completed=? AND category=?";
        String[] selectionArgs = {Integer.toString(childPosition), "0",category};

        Cursor cursor = db.query("web", null, selection, selectionArgs, null, null, null);

        boolean isFavorite = cursor.getCount() > 0;
        cursor.close();

        return isFavorite;
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then a list screen is started explicitly.
        super.onBackPressed();

        Intent intent;

        // Check if the intent contains the "bookmark" extra
        if (bookmark != null && bookmark.equals("bookmark")) {
            // Go back to the bookmark list
            intent = new Intent(WebViewActivity.this, Bookmark.class);
        } else {
            // Go back to the topic list of the previous screen
            intent = new Intent(WebViewActivity.this, recycler2.class);
            // previousActivity goes back under "key", the same extra name this screen reads its
            // own page index from.
            intent.putExtra("key", previousActivity);
        }
        startActivity(intent);
    }


    // Custom gesture listener for handling pinch gestures
    public final class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * The detector reports the change in finger span since the previous handled event, so
         * multiplying it into zoomScale accumulates the total zoom over the gesture.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();

            // Update the zoom scale based on the scale factor
            zoomScale *= scaleFactor;
            // Clamps to 0.1–5.0; for example, 4.0 multiplied by a factor of 1.5 gives 6.0, which
            // is cut back to 5.0.
            zoomScale = Math.max(0.1f, Math.min(zoomScale, 5.0f));

            // Apply the zoom scale to the WebView
            webView.setScaleX(zoomScale);
            webView.setScaleY(zoomScale);

            // Returning true marks the event as handled, so the next factor is measured from this
            // point rather than accumulating.
            return true;
        }
    }    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An Activity receives only touches that no view consumed. With two or more pointers the
        // event goes to the scale detector and is reported handled; single-pointer events keep the
        // default handling.
        if (ev.getPointerCount() > 1) {
            // If there are multiple pointers (fingers) touching the screen,
            // pass the event to the scale detector for pinch gestures handling.
            scaleDetector.onTouchEvent(ev);
            return true;
        } else {
            // If there is only one pointer, allow normal touch events to be handled
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Reads "RenalPhysiology/" plus the given path from assets on the calling thread, which during
     * onCreate is the main thread. Lines are rejoined with "\n", so every line, including the
     * last, ends with one newline. The reader uses the platform default charset, UTF-8 on Android,
     * matching the encoding passed to the WebView. try-with-resources closes the reader and the
     * stream on both success and failure.
     */
    public void loadHtmlPage(String fileName) {
        try (
            InputStream inputStream = getAssets().open("RenalPhysiology/".concat(fileName));
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            // With a null base URL the WebView uses about:blank as the page's base, and the null
            // history URL leaves nothing extra in the back list.
            webView.loadDataWithBaseURL(null, stringBuilder.toString(), "text/html", "UTF-8", null);
        } catch (Exception e) {
            // A missing or unreadable asset leaves the page empty
        }
    }
}
