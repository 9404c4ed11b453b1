/*
 * Handles the file-details GET from ServerActivity.RefreshTask.start, decoding it the same way
 * RefreshAppDetailsHandler does but storing the text in the activity's fileDetails field.
 */
package app.ui.callbacks;

import android.util.Base64;

import com.android.volley.Response;

import de.tallanix.vpn.activity.ServerActivity;

import app.settings.AppHelper;

import app.crypto.CipherUtil;

import java.util.Objects;

public final class RefreshFileDetailsHandler implements Response.Listener<String>
    {
        public final ServerActivity.RefreshTask refreshTask;

        public RefreshFileDetailsHandler(ServerActivity.RefreshTask refreshTask) {
            this.refreshTask = refreshTask;
        }

        @Override
        public final void onResponse(String body) {
            Objects.requireNonNull(refreshTask);

            // A failed decode is only printed, and fileDetails keeps its earlier value, which is
            // the empty string until a refresh succeeds.
            try {
                ServerActivity activity = refreshTask.serverActivity;
                String decrypted = String.valueOf(CipherUtil.decrypt(AppHelper.connectActivity.setupUi(1), body));
                activity.fileDetails = new String(Base64.decode(decrypted, Base64.DEFAULT));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }
