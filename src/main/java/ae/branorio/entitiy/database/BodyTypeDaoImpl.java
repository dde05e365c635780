/*
 * Caches body-type items as rows of the BodyType table, using Room. A batch insert writes a whole
 * list inside one transaction, replacing rows that have the same key. A shared DELETE statement
 * empties the table. The read returns every row as a NamedImageItem. The selected flag is stored
 * as the integer 1 or 0 and is turned back into a boolean on read.
 */
package ae.branorio.entitiy.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.NamedImageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BodyTypeDaoImpl implements BodyTypesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NamedImageItem> __insertionAdapterOfBodyType;

  private final SharedSQLiteStatement __preparedStmtOfClearBodyTypes;

  public BodyTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means that inserting an item whose id already exists overwrites the stored row
    // instead of failing.
    this.__insertionAdapterOfBodyType = new EntityInsertionAdapter<NamedImageItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BodyType` (`id`,`name`,`imageUrl`,`isSelected`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NamedImageItem value) {
        // The id is bound directly with no null check, so each item always supplies a value for
        // the first placeholder.
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getImageUrl());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.isSelected() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    // One compiled DELETE with no WHERE clause is shared across calls and removes every body-type
    // row.
    this.__preparedStmtOfClearBodyTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BodyType";
        return _query;
      }
    };
  }

  @Override
  public void insertBodyTypes(List<NamedImageItem> bodyTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBodyType.insert(bodyTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearBodyTypes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBodyTypes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBodyTypes.release(_stmt);
    }
  }

  @Override
  public List<NamedImageItem> getBodyTypes() {
    final String _sql = "SELECT * FROM BodyType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // The list is presized to the cursor's row count, so adding the rows never grows it.
      final List<NamedImageItem> _result = new ArrayList<NamedImageItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NamedImageItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // Any non-zero stored value reads as true, so a stored 2 would also count as selected.
        _tmpIsSelected = _tmp != 0;
        _item = new NamedImageItem(_tmpId,_tmpName,_tmpImageUrl,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means this DAO needs no type converters from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
