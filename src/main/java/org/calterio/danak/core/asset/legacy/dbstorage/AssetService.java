/*
 * Reads the highest-versioned asset bundle from the local SQLite asset database, opening a new
 * helper on each call and closing it afterwards so no connection stays open between calls.
 */
package org.calterio.danak.core.asset.legacy.dbstorage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import javax.annotation.Nullable;

import org.calterio.danak.core.asset.legacy.dbstorage.entities.AssetBundle;
import org.calterio.danak.core.asset.legacy.dbstorage.infrastructor.AssetDb;
import org.calterio.danak.core.asset.legacy.dbstorage.repositories.AssetBundleRepository;

public class AssetService {

    private final Context context;
    private final AssetBundleRepository bundleRepository;


    public AssetService(Context context) {
        this.context = context;

        bundleRepository = new AssetBundleRepository();
    }

    @Nullable
    public AssetBundle getLastBundle() {
        SQLiteOpenHelper helper = new AssetDb(context);
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            return bundleRepository.getLast(db);
        } finally {
            // Runs even when the query throws, so the connection is released on every path.
            helper.close();
        }
    }
}
