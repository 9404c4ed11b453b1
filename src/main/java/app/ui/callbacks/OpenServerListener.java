/*
 * Opens the server list on click with the right-in, left-out slide, the mirror of the slide used
 * when that list closes. The main screen stays on the back stack.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.tallanix.vpn.R;
import de.tallanix.vpn.activity.MainActivity;
import de.tallanix.vpn.activity.ServerActivity;

import java.util.Objects;

public final class OpenServerListener implements View.OnClickListener
    {
        public final MainActivity mainActivity;

        public OpenServerListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public final void onClick(View view) {
            Activity activity = this.mainActivity;
            // Throws NullPointerException at once if built with a null activity.
            Objects.requireNonNull(activity);
            activity.startActivity(new Intent(activity, ServerActivity.class));
            activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        }
    }
