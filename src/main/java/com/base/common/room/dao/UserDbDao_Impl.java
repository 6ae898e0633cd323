/*
 * Stores and reads User records in the SQLite table `User` through Room: single and batch inserts,
 * update and delete of one row matched by `_id`, deletion of every row, and a full read back into
 * User objects. The constructor builds three entity adapters and one shared statement on the same
 * RoomDatabase. Each write method wraps its adapter or statement call in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception skips the success mark and the work
 * is rolled back. The two bind methods fill 1-based placeholders that must stay in the same order
 * as the column lists in their SQL. getData, by contrast, finds each column by name.
 */
package com.base.common.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.base.common.room.bean.User;

import java.util.ArrayList;
import java.util.List;

public final class UserDbDao_Impl implements UserDbDao {
  /**
   * The single database behind every adapter, statement, transaction and query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Used by both add and addAll. INSERT OR ABORT makes a row that breaks a table constraint throw
   * instead of being replaced or skipped.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Deletes by `_id` alone, so every other field of the passed User is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  /**
   * Rewrites all 24 columns of the row whose `_id` matches, binding 25 values in total.
   */
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * Statement that clears the whole table. It is borrowed with acquire and handed back with
   * release on each call to delete().
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The 24 placeholders follow this column list exactly. If a column is added or moved here,
        // the bind indexes below must shift to match, or values will land in the wrong columns.
        return "INSERT OR ABORT INTO `User`(`_id`,`uid`,`token`,`deviceType`,`userId`,`userName`,`accountId`,`realName`,`phone`,`address`,`email`,`orgCode`,`orgId`,`deptId`,`sex`,`status`,`avatar`,`workNo`,`bound`,`isAuth`,`headerImg`,`lastLoginIp`,`lastLoginTime`,`carNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Each boxed field is checked for null before binding. Passing a null Integer straight to
        // bindLong would unbox it and throw NullPointerException, so SQL NULL is bound instead.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.token == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.token);
        }
        if (value.deviceType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.deviceType);
        }
        if (value.userId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userId);
        }
        if (value.userName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userName);
        }
        if (value.accountId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.accountId);
        }
        if (value.realName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.realName);
        }
        if (value.phone == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.phone);
        }
        if (value.address == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.address);
        }
        if (value.email == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.email);
        }
        if (value.orgCode == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.orgCode);
        }
        if (value.orgId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.orgId);
        }
        if (value.deptId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.deptId);
        }
        if (value.sex == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.sex);
        }
        if (value.status == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.status);
        }
        if (value.avatar == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.avatar);
        }
        if (value.workNo == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.workNo);
        }
        // `bound` is a primitive boolean and can never be null. It is stored as 1 for true and 0
        // for false, because SQLite has no boolean column type.
        final int _tmp;
        _tmp = value.isBound() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        // From index 20 on, values come through getters rather than fields. Each getter is called
        // twice per column, once for the null check and once for the bind.
        if (value.getIsAuth() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIsAuth());
        }
        if (value.getHeaderImg() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHeaderImg());
        }
        if (value.getLastLoginIp() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLastLoginIp());
        }
        if (value.getLastLoginTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLastLoginTime());
        }
        if (value.getCarNo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCarNo());
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // SQL `= NULL` is never true. So a User whose `_id` is null matches no row, and handle
        // returns 0 instead of deleting anything.
        return "DELETE FROM `User` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 24 are the new column values and placeholder 25 is the key in the
        // WHERE clause. SET `_id` receives the same value as the key, so the row's key stays as it
        // was.
        return "UPDATE OR ABORT `User` SET `_id` = ?,`uid` = ?,`token` = ?,`deviceType` = ?,`userId` = ?,`userName` = ?,`accountId` = ?,`realName` = ?,`phone` = ?,`address` = ?,`email` = ?,`orgCode` = ?,`orgId` = ?,`deptId` = ?,`sex` = ?,`status` = ?,`avatar` = ?,`workNo` = ?,`bound` = ?,`isAuth` = ?,`headerImg` = ?,`lastLoginIp` = ?,`lastLoginTime` = ?,`carNo` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.token == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.token);
        }
        if (value.deviceType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.deviceType);
        }
        if (value.userId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userId);
        }
        if (value.userName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userName);
        }
        if (value.accountId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.accountId);
        }
        if (value.realName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.realName);
        }
        if (value.phone == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.phone);
        }
        if (value.address == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.address);
        }
        if (value.email == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.email);
        }
        if (value.orgCode == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.orgCode);
        }
        if (value.orgId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.orgId);
        }
        if (value.deptId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.deptId);
        }
        if (value.sex == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.sex);
        }
        if (value.status == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.status);
        }
        if (value.avatar == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.avatar);
        }
        if (value.workNo == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.workNo);
        }
        final int _tmp;
        _tmp = value.isBound() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        if (value.getIsAuth() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIsAuth());
        }
        if (value.getHeaderImg() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHeaderImg());
        }
        if (value.getLastLoginIp() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLastLoginIp());
        }
        if (value.getLastLoginTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLastLoginTime());
        }
        if (value.getCarNo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCarNo());
        }
        // Index 25 binds the WHERE key from the same `_id` as index 1. A null `_id` here matches
        // nothing, so the update changes 0 rows.
        if (value._id == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value._id);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
  }

  @Override
  public void add(final User model) {
    // A single insert still runs inside a transaction. If insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the work back before the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAll(final List<User> models) {
    __db.beginTransaction();
    try {
      // All models are inserted in one transaction. For example, if the third of five inserts
      // aborts, the first two are rolled back as well. An empty list commits a transaction that
      // changes nothing.
      __insertionAdapterOfUser.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final User model) {
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows. It is 1 when a row with that `_id` existed and
      // 0 when none did, and _total passes that count on to the caller.
      int _total = 0;
      _total += __deletionAdapterOfUser.handle(model);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final User model) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // Returns 0 when no row carries the model's `_id`. An update never inserts a missing row, so
      // a caller must check this count and call add if it is 0.
      _total += __updateAdapterOfUser.handle(model);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete() {
    // The statement is taken before the transaction begins and released in finally after
    // endTransaction, so it goes back to the shared pool even when execution throws. The returned
    // count is the number of deleted rows, for example 3 when the table held three users.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<User> getData() {
    // The query has no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    // The 0 passed to acquire is the number of bind arguments, since this query has none.
    final String _sql = "SELECT * FROM User";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a named column is absent from the result, which aborts the
      // read before any rows are built.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountId");
      final int _cursorIndexOfRealName = _cursor.getColumnIndexOrThrow("realName");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfOrgCode = _cursor.getColumnIndexOrThrow("orgCode");
      final int _cursorIndexOfOrgId = _cursor.getColumnIndexOrThrow("orgId");
      final int _cursorIndexOfDeptId = _cursor.getColumnIndexOrThrow("deptId");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfWorkNo = _cursor.getColumnIndexOrThrow("workNo");
      final int _cursorIndexOfBound = _cursor.getColumnIndexOrThrow("bound");
      final int _cursorIndexOfIsAuth = _cursor.getColumnIndexOrThrow("isAuth");
      final int _cursorIndexOfHeaderImg = _cursor.getColumnIndexOrThrow("headerImg");
      final int _cursorIndexOfLastLoginIp = _cursor.getColumnIndexOrThrow("lastLoginIp");
      final int _cursorIndexOfLastLoginTime = _cursor.getColumnIndexOrThrow("lastLoginTime");
      final int _cursorIndexOfCarNo = _cursor.getColumnIndexOrThrow("carNo");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final Integer _tmp__id;
        // Integer-backed fields check isNull before getInt. This keeps a stored NULL as a null
        // Integer instead of turning it into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp__id = null;
        } else {
          _tmp__id = _cursor.getInt(_cursorIndexOfId);
        }
        _item._id = _tmp__id;
        final String _tmpUid;
        // String columns are read directly, with no isNull check.
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.uid = _tmpUid;
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _item.token = _tmpToken;
        final Integer _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        }
        _item.deviceType = _tmpDeviceType;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.userName = _tmpUserName;
        final String _tmpAccountId;
        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        _item.accountId = _tmpAccountId;
        final String _tmpRealName;
        _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        _item.realName = _tmpRealName;
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.phone = _tmpPhone;
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.address = _tmpAddress;
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.email = _tmpEmail;
        final String _tmpOrgCode;
        _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        _item.orgCode = _tmpOrgCode;
        final String _tmpOrgId;
        _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        _item.orgId = _tmpOrgId;
        final String _tmpDeptId;
        _tmpDeptId = _cursor.getString(_cursorIndexOfDeptId);
        _item.deptId = _tmpDeptId;
        final Integer _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        }
        _item.sex = _tmpSex;
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.status = _tmpStatus;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.avatar = _tmpAvatar;
        final String _tmpWorkNo;
        _tmpWorkNo = _cursor.getString(_cursorIndexOfWorkNo);
        _item.workNo = _tmpWorkNo;
        final boolean _tmpBound;
        final int _tmp_1;
        // `bound` is read as an int and turned back into a boolean, the reverse of how bind stored
        // it: 1 becomes true and 0 becomes false. Any other nonzero value also becomes true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfBound);
        _tmpBound = _tmp_1 != 0;
        // From here on, fields are set through setters. These mirror the getters that the bind
        // methods use for indexes 20 to 24.
        _item.setBound(_tmpBound);
        final String _tmpIsAuth;
        _tmpIsAuth = _cursor.getString(_cursorIndexOfIsAuth);
        _item.setIsAuth(_tmpIsAuth);
        final String _tmpHeaderImg;
        _tmpHeaderImg = _cursor.getString(_cursorIndexOfHeaderImg);
        _item.setHeaderImg(_tmpHeaderImg);
        final String _tmpLastLoginIp;
        _tmpLastLoginIp = _cursor.getString(_cursorIndexOfLastLoginIp);
        _item.setLastLoginIp(_tmpLastLoginIp);
        final String _tmpLastLoginTime;
        _tmpLastLoginTime = _cursor.getString(_cursorIndexOfLastLoginTime);
        _item.setLastLoginTime(_tmpLastLoginTime);
        final String _tmpCarNo;
        _tmpCarNo = _cursor.getString(_cursorIndexOfCarNo);
        _item.setCarNo(_tmpCarNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released in finally, so they are freed even if a
      // column lookup or row read throws partway through.
      _cursor.close();
      _statement.release();
    }
  }
}
