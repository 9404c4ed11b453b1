/*
 * Runs the connect flow against the local backend and checks what reaches OpenVPNService.
 * connectThenDisconnect removes Tokyo from the server list, starts the app, saves two bypass
 * packages and waits until the fetched server's password is stored. It then taps the state image
 * and checks the config, the credentials, the bypass list, the "Connected" notification and the
 * start of the connect screen; a second tap disconnects. threeFailuresOpenServerList stores a
 * config for Tokyo that has no remote line and follows the retry countdown, the switch to another
 * server and finally the server list.
 */
package de.tallanix.vpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import app.crypto.CipherUtil;
import app.settings.AppHelper;
import backend.Backend;
import de.blinkt.openvpn.core.OpenVPNService;
import de.tallanix.vpn.activity.MainActivity;
import de.tallanix.vpn.activity.ServerActivity;
import de.tallanix.vpn.activity.connectActivty;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void connectThenDisconnect() throws Exception {
        Path data = TestSupport.copyData(tmp.getRoot().toPath());
        // Tokyo's .ovpn has no remote line: the server saved at random is one of the other two.
        Files.writeString(data.resolve("servers.json"), Files.readString(data.resolve("servers.json")).replaceAll(",\\s*\\{[^{}]*Tokyo[^{}]*}", ""));
        Backend backend = TestSupport.startApp(data.toString());
        AppHelper.store.putStringList("listbypass", new ArrayList<>(Arrays.asList("com.a", "com.b")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Here and in the other tests, the value returned by setupUi(1) serves as the CipherUtil
        // key for the stored connection values.
        String key = AppHelper.connectActivity.setupUi(1);
        // until the app has saved the server it fetched
        assertTrue(TestSupport.pumpUntil(() -> !TextUtils.isEmpty(CipherUtil.decrypt(key,
                main.getSharedPreferences("connection_data", 0).getString("password", ""))), 10000));
        main.findViewById(R.id.state_image).performClick();
        TestSupport.pump(600);
        // The backend stops only after the connection is up, so the assertions below read what
        // OpenVPNService already holds.
        backend.stop();

        assertTrue(OpenVPNService.isUp());
        assertTrue(OpenVPNService.config.contains("\nremote 127.0.0.1 "));
        assertEquals("vpnuser", OpenVPNService.username);
        assertEquals("vpnpass", OpenVPNService.password);
        assertEquals(Arrays.asList("com.a", "com.b"), OpenVPNService.bypass);
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(541);
        assertEquals("Connected", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(connectActivty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.state_image).performClick();
        assertFalse(OpenVPNService.isUp());
    }

    @Test
    public void threeFailuresOpenServerList() throws Exception {
        TestSupport.resetApp();
        String key = AppHelper.connectActivity.setupUi(1);
        Application.instance.getSharedPreferences("connection_data", 0).edit()
                .putString("file", CipherUtil.encrypt(key, "client\ndev tun\nnobind\n"))
                .putString("city", "Tokyo").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.pump(4500);
        main.findViewById(R.id.state_image).performClick();
        TestSupport.pump(100);
        // 100 ms after the tap the retry panel is still hidden. One second later it is visible and
        // its countdown shows 8.
        assertEquals(View.GONE, main.findViewById(R.id.quick_dialog2).getVisibility());
        TestSupport.pump(1000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.quick_dialog2).getVisibility());
        assertEquals("8", main.restartText.getText().toString());

        // After another 8.5 s the failure is counted under the city's key, giving "Tokyo" the
        // value 1, and the app tries another server rather than opening the list.
        TestSupport.pump(8500);
        assertEquals(1, AppHelper.store.getInt("Tokyo"));
        assertEquals("Connecting to another Server...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // After a further 19.5 s the counter is cleared to 0, the server list is started with a
        // prompt, and the service is down.
        TestSupport.pump(19500);
        assertEquals(ServerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Please select another server", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppHelper.store.getInt("Tokyo"));
        assertFalse(OpenVPNService.isUp());
    }
}
