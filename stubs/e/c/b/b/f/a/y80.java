// Stand-in for the ads SDK's native ad implementation (not served): the fixed placeholder ad.
package e.c.b.b.f.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import e.c.b.b.a.b0.b_2;

public class y80 extends b_2 {
    public final Assets a = new Assets();
    public final Icon c = new Icon();

    @Override
    public String a() {
        return "Placeholder advertiser";
    }

    @Override
    public String b() {
        return "Placeholder body";
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public Double d() {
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
