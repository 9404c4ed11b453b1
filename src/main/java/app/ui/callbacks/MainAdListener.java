package app.ui.callbacks;

import android.util.Log;

import de.tallanix.vpn.activity.MainActivity;

/**
 * Both c and f end with the skeleton hidden, and c also logs m.b under the tag NativeLoaderr. z
 * does nothing.
 */
public class MainAdListener extends e.c.b.b.a.c_2
    {
        public final MainActivity mainActivity;

        public MainAdListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public void c(e.c.b.b.a.m m) {
            this.mainActivity.skeletonLayout.a();
            this.mainActivity.skeletonLayout.setVisibility(8);
            Log.e("NativeLoaderr", m.b);
        }

        @Override
        public void f() {
            this.mainActivity.skeletonLayout.a();
            this.mainActivity.skeletonLayout.setVisibility(8);
        }

        @Override
        public void z() {
        }
    }
