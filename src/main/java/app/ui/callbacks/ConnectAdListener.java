package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import de.tallanix.vpn.activity.connectActivty;

/**
 * This mirrors MainAdListener for the connect screen: both outcomes hide the skeleton, and on a load
 * the view is hidden before skeletonLayout.a() is called.
 */
public class ConnectAdListener extends AdListener
    {
        public final connectActivty connectActivity;

        public ConnectAdListener(connectActivty connectActivty) {
            this.connectActivity = connectActivty;
        }

        @Override
        public void onAdLoaded() {
            this.connectActivity.skeletonLayout.setVisibility(View.GONE);
            this.connectActivity.skeletonLayout.a();
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            this.connectActivity.skeletonLayout.a();
            this.connectActivity.skeletonLayout.setVisibility(View.GONE);
            Log.e("NativeLoaderr", error.getMessage());
        }
    }
