package de.tallanix.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.crypto.CipherUtil;
import app.settings.AppHelper;
import app.settings.InterstitialAds;
import app.settings.PrefsStore;
import backend.Backend;
import de.blinkt.openvpn.core.OpenVPNService;
import de.tallanix.vpn.utils.AppOpenManager;

/** Shared by the tests and the start: the backend replacement, fresh app state, the main loop. */
public final class TestSupport {

    /**
     * Clears what the app keeps in statics; frames run only as the clock advances, so the pulse and
     * the shimmer, which restart themselves, don't spin the main loop.
     */
    public static void resetApp() {
        ShadowChoreographer.setPaused(true);
        AppHelper.store = new PrefsStore();
        AppHelper.appDetails = "";
        AppHelper.fileDetails = "";
        AppHelper.entries = new ArrayList<>();
        AppHelper.interstitialAds = null;
        InterstitialAds.loadingInterstitial1 = InterstitialAds.loadingInterstitial2 = InterstitialAds.loadingInterstitial3 = false;
        AppOpenManager.isShowingAd = false;
        OpenVPNService.stop();
    }

    /** Resets the app and points localhost1/2/3 at a running backend replacement. */
    public static Backend startApp(String dataDir) throws Exception {
        resetApp();
        Backend backend = Backend.start(Paths.get(dataDir));
        String key = AppHelper.connectActivity.setupUi(1);
        AppHelper.store.putString("localhost1", CipherUtil.encrypt(key, backend.url("/servers")));
        AppHelper.store.putString("localhost2", CipherUtil.encrypt(key, backend.url("/files")));
        AppHelper.store.putString("localhost3", CipherUtil.encrypt(key, backend.url("/settings")));
        return backend;
    }

    /** Copies the backend replacement's data files into dir, for a test to change them. */
    public static Path copyData(Path dir) throws IOException {
        for (String name : new String[]{"servers.json", "files.json", "settings.json"}) {
            Files.copy(Paths.get("stubs/backend/data", name), dir.resolve(name));
        }
        return dir;
    }

    /** Runs the main loop, letting the network threads answer, until the condition holds. */
    public static boolean pumpUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** How many times ServerListSaver has run: it logs "isEmpty" "2" as each of the two requests ends. */
    public static long saves() {
        return ShadowLog.getLogsForTag("isEmpty").stream().filter(l -> l.msg.equals("2")).count();
    }

    public static void pump(long millis) throws InterruptedException {
        pumpUntil(() -> false, millis);
    }
}
