// Stand-in for the ads SDK's AdLoader builder (not served): builds a loader giving the placeholder native ad.
package e.c.b.b.f.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public class as {
    private final String unitId;
    private a90 nativeListener;
    private aq adListener;

    public as(String unitId) {
        this.unitId = unitId;
    }

    public void S0(a90 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void b1(aq listener) throws RemoteException {
        adListener = listener;
    }

    /** The loader: ids starting with "ca-app-pub-" load a y80, others fail; results come on the main looper. */
    public zq b() throws RemoteException {
        final String id = unitId;
        final a90 onNative = nativeListener;
        final aq onEvents = adListener;
        return new zq() {
            @Override
            public void Y(Object request) {
                final LoadAdError error = LoadAdError.forUnit(id);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            if (onNative != null) {
                                onNative.a.onNativeAdLoaded(new y80());
                            }
                            if (onEvents != null) {
                                onEvents.a.onAdLoaded();
                            }
                        } else if (onEvents != null) {
                            onEvents.a.onAdFailedToLoad(error);
                        }
                    }
                });
            }
        };
    }
}
