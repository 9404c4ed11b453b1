// Stand-in for the Play Core queued on-complete listener: hands the task to it on its executor.
package e.c.b.d.a.h;

import java.util.concurrent.Executor;

public class g_2<T> {

    private final Executor executor;

    private final a<T> listener;

    public g_2(Executor executor, a<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(r<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
