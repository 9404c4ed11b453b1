package app.settings;

import de.tallanix.vpn.activity.connectActivty;

import e.a.b.t;

public final class QuietErrorListener2 implements e.a.b.p.a {
    public static final QuietErrorListener2 INSTANCE = new QuietErrorListener2();

    @Override
    public final void a(t error) {
        connectActivty activity = AppHelper.connectActivity;
    }
}
