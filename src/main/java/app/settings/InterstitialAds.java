/*
 * Holds three interstitial ad slots for one activity. Each slot pairs an instance field for the
 * loaded ad with a static loading flag, and the flags are shared by all instances.
 * loadInterstitial1 starts a load only when enabled in preferences and not yet done for the
 * current getSecond() value. showInterstitial2 is called by Interstitial2Callback once its ad has
 * loaded.
 */
package app.settings;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAds {
    public Activity activity;
    public InterstitialAd interstitial1;
    /**
     * Static, so a load started from one instance is seen as in progress by every other instance.
     */
    public static boolean loadingInterstitial1 = false;

    public InterstitialAd interstitial2;
    public static boolean loadingInterstitial2 = false;

    public InterstitialAd interstitial3;
    public static boolean loadingInterstitial3 = false;

    public InterstitialAds(Activity activity1) {
        activity = activity1;
    }

    public void loadInterstitial1() {
        // Loading happens only when the "admob_on_connect_click" preference is true; it defaults
        // to false.
        if (AppHelper.store.prefs.getBoolean("admob_on_connect_click", false)) {
            // Loads at most once per value of getSecond()
            if (AppHelper.isAdsAppVersionSet() && !AppHelper.getAdmobInterstitial(true).isEmpty() && AppHelper.store.prefs.getInt("currentSecLoad1", 0) != AppHelper.getSecond()) {
                // The second value is stored before the load starts, so a second call with the
                // same value is skipped even if this load fails.
                AppHelper.store.putInt("currentSecLoad1", AppHelper.getSecond());
                loadingInterstitial1 = true;

                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);
                // The anonymous callback writes into this instance's interstitial1 field and
                // clears the shared loading flag on both success and failure.
                InterstitialAd.load(activity, AppHelper.getAdmobInterstitial(false), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("TAG", adError.getMessage());
                        InterstitialAds.loadingInterstitial1 = false;
                        Log.e("Interstial1", "failed->" + adError.getMessage());
                        InterstitialAds.this.interstitial1 = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        InterstitialAds.this.interstitial1 = interstitialAd;
                        InterstitialAds.loadingInterstitial1 = false;
                        Log.e("Interstial1", "Loaded");
                    }
                });
            }
        }
    }

    public void showInterstitial2() {
        // Showing requires the "admobset_connect_acitivity" preference; it defaults to false.
        if (AppHelper.store.prefs.getBoolean("admobset_connect_acitivity", false)) {
            if (!AppHelper.getAdmobInterstitial(true).isEmpty()) {
                Log.e("Interstial2", "Listen");
                Log.e("Interstial isLoadingAd2", String.valueOf(loadingInterstitial1));
                if (interstitial2 != null)
                    Log.e("Interstial2", "null");

                // Shows only an ad that has finished loading, and not while a new load is still
                // running.
                if (interstitial2 != null && !loadingInterstitial2) {
                    Log.e("Interstial2", "Show");
                    interstitial2.show(activity);
                }
            }
        }
    }
}
