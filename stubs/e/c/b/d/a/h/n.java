// Stand-in for the Play Core TaskCompletionSource: owns the task it completes.
package e.c.b.d.a.h;

import com.google.android.play.core.tasks.Task;

public class n<T> {

    public final Task<T> a = new Task<>();
}
