/*
 * Implements the database RoomDB declares. While the database is built, Room calls
 * createOpenHelper and createInvalidationTracker. The open callback creates the three tables on
 * first open and, on every open, stores the database and starts change tracking before any query
 * runs. Each DAO getter creates its DAO once and returns that same instance afterwards.
 */
package com.base.common.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.base.common.room.dao.AuthListDTODbDao;
import com.base.common.room.dao.AuthListDTODbDao_Impl;
import com.base.common.room.dao.GdMapKeyDTODbDao;
import com.base.common.room.dao.GdMapKeyDTODbDao_Impl;
import com.base.common.room.dao.UserDbDao;
import com.base.common.room.dao.UserDbDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of RoomDB, in the form room-compiler 2.6 generates. Room.databaseBuilder
 * loads it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  // The DAOs are created in their getters on first use. volatile makes the double-checked creation
  // hand a fully built DAO to other threads.
  private volatile UserDbDao _userDbDao;

  private volatile AuthListDTODbDao _authListDTODbDao;

  private volatile GdMapKeyDTODbDao _gdMapKeyDTODbDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version and matches version = 1 on RoomDB.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types follow the entity fields. Boxed Integer fields may hold NULL, while the
        // primitive boolean bound becomes INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT, `token` TEXT, `deviceType` INTEGER, `userId` TEXT, `userName` TEXT, `accountId` TEXT, `realName` TEXT, `phone` TEXT, `address` TEXT, `email` TEXT, `orgCode` TEXT, `orgId` TEXT, `deptId` TEXT, `sex` INTEGER, `status` INTEGER, `avatar` TEXT, `workNo` TEXT, `bound` INTEGER NOT NULL, `isAuth` TEXT, `headerImg` TEXT, `lastLoginIp` TEXT, `lastLoginTime` TEXT, `carNo` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AuthListDTO` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `appName` TEXT, `appType` TEXT, `appTypeCn` TEXT, `aesKey` TEXT, `aesIv` TEXT, `dueTime` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GdMapKeyDTO` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `authName` TEXT, `web` TEXT, `android` TEXT, `ios` TEXT, `applet` TEXT)");
        // room_master_table keeps this schema's identity hash. On later opens Room compares it
        // with the hashes passed below to detect a schema that changed without a version change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3c1f0a2d4e5968778695a4b3c2d1e0f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this when it recreates the schema. room_master_table is not dropped here.
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `AuthListDTO`");
        db.execSQL("DROP TABLE IF EXISTS `GdMapKeyDTO`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first, so the RoomDatabase holds a live database before the
        // invalidation tracker sets itself up on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before a migration runs. None of the three tables is an
        // FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Every open passes validation, because the columns found in the file are not compared
        // with the entities here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b3c1f0a2d4e5968778695a4b3c2d1e0f", "b3c1f0a2d4e5968778695a4b3c2d1e0f");
    // The helper opens the file named in config, which is sdzh.db as set by RoomDB's builder, and
    // uses the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. The tracker watches
    // only the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","AuthListDTO","GdMapKeyDTO");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread, even though RoomDB allows main-thread queries, so clearing
    // must run on a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `AuthListDTO`");
      _db.execSQL("DELETE FROM `GdMapKeyDTO`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file
      // and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still open,
      // because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No DAO needs a type converter, since every column maps directly to a String, Integer or
    // boolean field.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDbDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AuthListDTODbDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GdMapKeyDTODbDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public UserDbDao getUserDbDao() {
    // This is the fast path, taken without locking. The synchronized block checks again, so two
    // threads racing on first use still share one UserDbDao_Impl.
    if (_userDbDao != null) {
      return _userDbDao;
    } else {
      synchronized(this) {
        if(_userDbDao == null) {
          _userDbDao = new UserDbDao_Impl(this);
        }
        return _userDbDao;
      }
    }
  }

  @Override
  public AuthListDTODbDao getAuthListDTODbDao() {
    // Uses the same double-checked creation as getUserDbDao, locking on this database instance.
    if (_authListDTODbDao != null) {
      return _authListDTODbDao;
    } else {
      synchronized(this) {
        if(_authListDTODbDao == null) {
          _authListDTODbDao = new AuthListDTODbDao_Impl(this);
        }
        return _authListDTODbDao;
      }
    }
  }

  @Override
  public GdMapKeyDTODbDao getGdMapKeyDTODbDao() {
    // Uses the same double-checked creation as getUserDbDao, so every caller gets one
    // GdMapKeyDTODbDao_Impl.
    if (_gdMapKeyDTODbDao != null) {
      return _gdMapKeyDTODbDao;
    } else {
      synchronized(this) {
        if(_gdMapKeyDTODbDao == null) {
          _gdMapKeyDTODbDao = new GdMapKeyDTODbDao_Impl(this);
        }
        return _gdMapKeyDTODbDao;
      }
    }
  }
}
