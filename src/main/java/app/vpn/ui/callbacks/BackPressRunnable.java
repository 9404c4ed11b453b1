/*
 * Runnable that finishes the connect activity it was given, for posting to a handler or a view.
 */
package app.vpn.ui.callbacks;

import de.tallanix.vpn.activity.connectActivty;

public class BackPressRunnable implements Runnable
    {
        public final connectActivty connectActivity;

        public BackPressRunnable(connectActivty connectActivty) {
            this.connectActivity = connectActivty;
        }

        @Override
        public void run() {
            this.connectActivity.finish();
        }
    }
