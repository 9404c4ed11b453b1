// Stand-in for the ads SDK's native ad listener wrapper (not served): holds the app's listener.
package e.c.b.b.f.a;

import com.google.android.gms.ads.nativead.NativeAd;

public class a90 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public a90(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
