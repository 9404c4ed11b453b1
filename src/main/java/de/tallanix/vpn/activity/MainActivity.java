/*
 * Main screen that starts and stops the VPN tunnel and shows ads around it. onCreate binds the
 * views, starts the two AppHelper requests and the splash animations, schedules
 * UpdateCheckRunnable after three seconds, and starts a pulse on the state image. refreshAdsAndUi
 * runs on resume only while the main layout is visible. It shows the saved city and a green or red
 * tint, and it loads a native ad and interstitial3 when the stored ad settings allow them.
 * toggleConnection decrypts the server that ServerActivity saved and starts OpenVPNService.
 * stopVpn stops the service and shows interstitial3 if one has loaded.
 */
package de.tallanix.vpn.activity;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import de.blinkt.openvpn.core.OpenVPNService;
import de.tallanix.vpn.R;

import e.c.b.b.c.l.e_2;
import e.c.b.b.f.a.a90;
import e.c.b.b.f.a.aq;
import e.c.b.b.f.a.as;
import e.c.b.b.f.a.cr;
import e.c.b.b.f.a.hu;
import e.c.b.b.f.a.iq;
import e.c.b.b.f.a.iu;
import e.c.b.b.f.a.jr;
import e.c.b.b.f.a.tt;
import e.c.b.b.f.a.ut;
import e.c.b.b.f.a.x50;

import app.crypto.CipherUtil;
import app.settings.AppHelper;
import app.settings.Interstitial3Callback;
import app.settings.InterstitialAds;
import app.ui.callbacks.AnimationEndListener;
import app.ui.callbacks.LongPressListener;
import app.ui.callbacks.MainAdListener;
import app.ui.callbacks.MainNativeAdCallback;
import app.ui.callbacks.OpenBypassSettingsListener;
import app.ui.callbacks.OpenConnectActivityRunnable;
import app.ui.callbacks.OpenServerListener;
import app.ui.callbacks.RedTintRunnable;
import app.ui.callbacks.ServerWaitTimer;
import app.ui.callbacks.ShowContentRunnable;
import app.ui.callbacks.ShowSplashAnimationsRunnable;
import app.ui.callbacks.UpdateCheckRunnable;

import java.util.Arrays;

public class MainActivity extends AppCompatActivity {
    public View mainLayout, waitLayout, splashLayout, refreshLayout;
    public ProgressBar splashProgressBar;
    public ImageView keySplashImage, stateImage;
    public TextView splashTitleText, restartText, cityNameText, ipText;
    public SkeletonRelativeLayout skeletonLayout;
    public NativeAd nativeAd;
    public AnimatorSet pulseAnimatorSet;
    public boolean waitingForConnection;
    /**
     * Holds interstitial1 and interstitial3, which toggleConnection and stopVpn show; it is
     * created in onCreate, before any tap can reach those methods.
     */
    public InterstitialAds interstitialAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainLayout = findViewById(R.id.main_layout);
        waitLayout = findViewById(R.id.wait_layout);
        splashLayout = findViewById(R.id.splash_layout);
        refreshLayout = findViewById(R.id.refresh_layout);
        splashProgressBar = findViewById(R.id.splash_progress);
        keySplashImage = findViewById(R.id.key_splash_image);
        stateImage = findViewById(R.id.state_image);
        splashTitleText = findViewById(R.id.splash_title);
        restartText = findViewById(R.id.restart_text);
        cityNameText = findViewById(R.id.city_name);
        ipText = findViewById(R.id.ip_text);
        skeletonLayout = findViewById(R.id.skeletonLayout);
        interstitialAds = new InterstitialAds(this);

        AppHelper.requestLocalhost2();
        AppHelper.requestLocalhost1();
        Handler handler = new Handler();
        // The splash animations are posted rather than run directly, so they start only after
        // onCreate has returned.
        handler.post(new ShowSplashAnimationsRunnable(this,
                AnimationUtils.loadAnimation(this, R.anim.splash_image_anim),
                AnimationUtils.loadAnimation(this, R.anim.splash_text_anim),
                AnimationUtils.loadAnimation(this, R.anim.splash_hub_anim)));
        handler.postDelayed(new UpdateCheckRunnable(this), 3000);

        cityNameText.setOnClickListener(new OpenServerListener(this));
        cityNameText.setOnLongClickListener(LongPressListener.instance);
        findViewById(R.id.bypass_button).setOnClickListener(new OpenBypassSettingsListener(this));
        // Tapping the state image disconnects when OpenVPNService reports the tunnel as up and
        // connects otherwise.
        stateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleConnection();
            }
        });
        pulseAnimatorSet = new AnimatorSet();
        // Each run scales the state image from 1 to 1.1 and back on both axes over 1000 ms;
        // toggleConnection cancels it once connected and stopVpn starts it again.
        pulseAnimatorSet.playTogether(ObjectAnimator.ofFloat(stateImage, "scaleX", 1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(stateImage, "scaleY", 1f, 1.1f, 1f));
        pulseAnimatorSet.setDuration(1000);
        pulseAnimatorSet.addListener(new AnimationEndListener(this));
        pulseAnimatorSet.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only refreshed while mainLayout is visible, so a resume while it is hidden or gone loads
        // no ads and leaves the city text and tint as they were.
        if (mainLayout.getVisibility() == View.VISIBLE) {
            refreshAdsAndUi();
        }
    }

    public static boolean isVpnConnected() {
        return OpenVPNService.isUp();
    }

    public boolean isTunnelActive() {
        return OpenVPNService.isUp();
    }

    public void refreshAdsAndUi() {
        // The city is the one that ServerActivity's select() wrote to connection_data; it shows as
        // empty until a server has been picked.
        cityNameText.setText(getSharedPreferences("connection_data", MODE_PRIVATE).getString("city", ""));
        if (isVpnConnected()) {
            stateImage.setColorFilter(getResources().getColor(R.color.colorGreen));
        } else {
            new Handler().post(new RedTintRunnable(this));
        }
        // A native ad is requested only when a native unit id exists, the ads app version is set
        // and admob_is_native is true; otherwise this block does nothing.
        if (!AppHelper.getAdmobNative(true).isEmpty() && AppHelper.isAdsAppVersionSet()
                && AppHelper.store.prefs.getBoolean("admob_is_native", false)) {
            skeletonLayout.post(new b.a.a.c.a(skeletonLayout));
            as adLoaderBuilder = new cr(jr.f.b, this, AppHelper.getAdmobNative(false), new x50()).d(this, false);
            AdLoader adLoader;
            try {
                adLoaderBuilder.S0(new a90(new MainNativeAdCallback(this)));
                adLoaderBuilder.b1(new aq(new MainAdListener(this)));
                adLoader = new AdLoader(this, adLoaderBuilder.b(), iq.a);
            } catch (RemoteException e) {
                e_2.y2("Failed to build AdLoader.", e);
                adLoader = new AdLoader(this, new hu(new iu()), iq.a);
            }
            try {
                adLoader.c.Y(adLoader.a_4.a(adLoader.b, new ut(new tt())));
            } catch (RemoteException e) {
                e_2.y2("Failed to load ad.", e);
            }
        }
        waitLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new ShowContentRunnable(this), 1000);
        // interstitial3 is requested only when admob_after_exit is set and an interstitial unit id
        // exists; loadingInterstitial3 is raised before the load call is made.
        if (AppHelper.store.prefs.getBoolean("admob_after_exit", false) && !AppHelper.getAdmobInterstitial(true).isEmpty()) {
            InterstitialAds.loadingInterstitial3 = true;
            InterstitialAd.load(this, AppHelper.getAdmobInterstitial(false), new AdRequest(new AdRequest.Builder()), new Interstitial3Callback(interstitialAds));
        }
    }

    public void toggleConnection() {
        if (isTunnelActive()) {
            stopVpn();
            return;
        }
        interstitialAds.loadInterstitial1();
        SharedPreferences data = getSharedPreferences("connection_data", MODE_PRIVATE);
        // This is the same key ServerActivity used to encrypt file, username and password. An
        // unsaved value is empty, decodes to 0 bytes, fails decrypt's length check and returns
        // null, and String.valueOf turns that null into the four-letter string "null" passed to
        // OpenVPNService.start.
        String key = AppHelper.connectActivity.setupUi(1);
        // The bypass list is the listbypass string written by ByPassSettings, split on the
        // separator shown; an empty string splits into no entries.
        OpenVPNService.start(String.valueOf(CipherUtil.decrypt(key, data.getString("file", ""))),
                String.valueOf(CipherUtil.decrypt(key, data.getString("username", ""))),
                String.valueOf(CipherUtil.decrypt(key, data.getString("password", ""))),
                Arrays.asList(TextUtils.split(AppHelper.store.prefs.getString("listbypass", ""), "‚‗‚")));
        new ServerWaitTimer(this, 9500, 1000).start();
        // Checked after the ads posted by loadInterstitial1, so a loaded interstitial1 shows.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // This check runs only once; if the tunnel is not up by then, none of the green
                // tint, notification or connect screen follows from here.
                if (isTunnelActive()) {
                    stateImage.setColorFilter(getResources().getColor(R.color.colorGreen));
                    pulseAnimatorSet.cancel();
                    AppHelper.showNotification(false, "Connected", cityNameText.getText().toString(), getIntent());
                    if (interstitialAds.interstitial1 != null) {
                        interstitialAds.interstitial1.show(MainActivity.this);
                    }
                    new Handler().postDelayed(new OpenConnectActivityRunnable(MainActivity.this), 500);
                }
            }
        });
    }

    public void stopVpn() {
        // After stopping, the tint turns red and the pulse that connecting cancelled starts again;
        // interstitial3 is shown only if refreshAdsAndUi loaded one.
        OpenVPNService.stop();
        new Handler().post(new RedTintRunnable(this));
        pulseAnimatorSet.start();
        if (interstitialAds.interstitial3 != null) {
            interstitialAds.interstitial3.show(this);
        }
    }
}
