package app.settings;

import android.util.Base64;

import app.crypto.CipherUtil;

import de.tallanix.vpn.Application;
import de.tallanix.vpn.activity.connectActivty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerConfigFetcher implements e.a.b.p.b_2 {
    public static final ServerConfigFetcher INSTANCE = new ServerConfigFetcher();

    @Override
    public final void a(Object response) {
        String responseText = (String) response;
        boolean isValidJson = false;
        connectActivty activity = AppHelper.connectActivity;

        try {
            String cipherKey = AppHelper.connectActivity.setupUi(1);
            String cipherText = responseText;
            String decrypted = String.valueOf(CipherUtil.decrypt(cipherKey, cipherText));
            String decodedText = new String(Base64.decode(decrypted, 0));
            responseText = decodedText;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String jsonContent = responseText;
            new JSONObject(jsonContent);
            isValidJson = true;
        } catch (JSONException e2) {
            try {
                String jsonArrayContent = responseText;
                new JSONArray(jsonArrayContent);
                isValidJson = true;
            } catch (JSONException e3) {
                isValidJson = false;
            }
        }

        if (isValidJson) {
            AppHelper.defaultText = responseText;
            String cipherKey = AppHelper.connectActivity.setupUi(1);

            // A stored "localhost3" value overrides the built-in one
            String lh3Value = AppHelper.store.prefs.getString("localhost3", "");
            String uri;
            if (lh3Value.isEmpty()) {
                uri = "NzQ0YWU3YmQ0OWZhZmZhNF+5qhC8+u3xdXgjwgk9uemYxb2PhlKleqiy4tj75TGfhaspOcCoyMXqgKlY7wFE/V1HOM5UuMVnADPkQk19zPHSj97QHBA5JQb1f7Nyc3au";
            } else {
                uri = lh3Value;
            }

            String requestUrl = String.valueOf(CipherUtil.decrypt(cipherKey, uri));
            AuthStringRequest request = new AuthStringRequest(0, requestUrl, ConfigResponseListener.INSTANCE, VolleyErrorLogger.INSTANCE);
            d.t.a.i0(Application.instance).a(request);
        }
    }
}
