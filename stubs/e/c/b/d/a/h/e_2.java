// Stand-in for the Play Core task executors: a runs commands on the main thread.
package e.c.b.d.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
