package app.settings;

import de.tallanix.vpn.utils.AppOpenManager;

public class AppOpenAdCallback extends e.c.b.b.a.l {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        super();
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void b(e.c.b.b.a.a adError) {
    }

    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }
}
