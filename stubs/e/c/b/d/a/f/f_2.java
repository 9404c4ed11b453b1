// Stand-in for the Play in-app review job that answers a request for review info.
package e.c.b.d.a.f;

import com.google.android.play.core.review.ReviewInfo;

import e.c.b.d.a.h.n;

public class f_2 implements Runnable {

    private final n<ReviewInfo> source;

    // The caller passes the same task source twice; only the first one is completed.
    public f_2(h_2 service, n<ReviewInfo> source, n<ReviewInfo> source2) {
        this.source = source;
    }

    @Override
    public void run() {
        source.a.a(new ReviewInfo());
        source.a.c();
    }
}
