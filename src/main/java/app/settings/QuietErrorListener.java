/*
 * Volley error handler that ignores every error without logging it.
 */
package app.settings;

import com.android.volley.Response;
import com.android.volley.VolleyError;


public final class QuietErrorListener implements Response.ErrorListener {
    public static final QuietErrorListener INSTANCE = new QuietErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
