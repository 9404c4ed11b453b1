/*
 * Tests what a fetch from the local backend saves. fetch writes the given servers and files
 * replies, plus the usual settings, into a temporary folder and starts the app on it. It then
 * opens the two preference files, triggers the fetch through the long-press listener, and pumps
 * until the given condition holds or 10 s pass. dec reads saved values back by decrypting them
 * with the key from setupUi(1). Each call to fetch stores its backend in the field that the @After
 * method stops, so a test that fetches twice must stop the first backend itself.
 */
package de.tallanix.vpn;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.crypto.CipherUtil;
import app.settings.AppHelper;
import app.settings.ConfigResponseListener;
import app.ui.callbacks.LongPressListener;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class FetchTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Backend backend;
    private SharedPreferences conn, values;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void fetchSavesAServerItsFileTheRepliesAndTheSettings() throws Exception {
        // The first two servers' files sit at other indexes than the servers.
        String servers = read("servers.json").replace("\"file\":\"0\"", "\"file\":\"2\"").replace("\"file\":\"1\"", "\"file\":\"0\"");
        String files = read("files.json");
        fetch(servers, files, () -> "vpnuser".equals(dec(conn, "username")) && AppHelper.store.prefs.contains("rate_version_set"));
        String city = conn.getString("city", "");
        // The saved city is picked at random. Its position in the order Frankfurt, Paris, Tokyo
        // selects the matching server object, which relies on servers.json listing them in that
        // order.
        JSONObject server = new JSONObject(servers).getJSONArray("free").getJSONObject(Arrays.asList("Frankfurt", "Paris", "Tokyo").indexOf(city));
        assertEquals(server.getString("city"), city);
        // The saved file must be the entry at the server's "file" index; after the swap, the first
        // server's file is the entry at index 2.
        assertEquals(new JSONObject(files).getJSONArray("ovpn_file").getJSONObject(server.getInt("file")).getString("file"), dec(conn, "file"));
        assertEquals(servers, dec(values, "app_details"));
        assertEquals(files, dec(values, "file_details"));
        SharedPreferences prefs = AppHelper.store.prefs;
        assertEquals(1, prefs.getInt("admob_version_set", 0));
        // With the settings version recorded as 1, the interstitial unit from settings.json is
        // what getAdmobInterstitial(false) now returns.
        assertEquals("ca-app-pub-0000000000000000/1000000001", AppHelper.getAdmobInterstitial(false));
        assertEquals(1, prefs.getInt("update_version_set", 0));
        assertTrue(prefs.getBoolean("rate_dialog", false));
    }

    @Test
    public void repliesThatCannotBeReadChangeNothing() throws Exception {
        // Only the files reply is JSON.
        fetch("<html>not json</html>", read("files.json"), () -> TestSupport.saves() == 2);
        assertTrue(conn.getAll().isEmpty());
        assertTrue(values.getAll().isEmpty());

        // A server without its fields keeps the stored server.
        conn.edit().putString("city", "Rome").commit();
        // fetch replaces the backend field, so the first backend is stopped here. The save counter
        // keeps growing across fetches, which is why the target is now 4.
        backend.stop();
        fetch("{\"free\":[{\"id\":\"4\"}]}", read("files.json"), () -> TestSupport.saves() == 4);
        assertEquals("Rome", conn.getString("city", ""));
        // The servers reply is stored as received even though its server has no fields.
        assertEquals("{\"free\":[{\"id\":\"4\"}]}", dec(values, "app_details"));

        // A settings reply that is not base64 is dropped.
        ConfigResponseListener.INSTANCE.onResponse(CipherUtil.encrypt(AppHelper.connectActivity.setupUi(1), "not base64"));
    }

    @Test
    public void settingsOfAnOlderVersionAreIgnored() throws Exception {
        TestSupport.resetApp();
        SharedPreferences prefs = AppHelper.store.prefs;
        // The first test shows that settings.json carries version 1 for the admob and update
        // settings. That is below the stored 5, so those parts of the reply must leave the stored
        // values untouched.
        prefs.edit().putInt("admob_version_set", 5).putBoolean("admob_after_exit", false)
                .putInt("update_version_set", 5).putInt("app_version_update", 3).commit();
        // The rate settings are newer: once they are set, the whole reply has been read.
        fetch(read("servers.json"), read("files.json"), () -> prefs.contains("rate_version_set"));
        assertEquals(5, prefs.getInt("admob_version_set", 0));
        assertFalse(prefs.getBoolean("admob_after_exit", true));
        assertFalse(prefs.contains("admob_interstitial"));
        assertEquals(5, prefs.getInt("update_version_set", 0));
        assertEquals(3, prefs.getInt("app_version_update", 0));
    }

    private void fetch(String servers, String files, BooleanSupplier done) throws Exception {
        Path data = tmp.getRoot().toPath();
        Files.writeString(data.resolve("servers.json"), servers);
        Files.writeString(data.resolve("files.json"), files);
        Files.writeString(data.resolve("settings.json"), read("settings.json"));
        backend = TestSupport.startApp(data.toString());
        conn = Application.context.getSharedPreferences("connection_data", 0);
        values = Application.context.getSharedPreferences("app_values", 0);
        LongPressListener.instance.onLongClick(null);
        assertTrue(TestSupport.pumpUntil(done, 10000));
    }

    private static String read(String name) throws Exception {
        // The path is relative to the working directory, so these tests must run from the project
        // root.
        return Files.readString(Paths.get("stubs/backend/data", name));
    }

    private static String dec(SharedPreferences prefs, String name) {
        return CipherUtil.decrypt(AppHelper.connectActivity.setupUi(1), prefs.getString(name, ""));
    }
}
