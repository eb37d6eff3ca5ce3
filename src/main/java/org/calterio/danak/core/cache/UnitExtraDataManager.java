/*
 * Keeps study progress in the "unit_extra_data" preferences file, mostly per user and per study
 * list. Per-list values use keys formed from a prefix, the list id, "_" and the user id, so list
 * 12 of user 3 reads its level from "last_reached_level_of_list_of_user_12_3". The active list is
 * stored once per user, and the current user once overall. Each getter returns a fixed default
 * when nothing is stored. Each setter writes one key with apply(), which updates the in-memory
 * value at once and saves to disk in the background.
 */
package org.calterio.danak.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnitExtraDataManager {
    private final String SHARED_PREFERENCES_NAME = "unit_extra_data";
    private final String ACTIVE_STUDY_LIST_OF_USER = "active_study_list_of_user_";
    private final String CURRENT_STUDY_UNIT_INDEX_OF_LIST_OF_USER = "current_study_unit_index_of_list_of_user_";
    private final String SHOULD_UPDATE_UNITS_IN_DB = "should_update_units_in_db";
    private final String LAST_WORK_DAY_OF_LIST_OF_USER = "last_work_day_of_list_of_user_";
    private final String IS_WORK_DAY_COMPLETED_OF_LIST_OF_USER = "is_work_day_completed_of_list_of_user_";
    private final String CURRENT_USER = "current_user";
    private final String LAST_REACHED_LEVEL_OF_LIST_OF_USER_ = "last_reached_level_of_list_of_user_";
    private final String SHOULD_SHOW_ABOUT_US = "should_show_about_us_page";
    private final String UNIT_INDEX_IN_GRID_MENU = "unit_index_in_grid_menu";

    private final SharedPreferences prefs;

    protected UnitExtraDataManager(Context context) {
        prefs = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads the stored list, drops any copy of unitIndex and appends it, so each index appears
     * once, ordered by latest addition. For example, [2, 5, 3] plus 5 becomes [2, 3, 5].
     */
    public void addCompletedGridMenuUnitIndex(int unitIndex, long currentUser, long currentListId) {
        Gson gson = new Gson();
        List<Integer> unitIndexes = getCompletedGridMenuUnitIndexes(currentUser, currentListId);
        unitIndexes.removeAll(Collections.singletonList(unitIndex)); // in case is duplicated
        unitIndexes.add(unitIndex);
        String updatedUnitIndexesString = gson.toJson(unitIndexes);
        // For list 12 and user 3 this key is "unit_index_in_grid_menu_12_3".
        prefs.edit().putString(UNIT_INDEX_IN_GRID_MENU + "_" + currentListId + "_" + currentUser, updatedUnitIndexesString).apply();
    }

    /**
     * Returns -1 when this user has no active list. The key holds only the user id, not a list id.
     */
    public long getActiveStudyList(long currentUser) {
        return prefs.getLong(ACTIVE_STUDY_LIST_OF_USER + currentUser, -1L);
    }
    public List<Integer> getCompletedGridMenuUnitIndexes(long currentUser, long currentListId) {
        String unitIndexesString = prefs.getString(UNIT_INDEX_IN_GRID_MENU + "_" + currentListId + "_" + currentUser, "");
        List<Integer> unitIndexes = new Gson().fromJson(unitIndexesString, new TypeToken<ArrayList<Integer>>() {}.getType());
        // Gson returns null for an empty string, which both the missing-key default and
        // resetCompletedGridMenuUnitIndexes produce, so both cases come back as a new, empty,
        // mutable list.
        return unitIndexes == null ? new ArrayList<>() : unitIndexes;
    }
    /**
     * Defaults to 1 when no unit index is stored for this list and user.
     */
    public int getCurrentStudyUnitIndex(long currentUser, long currentListId) {
        return prefs.getInt(CURRENT_STUDY_UNIT_INDEX_OF_LIST_OF_USER +
                currentListId + "_" + currentUser, 1);
    }
    public long getCurrentUser() {
        return prefs.getLong(CURRENT_USER, -1L);
    }
    /**
     * Defaults to 0 when no level is stored for this list and user.
     */
    public int getLastReachedLevel(long currentUser, long currentListId) {
        return prefs.getInt(LAST_REACHED_LEVEL_OF_LIST_OF_USER_ +
                currentListId + "_" + currentUser, 0);
    }
    /**
     * Returns the millisecond time stored by setLastWorkDay, or -1 if none is stored.
     */
    public long getLastWorkDay(long currentUser, long currentListId) {
        return prefs.getLong(LAST_WORK_DAY_OF_LIST_OF_USER +
                currentListId + "_" + currentUser, -1L);
    }
    public boolean isWorkDayCompleted(long currentUser, long currentListId) {
        return prefs.getBoolean(IS_WORK_DAY_COMPLETED_OF_LIST_OF_USER +
                currentListId + "_" + currentUser, false);
    }

    /**
     * Stores an empty string rather than removing the key, and getCompletedGridMenuUnitIndexes
     * reads that back as an empty list.
     */
    public void resetCompletedGridMenuUnitIndexes(long currentUser, long currentListId) {
        prefs.edit().putString(UNIT_INDEX_IN_GRID_MENU + "_" + currentListId + "_" + currentUser, "").apply();
    }
    /**
     * Overwrites this user's previous active list, so only one active list per user is kept.
     */
    public void setActiveStudyList(long currentUser, long currentListId) {
        prefs.edit().putLong(ACTIVE_STUDY_LIST_OF_USER + currentUser, currentListId).apply();
    }
    public void setCurrentStudyUnitIndex(long currentUser, long currentListId, int currentUnitIndex) {
        prefs.edit().putInt(CURRENT_STUDY_UNIT_INDEX_OF_LIST_OF_USER
                + currentListId + "_" + currentUser, currentUnitIndex).apply();
    }
    /**
     * Stores a single current user shared by all lists; getCurrentUser returns -1 until this is
     * called.
     */
    public void setCurrentUser(long currentUser) {
        prefs.edit().putLong(CURRENT_USER, currentUser).apply();
    }
    public void setLastReachedLevel(long currentUser, long currentListId, int currentLevel) {
        prefs.edit().putInt(LAST_REACHED_LEVEL_OF_LIST_OF_USER_
                + currentListId + "_" + currentUser, currentLevel).apply();
    }
    public void setLastWorkDay(long currentUser, long currentListId, long timeInMillis) {
        prefs.edit().putLong(LAST_WORK_DAY_OF_LIST_OF_USER +
                currentListId + "_" + currentUser, timeInMillis).apply();
    }

    public void setShouldShowAboutUs(boolean shouldShow) {
        prefs.edit().putBoolean(SHOULD_SHOW_ABOUT_US, shouldShow).apply();
    }
    public void setShouldUpdateUnitsInDb(boolean shouldUpdate) {
        prefs.edit().putBoolean(SHOULD_UPDATE_UNITS_IN_DB, shouldUpdate).apply();
    }
    public void setWorkDayCompleted(long currentUser, long currentListId, boolean isCompleted) {
        prefs.edit().putBoolean(IS_WORK_DAY_COMPLETED_OF_LIST_OF_USER +
                currentListId + "_" + currentUser, isCompleted).apply();
    }
    /**
     * Defaults to true, so the about-us page counts as due until setShouldShowAboutUs(false) is
     * stored.
     */
    public boolean shouldShowAboutUs() { return prefs.getBoolean(SHOULD_SHOW_ABOUT_US, true); }
    /**
     * Defaults to false until setShouldUpdateUnitsInDb(true) is stored.
     */
    public boolean shouldUpdateUnitsInDb() {
        return prefs.getBoolean(SHOULD_UPDATE_UNITS_IN_DB, false);
    }
}
