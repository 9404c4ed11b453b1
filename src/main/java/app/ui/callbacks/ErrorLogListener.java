/*
 * One shared Volley error listener: on a failed request it puts the error's text, prefixed with
 * SA1, into a new Bundle under the key exception.
 */
package app.ui.callbacks;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogListener implements Response.ErrorListener
    {
        public static final ErrorLogListener instance = new ErrorLogListener();

        @Override
        public final void onErrorResponse(VolleyError error) {
            new Bundle().putString("exception", new StringBuilder("SA1").append(error.toString()).toString());
        }
    }
