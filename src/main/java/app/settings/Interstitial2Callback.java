/*
 * Load callback for the second interstitial. It stores the loaded ad in the InterstitialAds
 * instance, clears the shared loading flag in both outcomes, and asks for the ad to be shown as
 * soon as it arrives.
 */
package app.settings;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Interstitial2Callback extends InterstitialAdLoadCallback {
    public final InterstitialAds ads;

    public Interstitial2Callback(InterstitialAds ads) {
        super();
        this.ads = ads;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // The flag is cleared on failure too, so a later load is not blocked.
        InterstitialAds.loadingInterstitial2 = false;
        Log.e("Interstial2", "failed->" + adError.getMessage());
        ads.interstitial2 = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        ads.interstitial2 = interstitialAd;
        InterstitialAds.loadingInterstitial2 = false;
        Log.e("Interstial2", "Loaded");
        // The flag is already false and the ad already stored, so the checks in showInterstitial2
        // can pass.
        ads.showInterstitial2();
    }
}
