/*
 * Maps entities to rows of a key column plus a `json` text column: Key supplies the key and Gson
 * the JSON. insert and update share write, which binds and runs one compiled statement per value.
 * query, first and delete build their SQL from an optional condition on the key column.
 */
package ae.branorio.entitiy.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One table of the DAOs that have no generated code: each row holds an entity as JSON under its
 * key column. Inserts replace a row with the same key; every write runs in its own transaction.
 */
final class JsonTable<T> {
  /**
   * Pulls the primary-key value out of an entity; the result goes through bind, so numbers bind as
   * integers and anything else as text.
   */
  interface Key<T> {
    Object of(T value);
  }

  private final RoomDatabase __db;
  private final String table;
  private final String keyColumn;
  private final Type type;
  private final Key<T> key;
  private final Gson gson = new Gson();

  JsonTable(RoomDatabase __db, String table, String keyColumn, Type type, Key<T> key) {
    this.__db = __db;
    this.table = table;
    this.keyColumn = keyColumn;
    this.type = type;
    this.key = key;
  }

  void insert(List<? extends T> values) {
    write("INSERT OR REPLACE INTO `" + table + "` (`" + keyColumn + "`,`json`) VALUES (?,?)", values, false);
  }

  void update(List<? extends T> values) {
    write("UPDATE OR ABORT `" + table + "` SET `json` = ? WHERE `" + keyColumn + "` = ?", values, true);
  }

  /**
   * keyLast follows each statement's placeholder order: INSERT takes the key then the JSON, UPDATE
   * the JSON then the key, so the two bind positions swap.
   */
  private void write(String sql, List<? extends T> values, boolean keyLast) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
      // The compiled statement is reused and both slots are rebound for each value; an exception
      // from any value rolls back the whole list.
      for (T value : values) {
        bind(_stmt, keyLast ? 2 : 1, key.of(value));
        _stmt.bindString(keyLast ? 1 : 2, gson.toJson(value));
        _stmt.executeUpdateDelete();
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rows in key order; where, when given, is a condition on the key column with one argument.
   */
  List<T> query(String where, Object arg, int limit) {
    __db.assertNotSuspendingTransaction();
    // Example: where "= ?" with limit 1 on invitees gives SELECT `json` FROM `invitees` WHERE
    // `invitee_id` = ? LIMIT 1; limit 0 adds no LIMIT.
    final String _sql = "SELECT `json` FROM `" + table + "`"
        + (where == null ? "" : " WHERE `" + keyColumn + "` " + where)
        + (limit > 0 ? " LIMIT " + limit : "");
    // Arguments are passed only with a where clause; when where is null, arg is ignored.
    final Cursor _cursor = __db.query(_sql, where == null ? null : new Object[] {arg});
    try {
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(gson.fromJson(_cursor.getString(0), type));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  T first(String where, Object arg) {
    final List<T> _rows = query(where, arg, 1);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  /**
   * Deletes the rows whose key matches where (all rows when null); returns how many went.
   */
  int delete(String where, Object arg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM `" + table + "`"
          + (where == null ? "" : " WHERE `" + keyColumn + "` " + where));
      if (where != null) {
        bind(_stmt, 1, arg);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A null value binds SQL NULL; any Number, a Double included, is cut to a long; other objects
   * bind their toString().
   */
  private static void bind(SupportSQLiteStatement statement, int index, Object value) {
    if (value == null) {
      statement.bindNull(index);
    } else if (value instanceof Number) {
      statement.bindLong(index, ((Number) value).longValue());
    } else {
      statement.bindString(index, value.toString());
    }
  }
}
