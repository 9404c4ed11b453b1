package app.settings;

import android.app.Activity;
import android.util.Log;

public class InterstitialAds {
    public Activity activity;
    public e.c.b.b.a.z.a interstitial1;
    public static boolean loadingInterstitial1 = false;

    public e.c.b.b.a.z.a interstitial2;
    public static boolean loadingInterstitial2 = false;

    public e.c.b.b.a.z.a interstitial3;
    public static boolean loadingInterstitial3 = false;

    public InterstitialAds(Activity activity1) {
        activity = activity1;
    }

    public void loadInterstitial1() {
        if (AppHelper.store.prefs.getBoolean("admob_on_connect_click", false)) {
            // Loads at most once per value of getSecond()
            if (AppHelper.isAdsAppVersionSet() && !AppHelper.getAdmobInterstitial(true).isEmpty() && AppHelper.store.prefs.getInt("currentSecLoad1", 0) != AppHelper.getSecond()) {
                AppHelper.store.putInt2("currentSecLoad1", AppHelper.getSecond());
                loadingInterstitial1 = true;

                e.c.b.b.a.f_2.a builder = new e.c.b.b.a.f_2.a();
                e.c.b.b.a.f_2 adRequest = new e.c.b.b.a.f_2(builder);
                e.c.b.b.a.z.a.a(activity, AppHelper.getAdmobInterstitial(false), adRequest, new e.c.b.b.a.z.b_2() {
                    @Override
                    public void a(e.c.b.b.a.m adError) {
                        Log.i("TAG", adError.b);
                        InterstitialAds.loadingInterstitial1 = false;
                        Log.e("Interstial1", "failed->" + adError.b);
                        InterstitialAds.this.interstitial1 = null;
                    }

                    @Override
                    public void b(Object o) {
                        e.c.b.b.a.z.a interstitialAd = (e.c.b.b.a.z.a) o;
                        InterstitialAds.this.interstitial1 = interstitialAd;
                        InterstitialAds.loadingInterstitial1 = false;
                        Log.e("Interstial1", "Loaded");
                    }
                });
            }
        }
    }

    public void showInterstitial2() {
        if (AppHelper.store.prefs.getBoolean("admobset_connect_acitivity", false)) {
            if (!AppHelper.getAdmobInterstitial(true).isEmpty()) {
                Log.e("Interstial2", "Listen");
                Log.e("Interstial isLoadingAd2", String.valueOf(loadingInterstitial1));
                if (interstitial2 != null)
                    Log.e("Interstial2", "null");

                if (interstitial2 != null && !loadingInterstitial2) {
                    Log.e("Interstial2", "Show");
                    interstitial2.d(activity);
                }
            }
        }
    }
}
