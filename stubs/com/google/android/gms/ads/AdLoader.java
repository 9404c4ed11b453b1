// Stand-in for the ads SDK's AdLoader (not served): holds the loader built by e.c.b.b.f.a.as.
package com.google.android.gms.ads;

import android.content.Context;

import e.c.b.b.f.a.iq;
import e.c.b.b.f.a.ir;
import e.c.b.b.f.a.zq;

public class AdLoader {
    public final ir a_4 = new ir();
    public final Context b;
    public final zq c;

    public AdLoader(Context ctx, zq loader, iq size) {
        this.b = ctx;
        this.c = loader;
    }
}
