/*
 * String values in the app's default SharedPreferences. The login keeps "memberId" and "tel" here;
 * an empty memberId means nobody is logged in.
 */
package lss.com.xiuzhen.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Objects;

public class PrefUtils {

    /**
     * Returns "" for a key never stored.
     */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    /**
     * Stores the value as text; null removes the key.
     */
    public static void put(Context context, String key, Object value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(key, Objects.toString(value, null)).apply();
    }
}
