package org.calterio.danak.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the device identifier and universal id in "device_general_info". They default to null and
 * -1 when unset.
 */
public class DeviceExtraDataManager {
    private final String GENERAL_INFO = "device_general_info";
    private final String DEVICE_IDENTIFIER = "device_identifier";
    private final String DEVICE_UNIVERSAL_ID = "device_universal_id";
    private final SharedPreferences generalInfoPrefs;

    protected DeviceExtraDataManager(Context context) {
        generalInfoPrefs = context.getSharedPreferences(GENERAL_INFO, Context.MODE_PRIVATE);
    }

    /**
     * Returns the locally stored identifier of this device
     * @return DeviceIdentifier string or null if not set
     */
    public String getDeviceIdentifier() {
        return generalInfoPrefs.getString(DEVICE_IDENTIFIER, null);
    }

    /**
     * Returns the stored universal ID of this device
     * @return universalID of the device or -1 if not set
     */
    public long getDeviceUniversalId() {
        // -1 is the unset sentinel, so a stored universal id of -1 cannot be told apart from no id
        // at all.
        return generalInfoPrefs.getLong(DEVICE_UNIVERSAL_ID, -1L);
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        generalInfoPrefs.edit().putString(DEVICE_IDENTIFIER, deviceIdentifier).apply();
    }

    public void setDeviceUniversalId(long universalId) {
        generalInfoPrefs.edit().putLong(DEVICE_UNIVERSAL_ID, universalId).apply();
    }
}
