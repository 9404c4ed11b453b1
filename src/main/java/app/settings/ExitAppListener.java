package app.settings;

import android.content.DialogInterface;

import de.tallanix.vpn.activity.connectActivty;

public final class ExitAppListener implements android.content.DialogInterface.OnClickListener {
    public static final ExitAppListener INSTANCE = new ExitAppListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        connectActivty activity = AppHelper.connectActivity;
        System.exit(0);
        dialog.cancel();
    }
}
