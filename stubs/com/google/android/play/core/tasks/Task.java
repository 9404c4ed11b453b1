// Stand-in for the Play Core Task: completed once, then c() delivers it to the queued listeners.
package com.google.android.play.core.tasks;

import e.c.b.d.a.h.q;

public class Task<T> {

    public final q<T> b = new q<>();

    private boolean complete;

    private T result;

    private Exception exception;

    public synchronized void a(T result) {
        this.result = result;
        this.complete = true;
    }

    public synchronized void b(Exception e) {
        this.exception = e;
        this.complete = true;
    }

    public void c() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.b(this);
    }

    /**
     * Returns null on failure, unlike Play Core, whose getResult throws when the task failed.
     */
    public synchronized T getResult() {
        return result;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
