// Stand-in for the ads SDK's AdLoader builder factory (not served): makes an as for one unit id.
package e.c.b.b.f.a;

import android.content.Context;

public class cr {
    private final String unitId;

    public cr(hr clientProvider, Context ctx, String unitId, x50 adapterCreator) {
        this.unitId = unitId;
    }

    public as d(Context ctx, boolean unused) {
        return new as(unitId);
    }
}
