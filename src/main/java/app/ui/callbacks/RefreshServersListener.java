/*
 * On click, shows a short toast and starts a new ServerActivity.RefreshTask, created as an inner
 * instance of the server activity with a null argument.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;

import de.tallanix.vpn.activity.ServerActivity;

import java.util.Objects;

public final class RefreshServersListener implements View.OnClickListener
    {
        public final ServerActivity serverActivity;

        public RefreshServersListener(ServerActivity serverActivity) {
            this.serverActivity = serverActivity;
        }

        @Override
        public final void onClick(View v) {
            // Fails fast with NullPointerException if built without an activity.
            Objects.requireNonNull(serverActivity);
            Toast.makeText(serverActivity, "Refreshing Servers...", Toast.LENGTH_SHORT).show();
            ServerActivity.RefreshTask.start(serverActivity.new RefreshTask(null));
        }
    }
