// Stand-in for the ads SDK's AppOpenAd (not served): a placeholder that loads by unit id only.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.c.b.b.a.f_2;
import e.c.b.b.a.l;
import e.c.b.b.a.m;

public class AppOpenAd {
    private l fullScreenContentCallback;

    private AppOpenAd() {
    }

    /** Loads: ids starting with "ca-app-pub-" succeed, any other id fails; results come on the main looper. */
    public static void load(Context context, String unitId, f_2 request, final AppOpenAdLoadCallback callback) {
        final m error = m.forUnit(unitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onAdLoaded(new AppOpenAd());
                } else {
                    callback.onAdFailedToLoad(error);
                }
            }
        });
    }

    public void setFullScreenContentCallback(l callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows the ad: nothing is drawn, the callback (if set) hears shown then dismissed. */
    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.c();
            fullScreenContentCallback.a();
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(m error) {
        }
    }
}
