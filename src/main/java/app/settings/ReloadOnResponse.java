/*
 * Forwards every finished Volley request, whether it succeeded or failed, to
 * AppHelper.onRequestFinished.
 */
package app.settings;

import com.android.volley.Request;
import com.android.volley.RequestQueue;


public final class ReloadOnResponse implements RequestQueue.RequestFinishedListener<Object> {
    public static final ReloadOnResponse INSTANCE = new ReloadOnResponse();

    @Override
    public final void onRequestFinished(Request<Object> request) {
        AppHelper.onRequestFinished();
    }
}
