// Stand-in names for Volley.newRequestQueue and a not-null check.
package d.t;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import e.a.b.o;
import e.a.b.w.d_2;

public final class a {
    public static o i0(Context context) {
        o queue = new o(new d_2(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }

    public static void E(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }
}
