/*
 * Volley error handler that logs each error at error level under the "VolleyErrr" tag.
 */
package app.settings;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorLogger implements Response.ErrorListener {
    public static final VolleyErrorLogger INSTANCE = new VolleyErrorLogger();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("VolleyErrr", String.valueOf(error));
    }
}
