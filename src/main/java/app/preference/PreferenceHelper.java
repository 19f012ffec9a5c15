/*
 * Static wrappers over the default SharedPreferences, looked up again on each call and holding no
 * state of their own.
 */
package app.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Reads and writes the app's default SharedPreferences. */
public class PreferenceHelper {

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later getInt already sees the value.
        preferences(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }
}
