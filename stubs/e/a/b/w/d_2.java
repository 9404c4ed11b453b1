// Stand-in name for Volley's DiskBasedCache.
package e.a.b.w;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class d_2 extends DiskBasedCache {
    public d_2(File root) {
        super(root);
    }

    public void a() {
        clear();
    }
}
