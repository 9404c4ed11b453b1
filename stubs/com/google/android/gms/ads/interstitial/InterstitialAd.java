// Stand-in for the ads SDK's InterstitialAd (not served): a placeholder that loads by unit id only.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private InterstitialAd() {
    }

    /** Loads: ids starting with "ca-app-pub-" succeed, any other id fails; results come on the main looper. */
    public static void load(Context ctx, String unitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        final LoadAdError error = LoadAdError.forUnit(unitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    loadCallback.onAdLoaded(new InterstitialAd());
                } else {
                    loadCallback.onAdFailedToLoad(error);
                }
            }
        });
    }

    /** Shows the ad: nothing is drawn; the showing is logged. */
    public void show(Activity activity) {
        Log.i("Ads", "Interstitial shown on " + activity.getClass().getSimpleName());
    }
}
