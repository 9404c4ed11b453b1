/*
 * When run, passes the main activity and its IP text view to AppHelper.sendAuthenticatedRequest,
 * then tints the state image and the IP text with colorRed.
 */
package app.ui.callbacks;

import de.tallanix.vpn.R;
import de.tallanix.vpn.activity.MainActivity;

import app.settings.AppHelper;

public final class RedTintRunnable implements Runnable
    {
        public final MainActivity mainActivity;

        public RedTintRunnable(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public final void run() {
            AppHelper.sendAuthenticatedRequest(mainActivity, mainActivity.ipText);
            mainActivity.stateImage.setColorFilter(mainActivity.getResources().getColor(R.color.colorRed));
            mainActivity.ipText.setTextColor(mainActivity.getResources().getColor(R.color.colorRed));
        }
    }
