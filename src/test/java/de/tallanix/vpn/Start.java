/*
 * Drives the app by hand for inspection rather than asserting anything. It starts the backend on a
 * data folder, can drop the network and install packages, opens MainActivity, and prints the
 * visible texts, the showing dialog, the latest toast and the VPN state after the splash and after
 * each tap. Screens sit on a stack of activity controllers: a started intent pushes a new
 * controller, and a finishing activity pops its own controller and resumes the one below. find
 * looks for a tap target in the showing dialog first, then in the current activity.
 */
package de.tallanix.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Deque;

import backend.Backend;
import de.blinkt.openvpn.core.OpenVPNService;
import de.tallanix.vpn.activity.MainActivity;

/**
 * The start: serves the backend replacement (-Dstart.data, default stubs/backend/data), launches
 * the launcher activity with localhost1/2/3 pointing at it and prints the screen's visible texts.
 * -Dstart.offline=true starts it with no network; -Dstart.packages=a,b installs packages;
 * -Dstart.taps="x;y" taps, in turn, the view with id name or text x (or back), then y, 10 s apart.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Backend backend = TestSupport.startApp(System.getProperty("start.data", "stubs/backend/data"));
        if (Boolean.getBoolean("start.offline")) {
            ConnectivityManager cm = (ConnectivityManager) Application.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        for (String name : System.getProperty("start.packages", "").split(",")) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(Application.context.getPackageManager()).installPackage(info);
        }
        // The top of the deque is the screen the taps act on. The bottom entry stays the first
        // MainActivity.
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        print("splash", screens.peek().get());
        TestSupport.pump(5000);
        print("after start", screens.peek().get());
        for (String target : System.getProperty("start.taps", "").split(";")) {
            // Empty entries, which come from an unset property or doubled semicolons, are skipped.
            if (target.isEmpty()) {
                continue;
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // A showing dialog is searched first because it sits above the activity and its
            // buttons are what a tap would reach.
            View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), target) : null;
            Activity current = screens.peek().get();
            view = view != null ? view : find(current.getWindow().getDecorView(), target);
            // A matched text or icon may not be clickable itself, so the search climbs to the
            // nearest clickable ancestor. If there is none, it stops at the root view.
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            // An unmatched "back" is reported as a tap and becomes a back press. Any other
            // unmatched target is reported and skipped.
            System.out.println(view == null && !target.equals("back") ? "no view: " + target : "tap: " + target);
            if (view != null) {
                view.performClick();
            } else if (target.equals("back")) {
                current.onBackPressed();
            }
            TestSupport.pump(10000);
            // The started intent is read from the screen that was current before the tap and is
            // consumed by this call.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                // The covered screen is paused before the new one is set up. Passing the intent
                // along lets its extras reach the new activity.
                screens.peek().pause();
                screens.push(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
                TestSupport.pump(3000);
            } else if (current.isFinishing() && screens.size() > 1) {
                screens.pop().pause().stop().destroy();
                screens.peek().resume();
                TestSupport.pump(3000);
            }
            print(screens.peek().get().getClass().getSimpleName(), screens.peek().get());
        }
        backend.stop();
    }

    /**
     * Appends the texts in view-tree order, then the latest dialog's title and message if it is
     * still showing, then the latest toast and whether the VPN service is up along with its bypass
     * list.
     */
    private static void print(String when, Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append(" dialog: ").append(shadowOf(dialog).getTitle()).append(" / ").append(shadowOf(dialog).getMessage());
        }
        System.out.println("== " + when + ":" + texts + " toast: " + ShadowToast.getTextOfLatestToast()
                + " vpn: " + (OpenVPNService.isUp() ? "up, bypass " + OpenVPNService.bypass : "down"));
    }

    private static void collect(View view, StringBuilder texts) {
        // Only shown, non-empty text views count, so hidden layouts such as the finished splash
        // add nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String target) {
        // getResourceEntryName gives the bare id name, for example "state_image", so targets use
        // the same names as R.id.
        boolean named = view.getId() != View.NO_ID && target.equals(view.getResources().getResourceEntryName(view.getId()));
        // A match by id ignores visibility, while a match by text requires a shown view. The
        // search is depth-first, so the first match in child order wins.
        if (named || view instanceof TextView && view.isShown() && target.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), target);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
