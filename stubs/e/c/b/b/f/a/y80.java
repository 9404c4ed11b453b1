// Stand-in for the ads SDK's native ad implementation (not served): the fixed placeholder ad.
package e.c.b.b.f.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public class y80 extends NativeAd {
    public final Assets a = new Assets();
    public final Icon c = new Icon();

    @Override
    public String getAdvertiser() {
        return "Placeholder advertiser";
    }

    @Override
    public String getBody() {
        return "Placeholder body";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public Double getStarRating() {
        return 4.0;
    }

    /** Headline and lifetime of the ad. */
    public static class Assets {
        public String b() throws RemoteException {
            return "Placeholder ad";
        }

        /** Destroys the ad; the placeholder holds nothing to free. */
        public void p() throws RemoteException {
        }
    }

    /** The ad's icon. */
    public static class Icon {
        public final Drawable b = new ColorDrawable(Color.GRAY);
    }
}
