/*
 * Checks that the server screen lists the fetched servers, that its refresh button fetches them
 * again, and that tapping a row saves that server and closes the screen. The test fetches once
 * through the long-press listener and opens ServerActivity. It then rewrites the backend data to
 * drop Frankfurt and change the .ovpn files, taps refresh, and waits until the list has two rows
 * and the new files reply is saved.
 */
package de.tallanix.vpn;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.crypto.CipherUtil;
import app.settings.AppHelper;
import app.ui.callbacks.LongPressListener;
import backend.Backend;
import de.tallanix.vpn.activity.ServerActivity;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Backend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void refreshReloadsTheListAndARowSelectsItsServer() throws Exception {
        Path data = TestSupport.copyData(tmp.getRoot().toPath());
        backend = TestSupport.startApp(data.toString());
        SharedPreferences values = Application.context.getSharedPreferences("app_values", 0);
        LongPressListener.instance.onLongClick(null);
        // Both replies must be saved before the screen opens. startsWith("{") tells decrypted JSON
        // apart from an empty or failed result.
        assertTrue(TestSupport.pumpUntil(() -> dec(values, "app_details").startsWith("{") && dec(values, "file_details").startsWith("{"), 10000));
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class).setup().get();
        assertEquals("Frankfurt, Germany", ((TextView) activity.serverList.getChildAt(0)).getText().toString());

        // The backend now lists Paris and Tokyo (file index 2) and serves changed .ovpn files.
        Files.writeString(data.resolve("servers.json"), Files.readString(data.resolve("servers.json")).replaceAll("(?m)^.*Frankfurt.*\n", ""));
        String files = Files.readString(data.resolve("files.json")).replace("verb 3", "verb 4");
        Files.writeString(data.resolve("files.json"), files);
        activity.findViewById(R.id.server_refresh).performClick();
        assertTrue(TestSupport.pumpUntil(() -> activity.serverList.getChildCount() == 2
                && files.equals(dec(values, "file_details")), 10000));

        // With Frankfurt gone, row 1 is Tokyo, whose "file" index is 2, so the saved file is the
        // third entry of the new files reply.
        activity.serverList.getChildAt(1).performClick();
        SharedPreferences conn = Application.context.getSharedPreferences("connection_data", 0);
        assertEquals("Tokyo", conn.getString("city", ""));
        assertEquals("japan", conn.getString("image", ""));
        assertEquals(new JSONObject(files).getJSONArray("ovpn_file").getJSONObject(2).getString("file"), dec(conn, "file"));
        assertTrue(activity.isFinishing());
    }

    private static String dec(SharedPreferences prefs, String name) {
        // If decrypt returns null, String.valueOf turns it into "null", so the startsWith checks
        // in the wait condition do not throw.
        return String.valueOf(CipherUtil.decrypt(AppHelper.connectActivity.setupUi(1), prefs.getString(name, "")));
    }
}
