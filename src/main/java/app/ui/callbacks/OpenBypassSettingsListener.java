/*
 * Opens the bypass settings screen from the main screen on click, using the left-in, right-out
 * slide. MainActivity is not finished, so going back returns to it.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.tallanix.vpn.R;
import de.tallanix.vpn.activity.ByPassSettings;
import de.tallanix.vpn.activity.MainActivity;

import java.util.Objects;

public final class OpenBypassSettingsListener implements View.OnClickListener
    {
        public final MainActivity mainActivity;

        public OpenBypassSettingsListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public final void onClick(View view) {
            Activity activity = this.mainActivity;
            // A null activity throws NullPointerException here, before any intent is built.
            Objects.requireNonNull(activity);
            activity.startActivity(new Intent(activity, ByPassSettings.class));
            activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
        }
    }
