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
            String cipherKey = AppHelper.connectActivity.setupUi(1);
            String cipherText = responseText;
            String decrypted = String.valueOf(CipherUtil.decrypt(cipherKey, cipherText));
            String decodedText = new String(Base64.decode(decrypted, Base64.DEFAULT));
            responseText = decodedText;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String jsonContent = responseText;
            new JSONObject(jsonContent);
        } catch (JSONException e2) {
            try {
                String jsonArrayContent = responseText;
                new JSONArray(jsonArrayContent);
            } catch (JSONException e3) {
                isValidJson = false;
            }
        }

        if (isValidJson) {
            AppHelper.appDetails = responseText;
        }
    }
}
