/*
 * Runs once a Volley request finishes. It encrypts the server activity's appDetails and
 * fileDetails, stores them in the private app_values preferences, then reloads the server list.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import de.tallanix.vpn.activity.ServerActivity;

import app.settings.AppHelper;

import app.crypto.CipherUtil;

import java.util.Objects;

public final class ServerDetailsSaveListener implements RequestQueue.RequestFinishedListener<Object>
    {
        public final ServerActivity.RefreshTask refreshTask;

        public ServerDetailsSaveListener(ServerActivity.RefreshTask refreshTask) {
            this.refreshTask = refreshTask;
        }

        @Override
        public final void onRequestFinished(Request<Object> request) {
            Objects.requireNonNull(refreshTask);

            try {
                // Only this app can read the file.
                SharedPreferences.Editor editor = refreshTask.serverActivity.getSharedPreferences("app_values", Context.MODE_PRIVATE).edit();
                // Both values use the key returned by AppHelper.connectActivity.setupUi(1) and are
                // stored as the String.valueOf text of the result.
                editor.putString("app_details", String.valueOf(CipherUtil.encrypt(AppHelper.connectActivity.setupUi(1), refreshTask.serverActivity.appDetails)));
                editor.putString("file_details", String.valueOf(CipherUtil.encrypt(AppHelper.connectActivity.setupUi(1), refreshTask.serverActivity.fileDetails)));
                editor.apply();
            } catch (Exception exception) {
                // Any failure skips the save, but the reload below still runs.
                exception.printStackTrace();
            }

            refreshTask.serverActivity.new ServerListLoader().load();
        }
    }
