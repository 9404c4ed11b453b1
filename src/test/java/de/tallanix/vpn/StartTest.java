/*
 * Checks where the splash leads. With no network it ends in a retry layout whose tap restarts
 * MainActivity. With a network it ends in the main screen showing the saved city. A newer version
 * in settings.json shows a non-cancelable update dialog only when its update flag is also set.
 * launch builds MainActivity, polls until two more replies are saved and the test's condition
 * holds, then runs 3.5 s further so the update check has taken place.
 */
package de.tallanix.vpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.settings.AppHelper;
import backend.Backend;
import de.tallanix.vpn.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Backend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void splashEndsOfflineInRetryWithNewerVersionInUpdateDialogElseInMainScreen() throws Exception {
        Path data = TestSupport.copyData(tmp.getRoot().toPath());
        backend = TestSupport.startApp(data.toString());
        ConnectivityManager cm = (ConnectivityManager) Application.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored after the offline launch.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity offline = launch(() -> true);
        assertEquals("No Internet Connection! ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, offline.refreshLayout.getVisibility());
        offline.refreshLayout.performClick();
        assertTrue(offline.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());

        shadowOf(cm).setActiveNetworkInfo(network);
        MainActivity main = launch(() -> true);
        String city = Application.context.getSharedPreferences("connection_data", 0).getString("city", "");
        // The city is picked at random, so any of the three servers passes; the assertion message
        // shows the actual value on failure.
        assertTrue(city, city.matches("Frankfurt|Paris|Tokyo"));
        assertEquals(city, main.cityNameText.getText().toString());
        assertEquals(View.VISIBLE, main.mainLayout.getVisibility());
        assertEquals(View.GONE, main.splashLayout.getVisibility());

        // A newer version without the update dialog goes on to the main screen.
        Path settings = data.resolve("settings.json");
        // Raises the version in settings.json from 10 to 12. With "update" still false, the app
        // records 12 but stays on the main screen.
        Files.writeString(settings, Files.readString(settings).replace("\"version\":10", "\"version\":12"));
        main = launch(() -> AppHelper.store.prefs.getInt("app_version_update", 0) == 12);
        assertEquals(View.VISIBLE, main.mainLayout.getVisibility());
        // With the same version 12 and "update" now true, the next launch sets "update_dialog" and
        // shows the dialog.
        Files.writeString(settings, Files.readString(settings).replace("\"update\":false", "\"update\":true"));
        launch(() -> AppHelper.store.prefs.getBoolean("update_dialog", false));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Update available", shadowOf(dialog).getTitle().toString());
        assertEquals("A new version is ready.", shadowOf(dialog).getMessage().toString());
    }

    // Before the update check 3 s on, both fetch replies are saved (ServerListSaver logs "isEmpty" "2" for each) and ready holds.
    private static MainActivity launch(BooleanSupplier ready) throws Exception {
        // saves() only grows across launches, so the target is two above the count taken before
        // this launch.
        long saves = TestSupport.saves() + 2;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs at most 500 rounds of 1 ms looper time plus 20 ms real sleep, about 10 s in all,
        // giving the backend replies time to arrive.
        for (int i = 0; i < 500 && !(TestSupport.saves() >= saves && ready.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)); // 1 ms: lets frames lift their sync barriers
            Thread.sleep(20);
        }
        // Fails the launch if the loop ran out before both conditions held.
        assertTrue(TestSupport.saves() >= saves && ready.getAsBoolean());
        TestSupport.pump(3500);
        return activity;
    }
}
