// Stand-in for the Play Core task listener queue: each listener is handed the task once.
package e.c.b.d.a.h;

import com.google.android.play.core.tasks.Task;

import java.util.ArrayDeque;

public class q<T> {

    private final ArrayDeque<g_2<T>> listeners = new ArrayDeque<>();

    public synchronized void a(g_2<T> listener) {
        listeners.add(listener);
    }

    public void b(Task<T> task) {
        g_2<T> listener;
        while ((listener = poll()) != null) {
            listener.a(task);
        }
    }

    private synchronized g_2<T> poll() {
        return listeners.poll();
    }
}
