package app.settings;

import android.util.Log;

import de.tallanix.vpn.activity.connectActivty;

import e.a.b.t;

public final class VolleyLogger implements e.a.b.p.a {
    public static final VolleyLogger INSTANCE = new VolleyLogger();

    @Override
    public final void a(t error) {
        connectActivty activity = AppHelper.connectActivity;
        Log.e("Volley", String.valueOf(error));
    }
}
