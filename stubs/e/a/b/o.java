// Stand-in name for Volley's RequestQueue: hands on to the real queue.
package e.a.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class o extends RequestQueue {
    public final Cache e;

    public o(Cache cache, Network network) {
        super(cache, network);
        e = cache;
    }

    public void a(n request) {
        add((Request<?>) request);
    }

    public void b(final b_2 listener) {
        addRequestFinishedListener(new RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                listener.a((n) request);
            }
        });
    }

    /** RequestQueue.RequestFinishedListener */
    public interface b_2 {
        void a(n request);
    }
}
