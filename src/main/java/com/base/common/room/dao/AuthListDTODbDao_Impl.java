/*
 * Implements AuthListDTODbDao on a RoomDatabase. The constructor prepares one insertion adapter,
 * delete and update adapters keyed on _id, and one shared statement that clears the table. Each
 * write method runs its adapter or statement inside a transaction that is marked successful only
 * after the SQL has run, so an exception leaves it unmarked and endTransaction rolls it back.
 * getData reads the table through a pooled query and copies each cursor row into a new
 * AuthListDTO. Adapters bind fields by placeholder position, so the bind order must follow the
 * column order in each SQL string.
 */
package com.base.common.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.base.common.room.bean.AuthListDTO;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AuthListDTODbDao_Impl implements AuthListDTODbDao {
  /**
   * Database that every adapter and statement below is bound to; all transactions are opened and
   * ended on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAuthListDTO;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAuthListDTO;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAuthListDTO;

  /**
   * DELETE statement built once and reused by each delete() call; every acquire must be paired
   * with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AuthListDTODbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthListDTO = new EntityInsertionAdapter<AuthListDTO>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate _id, fail the statement and
        // throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `AuthListDTO`(`_id`,`appName`,`appType`,`appTypeCn`,`aesKey`,`aesIv`,`dueTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthListDTO value) {
        // A null _id is bound as SQL NULL rather than 0; positions 1 to 7 match the column list in
        // the INSERT string.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
        if (value.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppName());
        }
        if (value.getAppType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppType());
        }
        if (value.getAppTypeCn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppTypeCn());
        }
        if (value.getAesKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAesKey());
        }
        if (value.getAesIv() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAesIv());
        }
        if (value.getDueTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDueTime());
        }
      }
    };
    this.__deletionAdapterOfAuthListDTO = new EntityDeletionOrUpdateAdapter<AuthListDTO>(__db) {
      @Override
      public String createQuery() {
        // In SQL, _id = NULL matches no row, so deleting an entity whose _id is null affects 0
        // rows and delete(user) returns 0.
        return "DELETE FROM `AuthListDTO` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthListDTO value) {
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
      }
    };
    this.__updateAdapterOfAuthListDTO = new EntityDeletionOrUpdateAdapter<AuthListDTO>(__db) {
      @Override
      public String createQuery() {
        // The key appears twice, in SET and in WHERE, so the matched row is rewritten with the
        // same _id it already has.
        return "UPDATE OR ABORT `AuthListDTO` SET `_id` = ?,`appName` = ?,`appType` = ?,`appTypeCn` = ?,`aesKey` = ?,`aesIv` = ?,`dueTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthListDTO value) {
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
        if (value.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppName());
        }
        if (value.getAppType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppType());
        }
        if (value.getAppTypeCn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppTypeCn());
        }
        if (value.getAesKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAesKey());
        }
        if (value.getAesIv() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAesIv());
        }
        if (value.getDueTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDueTime());
        }
        // Position 8 is the WHERE key and carries the same _id as position 1, so an entity with a
        // null _id updates no row and update returns 0.
        if (value._id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value._id);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AuthListDTO";
        return _query;
      }
    };
  }

  @Override
  public void add(AuthListDTO user) {
    // The order is begin, mark successful, then end in finally. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthListDTO.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAll(List<AuthListDTO> user) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a conflict on any element rolls back every row
      // of the batch; an empty list inserts nothing.
      __insertionAdapterOfAuthListDTO.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(AuthListDTO user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the count of rows the DELETE changed; _total starts at 0, so the result is
      // exactly that count.
      _total +=__deletionAdapterOfAuthListDTO.handle(user);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so the transaction is ended after the
      // count has been captured.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(AuthListDTO user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfAuthListDTO.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed: a table with 3 rows gives 3, and
      // an already empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<AuthListDTO> getData() {
    final String _sql = "SELECT * FROM AuthListDTO";
    // The query takes 0 bind arguments; release in finally hands the pooled RoomSQLiteQuery back
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("appName");
      final int _cursorIndexOfAppType = _cursor.getColumnIndexOrThrow("appType");
      final int _cursorIndexOfAppTypeCn = _cursor.getColumnIndexOrThrow("appTypeCn");
      final int _cursorIndexOfAesKey = _cursor.getColumnIndexOrThrow("aesKey");
      final int _cursorIndexOfAesIv = _cursor.getColumnIndexOrThrow("aesIv");
      final int _cursorIndexOfDueTime = _cursor.getColumnIndexOrThrow("dueTime");
      // The list is sized to the row count so it does not need to grow; an empty table yields an
      // empty list, never null.
      final List<AuthListDTO> _result = new ArrayList<AuthListDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthListDTO _item;
        _item = new AuthListDTO();
        // isNull is checked first because getInt returns a primitive int and cannot represent SQL
        // NULL, which would lose the difference between no key and a real key.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item._id = null;
        } else {
          _item._id = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpAppName;
        // String columns are read without an isNull check, so whatever getString returns for a
        // NULL column is passed straight to the setter.
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final String _tmpAppType;
        _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
        _item.setAppType(_tmpAppType);
        final String _tmpAppTypeCn;
        _tmpAppTypeCn = _cursor.getString(_cursorIndexOfAppTypeCn);
        _item.setAppTypeCn(_tmpAppTypeCn);
        final String _tmpAesKey;
        _tmpAesKey = _cursor.getString(_cursorIndexOfAesKey);
        _item.setAesKey(_tmpAesKey);
        final String _tmpAesIv;
        _tmpAesIv = _cursor.getString(_cursorIndexOfAesIv);
        _item.setAesIv(_tmpAesIv);
        final String _tmpDueTime;
        _tmpDueTime = _cursor.getString(_cursorIndexOfDueTime);
        _item.setDueTime(_tmpDueTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
