package app.ui.callbacks;

import android.content.SharedPreferences;

import de.tallanix.vpn.activity.ServerActivity;

import app.settings.AppHelper;

import app.crypto.CipherUtil;

import java.util.Objects;

public final class ServerDetailsSaveListener implements e.a.b.o.b_2
    {
        public final ServerActivity.RefreshTask refreshTask;

        public ServerDetailsSaveListener(ServerActivity.RefreshTask refreshTask) {
            this.refreshTask = refreshTask;
        }

        /**
         * Both details are encrypted with key 1 into the app_values file; apply() writes them in
         * the background.
         */
        @Override
        public final void a(e.a.b.n request) {
            ServerActivity.RefreshTask refreshTask = this.refreshTask;
            Objects.requireNonNull(refreshTask);

            try {
                // Mode 0 is MODE_PRIVATE, so only this app can read the file.
                SharedPreferences.Editor editor = refreshTask.serverActivity.getSharedPreferences("app_values", 0).edit();
                editor.putString("app_details", String.valueOf(CipherUtil.encrypt(AppHelper.connectActivity.setupUi(1), refreshTask.serverActivity.appDetails)));
                editor.putString("file_details", String.valueOf(CipherUtil.encrypt(AppHelper.connectActivity.setupUi(1), refreshTask.serverActivity.fileDetails)));
                editor.apply();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // This call sits outside the try, so the server list reloads whether or not the save
            // succeeded.
            refreshTask.serverActivity.new ServerListLoader().load();
        }
    }
