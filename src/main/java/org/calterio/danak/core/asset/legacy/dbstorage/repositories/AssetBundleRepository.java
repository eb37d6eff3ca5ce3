/*
 * Defines the asset_bundle table, with version as its integer primary key, and fetches the newest
 * bundle: the query sorts by version descending, keeps one row, maps column 0 to a bundle, and
 * returns null when the table is empty.
 */
package org.calterio.danak.core.asset.legacy.dbstorage.repositories;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.List;

import org.calterio.danak.core.asset.legacy.dbstorage.entities.AssetBundle;
import org.calterio.danak.core.asset.legacy.dbstorage.infrastructor.SqliteHelper;
import org.calterio.danak.core.asset.legacy.extensions.ListExtensions;

public class AssetBundleRepository {

    public static final String table = "asset_bundle";



    public static String getCreateTableScript() {
        return
            "create table if not exists " + table + " (" +
                " version integer primary key" +
            " )";
    }




    public AssetBundle getLast(SQLiteDatabase db) {
        String[] cols = { "version" };
        String sql =
                "select " + TextUtils.join(", ", cols) + " from " + table +
                " order by version desc limit 1";
        List<AssetBundle> list = SqliteHelper.select(db, sql, null, (Cursor c) ->
                new AssetBundle()
                        .setVersion(c.getInt(0)));
        // A null predicate makes firstOrDefault return the only row or null; for example, with
        // versions 3 and 7 stored, the result is the bundle with version 7.
        return ListExtensions.firstOrDefault(list, null);
    }
}
