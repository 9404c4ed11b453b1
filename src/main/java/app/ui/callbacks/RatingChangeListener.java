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
         * The test reads the bar's star count, not the rating argument, and fromUser is not
         * checked. Any change on a bar with three or more stars triggers it and stores that count
         * under rate_starts.
         */
        @Override
        public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            connectActivty connectActivity = this.connectActivity;
            Objects.requireNonNull(connectActivity);
            if (ratingBar.getNumStars() > 2) {
                connectActivity.requestReview();
                AppHelper.store.putInt2("rate_starts", ratingBar.getNumStars());
            }
        }
    }
