/*
 * Base class for the Robolectric tests. resetApp runs before each test and resets the static state
 * that would otherwise carry from one test into the next. The helpers start a screen through its
 * full lifecycle, advance the paused main looper's clock so posted work runs, read the intents
 * that screens launch, tap views and list rows, and cut the network. serveConfig points the remote
 * config at a temporary properties file through a system property, and resetApp clears that
 * property again.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

import app.listing.Preferences;
import util.AppConfig;

/**
 * What every test of the app shares: a fresh AppConfig, no saved topic, no interstitial shown yet,
 * no remote config served, and ways to start screens and follow what they open.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void resetApp() {
        app = RuntimeEnvironment.getApplication();
        // Static fields keep their values between tests, so each one is replaced or zeroed here.
        // Without this, an ad id set by one test would still be present in the next.
        AppConfig.instance = new AppConfig();
        Preferences.instance = null;
        MainActivity.lastClickTime = 0;
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The 100 ms idle lets work posted during setup run before the test inspects the screen.
        idle(100);
        return activity;
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app, screen));
    }

    protected static void idle(long millis) {
        // Advances the main looper's clock and runs only the tasks due within that span. Later
        // delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected Intent nextStarted() {
        // Pops the oldest launched intent, so each call returns the next one, or null when none
        // remain.
        return shadowOf(app).getNextStartedActivity();
    }

    protected void offline() {
        // Must be called before start so the screen sees no network while it is being created.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }

    /** Taps the row at position, scrolling it into view first. */
    protected static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, hence the
        // scroll and idle before it.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Serves these key=value lines as the remote config. */
    protected static void serveConfig(String... lines) throws IOException {
        // The file is removed when the JVM exits. The lines are joined with newlines, so
        // serveConfig("A=1", "B=2") writes "A=1\nB=2".
        File file = File.createTempFile("remote-config", ".properties");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            out.write(String.join("\n", lines));
        }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
    }
}
