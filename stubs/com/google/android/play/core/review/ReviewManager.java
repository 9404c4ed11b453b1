// Stand-in for the Play in-app ReviewManager; launching the flow shows no UI here.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import e.c.b.d.a.f.h_2;

public class ReviewManager {

    public final h_2 a;

    public ReviewManager(h_2 a) {
        this.a = a;
    }

    // Completes the returned task successfully on the main thread, as if the flow had finished.
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        final Task<Void> task = new Task<>();
        TaskExecutors.MAIN_THREAD.execute(() -> {
            task.a(null);
            task.c();
        });
        return task;
    }
}
