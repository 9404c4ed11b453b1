/*
 * Keeps AppOpenManager's state in step with a full-screen app-open ad. It marks showing and
 * dismissal, and it starts the next load once the current ad is closed.
 */
package app.settings;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import de.tallanix.vpn.utils.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        super();
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The dismissed ad is dropped so it cannot be shown twice; fetchAd then loads a
        // replacement.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    /**
     * A failed show changes no state, so isShowingAd keeps its previous value.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
