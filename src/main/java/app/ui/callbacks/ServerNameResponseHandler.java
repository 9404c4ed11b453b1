package app.ui.callbacks;

import android.util.Base64;

import de.tallanix.vpn.activity.ServerActivity;

import app.settings.AppHelper;

import app.crypto.CipherUtil;

import java.util.Objects;

public final class ServerNameResponseHandler implements e.a.b.p.b_2
    {
        public final ServerActivity.RefreshTask refreshTask;

        public ServerNameResponseHandler(ServerActivity.RefreshTask refreshTask) {
            this.refreshTask = refreshTask;
        }

        @Override
        public final void a(Object response) {
            ServerActivity.RefreshTask refreshTask = this.refreshTask;
            String body = (String)response;
            Objects.requireNonNull(refreshTask);

            try {
                ServerActivity activity = refreshTask.serverActivity;
                String decrypted = String.valueOf(CipherUtil.decrypt(AppHelper.connectActivity.setupUi(1), body));
                activity.fileDetails = new String(Base64.decode(decrypted, 0));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }
