// Stand-in for the ads SDK's InterstitialAd (not served): a placeholder that loads by unit id only.
package e.c.b.b.a.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import e.c.b.b.a.f_2;
import e.c.b.b.a.m;

public class a {
    private a() {
    }

    /** Loads: ids starting with "ca-app-pub-" succeed, any other id fails; results come on the main looper. */
    public static void a(Context ctx, String unitId, f_2 request, final b_2 loadCallback) {
        final m error = m.forUnit(unitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    loadCallback.b(new a());
                } else {
                    loadCallback.a(error);
                }
            }
        });
    }

    /** Shows the ad: nothing is drawn; the showing is logged. */
    public void d(Activity activity) {
        Log.i("Ads", "Interstitial shown on " + activity.getClass().getSimpleName());
    }
}
