package app.ui.callbacks;

import de.tallanix.vpn.activity.MainActivity;

public final class ShowContentRunnable implements Runnable
    {
        public final MainActivity mainActivity;

        public ShowContentRunnable(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        /**
         * 0 is VISIBLE and 8 is GONE, so the main layout replaces the wait layout without keeping
         * its space.
         */
        @Override
        public final void run() {
            MainActivity mainActivity = this.mainActivity;
            mainActivity.mainLayout.setVisibility(0);
            mainActivity.waitLayout.setVisibility(8);
        }
    }
