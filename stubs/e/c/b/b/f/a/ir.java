// Stand-in for the ads SDK's request converter (not served): turns a request parcel into a load request.
package e.c.b.b.f.a;

import android.content.Context;

public class ir {
    public ut a(Context ctx, ut parcel) {
        return parcel;
    }
}
