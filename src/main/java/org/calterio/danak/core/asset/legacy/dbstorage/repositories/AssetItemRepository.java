/*
 * Supplies the create script for the asset_item table, whose composite key allows each file of a
 * given type only once per version.
 */
package org.calterio.danak.core.asset.legacy.dbstorage.repositories;

public class AssetItemRepository {

    public static final String table = "asset_item";



    public static String getCreateTableScript() {
        return
            "create table if not exists " + table + " (" +
                    " version integer not null" +
                    ", type text not null" +
                    ", file text not null" +
                    ", done integer not null" +
                    ", primary key (version, type, file)" +
            " )";
    }
}
