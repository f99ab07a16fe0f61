/*
 * Checks the exit bottom sheet that MainActivity shows under the tag "ActionBottomDialog". A back
 * press opens it, and its exit card finishes the activity. The exit button opens it with its
 * native ad frame and template visible when "NativeExit" has an id. The ad frame is hidden when
 * the id is empty or the device is offline.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import nativeads.NativeExitSheet;

import org.junit.Test;

import util.AppConfig;

public class ExitTest extends AppTest {
    private NativeExitSheet sheet(MainActivity main) {
        // Looked up by the tag the sheet is shown with. The assertion fails with a clear message
        // before the null would cause an error further on.
        NativeExitSheet sheet = (NativeExitSheet) main.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog");
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    public void backShowsTheExitSheetAndItsCardClosesTheApp() {
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        idle(100);
        sheet(main).rootView.findViewById(R.id.exitCard).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitButtonShowsTheSheetWithItsNativeAd() {
        // Set before the screen starts, since resetApp left AppConfig empty.
        AppConfig.instance.setString("NativeExit", "exit-unit");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.exit);
        View root = sheet(main).rootView;
        assertTrue(root.findViewById(R.id.Laynative).getVisibility() == View.VISIBLE);
        assertTrue(root.findViewById(R.id.my_template).getVisibility() == View.VISIBLE);
        assertFalse(main.isFinishing());
    }

    @Test
    public void sheetHidesItsAdAreaWhenTheAdFailsOrTheDeviceIsOffline() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.exit);
        // With no id, AppConfig returns "" and the ad frame is already gone after click's 100 ms
        // idle.
        assertTrue(sheet(main).rootView.findViewById(R.id.Laynative).getVisibility() == View.GONE);

        offline();
        MainActivity offlineMain = start(MainActivity.class);
        click(offlineMain, R.id.exit);
        View root = sheet(offlineMain).rootView;
        // A longer idle runs before checking the offline case.
        idle(1000);
        assertTrue(root.findViewById(R.id.Laynative).getVisibility() == View.GONE);
    }
}
