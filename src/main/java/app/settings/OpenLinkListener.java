package app.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.crypto.CipherUtil;

import de.tallanix.vpn.Application;

public final class OpenLinkListener implements android.content.DialogInterface.OnClickListener {
    public final String id;
    public final String packageName;
    public final Activity mainactivity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String url = this.id;
        String pack = this.packageName;
        Activity activity = this.mainactivity;
        String uri_flag = "";
        String uri_scheme = "";
        try {
            Intent intent = new Intent(String.valueOf(CipherUtil.decode(uri_scheme)));
            intent.setData(Uri.parse(url));
            if (!pack.isEmpty()) {
                intent.setPackage(pack);
            }
            intent.setFlags(Integer.parseInt(CipherUtil.decode(uri_flag)));
            Application.instance.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OpenLinkListener(String url, String packageName, Activity act) {
        this.id = url;
        this.packageName = packageName;
        this.mainactivity = act;
    }
}
