/*
 * Dialog button handler that opens the stored url in another activity and then closes the given
 * activity. The intent action and flags come from CipherUtil.decode, and the package name, when
 * present, limits which app receives the intent. Any exception is caught and printed, and the
 * activity then stays open.
 */
package app.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.crypto.CipherUtil;

import de.tallanix.vpn.Application;

public final class OpenLinkListener implements DialogInterface.OnClickListener {
    public final String url;
    public final String packageName;
    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String uri_flag = "";
        String uri_scheme = "";
        try {
            Intent intent = new Intent(String.valueOf(CipherUtil.decode(uri_scheme)));
            intent.setData(Uri.parse(url));
            // An empty package name leaves the intent unrestricted, so any app that can handle it
            // may open the link.
            if (!packageName.isEmpty()) {
                intent.setPackage(packageName);
            }
            // Integer.parseInt throws NumberFormatException for non-numeric text; the catch below
            // then skips both starting and finishing.
            intent.setFlags(Integer.parseInt(CipherUtil.decode(uri_flag)));
            Application.instance.startActivity(intent);
            // Reached only when startActivity returned without throwing.
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OpenLinkListener(String url, String packageName, Activity activity) {
        this.url = url;
        this.packageName = packageName;
        this.activity = activity;
    }
}
