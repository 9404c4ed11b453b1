// Stand-in for the Play Core logger: formats a message and writes it under the tag PlayCore.
package e.c.b.d.a.d;

import android.util.Log;

public class f_2 {

    public void b(int priority, String format, Object[] args) {
        Log.println(priority, "PlayCore", String.format(format, args));
    }
}
