package app.settings;

import android.util.Log;

public class Interstitial3Callback extends e.c.b.b.a.z.b_2 {
    public final InterstitialAds ads;

    public Interstitial3Callback(InterstitialAds ads) {
        super();
        this.ads = ads;
    }

    @Override
    public void a(e.c.b.b.a.m adError) {
        InterstitialAds.loadingInterstitial3 = false;
        Log.e("Interstial2", "failed->" + adError.b);
        ads.interstitial3 = null;
    }

    @Override
    public void b(Object o) {
        e.c.b.b.a.z.a interstitialAd = (e.c.b.b.a.z.a) o;
        ads.interstitial3 = interstitialAd;
        InterstitialAds.loadingInterstitial3 = false;
        Log.e("Interstial3", "Loaded");
    }
}
