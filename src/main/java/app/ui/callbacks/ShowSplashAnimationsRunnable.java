/*
 * Starts the splash sequence: it shows the progress bar and starts the three caller-supplied
 * animations on the key image, the title text and the layout_hub_splash view.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.animation.Animation;

import de.tallanix.vpn.R;
import de.tallanix.vpn.activity.MainActivity;

public final class ShowSplashAnimationsRunnable implements Runnable
    {
        public final MainActivity mainActivity;
        public final Animation imageAnimation;
        public final Animation textAnimation;
        public final Animation splashAnimation;

        public ShowSplashAnimationsRunnable(MainActivity mainActivity, Animation imageAnimation, Animation textAnimation, Animation splashAnimation) {
            this.mainActivity = mainActivity;
            this.imageAnimation = imageAnimation;
            this.textAnimation = textAnimation;
            this.splashAnimation = splashAnimation;
        }

        @Override
        public final void run() {
            mainActivity.splashProgressBar.setVisibility(View.VISIBLE);
            mainActivity.keySplashImage.startAnimation(imageAnimation);
            mainActivity.splashTitleText.startAnimation(textAnimation);
            // This view is looked up on each run rather than held as a field.
            mainActivity.findViewById(R.id.layout_hub_splash).startAnimation(splashAnimation);
        }
    }
