/*
 * Static app-wide helpers, most of which share the PrefsStore instance in store. The apply*
 * methods persist remote ad, update and rating settings. Each apply* method is gated by its own
 * stored version number: a payload older than the last one applied is ignored, while an equal or
 * newer one overwrites. Ad unit ids are encrypted with the key returned by
 * connectActivity.setupUi(1) and decrypted with the same key by the getAdmob* readers. The two
 * request methods each read a stored address, decrypt it into a URL and queue a GET whose response
 * and finish events go to listener singletons.
 */
package app.settings;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.crypto.CipherUtil;

import de.tallanix.vpn.Application;
import de.tallanix.vpn.R;
import de.tallanix.vpn.activity.connectActivty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AppHelper {
	/**
	 * Every CipherUtil encrypt and decrypt call in this class uses setupUi(1) on this instance as
	 * its key.
	 */
	public static connectActivty connectActivity = new connectActivty();

	public static SharedPreferences prefs;
	/**
	 * Built when AppHelper is first loaded, and it reads Application.context at that point, so the
	 * context must already be set.
	 */
	public static PrefsStore store = new PrefsStore();

	public static ArrayList<String> entries = new ArrayList<>();
	public static InterstitialAds interstitialAds = null;
	public static boolean loading = false;

	public static String appDetails = "";
	public static String fileDetails = "";

	/**
	 * Returns 0 when the package lookup fails. The result becomes the suffix of the
	 * "adsappversion" key.
	 */
	public static int getVersionCode() {
		try {
			PackageInfo pInfo = Application.context.getPackageManager().getPackageInfo(Application.context.getPackageName(), 0);
			int versionCode = pInfo.versionCode;
			return versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static boolean isAdsAppVersionSet()
	{
		// With version code 42 this reads "adsappversion42", which defaults to false. A new app
		// version code therefore reads false until applyAdmobSettings runs again.
		return store.getBoolean("adsappversion" + getVersionCode());
	}

	// Clears the request cache and fetches the decrypted localhost1 address.
	public static void requestLocalhost1(){
		// Each call creates its own queue. Clearing its cache makes the GET go to the network
		// instead of returning a stored response.
		RequestQueue queue = Volley.newRequestQueue(Application.context);
		queue.getCache().clear();
		String url = String.valueOf(CipherUtil.decrypt(connectActivity.setupUi(1), getLocalhost1()));
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
			AppDetailsResponseListener.INSTANCE,
			QuietErrorListener.INSTANCE);
		queue.add(stringRequest);
		// Volley calls finished listeners on both success and error, so ReloadOnResponse runs
		// either way.
		queue.addRequestFinishedListener(ReloadOnResponse.INSTANCE);
	}

	// Saves the server once either of the two requests ends, so the later one completes it.
	public static void onRequestFinished() {
		// Passes null as the finished request.
		ServerListSaver.INSTANCE.onRequestFinished(null);
	}

	public static String getLocalhost1(){
		// Both branches yield the same thing: the stored value, or "" when the key is missing or
		// empty.
		if(store.prefs.getString("localhost1","").isEmpty())
			return "";
		return store.prefs.getString("localhost1","");
	}

	public static String getLocalhost2(){
		if(store.prefs.getString("localhost2","").isEmpty())
			return "";
		return store.prefs.getString("localhost2","");
	}

	// Clears the request cache and fetches the decrypted localhost2 address.
	public static void requestLocalhost2(){
		RequestQueue queue = Volley.newRequestQueue(Application.context);
		queue.getCache().clear();

		String url = String.valueOf(CipherUtil.decrypt(connectActivity.setupUi(1),getLocalhost2()));
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
			ServerConfigFetcher.INSTANCE,
			QuietErrorListener.INSTANCE);
		queue.add(stringRequest);
		// ServerListSaver is notified when this request ends, whether it succeeded or failed.
		queue.addRequestFinishedListener(ServerListSaver.INSTANCE);
	}

	public static void applyAdmobSettings(boolean after_exit,
										  boolean on_connect_click,
										  boolean native_ads,
										  boolean connect_allowed,
										  boolean adopen_allowed,
										  String admob_id,
										  String admob_interstitial,
										  String admob_banner,
										  String admob_native,
										  String admob_adopen,
										  int version)
	{

		int admob_version_set = store.prefs.getInt("admob_version_set", 0);
		// The stored gate defaults to 0. With 5 stored, version 4 is ignored and version 5 is
		// applied again.
		if (version < admob_version_set) {
			return;
		}
		Log.e("admobsetting","sets!");
		store.putBoolean("admob_after_exit", after_exit);
		store.putBoolean("admob_on_connect_click", on_connect_click);
		store.putBoolean("admob_is_native", native_ads);
		store.putBoolean("admobset_connect_acitivity", connect_allowed);
		store.putBoolean("admobset_adopen",adopen_allowed);

		store.putInt("admob_version", version);

		// Ad unit ids are stored encrypted.
		store.putString("admob_id", String.valueOf(CipherUtil.encrypt(connectActivity.setupUi(1),admob_id)));
		store.putString("admob_interstitial", String.valueOf(CipherUtil.encrypt(connectActivity.setupUi(1),admob_interstitial)));

		store.putString("admob_banner", String.valueOf(CipherUtil.encrypt(connectActivity.setupUi(1),admob_banner)));
		store.putString("admob_native", String.valueOf(CipherUtil.encrypt(connectActivity.setupUi(1),admob_native)));
		store.putString("admob_adopen", String.valueOf(CipherUtil.encrypt(connectActivity.setupUi(1),admob_adopen)));

		// The gate is raised only after every value above has been written.
		store.putInt("admob_version_set", version);
		// Marks the settings as applied for the current app version code; isAdsAppVersionSet reads
		// this flag.
		store.putBoolean("adsappversion" + getVersionCode(), true);
	}


	/**
	 * With raw true this returns the stored ciphertext as is; otherwise it decrypts it with the
	 * same key used by applyAdmobSettings. A value never set reads as "".
	 */
	public static String getAdmobNative(boolean raw){
		if(!raw)
			return String.valueOf(CipherUtil.decrypt(connectActivity.setupUi(1),store.prefs.getString("admob_native","")));
		else
			return store.prefs.getString("admob_native","");
	}


	/**
	 * Same raw-or-decrypted pattern as getAdmobNative, applied to the "admob_id" key.
	 */
	public static String getAdmobId(boolean raw){
		if(!raw)
			return String.valueOf(CipherUtil.decrypt(connectActivity.setupUi(1),store.prefs.getString("admob_id","")));
		else
			return store.prefs.getString("admob_id","");
	}



	public static String getAdmobInterstitial(boolean raw) {
		if (!raw)
			return String.valueOf(CipherUtil.decrypt(connectActivity.setupUi(1), store.prefs.getString("admob_interstitial", "")));
		else
			return store.prefs.getString("admob_interstitial", "");
	}


	public static String  getAdmobAdopen(boolean raw){
		if(!raw)
			return String.valueOf(CipherUtil.decrypt(connectActivity.setupUi(1),store.prefs.getString("admob_adopen","")));
		else
			return store.prefs.getString("admob_adopen","");
	}


	/**
	 * The response text goes to a TextViewBinder wrapping view, and errors go to VolleyLogger. The
	 * anonymous subclass declares a form-encoded body type and an auth form parameter.
	 */
	public static void sendAuthenticatedRequest(Context context, View view) {
		RequestQueue queue = Volley.newRequestQueue(context);
		String url = CipherUtil.decode("");
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new TextViewBinder(view),
			VolleyLogger.INSTANCE) {
			@Override
			public String getBodyContentType() {
				return "application/x-www-form-urlencoded; charset=UTF-8";
			}

			@Override
			public Map<String, String> getParams() {
				Map<String, String> params = new HashMap<>();
				params.put("auth", "????????");
				return params;
			}
		};
		queue.add(stringRequest);
	}

	public static boolean isNetworkConnected() {
		ConnectivityManager cm =
			(ConnectivityManager) Application.context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// False when there is no active network. A network that is still connecting counts as
		// connected.
		return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	}

	public static int getMinute() {
		// Minute of the hour in the default time zone, 0 to 59. getSecond likewise returns 0 to
		// 59.
		return Calendar.getInstance().get(Calendar.MINUTE);
	}

	public static int getSecond() {
		return Calendar.getInstance().get(Calendar.SECOND);
	}

	public static void showNotification(boolean isImportant, String title, String message, Intent intent) {
		int notifyId;
		String channel_info;
		String channel_name;
		int importance;
		// Each flag value selects a fixed id and channel. A later notification with the same flag
		// replaces the earlier one, because notify reuses that id.
		if (isImportant) {
			notifyId = 514;
			channel_info = "channel-15234";
			channel_name = "ExampleApp Notification channel";

			importance = NotificationManager.IMPORTANCE_HIGH;
		} else {
			notifyId = 541;
			channel_info = "channel-15233";
			channel_name = "ExampleApp Notification channel #2";

			importance = NotificationManager.IMPORTANCE_MIN;
		}
		NotificationManager notificationManager = (NotificationManager) Application.context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Channels exist only from API 26 onward. Creating a channel whose id already exists does
		// not add a second one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel notificationChannel = new NotificationChannel(channel_info, channel_name, importance);
			notificationManager.createNotificationChannel(notificationChannel);
		}

		Bitmap bitmap = ((BitmapDrawable) Application.context.getResources().getDrawable(R.drawable.ic_launcher)).getBitmap();

		NotificationCompat.Builder builder = new NotificationCompat.Builder(Application.context, channel_info);
		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setLargeIcon(bitmap);
		builder.setContentTitle(title);
		builder.setContentText(message);

		// Tapping the notification opens the main activity.
		Intent resultIntent = new Intent(Intent.ACTION_MAIN);
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		resultIntent.setComponent(new ComponentName("de.tallanix.vpn",
			"de.tallanix.vpn.activity.MainActivity"));

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(Application.context);
		stackBuilder.addNextIntent(resultIntent);
		// Request code 0 together with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
		// it instead of creating another.
		PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent
			.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(resultPendingIntent);

		notificationManager.notify(notifyId, builder.build());
	}

	public static void applyUpdateSettings(int version, boolean show, String title, String message, String link,
										   String pid, int current_code) {
		int update_version_set = store.prefs.getInt("update_version_set", 0);
		// Uses the same gating as applyAdmobSettings but keyed on "update_version_set", so update
		// versions are tracked independently of ad and rate versions.
		if (version < update_version_set) {
			return;
		}
		Log.e("Updatesetting","sets!");
		store.putBoolean("update_dialog", show);
		store.putInt("app_version_update", current_code);
		// The text fields go through CipherUtil.encode, which takes no key, unlike the ad ids.
		store.putString("update_title", CipherUtil.encode(title));
		store.putString("update_message", CipherUtil.encode(message));
		store.putString("update_link", CipherUtil.encode(link));
		store.putString("update_pn", CipherUtil.encode(pid));

		store.putInt("update_version_set", version);
	}

	public static void applyRateSettings(int version, boolean show, String title, String message, String buttonText) {
		// Gated separately on "rate_version_set", even though the local variable is named for
		// updates.
		int update_version_set = store.prefs.getInt("rate_version_set", 0);
		if (version < update_version_set) {
			return;
		}
		Log.e("rate settings","sets!");
		store.putBoolean("rate_dialog", show);
		store.putString("rate_dialog_title", CipherUtil.encode(title));
		store.putString("rate_dialog_message", CipherUtil.encode(message));
		store.putString("rate_dialog_button", CipherUtil.encode(buttonText));

		store.putInt("rate_version_set", version);
	}
}
