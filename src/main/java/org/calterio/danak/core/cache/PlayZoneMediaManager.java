/*
 * Keeps, per user, a newest-first list of media entries in the "playzone_media" preferences file,
 * stored as one JSON array of string maps under "medias_of_user_" plus the user id. The three
 * *DataString methods each build one entry as a JSON object string, tagged with a "type" field
 * that holds the media code as text. Each save or delete reads the whole array, changes it and
 * writes it back with apply(). Reading a user's list first clears any entries left under the
 * shared "medias" key and deletes their files.
 */
package org.calterio.danak.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.calterio.danak.core.asset.AssetUtils;

public class PlayZoneMediaManager {
    private final String SHARED_PREFERENCES_NAME = "playzone_media";
    private final String MEDIAS = "medias";
    private final String MEDIAS_OF_USER = "medias_of_user_";
    public static String MEDIA_FOLDER = "pzmedias";
    /**
     * Codes are kept as decimal text in each entry's "type" field (1 video, 2 text, 3 doodle), and
     * deleteOldMedias parses them back with Integer.parseInt.
     */
    public static int MEDIA_VIDEO = 1;
    public static int MEDIA_TEXT = 2;
    public static int MEDIA_DOODLE = 3;

    private final SharedPreferences prefs;

    protected PlayZoneMediaManager(Context context) {
        prefs = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Walks the list under "medias" and deletes each entry's thumbnail. For video or doodle
     * entries it also deletes the media file; text entries have no media file, so only their
     * thumbnail goes. A missing "type" throws NullPointerException and a non-numeric one throws
     * NumberFormatException, both before the key is removed. The results of File.delete are
     * ignored, so a file that is already gone does not stop the loop.
     */
    private void deleteOldMedias() {
        Gson g = new Gson();
        List<HashMap<String, String>> medias = g.fromJson(prefs.getString(MEDIAS, "[]"), new TypeToken<List<HashMap<String, String>>>() {}.getType());
        for (HashMap<String, String> data: medias) {
            String thumbnail = data.get("thumbnail");
            int type = Integer.parseInt(Objects.requireNonNull(data.get("type")));
            String mediaFile = null;
            if (type == MEDIA_VIDEO) {
                mediaFile = data.get("video");
            } else if (type == MEDIA_DOODLE) {
                mediaFile = data.get("doodle");
            }
            if (thumbnail != null) {
                new File(AssetUtils.INSTANCE.getPathToMedia(thumbnail)).delete();
            }
            if (type == MEDIA_VIDEO || type == MEDIA_DOODLE) {
                new File(AssetUtils.INSTANCE.getPathToMedia(mediaFile)).delete();
            }
        }
        // Once the key is removed, getUserPlayZoneMedias skips this cleanup on later calls.
        prefs.edit().remove(MEDIAS).apply();
    }

    /**
     * Removes the first stored entry equal to data, which under HashMap.equals needs every key and
     * value to match. With no match, the list is written back unchanged.
     */
    public void deletePlayZoneMedia(Long userId, HashMap<String, String> data) {
        Gson g = new Gson();
        List<HashMap<String, String>> medias = g.fromJson(prefs.getString(MEDIAS_OF_USER + userId, "[]"), new TypeToken<List<HashMap<String, String>>>() {}.getType());
        medias.remove(data);
        g = new Gson();
        String jsonString = g.toJson(medias);
        prefs.edit().putString(MEDIAS_OF_USER + userId, jsonString).apply();
    }

    /**
     * Gson leaves out null map values by default, so a null argument drops that field from the
     * JSON rather than writing null.
     */
    public String getDoodleDataString(String thumbnail, String theme, String doodle) {
        HashMap<String, String> value = new HashMap<>();
        value.put("type", String.valueOf(MEDIA_DOODLE));
        value.put("thumbnail", thumbnail);
        value.put("theme", theme);
        value.put("doodle", doodle);
        Gson g = new Gson();
        return g.toJson(value);
    }

    /**
     * Builds a text entry with type "2" plus thumbnail, theme, font and text, returned as a JSON
     * object string.
     */
    public String getTypeWriteDataString(String thumbnail, String theme, String font, String text) {
        HashMap<String, String> value = new HashMap<>();
        value.put("type", String.valueOf(MEDIA_TEXT));
        value.put("thumbnail", thumbnail);
        value.put("theme", theme);
        value.put("font", font);
        value.put("text", text);
        Gson g = new Gson();
        return g.toJson(value);
    }

    /**
     * Runs the cleanup only while the shared "medias" key exists, then parses this user's array.
     * With nothing stored, the "[]" default yields an empty list.
     */
    public List<HashMap<String, String>> getUserPlayZoneMedias(Long userId) {
        if (prefs.getString(MEDIAS, null) != null) {
            deleteOldMedias();
        }
        Gson g = new Gson();
        return g.fromJson(prefs.getString(MEDIAS_OF_USER + userId, "[]"), new TypeToken<List<HashMap<String, String>>>() {}.getType());
    }

    /**
     * The mirrored flag is taken and stored as a string, like every other field of the entry.
     */
    public String getVideoDataString(String thumbnail, String video, String mirrored) {
        HashMap<String, String> value = new HashMap<>();
        value.put("type", String.valueOf(MEDIA_VIDEO));
        value.put("thumbnail", thumbnail);
        value.put("video", video);
        value.put("mirrored", mirrored);
        Gson g = new Gson();
        return g.toJson(value);
    }

    /**
     * Inserts at index 0 so the stored list stays newest first. An equal entry already present is
     * kept, so repeated saves give duplicates.
     */
    public void savePlayZoneMedia(Long userId, HashMap<String, String> data) {
        Gson g = new Gson();
        List<HashMap<String, String>> medias = g.fromJson(prefs.getString(MEDIAS_OF_USER + userId, "[]"), new TypeToken<List<HashMap<String, String>>>() {}.getType());
        medias.add(0, data);
        g = new Gson();
        String jsonString = g.toJson(medias);
        prefs.edit().putString(MEDIAS_OF_USER + userId, jsonString).apply();
    }
}
