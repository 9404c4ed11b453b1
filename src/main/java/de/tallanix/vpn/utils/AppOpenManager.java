/*
 * Loads an app-open ad when the stored settings allow one and shows it when an activity starts,
 * through the lifecycle callbacks registered in the constructor. Only onActivityStarted does any
 * work; the other callbacks are empty.
 */
package de.tallanix.vpn.utils;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.settings.AppHelper;
import app.settings.AppOpenAdCallback;
import de.tallanix.vpn.Application;

/**
 * Keeps one app-open ad ready and shows it whenever an activity starts; after each show (or when
 * none is held) it loads the next one.
 */
public class AppOpenManager implements android.app.Application.ActivityLifecycleCallbacks {
    public final Application application;
    public AppOpenAd appOpenAd;
    /**
     * Static, so every manager instance shares it; while it is true, an activity start fetches
     * instead of showing a second ad.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        // A load starts only if admobset_adopen is true, the ads app version is set, an app-open
        // unit id exists and no ad is held, so a fetch never replaces an ad that is ready.
        if (AppHelper.store.prefs.getBoolean("admobset_adopen", false)
                && AppHelper.isAdsAppVersionSet()
                && !AppHelper.getAdmobAdopen(true).isEmpty()
                && appOpenAd == null) {
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            AppOpenAd.load(application, AppHelper.getAdmobAdopen(false), adRequest, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    AppOpenManager.this.appOpenAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // On failure appOpenAd stays null, so the next activity start calls fetchAd
                    // again.
                    Log.e("AppOpenManager", "failed->" + error.getMessage());
                }
            });
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (appOpenAd != null && !isShowingAd) {
            // The callback is set before show so that it receives the ad's full-screen events.
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.show(activity);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
