/*
 * Checks that the bypass screen writes the checked apps to the "listbypass" preference when it
 * pauses. The test installs two packages, seeds the preference with one more name, opens
 * ByPassSettings, checks one row by its card and the other by its checkbox, rebinds the rows, and
 * reads the preference after each pause. The helpers lay the list out at a fixed size so that rows
 * exist, install a package into the shadow package manager, and find a row by its package-name
 * text.
 */
package de.tallanix.vpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.settings.AppHelper;
import de.tallanix.vpn.activity.ByPassSettings;

@RunWith(RobolectricTestRunner.class)
public class BypassTest {
    @Test
    public void checkedAppsAreSavedOnLeaving() {
        TestSupport.resetApp();
        install("com.example.one");
        install("com.example.two");
        // A saved package whose name holds another's leaves that one unchecked.
        AppHelper.store.prefs.edit().putString("listbypass", "com.example.one.pro").commit();
        ActivityController<ByPassSettings> controller = Robolectric.buildActivity(ByPassSettings.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        layout(list);

        row(list, "com.example.one").findViewById(R.id.card_view).performClick();
        row(list, "com.example.two").findViewById(R.id.checkbox).performClick(); // like a tap: toggles the box, then its listener runs
        // Rows bound again before leaving (as on scrolling) keep the checks.
        list.getAdapter().notifyDataSetChanged();
        layout(list);
        controller.pause();
        // The seeded name stays first, followed by the two checked packages, all joined by the
        // separator shown in the expected value.
        assertEquals("com.example.one.pro‚‗‚com.example.one‚‗‚com.example.two", AppHelper.store.prefs.getString("listbypass", null));
        controller.resume();
        row(list, "com.example.two").findViewById(R.id.checkbox).performClick();
        controller.pause();

        // Unchecking the second package and pausing again removes only that name; the seeded name
        // and the first checked package remain.
        assertEquals("com.example.one.pro‚‗‚com.example.one", AppHelper.store.prefs.getString("listbypass", null));
    }

    /**
     * A RecyclerView creates no child rows until it is measured and laid out, so without this
     * getChildCount stays zero and row() throws.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A 1080 by 1920 frame gives the adapter room to bind the installed packages as visible
        // children.
        list.layout(0, 0, 1080, 1920);
    }

    private static void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        shadowOf(Application.context.getPackageManager()).installPackage(info);
    }

    /**
     * Only the currently attached children are searched, so a row scrolled out of view is reported
     * as not listed.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.Apk_Package_Name)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError(name + " not listed");
    }
}
