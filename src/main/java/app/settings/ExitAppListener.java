/*
 * Dialog button handler that ends the whole process with exit status 0.
 */
package app.settings;

import android.content.DialogInterface;

public final class ExitAppListener implements DialogInterface.OnClickListener {
    public static final ExitAppListener INSTANCE = new ExitAppListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        System.exit(0);
        dialog.cancel();
    }
}
