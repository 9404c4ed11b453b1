/*
 * A thin wrapper over the app's default SharedPreferences. Each setter opens its own editor and
 * calls apply(), which updates the in-memory values at once and writes to disk in the background.
 * The getters return false or 0 for missing keys.
 */
package app.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import de.tallanix.vpn.Application;

import java.util.ArrayList;
import java.util.Objects;

public class PrefsStore {
    /**
     * Resolved when the store is constructed, so Application.context must already be set.
     */
    public SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(Application.context);

    public void putBoolean(String key, boolean value) {
        // A null key is rejected here and in putInt. putString checks the value instead.
        Objects.requireNonNull(key);
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        Objects.requireNonNull(key);
        prefs.edit().putInt(key, value).apply();
    }

    public void putStringList(String key, ArrayList<String> value) {
        String[] values = value.toArray(new String[value.size()]);
        // The list is stored as one string. For example, ["a", "b"] becomes "a‚‗‚b", and an empty
        // list becomes "".
        prefs.edit().putString(key, TextUtils.join("‚‗‚", values)).apply();
    }

    public void putString(String key, String value) {
        Objects.requireNonNull(value);
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

}
