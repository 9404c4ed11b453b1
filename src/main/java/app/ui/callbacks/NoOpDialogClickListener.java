/*
 * Supplies one shared, stateless dialog click listener whose handler does nothing, for buttons
 * that need a listener but no action of their own.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener
    {
        public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Nothing to do; the dialog closes itself.
        }
    }
