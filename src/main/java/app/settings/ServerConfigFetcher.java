/*
 * Handles the first config response and chains the second request. The body is decrypted with the
 * key from setupUi(1) and Base64-decoded. It is stored in AppHelper.fileDetails only if it parses
 * as a JSON object or array. Only then is the config URL decrypted and requested, with
 * ConfigResponseListener handling the reply.
 */
package app.settings;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import app.crypto.CipherUtil;

import de.tallanix.vpn.Application;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerConfigFetcher implements Response.Listener<String> {
    public static final ServerConfigFetcher INSTANCE = new ServerConfigFetcher();

    @Override
    public final void onResponse(String responseText) {
        boolean isValidJson = false;

        try {
            // If decryption or decoding fails, responseText keeps the raw body, and that raw body
            // is what gets the JSON check.
            String cipherKey = AppHelper.connectActivity.setupUi(1);
            String decrypted = String.valueOf(CipherUtil.decrypt(cipherKey, responseText));
            responseText = new String(Base64.decode(decrypted, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The text is parsed only to test it; an object is tried first, then an array.
        try {
            new JSONObject(responseText);
            isValidJson = true;
        } catch (JSONException e2) {
            try {
                new JSONArray(responseText);
                isValidJson = true;
            } catch (JSONException e3) {
                isValidJson = false;
            }
        }

        if (isValidJson) {
            // ServerListSaver later reads this value as a JSON object with an "ovpn_file" array.
            AppHelper.fileDetails = responseText;
            String cipherKey = AppHelper.connectActivity.setupUi(1);

            // A stored "localhost3" value overrides the built-in one
            String lh3Value = AppHelper.store.prefs.getString("localhost3", "");
            String uri;
            if (lh3Value.isEmpty()) {
                uri = "NzQ0YWU3YmQ0OWZhZmZhNF+5qhC8+u3xdXgjwgk9uemYxb2PhlKleqiy4tj75TGfhaspOcCoyMXqgKlY7wFE/V1HOM5UuMVnADPkQk19zPHSj97QHBA5JQb1f7Nyc3au";
            } else {
                uri = lh3Value;
            }

            // The same key decrypts the request URL, whether it comes from the preference or from
            // the built-in value.
            String requestUrl = String.valueOf(CipherUtil.decrypt(cipherKey, uri));
            AuthStringRequest request = new AuthStringRequest(Request.Method.GET, requestUrl, ConfigResponseListener.INSTANCE, VolleyErrorLogger.INSTANCE);
            // A new request queue is created for each call rather than reused.
            Volley.newRequestQueue(Application.instance).add(request);
        }
    }
}
