package app.settings;

import de.tallanix.vpn.activity.connectActivty;

import e.a.b.t;

public final class QuietErrorListener implements e.a.b.p.a {
    public static final QuietErrorListener INSTANCE = new QuietErrorListener();

    @Override
    public final void a(t error) {
        connectActivty activity = AppHelper.connectActivity;
    }
}
