// Stand-in for the ads SDK's logging helper (not served): writes to android.util.Log.
package e.c.b.b.c.l;

import android.util.Log;

public class e_2 {
    private static final String TAG = "Ads";

    public static void J2(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void y2(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
