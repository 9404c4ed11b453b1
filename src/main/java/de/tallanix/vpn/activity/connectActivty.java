/*
 * Screen shown after a VPN connection that fills in the IP, ping and country flag, can show a
 * rating prompt and loads interstitial and native ads. onCreate gates the ad loads on stored
 * preferences, binds the views and then calls setupUi with a value other than 1, which takes the
 * display branch. The interstitial loader is kept in the shared AppHelper.interstitialAds, and
 * ExitActivityCLick and onBackPressed read it to show the ad before finishing. The static
 * InterstitialAds.loadingInterstitial2 flag, set when a load starts, blocks back navigation while
 * it stays true.
 */
package de.tallanix.vpn.activity;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import de.blinkt.openvpn.core.NativeUtils;
import de.blinkt.openvpn.core.OpenVPNService;
import de.tallanix.vpn.Application;
import de.tallanix.vpn.R;

import e.c.b.b.c.l.e_2;
import e.c.b.b.f.a.a90;
import e.c.b.b.f.a.aq;
import e.c.b.b.f.a.as;
import e.c.b.b.f.a.cr;
import e.c.b.b.f.a.hr;
import e.c.b.b.f.a.hu;
import e.c.b.b.f.a.iq;
import e.c.b.b.f.a.iu;
import e.c.b.b.f.a.jr;
import e.c.b.b.f.a.tt;
import e.c.b.b.f.a.ut;
import e.c.b.b.f.a.x50;
import e.c.b.b.f.a.y80;
import e.c.b.d.a.f.h_2;
import e.c.b.d.a.h.g_2;

import app.vpn.ui.callbacks.BackPressRunnable;
import app.ui.callbacks.ConnectAdListener;
import app.vpn.ui.callbacks.DelayedUpdateRunnable;
import app.ui.callbacks.NativeAdLoadedCallback;
import app.ui.callbacks.NoOpDialogClickListener;
import app.vpn.ui.callbacks.RateDialogClickListener;
import app.ui.callbacks.RatingChangeListener;
import app.vpn.ui.callbacks.ReviewRequestListener;
import app.settings.AppHelper;
import app.settings.Interstitial2Callback;
import app.settings.InterstitialAds;

import app.crypto.CipherUtil;

import java.util.Objects;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class connectActivty extends AppCompatActivity {
    /**
     * Used as the default when reading the stored load marker.
     */
    public static final int ZERO = 0;
    public ProgressBar progress_ip, progress_ping;
    public TextView txt_ip, txt_ping;
    /**
     * Replaced by the stored "image" value each time setupUi reaches the flag selection.
     */
    public String country = "NULL";
    public RatingBar rateBar;
    public ImageView img_country;
    public ReviewManager reviewManager;
    public SkeletonRelativeLayout skeletonLayout;
    /**
     * Released in onDestroy when non-null; nothing in this class assigns it.
     */
    public NativeAd nativeAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_activty);
        // Published through AppHelper so the exit and back handlers can reach the same instance,
        // and its interstitial2, after onCreate returns.
        InterstitialAds interstitialAds=new InterstitialAds(connectActivty.this);
        AppHelper.interstitialAds=interstitialAds;

        // All four checks must pass before an interstitial load starts: the screen flag is set,
        // the ads version check passes, an interstitial unit id exists, and the stored marker
        // differs from AppHelper.getSecond().
        if (AppHelper.store.prefs.getBoolean("admobset_connect_acitivity", false)) {
            if (AppHelper.isAdsAppVersionSet()) {
                if (!AppHelper.getAdmobInterstitial(true).isEmpty()) {
                    // The marker is written before the load, so another onCreate that sees the
                    // same getSecond() value skips starting a second load.
                    if (AppHelper.store.prefs.getInt("currentSecLoad2", ZERO) != AppHelper.getSecond()) {
                        AppHelper.store.putInt("currentSecLoad2", AppHelper.getSecond());
                        // Set before the load is started, so onBackPressed shows the wait toast
                        // instead of leaving while this flag is true.
                        InterstitialAds.loadingInterstitial2 = true;
                        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                        InterstitialAd.load(interstitialAds.activity, AppHelper.getAdmobInterstitial(false), adRequest, new Interstitial2Callback(interstitialAds));
                    }}}}

        e.c.b.c.a.y(getPackageManager(),new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

        //In-App Review(Rate Dialog)
        Context context = getApplicationContext();
        // getApplicationContext can return null, so the activity itself is used as the context for
        // the review manager.
        if (context == null) {
            context = this;
        }
        reviewManager= new ReviewManager(new h_2(context));
        //Link Ids Views
        progress_ip = findViewById(R.id.progress_ip);
        progress_ping = findViewById(R.id.progress_ping);
        txt_ip = findViewById(R.id.txtip);
        txt_ping = findViewById(R.id.txtping);
        rateBar = findViewById(R.id.rateBar);
        img_country = findViewById(R.id.img_country);
        skeletonLayout=findViewById(R.id.skeletonLayout);
        // The native ad loads only when a native unit id exists, the ads version check passes and
        // "admob_is_native" is true.
        if (!AppHelper.getAdmobNative(true).isEmpty()) {
            if (AppHelper.isAdsAppVersionSet()) {
                if (AppHelper.store.prefs.getBoolean("admob_is_native", false)) {
                    skeletonLayout.post(new b.a.a.c.a(skeletonLayout));
                    String setAdUnitId = AppHelper.getAdmobNative(false);

                    // Guards the context passed to the builder below, since a null context would
                    // fail later and less clearly.
                    Objects.requireNonNull(this, "context cannot be null");
                    hr clientProvider = jr.f.b;
                    x50 adapterCreator = new x50();
                    clientProvider.getClass();
                    as adLoaderBuilder = new cr(clientProvider, this, setAdUnitId, adapterCreator).d(this, false);
                    try {
                        // Each builder step can throw RemoteException; it is logged and the flow
                        // continues, so a failed listener registration does not stop the ad
                        // request.
                        adLoaderBuilder.S0(new a90(new NativeAdLoadedCallback(connectActivty.this)));
                    } catch (RemoteException e) {
                        e_2.J2("Failed to add google native ad listener", e);
                    }
                    try {
                        ConnectAdListener adListener=new ConnectAdListener(connectActivty.this);
                        adLoaderBuilder.b1(new aq(adListener));
                    } catch (RemoteException e) {
                        e_2.J2("Failed to set AdListener.", e);
                    }
                    AdLoader adLoader;
                    iq adSize = iq.a;
                    try {
                        // If building fails, a loader is made from default options instead, so the
                        // load call below always has a loader to use.
                        adLoader = new AdLoader(this, adLoaderBuilder.b(), adSize);
                    } catch (RemoteException ex) {
                        e_2.y2("Failed to build AdLoader.", ex);
                        iu adOptions = new iu();
                        adLoader = new AdLoader(this, new hu(adOptions), adSize);
                    }

                    tt requestData = new tt();
                    requestData.d.add("");
                    ut requestParcel = new ut(requestData);
                    try {
                        // Load failures are only logged; the screen still finishes setup through
                        // setupUi.
                        adLoader.c.Y(adLoader.a_4.a(adLoader.b, requestParcel));
                    } catch (RemoteException e) {
                        e_2.y2("Failed to load ad.", e);
                    }
                }
            }
        }
        // Any value other than 1 takes the display branch of setupUi.
        setupUi(1001);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy; a RemoteException is logged and not rethrown, so
        // destruction still completes.
        if (nativeAd != null) {
            y80 nativeAdImpl = (y80) nativeAd;
            try {
                nativeAdImpl.a.p();
            } catch (RemoteException e) {
                e_2.y2("", e);
            }
        }
        super.onDestroy();
    }

    /**
     * With n == 1 it builds a string from service values, Base64-decodes it and decrypts it, then
     * returns a decoded string or "" on any exception; that branch returns early and skips the
     * rating bar, flag and dialog. Any other n starts the IP request, clears the ping text,
     * schedules the delayed update, fills in the rest of the screen and returns "".
     */
    public String setupUi(int n) {
        String url = "";
        if (n == 1) {
            try {
                // Rebuild the encoded value, decrypt it and decode the result with the native key
                OpenVPNService service = new OpenVPNService();
                String encryptedValue = "";
                // Each replace swaps a decoded token for a value from OpenVPNService.l4, and the
                // four are applied in sequence to build the Base64 input.
                encryptedValue = encryptedValue.replace(CipherUtil.decode(""), String.valueOf(service.l4(null, 1, CipherUtil.decode(""))));
                encryptedValue = encryptedValue.replace(CipherUtil.decode(""), String.valueOf(service.l4(null, 1, CipherUtil.decode(""))));
                encryptedValue = encryptedValue.replace(CipherUtil.decode(""), String.valueOf(service.l4(null, 1, CipherUtil.decode(""))));
                encryptedValue = encryptedValue.replace(CipherUtil.decode(""), String.valueOf(service.l4(null, 1, CipherUtil.decode(""))));

                byte[] cdata = android.util.Base64.decode(encryptedValue, android.util.Base64.DEFAULT);
                Application application = Application.instance;

                Signature[] claves = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                // The key text is "Signature" followed by a value from l4, and its bytes form the
                // SecretKeySpec below.
                String claveFuertica = "Signature" + service.l4(null, 1, CipherUtil.decode(""));

                SecretKeySpec keySpec = new SecretKeySpec(claveFuertica.getBytes(), CipherUtil.decode(""));
                // Mode 2 is Cipher.DECRYPT_MODE, and the IV comes from a decoded string.
                Cipher cipher = Cipher.getInstance(CipherUtil.decode(""));cipher.init(2, keySpec, new IvParameterSpec(CipherUtil.decode("").getBytes()));

                byte[] original = cipher.doFinal(cdata);
                // The decrypted bytes become a string, which is reversed, decoded and then decoded
                // again with the key from NativeUtils.getjniloader().
                return String.valueOf(CipherUtil.decodeWithKey(CipherUtil.decode(new StringBuilder(new String(original)).reverse().toString() + ""), NativeUtils.getjniloader()));

            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        } else {
            // The request gets txt_ip so that it can fill in the IP text itself.
            AppHelper.sendAuthenticatedRequest(Application.instance, txt_ip);

            // url is still "" here, so this clears the ping text.
            txt_ping.setText(url);

            // Schedules DelayedUpdateRunnable on this activity 4500 ms later on the current
            // thread's looper.
            new Handler().postDelayed(new DelayedUpdateRunnable(connectActivty.this), 4500);

        }

        // The stored star count defaults to 0, giving an empty bar, and the listener is attached
        // after the rating is set.
        rateBar.setRating(AppHelper.store.prefs.getInt("rate_starts", 0));
        rateBar.setOnRatingBarChangeListener(new RatingChangeListener(connectActivty.this));

        // With no saved value the key is "unitedstates"; any unknown key falls to the default case
        // and shows the germany flag.
        country = getSharedPreferences("connection_data", MODE_PRIVATE).getString("image", "unitedstates");
        switch (country) {
            case "unitedstates":
                img_country.setImageResource(R.drawable.unitedstates);
                break;
            case "canada":
                img_country.setImageResource(R.drawable.canada);
                break;
            case "netherlands":
                img_country.setImageResource(R.drawable.netherlands);
                break;
            case "france":
                img_country.setImageResource(R.drawable.france);
                break;
            case "germany":
                img_country.setImageResource(R.drawable.germany);
                break;
            case "australia":
                img_country.setImageResource(R.drawable.australia);
                break;
            case "unitedkingdom":
                img_country.setImageResource(R.drawable.unitedkingdom);
                break;
            case "spain":
                img_country.setImageResource(R.drawable.spain);
                break;
            case "italy":
                img_country.setImageResource(R.drawable.italy);
                break;
            case "luxemburg":
                img_country.setImageResource(R.drawable.luxemburg);
                break;
            case "finland":
                img_country.setImageResource(R.drawable.finland);
                break;
            case "japan":
                img_country.setImageResource(R.drawable.japan);
                break;
            case "poland":
                img_country.setImageResource(R.drawable.poland);
                break;
            case "russia":
                img_country.setImageResource(R.drawable.russia);
                break;
            case "singapore":
                img_country.setImageResource(R.drawable.singapore);
                break;
            case "southkorea":
                img_country.setImageResource(R.drawable.southkorea);
                break;
            case "thailand":
                img_country.setImageResource(R.drawable.thailand);
                break;
            case "vietnam":
                img_country.setImageResource(R.drawable.vietnam);
                break;

            default:
                img_country.setImageResource(R.drawable.germany);
                break;
        }

        // Any exception while building or showing the dialog is printed and swallowed, so setupUi
        // still returns.
        try {
            showRateDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Either way the caller gets a Task: a failed one holding a ReviewException when
     * reviewService.a is null, or the one fed by the review request. ReviewRequestListener is
     * attached with the main-thread executor, so it runs on the UI thread in both cases.
     */
    public void requestReview() {
        // Request the in-app review flow and listen for its result
        h_2 reviewService = reviewManager.a;
        e.c.b.d.a.d.f_2 logger = h_2.c;
        // Levels 4 and 6 match android.util.Log INFO and ERROR.
        logger.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
        Task request;
        if (reviewService.a == null) {
            logger.b(6, "Play Store app is either not installed or not the official version", new Object[0]);
            ReviewException error = new ReviewException();
            request = new Task();
            request.b(error);
        } else {
            e.c.b.d.a.h.n taskSource = new e.c.b.d.a.h.n<>();
            reviewService.a.a(new e.c.b.d.a.f.f_2(reviewService, taskSource, taskSource));
            request = taskSource.a;
        }
        ReviewRequestListener listener = new ReviewRequestListener(connectActivty.this);
        Executor executor = TaskExecutors.MAIN_THREAD;
        request.b.a(new g_2<>(executor, listener));
        request.c();
    }


    /**
     * Shows the dialog only when "rate_dialog" is true and "complet_rate" is false. The title,
     * message and button text are stored encoded and decoded with CipherUtil.decode.
     */
    public void showRateDialog() {
        boolean IsDialog = AppHelper.store.prefs.getBoolean("rate_dialog", false);
        boolean IsRate = AppHelper.store.prefs.getBoolean("complet_rate", false);
        if (IsDialog) {
            boolean cancelable = false;
            if (!IsRate) {
                String title = CipherUtil.decode(AppHelper.store.prefs.getString("rate_dialog_title", ""));
                String message = CipherUtil.decode(AppHelper.store.prefs.getString("rate_dialog_message", ""));
                String button = CipherUtil.decode(AppHelper.store.prefs.getString("rate_dialog_button", ""));

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(title);

                builder.setIcon(R.drawable.ic_star_gold_24dp);
                // Not cancelable, so only the rate button or "Later" closes the dialog.
                builder.setCancelable(cancelable);
                builder.setMessage(message)
                        .setCancelable(cancelable)
                        .setPositiveButton(button,
                                new RateDialogClickListener(connectActivty.this))
                        .setNeutralButton("Later", NoOpDialogClickListener.instance);

                AlertDialog alert = builder.create();
                // AlertDialog.getButton returns null until the dialog is shown, so the button
                // colors can only be set after show().
                alert.show();
                alert.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(getResources().getColor(R.color.colorPrimary));
                alert.getButton(DialogInterface.BUTTON_NEUTRAL)
                        .setTextColor(Color.RED);
                alert.show();
            }
        }
    }

    /**
     * Shows the interstitial only if one is loaded, then finishes 100 ms later either way.
     */
    public void ExitActivityCLick(View view) {
        InterstitialAds interstitialAds=AppHelper.interstitialAds;

        if (interstitialAds.interstitial2 !=null)
        {
            interstitialAds.showInterstitial2();
        }

        new Handler().postDelayed(new Runnable() {

            public void run() {

                finish();
            }
        }, 100);
    }

    @Override
    public void onBackPressed() {
        // While an interstitial load is marked as in progress, back is refused with a toast.
        // Otherwise the ad is shown if loaded and BackPressRunnable is posted 100 ms later.
        if (!InterstitialAds.loadingInterstitial2) {
            InterstitialAds interstitialAds=AppHelper.interstitialAds;

            if (interstitialAds.interstitial2 !=null)
            {
                interstitialAds.showInterstitial2();
            }

            new Handler().postDelayed(new BackPressRunnable(connectActivty.this),100);
        }
        else {
            Toast.makeText(this, "Please Wait ...", Toast.LENGTH_SHORT).show();
        }
    }


}
