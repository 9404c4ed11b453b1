/*
 * Volley error handler that logs each error at error level under the "Volley" tag.
 */
package app.settings;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyLogger implements Response.ErrorListener {
    public static final VolleyLogger INSTANCE = new VolleyLogger();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("Volley", String.valueOf(error));
    }
}
