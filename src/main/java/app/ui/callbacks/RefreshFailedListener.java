/*
 * Error listener for the app-details request in ServerActivity.RefreshTask.start; a failure shows
 * a short Refresh Failed! toast and changes no stored data.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.tallanix.vpn.activity.ServerActivity;

public final class RefreshFailedListener implements Response.ErrorListener
    {
        public final ServerActivity.RefreshTask refreshTask;

        public RefreshFailedListener(ServerActivity.RefreshTask refreshTask) {
            this.refreshTask = refreshTask;
        }

        /**
         * The task is held only to reach its activity as the toast's context.
         */
        @Override
        public final void onErrorResponse(VolleyError volleyError) {
            // Only the app-details request gets this listener; errors on the file-details request
            // go to ErrorLogListener instead.
            Toast.makeText(refreshTask.serverActivity, "Refresh Failed!", Toast.LENGTH_SHORT).show();
        }
    }
