package app.vpn.ui.callbacks;

import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import de.tallanix.vpn.activity.connectActivty;

import app.settings.AppHelper;

/**
 * Once the review info arrives, the review flow is launched and complet_rate is stored, so
 * showRateDialog() no longer shows the dialog. A failed request is only logged.
 */
public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo>
    {
        public final connectActivty connectActivity;

        public ReviewRequestListener(connectActivty connectActivty) {
            this.connectActivity = connectActivty;
        }

        @Override
        public final void onComplete(Task<ReviewInfo> task) {
            if (task.isSuccessful()) {
                this.connectActivity.reviewManager.launchReviewFlow(this.connectActivity, task.getResult());
                AppHelper.store.putBoolean("complet_rate", true);
            } else {
                Log.e("ReviewRequest", "In-app review request failed", task.getException());
            }
        }
    }
