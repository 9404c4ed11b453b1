/*
 * Runs when a Volley request finishes. It picks a random entry from the "free" array in
 * AppHelper.appDetails, then finds its connection file in the "ovpn_file" array of
 * AppHelper.fileDetails. When both lookups succeed, it saves the server and file fields to the
 * "connection_data" preferences, encrypting the file content, username and password with the key
 * from setupUi(1). Whenever both detail strings are non-empty, it also caches both of them,
 * encrypted, in "app_values".
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.crypto.CipherUtil;

import de.tallanix.vpn.Application;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServerListSaver implements RequestQueue.RequestFinishedListener<Object> {
    public static final ServerListSaver INSTANCE = new ServerListSaver();

    @Override
    public final void onRequestFinished(Request<Object> request) {
        String id = "";
        String username = "";
        String password = "";
        String city = "";
        String country = "";
        String image = "";
        String ip = "";
        String isActive = "";
        String signal = "";
        String fileId = "";
        String fileContent = "";

        Random random = new Random();
        // Cleared by any failure in either lookup, and that skips the "connection_data" write.
        boolean parsed = true;
        Log.e("isEmpty", "2");
        // Both detail strings must be non-empty; if either is empty, nothing is parsed or written.
        if (!AppHelper.fileDetails.isEmpty() && !AppHelper.appDetails.isEmpty()) {
            Log.e("isEmpty", "3");
            try {
                JSONObject serverListJson = new JSONObject(AppHelper.appDetails);
                JSONArray freeServers = serverListJson.getJSONArray("free");
                // Random.nextInt throws IllegalArgumentException when the "free" array is empty;
                // the catch then clears parsed.
                int randomIndex = random.nextInt(freeServers.length());
                JSONObject server = freeServers.getJSONObject(randomIndex);

                id = server.getString("id");
                fileId = server.getString("file");
                city = server.getString("city");
                country = server.getString("country");
                image = server.getString("image");
                ip = server.getString("ip");
                isActive = server.getString("active");
                signal = server.getString("signal");
            } catch (Exception e) {
                e.printStackTrace();
                parsed = false;
            }

            // The server's "file" value is the index into the "ovpn_file" array
            try {
                JSONObject fileDetailsJson = new JSONObject(AppHelper.fileDetails);
                JSONArray fileArray = fileDetailsJson.getJSONArray("ovpn_file");
                // For example, a server whose "file" is "2" uses ovpn_file[2]. If the first lookup
                // failed, fileId is still empty and Integer.valueOf throws NumberFormatException.
                JSONObject fileJson = fileArray.getJSONObject(Integer.valueOf(fileId));

                // fileId is overwritten here with the file entry's own "id", and that value is
                // what gets saved.
                fileId = fileJson.getString("id");
                fileContent = fileJson.getString("file");
                username = fileJson.getString("username");
                password = fileJson.getString("password");
            } catch (Exception e) {
                e.printStackTrace();
                parsed = false;
            }

            // A server or file entry that fails to parse keeps the stored connection data
            if (parsed) {
                try {
                    // AppHelper.prefs is reassigned to this preference file, and below to
                    // "app_values", so it points at whichever was opened last.
                    AppHelper.prefs = Application.instance.getSharedPreferences("connection_data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = AppHelper.prefs.edit();
                    editor.putString("id", id);
                    editor.putString("file_id", fileId);
                    // Only the file content, username and password are encrypted; the other fields
                    // are stored as plain text.
                    editor.putString("file", String.valueOf(CipherUtil.encrypt(AppHelper.connectActivity.setupUi(1), fileContent)));
                    editor.putString("username", String.valueOf(CipherUtil.encrypt(AppHelper.connectActivity.setupUi(1), username)));
                    editor.putString("password", String.valueOf(CipherUtil.encrypt(AppHelper.connectActivity.setupUi(1), password)));
                    editor.putString("city", city);
                    editor.putString("country", country);
                    editor.putString("image", image);
                    editor.putString("ip", ip);
                    editor.putString("active", isActive);
                    editor.putString("signal", signal);
                    // apply() writes in the background, so a read right after may still see the
                    // old values.
                    editor.apply();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // This cache is written even when parsed is false, as long as both detail strings are
            // non-empty.
            try {
                AppHelper.prefs = Application.instance.getSharedPreferences("app_values", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = AppHelper.prefs.edit();
                editor.putString("app_details", String.valueOf(CipherUtil.encrypt(AppHelper.connectActivity.setupUi(1), AppHelper.appDetails)));
                editor.putString("file_details", String.valueOf(CipherUtil.encrypt(AppHelper.connectActivity.setupUi(1), AppHelper.fileDetails)));
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
