/*
 * Restarts the main screen's pulse animation each time an animation it listens to ends. The pulse
 * therefore keeps looping while the VPN is disconnected.
 */
package app.ui.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import de.tallanix.vpn.activity.MainActivity;

public class AnimationEndListener extends AnimatorListenerAdapter
    {
        public final MainActivity mainActivity;

        public AnimationEndListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            // The loop stops once the VPN connects. A null pulseAnimatorSet is skipped rather than
            // started.
            if(this.mainActivity.pulseAnimatorSet != null && !MainActivity.isVpnConnected()) {
                this.mainActivity.pulseAnimatorSet.start();
            }

        }
    }
