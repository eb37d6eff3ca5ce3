package org.calterio.danak.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import javax.annotation.Nullable;

/**
 * Keeps update-prompt state in its own preferences file, "app_version_general_info". Every value
 * falls back to a sentinel when unset.
 */
public class AppVersionExtraDataManager {
    private final String GENERAL_INFO = "app_version_general_info";
    private final String AVAILABLE_UPDATE_VERSION_CODE = "available_update_version_code";
    private final String AVAILABLE_UPDATE_VERSION_NAME = "available_update_version_name";
    private final String ASK_TO_UPDATE_REMINDER = "ask_to_update_reminder";
    private final SharedPreferences generalInfoPrefs;

    protected AppVersionExtraDataManager(Context context) {
        generalInfoPrefs = context.getSharedPreferences(GENERAL_INFO, Context.MODE_PRIVATE);
    }

    /**
     *
     * @return -1 if not set and the stored value otherwise
     */
    public long getAskToUpdateReminder() {
        return generalInfoPrefs.getLong(ASK_TO_UPDATE_REMINDER, -1L);
    }

    /**
     * @return versionCode of the app having its update available or -1 if
     * there is no such app
     */
    public int getAvailableUpdateVersionCode() {
        return generalInfoPrefs.getInt(AVAILABLE_UPDATE_VERSION_CODE, -1);
    }

    /**
     * @return versionName of the app having its update available or null if
     * there is no such app
     */
    @Nullable
    public String getAvailableUpdateVersionName() {
        return generalInfoPrefs.getString(AVAILABLE_UPDATE_VERSION_NAME, null);
    }

    /**
     *
     * @param reminder a representative of a specific time in the future to
     * notify the user for a possible update
     */
    public void setAskToUpdateReminder(long reminder) {
        // apply() updates the in-memory value at once and writes to disk in the background. A read
        // right after this call already sees the new reminder.
        generalInfoPrefs.edit()
                .putLong(ASK_TO_UPDATE_REMINDER, reminder)
                .apply();
    }

    /**
     *
     * @param versionCode of the app having its update available
     * @param versionName of the app having its update available
     */
    public void setAvailableUpdateVersion(int versionCode, String versionName) {
        // Code and name are written in one editor, so they are applied together and a reader never
        // sees one without the other.
        generalInfoPrefs.edit()
                .putInt(AVAILABLE_UPDATE_VERSION_CODE, versionCode)
                .putString(AVAILABLE_UPDATE_VERSION_NAME, versionName)
                .apply();
    }
}
