/*
 * Restarts the main screen on click: the current MainActivity is finished and a new one is started
 * in its place.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.tallanix.vpn.activity.MainActivity;

public final class RestartMainListener implements View.OnClickListener
    {
        public final MainActivity mainActivity;

        public RestartMainListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public final void onClick(View view) {
            Activity activity = this.mainActivity;
            // finish() only marks the activity to close, so startActivity on the same instance
            // still works afterwards.
            activity.finish();
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }
