// Stand-in for the ads SDK's AdListener (not served): events of a native ad load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
