/*
 * On process start, stores the Application and its context in static fields and creates the
 * AppOpenManager, which registers for activity lifecycle callbacks.
 */
package de.tallanix.vpn;

import android.content.Context;

import de.tallanix.vpn.utils.AppOpenManager;

public class Application extends android.app.Application {
    public static Context context;
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        new AppOpenManager(this);
    }
}
