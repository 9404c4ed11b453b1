package app.ui.callbacks;

import android.view.View;

import de.tallanix.vpn.activity.MainActivity;

public final class ShowContentRunnable implements Runnable
    {
        public final MainActivity mainActivity;

        public ShowContentRunnable(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        /**
         * The wait layout is GONE, so the main layout replaces it without keeping its space.
         */
        @Override
        public final void run() {
            mainActivity.mainLayout.setVisibility(View.VISIBLE);
            mainActivity.waitLayout.setVisibility(View.GONE);
        }
    }
