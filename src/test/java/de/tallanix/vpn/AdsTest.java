/*
 * Robolectric tests of ad display. With a stub backend supplying ad settings, the connect screen
 * fills its ad container with one native ad and logs an interstitial shown. Refused ad ids leave
 * no ad and the skeleton hidden. AppOpenManager shows its loaded ad when an activity starts and
 * then loads a new one.
 */
package de.tallanix.vpn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.settings.AppHelper;
import app.settings.InterstitialAds;
import backend.Backend;
import de.tallanix.vpn.activity.connectActivty;
import de.tallanix.vpn.utils.AppOpenManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Only the first test sets this; tearDown stops it so no stub backend outlives its test.
     */
    private Backend backend;

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
    }

    private static ActivityController<connectActivty> openConnect() {
        // This value is stored before the activity is built, so it is already in place during
        // setup.
        AppHelper.store.putInt("currentSecLoad2", -1);
        ActivityController<connectActivty> controller = Robolectric.buildActivity(connectActivty.class).setup();
        // Idling the main looper runs everything the activity posted during setup before the
        // caller asserts.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    private static void applyAds(String id) {
        // The same id goes into every id argument, so a single value decides the outcome for every
        // ad unit.
        AppHelper.applyAdmobSettings(true, true, true, true, true, id, id, id, id, id, 1);
    }

    @Test
    public void connectScreenShowsNativeAdAndInterstitial() throws Exception {
        backend = TestSupport.startApp("stubs/backend/data");
        AppHelper.requestLocalhost2();
        // Pumps for up to 15 seconds until isAdsAppVersionSet reports true after
        // requestLocalhost2.
        assertTrue(TestSupport.pumpUntil(AppHelper::isAdsAppVersionSet, 15000));
        ActivityController<connectActivty> controller = openConnect();
        connectActivty activity = controller.get();
        ViewGroup card = activity.findViewById(R.id.ad_containers);
        // Exactly one native ad view must be in the container, with the stub ad's headline, body
        // and call-to-action texts.
        assertEquals(1, card.getChildCount());
        NativeAdView ad = (NativeAdView) card.getChildAt(0);
        assertEquals("Placeholder ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("Placeholder body", ((TextView) ad.getBodyView()).getText().toString());
        assertEquals("Open", ((TextView) ad.getCallToActionView()).getText().toString());
        assertEquals(View.GONE, activity.skeletonLayout.getVisibility());
        assertTrue(card.isShown());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith("Interstitial shown")));
        controller.destroy();
    }

    @Test
    public void refusedIdsEndInTheFailurePath() {
        TestSupport.resetApp();
        applyAds("refused");
        connectActivty activity = openConnect().get();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ad_containers)).getChildCount());
        assertEquals(View.GONE, activity.skeletonLayout.getVisibility());
        // The first NativeLoaderr log entry carries the refusal, and no interstitial2 load is left
        // pending.
        assertEquals("Invalid ad unit id: refused", ShadowLog.getLogsForTag("NativeLoaderr").get(0).msg);
        assertFalse(InterstitialAds.loadingInterstitial2);
    }

    @Test
    public void appOpenAdShowsOnStartAndReloads() {
        TestSupport.resetApp();
        applyAds("ca-app-pub-0000000000000000/1000000004");
        AppOpenManager manager = new AppOpenManager((Application) RuntimeEnvironment.getApplication());
        // Idling lets the load started by the constructor finish before appOpenAd is read.
        shadowOf(getMainLooper()).idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        openConnect();
        assertNotNull(manager.appOpenAd);
        // A different non-null ad after the start shows that the held ad was used and another was
        // loaded in its place; isShowingAd must be false again afterwards.
        assertNotSame(first, manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }
}
