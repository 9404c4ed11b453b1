/*
 * Load callback for the third interstitial. It stores the ad on success, clears it on failure, and
 * resets the shared loading flag in both cases. Unlike the second slot, it does not show the ad.
 */
package app.settings;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Interstitial3Callback extends InterstitialAdLoadCallback {
    public final InterstitialAds ads;

    public Interstitial3Callback(InterstitialAds ads) {
        super();
        this.ads = ads;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        InterstitialAds.loadingInterstitial3 = false;
        Log.e("Interstial2", "failed->" + adError.getMessage());
        ads.interstitial3 = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The ad is only kept here; showing it is left to other code.
        ads.interstitial3 = interstitialAd;
        InterstitialAds.loadingInterstitial3 = false;
        Log.e("Interstial3", "Loaded");
    }
}
