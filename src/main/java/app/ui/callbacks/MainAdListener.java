package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import de.tallanix.vpn.activity.MainActivity;

/**
 * Both outcomes end with the skeleton hidden, and a failed load also logs its message under the tag
 * NativeLoaderr. A click does nothing.
 */
public class MainAdListener extends AdListener
    {
        public final MainActivity mainActivity;

        public MainAdListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            this.mainActivity.skeletonLayout.a();
            this.mainActivity.skeletonLayout.setVisibility(View.GONE);
            Log.e("NativeLoaderr", error.getMessage());
        }

        @Override
        public void onAdLoaded() {
            this.mainActivity.skeletonLayout.a();
            this.mainActivity.skeletonLayout.setVisibility(View.GONE);
        }

        @Override
        public void onAdClicked() {
        }
    }
