package app.settings;

import android.util.Log;

import de.tallanix.vpn.activity.connectActivty;

import e.a.b.t;

public final class VolleyErrorLogger implements e.a.b.p.a {
    public static final VolleyErrorLogger INSTANCE = new VolleyErrorLogger();

    @Override
    public final void a(t error) {
        connectActivty activity = AppHelper.connectActivity;
        Log.e("VolleyErrr", String.valueOf(error));
    }
}
