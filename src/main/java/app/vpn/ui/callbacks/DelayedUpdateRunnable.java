package app.vpn.ui.callbacks;

import android.view.View;

import de.tallanix.vpn.activity.connectActivty;

/**
 * Hides both progress spinners once the IP and ping lookups have had time to finish.
 */
public class DelayedUpdateRunnable implements Runnable
    {
        public final connectActivty connectActivity;

        public DelayedUpdateRunnable(connectActivty connectActivty) {
            this.connectActivity = connectActivty;
        }

        @Override
        public void run() {
            this.connectActivity.progress_ip.setVisibility(View.GONE);
            this.connectActivity.progress_ping.setVisibility(View.GONE);
        }
    }
