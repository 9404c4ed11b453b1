// Stand-in for the Play in-app review service holder: knows the app and whether a service exists.
package e.c.b.d.a.f;

import android.content.Context;
import android.content.pm.PackageManager;

public class h_2 {

    public static final e.c.b.d.a.d.f_2 c = new e.c.b.d.a.d.f_2();

    // Null when the Play Store is not installed.
    public final k_2 a;

    public final String b;

    public h_2(Context context) {
        this.b = context.getPackageName();
        this.a = hasPlayStore(context) ? new k_2() : null;
    }

    private static boolean hasPlayStore(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
