// Stand-in for the Play Core helper that switches one of the library's own components on or off.
package e.c.b.c;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public class a {

    public static void y(PackageManager pm, ComponentName component, int state) {
        try {
            pm.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
        } catch (Exception ignored) {
            // The component belongs to the real library and does not exist in this app.
        }
    }
}
