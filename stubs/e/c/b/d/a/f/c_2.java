// Stand-in for the Play in-app ReviewManager; launching the flow shows no UI here.
package e.c.b.d.a.f;

import android.app.Activity;

import e.c.b.d.a.h.r;

public class c_2 {

    public final h_2 a;

    public c_2(h_2 a) {
        this.a = a;
    }

    // Completes the returned task successfully on the main thread, as if the flow had finished.
    public r<Void> b(Activity activity, a_2 reviewInfo) {
        final r<Void> task = new r<>();
        e.c.b.d.a.h.e_2.a.execute(() -> {
            task.a(null);
            task.c();
        });
        return task;
    }
}
