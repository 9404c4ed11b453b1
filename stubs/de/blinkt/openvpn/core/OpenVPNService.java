// Stand-in for the OpenVPN core's service (a VPN device, not rebuilt here): a tunnel is up when
// the .ovpn text it is given has a remote line; it keeps the bypass list it was given.
package de.blinkt.openvpn.core;

import java.util.ArrayList;
import java.util.List;

public class OpenVPNService {
    public static String config;
    public static String username;
    public static String password;
    public static List<String> bypass = new ArrayList<>();
    private static boolean up;

    /** The native-keyed lookup; no native library here. */
    public Object l4(Object context, int n, String name) {
        return NativeUtils.getjniloader();
    }

    public static void start(String config, String username, String password, List<String> bypass) {
        OpenVPNService.config = config;
        OpenVPNService.username = username;
        OpenVPNService.password = password;
        OpenVPNService.bypass = new ArrayList<>(bypass);
        up = false;
        for (String line : config.split("\n")) {
            if (line.trim().startsWith("remote ")) {
                up = true;
            }
        }
    }

    public static void stop() {
        up = false;
    }

    public static boolean isUp() {
        return up;
    }
}
