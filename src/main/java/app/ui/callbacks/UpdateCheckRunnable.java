/*
 * Decides what the splash screen does next. With no network, it shows a failure state that
 * restarts the main screen when tapped. When a stored newer version and the update_dialog flag are
 * both set, it shows an update dialog that cannot be dismissed. Otherwise it reveals the main
 * layout and refreshes ads and UI.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import de.tallanix.vpn.R;
import de.tallanix.vpn.activity.MainActivity;

import app.settings.AppHelper;
import app.settings.ExitAppListener;
import app.settings.OpenLinkListener;

import app.crypto.CipherUtil;

import java.util.Objects;

public final class UpdateCheckRunnable implements Runnable
    {
        public final MainActivity mainActivity;

        public UpdateCheckRunnable(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public final void run() {
            Objects.requireNonNull(mainActivity);
            if(!AppHelper.isNetworkConnected()) {
                // The failure state hides the progress bar, shows the refresh layout and swaps the
                // splash image for a red-tinted failure icon.
                Toast.makeText(mainActivity, "No Internet Connection! ", Toast.LENGTH_LONG).show();
                mainActivity.splashProgressBar.setVisibility(View.GONE);
                mainActivity.refreshLayout.setVisibility(View.VISIBLE);
                mainActivity.keySplashImage.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.exfailed));
                mainActivity.keySplashImage.setColorFilter(mainActivity.getResources().getColor(R.color.colorRed));
                // Tapping the refresh layout finishes MainActivity and starts a new one.
                mainActivity.refreshLayout.setOnClickListener(new RestartMainListener(mainActivity));
            } else if(AppHelper.store.prefs.getInt("app_version_update", 0) > AppHelper.getVersionCode()
                    && AppHelper.store.prefs.getBoolean("update_dialog", false)) {
                // This branch runs when the stored app_version_update exceeds the installed code,
                // e.g. 12 stored against 10 installed, and update_dialog is set. A missing key
                // reads as 0 and never reaches it; without update_dialog the main layout shows.
                boolean showDialog = AppHelper.store.prefs.getBoolean("update_dialog", false);
                // Title, message, link and package name are read from the store and passed through
                // CipherUtil.decode before use.
                String title = CipherUtil.decode(AppHelper.store.prefs.getString("update_title", ""));
                String message = CipherUtil.decode(AppHelper.store.prefs.getString("update_message", ""));
                String link = CipherUtil.decode(AppHelper.store.prefs.getString("update_link", ""));
                String packageName = CipherUtil.decode(AppHelper.store.prefs.getString("update_pn", ""));
                int latestVersion = AppHelper.store.prefs.getInt("app_version_update", 0);
                // If either version is 0, this branch shows nothing and leaves the splash as it is.
                if(AppHelper.getVersionCode() != 0 && latestVersion != 0 && showDialog) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                    builder.setTitle(title);
                    builder.setIcon(R.drawable.ic_warning_black_24dp);
                    // Not cancelable, so back presses and outside taps cannot dismiss it. The user
                    // must pick Update now, handled by OpenLinkListener with the link and package
                    // name, or close, handled by ExitAppListener.INSTANCE.
                    builder.setCancelable(false);
                    builder.setMessage(message).setCancelable(false).setPositiveButton("Update now", new OpenLinkListener(link, packageName, mainActivity)).setNeutralButton("close", ExitAppListener.INSTANCE);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The buttons exist only after show(): the positive one is tinted green and
                    // the neutral one red.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.GREEN);
                    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.RED);
                    dialog.show();
                }
            } else {
                // The main layout takes the splash's place, then ads and UI are refreshed.
                mainActivity.mainLayout.setVisibility(View.VISIBLE);
                mainActivity.splashLayout.setVisibility(View.GONE);
                mainActivity.refreshAdsAndUi();
            }

        }
    }
