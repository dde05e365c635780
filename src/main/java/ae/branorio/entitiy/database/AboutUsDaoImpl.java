/*
 * Stores and reads AboutUs records in an SQLite table through Room. Writes go through an insert
 * adapter, an update adapter or a shared delete statement, all built once in the constructor
 * around the shared RoomDatabase and reused on every call. Each write method first asserts that it
 * is not inside a suspending transaction, then opens its own transaction and ends it in a finally
 * block, so an exception from binding or execution rolls the write back. The read method maps only
 * the first row of the table into an AboutUs object, or returns null when the table is empty.
 */
package ae.branorio.entitiy.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.AboutUs;

import java.util.Collections;
import java.util.List;

public final class AboutUsDaoImpl implements AboutUsDao {
  /**
   * Database that every adapter and statement below is bound to; it owns the transactions that
   * each method opens and closes.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by insert.
   */
  private final EntityInsertionAdapter<AboutUs> __insertionAdapterOfAboutUs;

  /**
   * Builds and binds the UPDATE statement used by updateAboutUs.
   */
  private final EntityDeletionOrUpdateAdapter<AboutUs> __updateAdapterOfAboutUs;

  /**
   * Holds one compiled DELETE statement that delete acquires for each call and releases
   * afterwards, so repeated deletes reuse it instead of compiling it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AboutUsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // On a primary-key or unique conflict, OR REPLACE removes the existing row and writes the new
    // one, so inserting an AboutUs whose id is already stored overwrites it rather than failing.
    this.__insertionAdapterOfAboutUs = new EntityInsertionAdapter<AboutUs>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AboutUs` (`aboutUsDark`,`aboutUsDarkAr`,`aboutUsDarkEn`,`aboutUsImage`,`aboutUsLight`,`aboutUsLightAr`,`aboutUsLightEn`,`androidVersion`,`createdAt`,`id`,`iosVersion`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AboutUs value) {
        // Every nullable getter is checked first, because a null value needs bindNull and cannot
        // go through bindString or bindLong.
        if (value.getAboutUsDark() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAboutUsDark());
        }
        if (value.getAboutUsDarkAr() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAboutUsDarkAr());
        }
        if (value.getAboutUsDarkEn() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAboutUsDarkEn());
        }
        if (value.getAboutUsImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAboutUsImage());
        }
        if (value.getAboutUsLight() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAboutUsLight());
        }
        if (value.getAboutUsLightAr() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAboutUsLightAr());
        }
        if (value.getAboutUsLightEn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAboutUsLightEn());
        }
        if (value.getAndroidVersion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAndroidVersion());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCreatedAt());
        }
        // The id is a nullable Integer, so a missing id is stored as SQL NULL; a present one is
        // widened to long for bindLong.
        if (value.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getId());
        }
        if (value.getIosVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getIosVersion());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getUpdatedAt());
        }
      }
    };
    this.__updateAdapterOfAboutUs = new EntityDeletionOrUpdateAdapter<AboutUs>(__db) {
      @Override
      public String createQuery() {
        // All twelve columns, including id, are rewritten, and the thirteenth placeholder selects
        // the row by its current id; OR ABORT stops this statement if it breaks a constraint.
        return "UPDATE OR ABORT `AboutUs` SET `aboutUsDark` = ?,`aboutUsDarkAr` = ?,`aboutUsDarkEn` = ?,`aboutUsImage` = ?,`aboutUsLight` = ?,`aboutUsLightAr` = ?,`aboutUsLightEn` = ?,`androidVersion` = ?,`createdAt` = ?,`id` = ?,`iosVersion` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      // Binds the same twelve values as the insert adapter, then binds the id a second time for
      // the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement statement, AboutUs value) {
        if (value.getAboutUsDark() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAboutUsDark());
        }
        if (value.getAboutUsDarkAr() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAboutUsDarkAr());
        }
        if (value.getAboutUsDarkEn() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAboutUsDarkEn());
        }
        if (value.getAboutUsImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAboutUsImage());
        }
        if (value.getAboutUsLight() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAboutUsLight());
        }
        if (value.getAboutUsLightAr() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAboutUsLightAr());
        }
        if (value.getAboutUsLightEn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAboutUsLightEn());
        }
        if (value.getAndroidVersion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAndroidVersion());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCreatedAt());
        }
        if (value.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getId());
        }
        if (value.getIosVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getIosVersion());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getUpdatedAt());
        }
        // When the id is null, the WHERE clause compares id = NULL, which SQL treats as unknown,
        // so no row matches and nothing is updated.
        if (value.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AboutUs WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside its own transaction; setTransactionSuccessful is reached only when the
   * insert returns, so on an exception endTransaction rolls it back.
   */
  @Override
  public void insert(AboutUs item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAboutUs.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle binds the item and runs the UPDATE; the number of affected rows it returns is dropped
   * here, so callers cannot tell whether any row matched.
   */
  @Override
  public void updateAboutUs(AboutUs item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAboutUs.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of deleted rows, which is 0 when no row has the given id.
   */
  @Override
  public int delete(int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released in the finally
    // block after the transaction ends, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The int id is bound as a long; for example, an id of 7 becomes 7L for the single
    // placeholder.
    _stmt.bindLong(_argIndex, id);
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

  /**
   * Reads the whole table but keeps only the first row the cursor returns; any further rows are
   * ignored, and null means the table had no rows.
   */
  @Override
  public AboutUs getAboutUs() {
    final String _sql = "SELECT * FROM AboutUs";
    // Takes a pooled query object with zero bind arguments; it is handed back with release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal; unlike the
    // writes, it opens no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws IllegalArgumentException instead of reading the wrong slot.
      final int _cursorIndexOfAboutUsDark = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutUsDark");
      final int _cursorIndexOfAboutUsDarkAr = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutUsDarkAr");
      final int _cursorIndexOfAboutUsDarkEn = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutUsDarkEn");
      final int _cursorIndexOfAboutUsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutUsImage");
      final int _cursorIndexOfAboutUsLight = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutUsLight");
      final int _cursorIndexOfAboutUsLightAr = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutUsLightAr");
      final int _cursorIndexOfAboutUsLightEn = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutUsLightEn");
      final int _cursorIndexOfAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "androidVersion");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIosVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "iosVersion");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final AboutUs _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        final String _tmpAboutUsDark;
        // Every text column goes through isNull first, so a stored SQL NULL becomes a Java null
        // and not an empty string.
        if (_cursor.isNull(_cursorIndexOfAboutUsDark)) {
          _tmpAboutUsDark = null;
        } else {
          _tmpAboutUsDark = _cursor.getString(_cursorIndexOfAboutUsDark);
        }
        final String _tmpAboutUsDarkAr;
        if (_cursor.isNull(_cursorIndexOfAboutUsDarkAr)) {
          _tmpAboutUsDarkAr = null;
        } else {
          _tmpAboutUsDarkAr = _cursor.getString(_cursorIndexOfAboutUsDarkAr);
        }
        final String _tmpAboutUsDarkEn;
        if (_cursor.isNull(_cursorIndexOfAboutUsDarkEn)) {
          _tmpAboutUsDarkEn = null;
        } else {
          _tmpAboutUsDarkEn = _cursor.getString(_cursorIndexOfAboutUsDarkEn);
        }
        final String _tmpAboutUsImage;
        if (_cursor.isNull(_cursorIndexOfAboutUsImage)) {
          _tmpAboutUsImage = null;
        } else {
          _tmpAboutUsImage = _cursor.getString(_cursorIndexOfAboutUsImage);
        }
        final String _tmpAboutUsLight;
        if (_cursor.isNull(_cursorIndexOfAboutUsLight)) {
          _tmpAboutUsLight = null;
        } else {
          _tmpAboutUsLight = _cursor.getString(_cursorIndexOfAboutUsLight);
        }
        final String _tmpAboutUsLightAr;
        if (_cursor.isNull(_cursorIndexOfAboutUsLightAr)) {
          _tmpAboutUsLightAr = null;
        } else {
          _tmpAboutUsLightAr = _cursor.getString(_cursorIndexOfAboutUsLightAr);
        }
        final String _tmpAboutUsLightEn;
        if (_cursor.isNull(_cursorIndexOfAboutUsLightEn)) {
          _tmpAboutUsLightEn = null;
        } else {
          _tmpAboutUsLightEn = _cursor.getString(_cursorIndexOfAboutUsLightEn);
        }
        final String _tmpAndroidVersion;
        if (_cursor.isNull(_cursorIndexOfAndroidVersion)) {
          _tmpAndroidVersion = null;
        } else {
          _tmpAndroidVersion = _cursor.getString(_cursorIndexOfAndroidVersion);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // The id is read with getInt and boxed, so a NULL id column comes back as a null Integer.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpIosVersion;
        if (_cursor.isNull(_cursorIndexOfIosVersion)) {
          _tmpIosVersion = null;
        } else {
          _tmpIosVersion = _cursor.getString(_cursorIndexOfIosVersion);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // Constructor arguments follow the same column order that the INSERT binds.
        _result = new AboutUs(_tmpAboutUsDark,_tmpAboutUsDarkAr,_tmpAboutUsDarkEn,_tmpAboutUsImage,_tmpAboutUsLight,_tmpAboutUsLightAr,_tmpAboutUsLightEn,_tmpAndroidVersion,_tmpCreatedAt,_tmpId,_tmpIosVersion,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are always released, whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means this DAO needs no type converters from outside; all its columns are plain
   * strings and integers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
