package cat.dog.tseven.ad;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in SharedPreferences, so they survive a restart. The app's start calls init.
 */
public class SettingsStore {

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Personalised recommendation; on until switched off.
     */
    public static boolean isNoticeEnabled() {
        return prefs.getBoolean("notice", true);
    }

    public static void setNoticeEnabled(boolean enabled) {
        prefs.edit().putBoolean("notice", enabled).apply();
    }
}
