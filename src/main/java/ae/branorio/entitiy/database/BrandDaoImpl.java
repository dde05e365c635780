/*
 * Stores and reads Brand records in the Brand table through Room, turning each field into one
 * column. List and object fields, namely the roadside numbers, the car models and the brand
 * selection, go through three converter instances held by this class, which turn them into strings
 * on write and parse them back on read. Booleans are stored as 1 or 0, and the nullable
 * canPurchaseByApp uses SQL NULL as a third state. The batch insert and the update each run in one
 * transaction, and a shared DELETE statement clears the table; the read maps every row back into a
 * Brand.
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

import app.model.Brand;
import app.model.CarModel;
import app.model.SelectionScope;

import app.core.data.converter.BrandSelectionConverter;
import app.core.data.converter.ModelConverter;
import app.core.data.converter.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BrandDaoImpl implements BrandDao {
  private final RoomDatabase __db;

  /**
   * Turns the roadside-assistance number list into a single text column and back.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Turns the list of CarModel values into the text of the models column and back.
   */
  private final ModelConverter __brandModelsConverter = new ModelConverter();

  /**
   * Turns the SelectionScope object into the text of the brandSelection column and back.
   */
  private final BrandSelectionConverter __brandSelectionConverter = new BrandSelectionConverter();

  private final EntityInsertionAdapter<Brand> __insertionAdapterOfBrand;

  private final EntityDeletionOrUpdateAdapter<Brand> __updateAdapterOfBrand;

  private final SharedSQLiteStatement __preparedStmtOfClearBrands;

  public BrandDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes a brand whose id is already stored overwrite the existing row.
    this.__insertionAdapterOfBrand = new EntityInsertionAdapter<Brand>(__db) {
      @Override
      public String createQuery() {
        // The order column is quoted with backticks because ORDER is an SQL keyword.
        return "INSERT OR REPLACE INTO `Brand` (`id`,`name`,`nameEn`,`image`,`canPurchaseByApp`,`purchaseURL`,`roadsideAssistanceNumbers`,`isSelected`,`models`,`isExpanded`,`brandSelection`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Brand value) {
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getNameEn() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNameEn());
        }
        if (value.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getImage());
        }
        final Integer _tmp;
        // This Boolean has three states: null stays SQL NULL, true becomes 1 and false becomes 0,
        // so an unknown value is not stored as false.
        final Boolean _tmpCanPurchaseByApp = value.getCanPurchaseByApp();
        if (_tmpCanPurchaseByApp == null) {
          _tmp = null;
        } else {
          _tmp = _tmpCanPurchaseByApp ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (value.getPurchaseURL() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPurchaseURL());
        }
        // A null string from the converter becomes SQL NULL; otherwise the serialized list is
        // stored as text in column 7.
        final String _tmp_1 = __stringListConverter.fromList(value.getRoadsideAssistanceNumbers());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final int _tmp_2;
        // Primitive booleans need no null check and are always stored as 1 or 0.
        _tmp_2 = value.isSelected() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        // The whole model list is kept as one text value in the Brand row rather than in a table
        // of its own, so changing a single model means rewriting the brand.
        final String _tmp_3 = __brandModelsConverter.fromList(value.getModels());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isExpanded() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        // The selection object is stored as text by the same pattern, and a null result becomes
        // SQL NULL.
        final String _tmp_5 = __brandSelectionConverter.fromObject(value.getBrandSelection());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        // The order is a nullable Integer, so a missing order is stored as NULL; a present one is
        // widened to long.
        if (value.getOrder() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getOrder());
        }
      }
    };
    this.__updateAdapterOfBrand = new EntityDeletionOrUpdateAdapter<Brand>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten for the row whose current id matches the
        // thirteenth placeholder; OR ABORT stops this statement on a constraint violation.
        return "UPDATE OR ABORT `Brand` SET `id` = ?,`name` = ?,`nameEn` = ?,`image` = ?,`canPurchaseByApp` = ?,`purchaseURL` = ?,`roadsideAssistanceNumbers` = ?,`isSelected` = ?,`models` = ?,`isExpanded` = ?,`brandSelection` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Brand value) {
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getNameEn() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNameEn());
        }
        if (value.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getImage());
        }
        final Integer _tmp;
        final Boolean _tmpCanPurchaseByApp = value.getCanPurchaseByApp();
        if (_tmpCanPurchaseByApp == null) {
          _tmp = null;
        } else {
          _tmp = _tmpCanPurchaseByApp ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (value.getPurchaseURL() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPurchaseURL());
        }
        final String _tmp_1 = __stringListConverter.fromList(value.getRoadsideAssistanceNumbers());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isSelected() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final String _tmp_3 = __brandModelsConverter.fromList(value.getModels());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isExpanded() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        final String _tmp_5 = __brandSelectionConverter.fromObject(value.getBrandSelection());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        if (value.getOrder() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getOrder());
        }
        // The id binds the WHERE clause, so the update only changes the stored row that has this
        // brand's id.
        statement.bindLong(13, value.getId());
      }
    };
    // One compiled DELETE with no WHERE clause is shared across calls and removes every brand row.
    this.__preparedStmtOfClearBrands = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Brand";
        return _query;
      }
    };
  }

  @Override
  public void insertBrands(List<Brand> brands) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrand.insert(brands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBrand(Brand brand) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBrand.handle(brand);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearBrands() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBrands.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBrands.release(_stmt);
    }
  }

  @Override
  public List<Brand> getBrands() {
    final String _sql = "SELECT * FROM Brand";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCanPurchaseByApp = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchaseByApp");
      final int _cursorIndexOfPurchaseURL = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseURL");
      final int _cursorIndexOfRoadsideAssistanceNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "roadsideAssistanceNumbers");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfModels = CursorUtil.getColumnIndexOrThrow(_cursor, "models");
      final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
      final int _cursorIndexOfBrandSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "brandSelection");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // The list is presized to the number of rows in the cursor.
      final List<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Brand _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final Boolean _tmpCanPurchaseByApp;
        final Integer _tmp;
        // Reads the three-state flag back: NULL becomes null, 0 becomes false, and any other
        // value, for example 1, becomes true.
        if (_cursor.isNull(_cursorIndexOfCanPurchaseByApp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCanPurchaseByApp);
        }
        if(_tmp == null) {
          _tmpCanPurchaseByApp = null;
        } else {
          _tmpCanPurchaseByApp = _tmp != 0;
        }
        final String _tmpPurchaseURL;
        if (_cursor.isNull(_cursorIndexOfPurchaseURL)) {
          _tmpPurchaseURL = null;
        } else {
          _tmpPurchaseURL = _cursor.getString(_cursorIndexOfPurchaseURL);
        }
        final List<String> _tmpRoadsideAssistanceNumbers;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRoadsideAssistanceNumbers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRoadsideAssistanceNumbers);
        }
        // The converter receives null whenever the column is NULL, so its handling of null decides
        // what the brand gets for the roadside numbers.
        _tmpRoadsideAssistanceNumbers = __stringListConverter.fromString(_tmp_1);
        final boolean _tmpIsSelected;
        final int _tmp_2;
        // isSelected and isExpanded are read without a null check; a stored 0 means false and any
        // other integer means true.
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        final List<CarModel> _tmpModels;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfModels)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfModels);
        }
        // The stored text of the models column is parsed back into a list of CarModel objects by
        // the same converter instance that wrote it.
        _tmpModels = __brandModelsConverter.fromListString(_tmp_3);
        final boolean _tmpIsExpanded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsExpanded);
        _tmpIsExpanded = _tmp_4 != 0;
        final SelectionScope _tmpBrandSelection;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBrandSelection)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfBrandSelection);
        }
        // The selection text is parsed back into a SelectionScope, and a NULL column is passed on
        // as null.
        _tmpBrandSelection = __brandSelectionConverter.fromString(_tmp_5);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          // A NULL order stays null instead of becoming 0.
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item = new Brand(_tmpId,_tmpName,_tmpNameEn,_tmpImage,_tmpCanPurchaseByApp,_tmpPurchaseURL,_tmpRoadsideAssistanceNumbers,_tmpIsSelected,_tmpModels,_tmpIsExpanded,_tmpBrandSelection,_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means no type converters are requested from outside, because this DAO creates
   * its three converters itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
