package app.vpn.ui.callbacks;

import android.util.Log;

import de.tallanix.vpn.activity.connectActivty;

import app.settings.AppHelper;

import e.c.b.d.a.f.a_2;
import e.c.b.d.a.h.r;

/**
 * Once the review info arrives, the review flow is launched and complet_rate is stored, so
 * showRateDialog() no longer shows the dialog. A failed request is only logged.
 */
public final class ReviewRequestListener implements e.c.b.d.a.h.a<a_2>
    {
        public final connectActivty connectActivity;

        public ReviewRequestListener(connectActivty connectActivty) {
            this.connectActivity = connectActivty;
        }

        @Override
        public final void a(r<a_2> task) {
            if (task.e()) {
                this.connectActivity.reviewManager.b(this.connectActivity, task.d());
                AppHelper.store.putBoolean2("complet_rate", true);
            } else {
                Log.e("ReviewRequest", "In-app review request failed", task.f());
            }
        }
    }
