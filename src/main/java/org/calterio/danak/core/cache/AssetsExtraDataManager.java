package org.calterio.danak.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps three asset lists (required, needed, unneeded) in separate preferences files keyed by
 * asset path. Each value is "checksum|size"; for example, checksum "abc" and size 1024 are stored
 * as "abc|1024". Counters and version codes go in a fourth, general file.
 */
public class AssetsExtraDataManager {
    private final String GENERAL_INFO = "assets_general_info";
    private final String REQUIRED_ASSETS = "required_assets";
    private final String NEEDED_ASSETS = "needed_assets";
    private final String UNNEEDED_ASSETS = "unneeded_assets";
    private final String LAST_INSTALLED_VERSION_CODE = "last_installed_version_code";
    private final String LAST_RETRIEVED_ASSETS_INFO_VERSION_CODE = "last_retrieved_assets_info_version_code";
    private final String TOTAL_ASSETS_SIZE = "total_assets_size";
    private final String INSTALLED_ASSETS_SIZE = "installed_assets_size";
    private final String OFFLINE_ZIP_FILE_URI = "offline_zip_file_uri";
    private final SharedPreferences generalInfoPrefs;
    private final SharedPreferences requiredAssetsPrefs;
    private final SharedPreferences neededAssetsPrefs;
    private final SharedPreferences unneededAssetsPrefs;

    protected AssetsExtraDataManager(Context context) {
        generalInfoPrefs = context.getSharedPreferences(GENERAL_INFO, Context.MODE_PRIVATE);
        requiredAssetsPrefs = context.getSharedPreferences(REQUIRED_ASSETS, Context.MODE_PRIVATE);
        neededAssetsPrefs = context.getSharedPreferences(NEEDED_ASSETS, Context.MODE_PRIVATE);
        unneededAssetsPrefs = context.getSharedPreferences(UNNEEDED_ASSETS, Context.MODE_PRIVATE);
    }

    /**
     * Adds to neededAssets known list of Assets which will be
     * used for an update
     * @param asset to be added
     */
    public void addAssetToNeededAssets(AssetFile asset) {
        // The path is the key, so adding a path that is already present overwrites its checksum
        // and size rather than adding a second entry.
        neededAssetsPrefs.edit()
                .putString(asset.getPath(), String.format("%s|%s", asset.getChecksum(), asset.getSize()))
                .apply();
    }

    /**
     *
     * Adds to requiredAssets the list of Assets which
     * are needed for install
     * @param asset to be added
     */
    public void addAssetToRequiredAssets(AssetFile asset) {
        requiredAssetsPrefs.edit()
                .putString(asset.getPath(), String.format("%s|%s", asset.getChecksum(), asset.getSize()))
                .apply();
    }

    /**
     * Adds to unneeded assets which may be found on your storage
     * but are no longer useful
     * @param asset to be added
     */
    public void addAssetToUnneededAssets(AssetFile asset) {
        unneededAssetsPrefs.edit()
                .putString(asset.getPath(), String.format("%s|%s", asset.getChecksum(), asset.getSize()))
                .apply();
    }

    /**
     * Adds to neededAssets known list of Assets which will be
     * used for an update
     * @param assets to be added
     */
    public void addAssetsToNeededAssets(List<AssetFile> assets) {
        // All assets go through one editor and one apply(), so the whole batch becomes visible at
        // once. An empty list applies an empty edit.
        SharedPreferences.Editor editor = neededAssetsPrefs.edit();
        for (AssetFile asset: assets) {
            editor.putString(asset.getPath(), String.format("%s|%s", asset.getChecksum(), asset.getSize()));
        }
        editor.apply();
    }

    /**
     *
     * Adds to requiredAssets the list of Assets which
     * are needed for install
     *
     * @param assets to be added
     */
    public void addAssetsToRequiredAssets(List<AssetFile> assets) {
        SharedPreferences.Editor editor = requiredAssetsPrefs.edit();
        for (AssetFile asset: assets) {
            editor.putString(asset.getPath(), String.format("%s|%s", asset.getChecksum(), asset.getSize()));
        }
        editor.apply();
    }

    /**
     * Adds to unneeded assets which may be found on your storage
     * but are no longer useful
     * @param assets to be added
     */
    public void addAssetsToUnneededAssets(List<AssetFile> assets) {
        SharedPreferences.Editor editor = unneededAssetsPrefs.edit();
        for (AssetFile asset: assets) {
            editor.putString(asset.getPath(), String.format("%s|%s", asset.getChecksum(), asset.getSize()));
        }
        editor.apply();
    }

    public long getInstalledAssetsSize() {
        // Defaults to 0 when nothing has been recorded, not -1 like the version codes.
        return generalInfoPrefs.getLong(INSTALLED_ASSETS_SIZE, 0L);
    }

    public int getLastInstalledVersionCode() {
        // -1 means no install has been recorded yet.
        return generalInfoPrefs.getInt(LAST_INSTALLED_VERSION_CODE, -1);
    }

    /**
     * @return versionCode of the last retrieved assets info or -1 if nothing
     * has been retrieved yet.
     */
    public int getLastRetrievedAssetsInfoVersionCode() {
        return generalInfoPrefs.getInt(LAST_RETRIEVED_ASSETS_INFO_VERSION_CODE, -1);
    }

    /**
     * @return neededAssets list or [] (empty list) if update should not happen
     */
    public List<AssetFile> getNeededAssets() {

        // getAll() gives no defined order, so the returned list order carries no meaning. The
        // String cast and the split rely on every value having been written as "checksum|size" by
        // the add methods.
        Map<String, ?> neededAssetMap = neededAssetsPrefs.getAll();
        List<AssetFile> neededAssets = new ArrayList<>();
        for (Map.Entry<String, ?> file: neededAssetMap.entrySet()) {
           String path = file.getKey();
           // Index 0 is the checksum and index 1 the size, matching the "%s|%s" format used when
           // writing.
           String checksum = ((String) file.getValue()).split("\\|")[0];
           long fileSize = Long.parseLong(((String) file.getValue()).split("\\|")[1]);
           neededAssets.add(new AssetFile(path, checksum, fileSize));
        }
        return neededAssets;
    }

    /**
     * Returns null when no offline zip URI has been stored.
     */
    public String getOfflineZipFileURI() {
        return generalInfoPrefs.getString(OFFLINE_ZIP_FILE_URI, null);
    }

    /**
     * @return requiredAssets list or [] (empty list) if update should not happen
     */
    public List<AssetFile> getRequiredAssets() {
        // Parsed the same way as getNeededAssets, but from the required-assets file.
        Map<String, ?> neededAssetMap = requiredAssetsPrefs.getAll();
        List<AssetFile> requiredAssets = new ArrayList<>();
        for (Map.Entry<String, ?> file: neededAssetMap.entrySet()) {
            String path = file.getKey();
            String checksum = ((String) file.getValue()).split("\\|")[0];
            long fileSize = Long.parseLong(((String) file.getValue()).split("\\|")[1]);
            requiredAssets.add(new AssetFile(path, checksum, fileSize));
        }
        return requiredAssets;
    }

    public long getTotalAssetsSize() {
        return generalInfoPrefs.getLong(TOTAL_ASSETS_SIZE, 0L);
    }

    /**
     * @return unneededAssets list or [] (empty list) if update should not happen
     */
    public List<AssetFile> getUnneededAssets() {
        // Parsed the same way as getNeededAssets, but from the unneeded-assets file.
        Map<String, ?> neededAssetMap = unneededAssetsPrefs.getAll();
        List<AssetFile> requiredAssets = new ArrayList<>();
        for (Map.Entry<String, ?> file: neededAssetMap.entrySet()) {
            String path = file.getKey();
            String checksum = ((String) file.getValue()).split("\\|")[0];
            long fileSize = Long.parseLong(((String) file.getValue()).split("\\|")[1]);
            requiredAssets.add(new AssetFile(path, checksum, fileSize));
        }
        return requiredAssets;
    }

    /**
     * clears only neededAssets that is needed for update
     */
    public void removeAllAssetsFromNeededAssets() {
        // Clears only this file; the required and unneeded lists and the general counters are left
        // as they are.
        neededAssetsPrefs.edit().clear().apply();
    }

    /**
     * clears only requiredAssets that is needed for install
     */
    public void removeAllAssetsFromRequiredAssets() {
        requiredAssetsPrefs.edit().clear().apply();
    }

    /**
     * clears all unneeded assets that is found and installed
     * but is no longer needed and safe to clean up
     */
    public void removeAllAssetsFromUnNeededAssets() {
        unneededAssetsPrefs.edit().clear().apply();
    }

    /**
     * @param asset is already in the neededAssets list and
     *              should be removed from it
     */
    public void removeAssetFromNeededAssets(AssetFile asset) {
        // Matches by path alone, so the asset's checksum and size do not need to equal the stored
        // ones.
        neededAssetsPrefs.edit().remove(asset.getPath()).apply();
    }

    /**
     * @param asset is already in the requiredAssets list and
     *              should be removed from it
     */
    public void removeAssetFromRequiredAssets(AssetFile asset) {
        requiredAssetsPrefs.edit().remove(asset.getPath()).apply();
    }

    /**
     * @param asset is already in the unneededAssets list and
     *              should be removed from it
     */
    public void removeAssetFromUnneededAssets(AssetFile asset) {
        unneededAssetsPrefs.edit().remove(asset.getPath()).apply();
    }

    public void setInstalledAssetsSize(long installedAssetsSize) {
        generalInfoPrefs.edit()
                .putLong(INSTALLED_ASSETS_SIZE, installedAssetsSize)
                .apply();
    }

    public void setLastInstalledVersionCode(int lastInstalledVersionCode) {
        generalInfoPrefs.edit()
                .putInt(LAST_INSTALLED_VERSION_CODE, lastInstalledVersionCode)
                .apply();
    }

    /**
     * holds the last versionCode that newAssetsInfo has been retrieved for
     *
     * @param versionCode that newAssetsInfo has been
     *                    retrieved for
     */
    public void setLastRetrievedAssetsInfoVersionCode(int versionCode) {
        generalInfoPrefs.edit()
                .putInt(LAST_RETRIEVED_ASSETS_INFO_VERSION_CODE, versionCode)
                .apply();
    }

    public void setOfflineZipFileURI(String fileURI) {
        generalInfoPrefs.edit()
                .putString(OFFLINE_ZIP_FILE_URI, fileURI)
                .apply();
    }

    public void setTotalAssetsSize(long totalAssetsSize) {
        generalInfoPrefs.edit()
                .putLong(TOTAL_ASSETS_SIZE, totalAssetsSize)
                .apply();
    }
}
