/*
 * Dialog click listener that passes every click to the connect activity's requestReview(); it
 * ignores the dialog and which arguments.
 */
package app.vpn.ui.callbacks;

import android.content.DialogInterface;

import de.tallanix.vpn.activity.connectActivty;

/**
 * The rate dialog's positive button asks for the in-app review flow.
 */
public final class RateDialogClickListener implements DialogInterface.OnClickListener
    {
        public final connectActivty connectActivity;

        public RateDialogClickListener(connectActivty connectActivty) {
            this.connectActivity = connectActivty;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // The button index is not checked, so this listener must be set only on the positive
            // button.
            this.connectActivity.requestReview();
        }
    }
