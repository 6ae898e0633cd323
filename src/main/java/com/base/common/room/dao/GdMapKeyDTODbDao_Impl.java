/*
 * Implements GdMapKeyDTODbDao on a RoomDatabase. The constructor builds an insert adapter, delete
 * and update adapters keyed on _id, and a reusable statement that clears the table. Each write
 * runs inside a transaction that commits only when setTransactionSuccessful is reached. getData
 * reads at most the first row of the table into one GdMapKeyDTO and returns null when the table
 * has no rows. Bind positions in each adapter follow the placeholder order of its SQL string.
 */
package com.base.common.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.base.common.room.bean.GdMapKeyDTO;

@SuppressWarnings("unchecked")
public final class GdMapKeyDTODbDao_Impl implements GdMapKeyDTODbDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGdMapKeyDTO;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGdMapKeyDTO;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGdMapKeyDTO;

  /**
   * Clear-table statement built once; each delete() must release what it acquires so later calls
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GdMapKeyDTODbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGdMapKeyDTO = new EntityInsertionAdapter<GdMapKeyDTO>(__db) {
      @Override
      public String createQuery() {
        // Six columns and six placeholders. OR ABORT throws on a constraint conflict, such as an
        // existing _id, instead of overwriting that row.
        return "INSERT OR ABORT INTO `GdMapKeyDTO`(`_id`,`authName`,`web`,`android`,`ios`,`applet`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GdMapKeyDTO value) {
        // Each field is tested for null, so bindLong or bindString is called only with a value;
        // null fields are bound with bindNull.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
        if (value.getAuthName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthName());
        }
        if (value.getWeb() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeb());
        }
        if (value.getAndroid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAndroid());
        }
        if (value.getIos() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIos());
        }
        if (value.getApplet() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApplet());
        }
      }
    };
    this.__deletionAdapterOfGdMapKeyDTO = new EntityDeletionOrUpdateAdapter<GdMapKeyDTO>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so the other fields of the passed entity play no part in the
        // delete.
        return "DELETE FROM `GdMapKeyDTO` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GdMapKeyDTO value) {
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
      }
    };
    this.__updateAdapterOfGdMapKeyDTO = new EntityDeletionOrUpdateAdapter<GdMapKeyDTO>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `GdMapKeyDTO` SET `_id` = ?,`authName` = ?,`web` = ?,`android` = ?,`ios` = ?,`applet` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GdMapKeyDTO value) {
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
        if (value.getAuthName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthName());
        }
        if (value.getWeb() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeb());
        }
        if (value.getAndroid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAndroid());
        }
        if (value.getIos() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIos());
        }
        if (value.getApplet() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApplet());
        }
        // Position 7 fills the WHERE clause with the same _id written at position 1, so the
        // matched row keeps its key.
        if (value._id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value._id);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GdMapKeyDTO";
        return _query;
      }
    };
  }

  @Override
  public void add(GdMapKeyDTO user) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGdMapKeyDTO.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAll(GdMapKeyDTO user) {
    __db.beginTransaction();
    try {
      // insert receives the single entity, so addAll behaves exactly like add: one row inside one
      // transaction.
      __insertionAdapterOfGdMapKeyDTO.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(GdMapKeyDTO user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the _id and returns the number of rows changed. A null _id makes WHERE _id =
      // NULL false for every row, which gives 0.
      _total +=__deletionAdapterOfGdMapKeyDTO.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(GdMapKeyDTO user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // The result is 0 when no row has the entity's _id, because the UPDATE then changes nothing.
      _total +=__updateAdapterOfGdMapKeyDTO.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete() {
    // The shared statement is released in finally after the transaction ends, whether or not
    // execution threw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, for example 2 for a table that holds 2 rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public GdMapKeyDTO getData() {
    final String _sql = "SELECT * FROM GdMapKeyDTO";
    // The SQL has no LIMIT, so every row is selected, but only the first one is read below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfAuthName = _cursor.getColumnIndexOrThrow("authName");
      final int _cursorIndexOfWeb = _cursor.getColumnIndexOrThrow("web");
      final int _cursorIndexOfAndroid = _cursor.getColumnIndexOrThrow("android");
      final int _cursorIndexOfIos = _cursor.getColumnIndexOrThrow("ios");
      final int _cursorIndexOfApplet = _cursor.getColumnIndexOrThrow("applet");
      final GdMapKeyDTO _result;
      // moveToFirst is false on an empty table, which leads to the null return; when there are
      // several rows, each row after the first is ignored.
      if(_cursor.moveToFirst()) {
        _result = new GdMapKeyDTO();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result._id = null;
        } else {
          // _id is set from getInt only when the column is not NULL, so a NULL key stays null
          // instead of becoming an int.
          _result._id = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpAuthName;
        _tmpAuthName = _cursor.getString(_cursorIndexOfAuthName);
        _result.setAuthName(_tmpAuthName);
        final String _tmpWeb;
        _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
        _result.setWeb(_tmpWeb);
        final String _tmpAndroid;
        _tmpAndroid = _cursor.getString(_cursorIndexOfAndroid);
        _result.setAndroid(_tmpAndroid);
        final String _tmpIos;
        _tmpIos = _cursor.getString(_cursorIndexOfIos);
        _result.setIos(_tmpIos);
        final String _tmpApplet;
        _tmpApplet = _cursor.getString(_cursorIndexOfApplet);
        _result.setApplet(_tmpApplet);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
