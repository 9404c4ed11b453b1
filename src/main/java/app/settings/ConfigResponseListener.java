/*
 * Takes the encrypted server response, decrypts it with the key from setupUi(1), Base64-decodes it
 * and reads a flat JSON object. The values go to AppHelper in three groups, in a fixed order: ad
 * settings, then update-prompt settings, then rate-dialog settings. Any decode or JSON error is
 * caught and printed, and nothing more is applied after it.
 */
package app.settings;

import android.util.Base64;

import com.android.volley.Response;

import org.json.JSONObject;

import app.crypto.CipherUtil;

public final class ConfigResponseListener implements Response.Listener<String> {
    public static final ConfigResponseListener INSTANCE = new ConfigResponseListener();

    @Override
    public final void onResponse(String responseText) {
        String cipherKey = AppHelper.connectActivity.setupUi(1);
        // String.valueOf turns a null result into the text "null", which then fails in the Base64
        // or JSON step.
        String decrypted = String.valueOf(CipherUtil.decrypt(cipherKey, responseText));

        try {
            String jsonData = new String(Base64.decode(decrypted, Base64.DEFAULT));
            int minLength = 10;
            // Decoded text shorter than 10 characters is ignored without applying anything.
            if (jsonData.length() >= minLength) {
                // Each getBoolean, getString and getInt throws JSONException when a key is missing
                // or has the wrong type. Because the groups are applied one after another, a bad
                // update or rate key leaves the ad settings already applied.
                JSONObject rootJson = new JSONObject(jsonData);
                boolean admobAfterExit = rootJson.getBoolean("admob_after_exit");
                boolean admobOnConnect = rootJson.getBoolean("admob_on_connect_click");
                boolean admobNativeEnabled = rootJson.getBoolean("admob_native_enabled");
                boolean admobSetActivity = rootJson.getBoolean("admobset_connect_acitivity");
                boolean admobSetAdOpen = rootJson.getBoolean("admobset_adopen");
                String admobId = rootJson.getString("admob_id");
                String admobInterstitial = rootJson.getString("admob_interstitial");
                String admobBanner = rootJson.getString("admob_banner");
                String admobNative = rootJson.getString("admob_native");
                String admobAdOpen = rootJson.getString("admob_adopen");
                int admobVersion = rootJson.getInt("admob_version");

                // Every ad key is read before this call, so a missing ad key applies none of the
                // ad settings.
                AppHelper.applyAdmobSettings(
                        admobAfterExit,
                        admobOnConnect,
                        admobNativeEnabled,
                        admobSetActivity,
                        admobSetAdOpen,
                        admobId,
                        admobInterstitial,
                        admobBanner,
                        admobNative,
                        admobAdOpen,
                        admobVersion
                );

                // The update fields are read only after the ad settings have been applied.
                int updateVersion = rootJson.getInt("update_version");
                boolean updateAvailable = rootJson.getBoolean("update");
                String updateTitle = rootJson.getString("title");
                String updateMessage = rootJson.getString("message");
                String updateLink = rootJson.getString("link");
                String updatePn = rootJson.getString("pn");
                int updateVersionCode = rootJson.getInt("version");

                AppHelper.applyUpdateSettings(
                        updateVersion,
                        updateAvailable,
                        updateTitle,
                        updateMessage,
                        updateLink,
                        updatePn,
                        updateVersionCode
                );

                // The rate fields come last; a failure here leaves the ad and update settings in
                // place.
                int rateVersion = rootJson.getInt("rate_version");
                boolean rateDialog = rootJson.getBoolean("rate_dialog");
                String rateTitle = rootJson.getString("title_rate");
                String rateMessage = rootJson.getString("message_rate");
                String rateButton = rootJson.getString("rate_btn");

                AppHelper.applyRateSettings(
                        rateVersion,
                        rateDialog,
                        rateTitle,
                        rateMessage,
                        rateButton
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
