package app.ui.callbacks;

import android.widget.Toast;

import de.tallanix.vpn.activity.ServerActivity;

public final class RefreshSuccessListener implements e.a.b.p.a
    {
        public final ServerActivity.RefreshTask refreshTask;

        public RefreshSuccessListener(ServerActivity.RefreshTask refreshTask) {
            this.refreshTask = refreshTask;
        }

        /**
         * The task is held only to reach its activity as the toast's context; 0 makes the toast
         * short.
         */
        @Override
        public final void a(e.a.b.t volleyError) {
            Toast.makeText(refreshTask.serverActivity, "Refresh Failed!", 0).show();
        }
    }
