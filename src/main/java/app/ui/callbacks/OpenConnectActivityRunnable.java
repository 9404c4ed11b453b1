/*
 * A Runnable that, when run, starts connectActivty from the main screen with the default
 * transition, leaving MainActivity open beneath it.
 */
package app.ui.callbacks;

import android.content.Intent;

import de.tallanix.vpn.activity.MainActivity;
import de.tallanix.vpn.activity.connectActivty;

public class OpenConnectActivityRunnable implements Runnable
    {
        public final MainActivity mainActivity;

        public OpenConnectActivityRunnable(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public void run() {
            this.mainActivity.startActivity(new Intent(this.mainActivity, connectActivty.class));
        }
    }
