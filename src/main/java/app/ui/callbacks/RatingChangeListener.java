package app.ui.callbacks;

import android.widget.RatingBar;

import de.tallanix.vpn.activity.connectActivty;

import app.settings.AppHelper;

import java.util.Objects;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener
    {
        public final connectActivty connectActivity;

        public RatingChangeListener(connectActivty connectActivty) {
            this.connectActivity = connectActivty;
        }

        /**
         * A rating of three stars or more requests the review and stores the rating under
         * rate_starts; fromUser is not checked.
         */
        @Override
        public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            Objects.requireNonNull(connectActivity);
            if (rating > 2) {
                connectActivity.requestReview();
                AppHelper.store.putInt("rate_starts", (int) rating);
            }
        }
    }
