/*
 * Holds one bundle version; the setter returns the same instance so it can be chained after
 * construction.
 */
package org.calterio.danak.core.asset.legacy.dbstorage.entities;

public class AssetBundle {

    private int version;


    public int getVersion() {
        return version;
    }

    public AssetBundle setVersion(int value) {
        version = value;
        return this;
    }
}
