// Stand-in for the OpenVPN core's NativeUtils: no native library here.
package de.blinkt.openvpn.core;

public class NativeUtils {
    public static String getjniloader() {
        return "";
    }
}
