/*
 * Tests the connect screen, connectActivty: the flag chosen from the saved "image" value, the rate
 * dialog, the rating request that depends on the Play Store package being installed, and a back
 * press that waits for an interstitial. Each test resets the app and applies the rate settings
 * first. open writes the image to the "connection_data" preferences before it builds the activity,
 * so the screen reads the new value. idle advances the main looper's clock by the given number of
 * milliseconds.
 */
package de.tallanix.vpn;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.settings.AppHelper;
import app.settings.InterstitialAds;
import de.tallanix.vpn.activity.connectActivty;

@RunWith(RobolectricTestRunner.class)
public class ConnectScreenTest {

    @Before
    public void setUp() {
        TestSupport.resetApp();
        // Sets the title, message and positive-button text that the dialog assertions below
        // expect.
        AppHelper.applyRateSettings(1, true, "Rate us", "Do you like it?", "Rate now");
    }

    private static connectActivty open(String image) {
        RuntimeEnvironment.getApplication().getSharedPreferences("connection_data", 0)
                .edit().putString("image", image).commit();
        return Robolectric.buildActivity(connectActivty.class).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void showsFlagAndRateDialog() {
        connectActivty activity = open("france");
        assertEquals(R.drawable.france, shadowOf(activity.img_country.getDrawable()).getCreatedFromResId());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate us", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you like it?", shadowOf(dialog).getMessage().toString());
        assertEquals("Rate now", dialog.getButton(BUTTON_POSITIVE).getText().toString());
        assertEquals(View.VISIBLE, dialog.getButton(BUTTON_NEUTRAL).getVisibility());
        assertEquals(View.VISIBLE, activity.progress_ip.getVisibility());
        // After 4.5 s on the looper clock, both the IP spinner and the ping spinner are hidden.
        idle(4500);
        assertEquals(View.GONE, activity.progress_ip.getVisibility());
        assertEquals(View.GONE, activity.progress_ping.getVisibility());

        // An image name with no matching drawable falls back to the Germany flag.
        activity = open("atlantis");
        assertEquals(R.drawable.germany, shadowOf(activity.img_country.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reviewRunsOnlyWithThePlayStore() throws Exception {
        connectActivty activity = open("france");
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        // With no Play Store package installed, the rating request logs one failure under
        // "ReviewRequest" and "complet_rate" stays false.
        TestSupport.pump(200);
        assertEquals("In-app review request failed", ShadowLog.getLogsForTag("ReviewRequest").get(0).msg);
        assertFalse(AppHelper.store.getBoolean("complet_rate"));
        // A one-star rating makes no new request and stores no "rate_starts". Four stars makes a
        // second request and stores 4.
        activity.rateBar.setRating(1);
        TestSupport.pump(200);
        assertEquals(1, ShadowLog.getLogsForTag("ReviewRequest").size());
        assertFalse(AppHelper.store.prefs.contains("rate_starts"));
        activity.rateBar.setRating(4);
        TestSupport.pump(200);
        assertEquals(2, ShadowLog.getLogsForTag("ReviewRequest").size());
        assertEquals(4, AppHelper.store.getInt("rate_starts"));

        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playStore);
        // Once the Play Store package is installed, a newly opened screen shows the stored 4
        // stars, and the positive button now sets "complet_rate".
        assertEquals(4, open("france").rateBar.getRating(), 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(BUTTON_POSITIVE).performClick();
        TestSupport.pump(200);
        assertTrue(AppHelper.store.getBoolean("complet_rate"));
        open("france");
        // When "complet_rate" is true, opening the screen adds no dialog, so the latest dialog is
        // still the one from before.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backWaitsForTheInterstitial() {
        connectActivty activity = open("france");
        // While the second interstitial is still loading, back only shows a wait toast and the
        // activity stays open.
        InterstitialAds.loadingInterstitial2 = true;
        activity.onBackPressed();
        assertEquals("Please Wait ...", ShadowToast.getTextOfLatestToast());
        idle(200);
        assertFalse(activity.isFinishing());

        InterstitialAds.loadingInterstitial2 = false;
        activity.onBackPressed();
        // With loading done, back finishes the activity after exactly 100 ms: it is still open at
        // 99 ms and finishing at 100.
        idle(99);
        assertFalse(activity.isFinishing());
        idle(1);
        assertTrue(activity.isFinishing());
    }
}
