/*
 * Server picker. It lists the free servers from the encrypted app_details value in app_values, and
 * a tap saves the chosen server and its OpenVPN credentials to connection_data, then closes the
 * screen. RefreshTask.start fetches fresh app details and file details in two Volley GETs whose
 * handlers fill appDetails and fileDetails. Every encrypted value here uses the key from
 * AppHelper.connectActivity.setupUi(1), the same key MainActivity uses to decrypt.
 */
package de.tallanix.vpn.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import de.tallanix.vpn.R;

import app.crypto.CipherUtil;
import app.settings.AppHelper;
import app.ui.callbacks.CloseActivityListener;
import app.ui.callbacks.ErrorLogListener;
import app.ui.callbacks.RefreshServersListener;
import app.ui.callbacks.RefreshFailedListener;
import app.ui.callbacks.RefreshAppDetailsHandler;
import app.ui.callbacks.ServerDetailsSaveListener;
import app.ui.callbacks.RefreshFileDetailsHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerActivity extends AppCompatActivity {
    public String appDetails = "";
    public String fileDetails = "";
    public LinearLayout serverList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        serverList = findViewById(R.id.server_list);
        findViewById(R.id.server_close).setOnClickListener(new CloseActivityListener(this));
        findViewById(R.id.server_refresh).setOnClickListener(new RefreshServersListener(this));
        new ServerListLoader().load();
    }

    public class RefreshTask {
        public final ServerActivity serverActivity;

        public RefreshTask(Object unused) {
            this.serverActivity = ServerActivity.this;
        }

        public static void start(RefreshTask task) {
            RequestQueue queue = Volley.newRequestQueue(task.serverActivity);
            // Clearing the Volley cache makes both GETs go to the network instead of returning a
            // cached body.
            queue.getCache().clear();
            String key = AppHelper.connectActivity.setupUi(1);
            // The request URLs are stored encrypted and are decrypted with the same key before
            // each use.
            queue.add(new StringRequest(Request.Method.GET, String.valueOf(CipherUtil.decrypt(key, AppHelper.getLocalhost1())),
                    new RefreshAppDetailsHandler(task), new RefreshFailedListener(task)));
            queue.add(new StringRequest(Request.Method.GET, String.valueOf(CipherUtil.decrypt(key, AppHelper.getLocalhost2())),
                    new RefreshFileDetailsHandler(task), ErrorLogListener.instance));
            // Volley calls this listener each time a request in the queue finishes, failed ones
            // included, so it can run before both details fields are filled.
            queue.addRequestFinishedListener(new ServerDetailsSaveListener(task));
        }
    }

    public class ServerListLoader {
        public void load() {
            // Existing rows are removed first, so calling load again does not add duplicates.
            serverList.removeAllViews();
            String key = AppHelper.connectActivity.setupUi(1);
            SharedPreferences values = getSharedPreferences("app_values", MODE_PRIVATE);
            try {
                // A missing or undecryptable value becomes the string "null", which is not a JSON
                // object, so the catch below leaves the list empty.
                JSONArray free = new JSONObject(String.valueOf(CipherUtil.decrypt(key, values.getString("app_details", ""))))
                        .getJSONArray("free");
                for (int i = 0; i < free.length(); i++) {
                    final JSONObject server = free.getJSONObject(i);
                    TextView row = new TextView(ServerActivity.this);
                    // Each row shows city then country, e.g. "Berlin, Germany"; a server missing
                    // either key throws, which ends the loop but keeps the rows already added.
                    row.setText(server.getString("city") + ", " + server.getString("country"));
                    row.setPadding(32, 32, 32, 32);
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            select(server);
                        }
                    });
                    serverList.addView(row);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Saves the server as ServerListSaver does, its file taken at the server's "file" index.
        public void select(JSONObject server) {
            String key = AppHelper.connectActivity.setupUi(1);
            SharedPreferences values = getSharedPreferences("app_values", MODE_PRIVATE);
            try {
                // The server's file field is an index into ovpn_file; for example, "2" selects the
                // third entry.
                JSONObject file = new JSONObject(String.valueOf(CipherUtil.decrypt(key, values.getString("file_details", ""))))
                        .getJSONArray("ovpn_file").getJSONObject(Integer.parseInt(server.getString("file")));
                SharedPreferences.Editor editor = getSharedPreferences("connection_data", MODE_PRIVATE).edit();
                editor.putString("file_id", file.getString("id"));
                // encrypt picks a fresh random IV on every call, so saving the same server twice
                // stores different text that decrypts to the same value.
                editor.putString("file", CipherUtil.encrypt(key, file.getString("file")));
                editor.putString("username", CipherUtil.encrypt(key, file.getString("username")));
                editor.putString("password", CipherUtil.encrypt(key, file.getString("password")));
                for (String name : new String[]{"id", "city", "country", "image", "ip", "active", "signal"}) {
                    editor.putString(name, server.getString(name));
                }
                // apply() writes to disk asynchronously, but it updates the in-memory preferences
                // at once, so the next screen reads the new values.
                editor.apply();
            } catch (JSONException e) {
                e.printStackTrace();
                // On failure nothing has been applied, so connection_data stays as it was and the
                // screen stays open.
                return;
            }
            // CloseActivityListener is called directly with a null view, so its onClick must not
            // rely on the view.
            new CloseActivityListener(ServerActivity.this).onClick(null);
        }
    }
}
