/*
 * Builds one instance of each preferences-backed manager from the same Context and hands them out
 * through a static holder. createInstance must run before getInstance, which returns null until
 * then. Each further createInstance call replaces the holder and all five managers.
 */
package org.calterio.danak.core.cache;

import android.content.Context;

public class PreferencesManager {
    private static PreferencesManager instance;
    private final PlayZoneMediaManager playZoneMediaManager;
    private final UnitExtraDataManager unitExtraDataManager;
    private final AssetsExtraDataManager assetsExtraDataManager;
    private final AppVersionExtraDataManager appVersionExtraDataManager;
    private final DeviceExtraDataManager deviceExtraDataManager;

    /**
     * The managers can only be built here or elsewhere in this package, since their constructors
     * are protected.
     */
    private PreferencesManager(Context context) {
        playZoneMediaManager = new PlayZoneMediaManager(context);
        unitExtraDataManager = new UnitExtraDataManager(context);
        assetsExtraDataManager = new AssetsExtraDataManager(context);
        appVersionExtraDataManager = new AppVersionExtraDataManager(context);
        deviceExtraDataManager = new DeviceExtraDataManager(context);
    }

    public static void createInstance(Context context){
        instance = new PreferencesManager(context);
    }

    public static PreferencesManager getInstance() {
        return instance;
    }

    public AppVersionExtraDataManager getAppVersionExtraDataManager() { return appVersionExtraDataManager; }
    public AssetsExtraDataManager getAssetsExtraDataManager() { return assetsExtraDataManager; }
    public DeviceExtraDataManager getDeviceExtraDataManager() { return deviceExtraDataManager; }
    public PlayZoneMediaManager getPlayZoneMediaManager() { return playZoneMediaManager; }
    public UnitExtraDataManager getUnitExtraDataManager() { return unitExtraDataManager; }
}
