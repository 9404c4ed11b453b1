// Stand-in for the ads SDK's NativeAd (not served): the text assets of a native ad.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Double getStarRating();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
