/*
 * Runs a raw query and maps each row to an object with a caller-supplied mapper, returning the
 * objects in cursor order.
 */
package org.calterio.danak.core.asset.legacy.dbstorage.infrastructor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.calterio.danak.core.asset.legacy.types.Function1;

public final class SqliteHelper {

    public static <T> List<T> select(SQLiteDatabase db, String sql, String[] args, Function1<Cursor, T> mapper) {
        Cursor c = db.rawQuery(sql, args);
        List<T> list = new ArrayList<T>();
        // moveToFirst is false for an empty result, which yields an empty list rather than null.
        if (c.moveToFirst()) {
            do {
                list.add(mapper.run(c));
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

}
