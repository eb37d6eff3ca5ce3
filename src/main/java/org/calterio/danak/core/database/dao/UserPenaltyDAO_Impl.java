/*
 * Implements the penalty DAO interface by holding the Room database it was built with; it adds no
 * queries and needs no type converters.
 */
package org.calterio.danak.core.database.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserPenaltyDAO_Impl implements UserPenaltyDAO {
  private final RoomDatabase __db;

  public UserPenaltyDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
