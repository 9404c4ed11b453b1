/*
 * Decrypts a response body with the key from AppHelper.connectActivity.setupUi(1), base64-decodes
 * the result, and stores it in AppHelper.appDetails only if it parses as a JSON object or a JSON
 * array.
 */
package app.settings;

import android.util.Base64;

import com.android.volley.Response;

import app.crypto.CipherUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppDetailsResponseListener implements Response.Listener<String> {
    public static final AppDetailsResponseListener INSTANCE = new AppDetailsResponseListener();

    @Override
    public final void onResponse(String responseText) {
        boolean isValidJson = true;
        try {
            // If any step here throws, responseText keeps the raw body, so a body that is already
            // plain JSON is still accepted below.
            String cipherKey = AppHelper.connectActivity.setupUi(1);
            String decrypted = String.valueOf(CipherUtil.decrypt(cipherKey, responseText));
            responseText = new String(Base64.decode(decrypted, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            new JSONObject(responseText);
        } catch (JSONException e2) {
            try {
                new JSONArray(responseText);
            } catch (JSONException e3) {
                isValidJson = false;
            }
        }

        if (isValidJson) {
            AppHelper.appDetails = responseText;
        }
    }
}
