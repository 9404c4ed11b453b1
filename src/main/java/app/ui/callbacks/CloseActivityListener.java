/*
 * Closes the server list screen on click and slides back with the left-in, right-out transition.
 * This is the reverse of the slide used when that screen is opened from the main screen.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.view.View;

import de.tallanix.vpn.R;
import de.tallanix.vpn.activity.ServerActivity;

public final class CloseActivityListener implements View.OnClickListener
    {
        public final ServerActivity serverActivity;

        public CloseActivityListener(ServerActivity serverActivity) {
            this.serverActivity = serverActivity;
        }

        @Override
        public final void onClick(View v) {
            Activity activity = this.serverActivity;
            activity.finish();
            // Set right after finish() so it applies to this close.
            activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
        }
    }
