package app.ui.callbacks;

import android.util.Log;

import de.tallanix.vpn.activity.connectActivty;

/**
 * This mirrors MainAdListener for the connect screen: c and f both hide the skeleton, and in f the
 * view is hidden before skeletonLayout.a() is called.
 */
public class ConnectAdListener extends e.c.b.b.a.c_2
    {
        public final connectActivty connectActivity;

        public ConnectAdListener(connectActivty connectActivty) {
            this.connectActivity = connectActivty;
        }

        @Override
        public void f() {
            this.connectActivity.skeletonLayout.setVisibility(8);
            this.connectActivity.skeletonLayout.a();
        }

        @Override
        public void z() {
        }

        @Override
        public void c(e.c.b.b.a.m m) {
            this.connectActivity.skeletonLayout.a();
            this.connectActivity.skeletonLayout.setVisibility(8);
            Log.e("NativeLoaderr", m.b);
        }
    }
