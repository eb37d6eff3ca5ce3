/*
 * Opens the asset SQLite file at schema version 1 and, when the file is first created, runs the
 * bundle and item table scripts.
 */
package org.calterio.danak.core.asset.legacy.dbstorage.infrastructor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import org.calterio.danak.core.asset.legacy.dbstorage.repositories.AssetBundleRepository;
import org.calterio.danak.core.asset.legacy.dbstorage.repositories.AssetItemRepository;

public final class AssetDb extends SQLiteOpenHelper {

    public static final String dbName = "savadd_assets.db";


    public AssetDb(@Nullable Context context) {
        // The null cursor factory selects the default cursor, and version 1 is what the helper
        // compares with the stored version to choose between create and upgrade.
        super(context, dbName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both scripts use "if not exists", so they do not fail if the tables already exist.
        db.execSQL(AssetBundleRepository.getCreateTableScript());
        db.execSQL(AssetItemRepository.getCreateTableScript());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
