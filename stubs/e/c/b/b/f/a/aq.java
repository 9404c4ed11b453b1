// Stand-in for the ads SDK's AdListener wrapper (not served): holds the app's listener.
package e.c.b.b.f.a;

import com.google.android.gms.ads.AdListener;

public class aq {
    public final AdListener a;

    public aq(AdListener listener) {
        this.a = listener;
    }
}
