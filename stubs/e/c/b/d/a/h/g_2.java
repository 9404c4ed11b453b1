// Stand-in for the Play Core queued on-complete listener: hands the task to it on its executor.
package e.c.b.d.a.h;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.concurrent.Executor;

public class g_2<T> {

    private final Executor executor;

    private final OnCompleteListener<T> listener;

    public g_2(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(Task<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
