package app.settings;

import android.util.Log;

public class Interstitial2Callback extends e.c.b.b.a.z.b_2 {
    public final InterstitialAds ads;

    public Interstitial2Callback(InterstitialAds ads) {
        super();
        this.ads = ads;
    }

    @Override
    public void a(e.c.b.b.a.m adError) {
        InterstitialAds.loadingInterstitial2 = false;
        Log.e("Interstial2", "failed->" + adError.b);
        ads.interstitial2 = null;
    }

    @Override
    public void b(Object o) {
        e.c.b.b.a.z.a interstitialAd = (e.c.b.b.a.z.a) o;
        ads.interstitial2 = interstitialAd;
        InterstitialAds.loadingInterstitial2 = false;
        Log.e("Interstial2", "Loaded");
        ads.showInterstitial2();
    }
}
