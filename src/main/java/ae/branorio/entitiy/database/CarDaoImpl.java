/*
 * Stores and loads Car rows in a SQLite table named Car through Room, mapping each of the 52 Car
 * fields to one column. Writes go through two statement adapters built once in the constructor: an
 * INSERT OR REPLACE adapter used by addCar and insertCars, and an UPDATE adapter used by updateCar
 * that matches on carId. Deletes use two shared prepared statements, one by the id column and one
 * for the whole table. getCars runs SELECT * and rebuilds every Car field by field. Each write
 * runs in its own transaction that commits only when the statement finishes without throwing.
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

import app.model.Booking;
import app.model.Brand;
import app.model.Car;
import app.model.CarColor;
import app.model.CarInfo;
import app.model.CarModel;
import app.model.CarPlate;
import app.model.FerrariServiceInfo;
import app.model.GatePass;
import app.model.GroupedCarInfo;
import app.model.MedalliaForm;
import app.model.Recall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarDaoImpl implements CarsDao {
  // Database every method runs against. Each write brackets its work with beginTransaction and
  // endTransaction on it, and every adapter and shared statement below is bound to this same
  // instance.
  private final RoomDatabase __db;

  // Serializes the booking column (1) and the form column (41) to text and back. The same instance
  // serves the bind methods and getCars, so a value written by fromObject or fromMedalliaForm is
  // read back by fromString or fromMedalliaFormString of this one converter.
  private final app.core.data.converter.BookingFormConverter __bookingConverter = new app.core.data.converter.BookingFormConverter();

  // Handles most object columns: brand, car info list, plate, color, model, next service date,
  // gate passes, recall, service info and grouped car info. Each to-String method used in bind has
  // a matching from-String method used in getCars, and the two must agree on format or reads will
  // not restore what was written.
  private final app.core.data.converter.CarDataConverter __carsConverter = new app.core.data.converter.CarDataConverter();

  // Used only for lastStorageAddress (column 47): fromList when binding, fromString when reading.
  private final app.core.data.converter.StringListConverter __stringListConverter = new app.core.data.converter.StringListConverter();

  // Holds the insert SQL and its binder. insert(Car) and insert(List) both reuse it, so addCar and
  // insertCars write rows identically.
  private final EntityInsertionAdapter<Car> __insertionAdapterOfCar;

  // Holds the UPDATE SQL and its binder. handle runs it once per Car and yields the number of rows
  // changed.
  private final EntityDeletionOrUpdateAdapter<Car> __updateAdapterOfCar;

  // Reusable statement for delete(int). It is acquired, bound and released on each call, so it
  // must always be released in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable parameterless statement that empties the Car table for clearCars.
  private final SharedSQLiteStatement __preparedStmtOfClearCars;

  // Wires all four statement holders to the given database. Nothing is executed here, so building
  // the DAO does not touch the table.
  public CarDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Binder for inserts. Its parameter positions 1 to 52 must follow the column list in
    // createQuery one for one.
    this.__insertionAdapterOfCar = new EntityInsertionAdapter<Car>(__db) {
      // A carId of 0 is stored as NULL so SQLite assigns a new row id
      @Override
      public String createQuery() {
        // Lists 52 columns, and placeholder N receives bind index N. OR REPLACE means a row that
        // clashes on a unique or primary key is deleted and the new row inserted in its place, so
        // every column, including ones the new Car left null, takes the new value.
        return "INSERT OR REPLACE INTO `Car` (`booking`,`brand`,`brandId`,`carInfo`,`carPlate`,`color`,`colorDescription`,`createdAt`,`carId`,`id`,`isActive`,`lastServiceMileage`,`hasPendingTicket`,`lastVisitBranch`,`lastKnownMilage`,`model`,`modelId`,`modelYear`,`nextServiceDate`,`nextServiceOdometer`,`plateNumber`,`isDeleted`,`registrationDate`,`type`,`updatedAt`,`userId`,`vehicleNumber`,`vin`,`warrantyExpDate`,`serviceExpMilage`,`serviceExpDate`,`isSelected`,`isUploadDocumentSelected`,`vehicleUuid`,`altayerBrandId`,`previouslySelectedAdvisor`,`gatePasses`,`recall`,`maxDocumentsCount`,`currentDocumentsCount`,`medalliaForms`,`canSendRenewalInsurance`,`insuranceEmailId`,`ferrariServiceInfo`,`canOpeChatWithUs`,`openChatPhoneNumber`,`lastStorageAddress`,`groupedCarInfo`,`canSendExtendedWarranty`,`showServiceAndWarrantySection`,`showInsuranceDetailsSection`,`isEnabledForPart`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes the Car's fields in column order. Object fields become text through a converter,
      // and a null result becomes SQL NULL. Plain Strings and nullable Integers bind NULL when
      // null. Primitive ints bind directly. Booleans become 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, Car value) {
        // A null result from the converter becomes NULL. Otherwise the converter's text is stored
        // as is.
        final String _tmp = __bookingConverter.fromObject(value.getBooking());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __carsConverter.fromBrand(value.getBrand());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // Primitive int, so this column never receives NULL from this binder. bindLong widens the
        // int without changing its value.
        stmt.bindLong(3, value.getBrandId());
        final String _tmp_2 = __carsConverter.fromCarInfo(value.getCarInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __carsConverter.fromCarPlate(value.getCarPlate());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __carsConverter.fromCarColor(value.getColor());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        // Plain String field: null becomes NULL, anything else is stored verbatim.
        if (value.getColorDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColorDescription());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        // carId is a primitive int bound as a long into the ninth placeholder. That placeholder is
        // the one wrapped by nullif in the SQL.
        stmt.bindLong(9, value.getCarId());
        // Unlike carId, id is a nullable Integer, so NULL can be stored here. delete(int) later
        // matches on this column.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
        // Primitive boolean stored as an integer, for example true → 1 and false → 0. getCars
        // turns any nonzero value back into true.
        final int _tmp_5 = value.isActive() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        if (value.getLastServiceMileage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastServiceMileage());
        }
        final int _tmp_6 = value.getHasPendingTicket() ? 1 : 0;
        stmt.bindLong(13, _tmp_6);
        // Primitive int with no null branch; the same holds for modelId at 17 and userId at 26.
        stmt.bindLong(14, value.getLastVisitBranch());
        if (value.getLastKnownMilage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastKnownMilage());
        }
        final String _tmp_7 = __carsConverter.fromModel(value.getModel());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        stmt.bindLong(17, value.getModelId());
        if (value.getModelYear() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModelYear());
        }
        // The Date passes through the converter to text. getCars restores it with
        // fromStringToDate, so both methods must use the same textual form.
        final String _tmp_8 = __carsConverter.fromDateToString(value.getNextServiceDate());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        if (value.getNextServiceOdometer() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNextServiceOdometer());
        }
        if (value.getPlateNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPlateNumber());
        }
        final int _tmp_9 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(22, _tmp_9);
        if (value.getRegistrationDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRegistrationDate());
        }
        if (value.getType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getType());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUpdatedAt());
        }
        stmt.bindLong(26, value.getUserId());
        if (value.getVehicleNumber() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVehicleNumber());
        }
        if (value.getVin() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVin());
        }
        if (value.getWarrantyExpDate() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getWarrantyExpDate());
        }
        // Unlike lastServiceMileage (12) and lastKnownMilage (15), which are Strings, this is a
        // nullable Integer and is stored as an integer.
        if (value.getServiceExpMilage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getServiceExpMilage());
        }
        if (value.getServiceExpDate() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getServiceExpDate());
        }
        final int _tmp_10 = value.isSelected() ? 1 : 0;
        stmt.bindLong(32, _tmp_10);
        final int _tmp_11 = value.isUploadDocumentSelected() ? 1 : 0;
        stmt.bindLong(33, _tmp_11);
        if (value.getVehicleUuid() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getVehicleUuid());
        }
        if (value.getAltayerBrandId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAltayerBrandId());
        }
        if (value.getPreviouslySelectedAdvisor() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPreviouslySelectedAdvisor());
        }
        // The gate-pass list is collapsed into a single text value. getCars splits it back into a
        // List with fromGatePassString.
        final String _tmp_12 = __carsConverter.fromGatePass(value.getGatePasses());
        if (_tmp_12 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_12);
        }
        final String _tmp_13 = __carsConverter.fromRecallToString(value.getRecall());
        if (_tmp_13 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_13);
        }
        // Both document counts are nullable Integers, so NULL and 0 stay distinct in storage.
        if (value.getMaxDocumentsCount() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getMaxDocumentsCount());
        }
        if (value.getCurrentDocumentsCount() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getCurrentDocumentsCount());
        }
        // The form field goes through the booking converter, not the car converter. The read side
        // in getCars uses the same booking converter.
        final String _tmp_14 = __bookingConverter.fromMedalliaForm(value.getMedalliaForms());
        if (_tmp_14 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_14);
        }
        // A nullable Boolean is first mapped to a nullable Integer (null → null, true → 1, false →
        // 0) so the column keeps three states. getCars reverses this and restores null for NULL.
        final Integer _tmp_15;
        if (value.getCanSendRenewalInsurance() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getCanSendRenewalInsurance() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, _tmp_15);
        }
        if (value.getInsuranceEmailId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getInsuranceEmailId());
        }
        // The service-info object becomes text. getCars restores it with
        // fromStringToFerrariServiceInfo.
        final String _tmp_16 = __carsConverter.fromFerrariServiceInfoToString(value.getFerrariServiceInfo());
        if (_tmp_16 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_16);
        }
        final Integer _tmp_17;
        // Same three-state mapping as column 42.
        if (value.getCanOpeChatWithUs() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = value.getCanOpeChatWithUs() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, _tmp_17);
        }
        if (value.getOpenChatPhoneNumber() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getOpenChatPhoneNumber());
        }
        // The list of strings is stored as one text value through the string list converter.
        final String _tmp_18 = __stringListConverter.fromList(value.getLastStorageAddress());
        if (_tmp_18 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp_18);
        }
        // The grouped info object is stored as text and read back with fromStringToGroupedCarInfo.
        final String _tmp_19 = __carsConverter.fromGroupedCarInfoToString(value.getGroupedCarInfo());
        if (_tmp_19 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp_19);
        }
        // These three are primitive booleans, so columns 49 to 51 always get 0 or 1 and never
        // NULL.
        final int _tmp_20 = value.getCanSendExtendedWarranty() ? 1 : 0;
        stmt.bindLong(49, _tmp_20);
        final int _tmp_21 = value.getShowServiceAndWarrantySection() ? 1 : 0;
        stmt.bindLong(50, _tmp_21);
        final int _tmp_22 = value.getShowInsuranceDetailsSection() ? 1 : 0;
        stmt.bindLong(51, _tmp_22);
        final Integer _tmp_23;
        // Nullable Boolean like columns 42 and 45. A null here is stored as NULL rather than 0.
        if (value.isEnabledForPart() == null) {
          _tmp_23 = null;
        } else {
          _tmp_23 = value.isEnabledForPart() ? 1 : 0;
        }
        if (_tmp_23 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, _tmp_23);
        }
      }
    };
    // Binder for updates. Parameters 1 to 52 repeat the insert binder exactly, and parameter 53
    // feeds the WHERE clause.
    this.__updateAdapterOfCar = new EntityDeletionOrUpdateAdapter<Car>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw. updateCar then
        // skips setTransactionSuccessful, so endTransaction rolls back. The update matches rows by
        // carId.
        return "UPDATE OR ABORT `Car` SET `booking` = ?,`brand` = ?,`brandId` = ?,`carInfo` = ?,`carPlate` = ?,`color` = ?,`colorDescription` = ?,`createdAt` = ?,`carId` = ?,`id` = ?,`isActive` = ?,`lastServiceMileage` = ?,`hasPendingTicket` = ?,`lastVisitBranch` = ?,`lastKnownMilage` = ?,`model` = ?,`modelId` = ?,`modelYear` = ?,`nextServiceDate` = ?,`nextServiceOdometer` = ?,`plateNumber` = ?,`isDeleted` = ?,`registrationDate` = ?,`type` = ?,`updatedAt` = ?,`userId` = ?,`vehicleNumber` = ?,`vin` = ?,`warrantyExpDate` = ?,`serviceExpMilage` = ?,`serviceExpDate` = ?,`isSelected` = ?,`isUploadDocumentSelected` = ?,`vehicleUuid` = ?,`altayerBrandId` = ?,`previouslySelectedAdvisor` = ?,`gatePasses` = ?,`recall` = ?,`maxDocumentsCount` = ?,`currentDocumentsCount` = ?,`medalliaForms` = ?,`canSendRenewalInsurance` = ?,`insuranceEmailId` = ?,`ferrariServiceInfo` = ?,`canOpeChatWithUs` = ?,`openChatPhoneNumber` = ?,`lastStorageAddress` = ?,`groupedCarInfo` = ?,`canSendExtendedWarranty` = ?,`showServiceAndWarrantySection` = ?,`showInsuranceDetailsSection` = ?,`isEnabledForPart` = ? WHERE `carId` = ?";
      }

      // Any field added to or reordered in the insert binder must be changed here identically, or
      // update and insert will write different columns from the same Car.
      @Override
      public void bind(SupportSQLiteStatement stmt, Car value) {
        final String _tmp = __bookingConverter.fromObject(value.getBooking());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __carsConverter.fromBrand(value.getBrand());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        stmt.bindLong(3, value.getBrandId());
        final String _tmp_2 = __carsConverter.fromCarInfo(value.getCarInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __carsConverter.fromCarPlate(value.getCarPlate());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __carsConverter.fromCarColor(value.getColor());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        if (value.getColorDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColorDescription());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        // Here carId is bound as is, without the nullif used on insert. Because placeholder 53
        // repeats the same value, the row's carId is rewritten to the value it already holds.
        stmt.bindLong(9, value.getCarId());
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
        final int _tmp_5 = value.isActive() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        if (value.getLastServiceMileage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastServiceMileage());
        }
        final int _tmp_6 = value.getHasPendingTicket() ? 1 : 0;
        stmt.bindLong(13, _tmp_6);
        stmt.bindLong(14, value.getLastVisitBranch());
        if (value.getLastKnownMilage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastKnownMilage());
        }
        final String _tmp_7 = __carsConverter.fromModel(value.getModel());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        stmt.bindLong(17, value.getModelId());
        if (value.getModelYear() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModelYear());
        }
        final String _tmp_8 = __carsConverter.fromDateToString(value.getNextServiceDate());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        if (value.getNextServiceOdometer() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNextServiceOdometer());
        }
        if (value.getPlateNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPlateNumber());
        }
        final int _tmp_9 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(22, _tmp_9);
        if (value.getRegistrationDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRegistrationDate());
        }
        if (value.getType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getType());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUpdatedAt());
        }
        stmt.bindLong(26, value.getUserId());
        if (value.getVehicleNumber() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVehicleNumber());
        }
        if (value.getVin() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVin());
        }
        if (value.getWarrantyExpDate() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getWarrantyExpDate());
        }
        if (value.getServiceExpMilage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getServiceExpMilage());
        }
        if (value.getServiceExpDate() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getServiceExpDate());
        }
        final int _tmp_10 = value.isSelected() ? 1 : 0;
        stmt.bindLong(32, _tmp_10);
        final int _tmp_11 = value.isUploadDocumentSelected() ? 1 : 0;
        stmt.bindLong(33, _tmp_11);
        if (value.getVehicleUuid() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getVehicleUuid());
        }
        if (value.getAltayerBrandId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAltayerBrandId());
        }
        if (value.getPreviouslySelectedAdvisor() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPreviouslySelectedAdvisor());
        }
        final String _tmp_12 = __carsConverter.fromGatePass(value.getGatePasses());
        if (_tmp_12 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_12);
        }
        final String _tmp_13 = __carsConverter.fromRecallToString(value.getRecall());
        if (_tmp_13 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_13);
        }
        if (value.getMaxDocumentsCount() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getMaxDocumentsCount());
        }
        if (value.getCurrentDocumentsCount() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getCurrentDocumentsCount());
        }
        final String _tmp_14 = __bookingConverter.fromMedalliaForm(value.getMedalliaForms());
        if (_tmp_14 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getCanSendRenewalInsurance() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getCanSendRenewalInsurance() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, _tmp_15);
        }
        if (value.getInsuranceEmailId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getInsuranceEmailId());
        }
        final String _tmp_16 = __carsConverter.fromFerrariServiceInfoToString(value.getFerrariServiceInfo());
        if (_tmp_16 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_16);
        }
        final Integer _tmp_17;
        if (value.getCanOpeChatWithUs() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = value.getCanOpeChatWithUs() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, _tmp_17);
        }
        if (value.getOpenChatPhoneNumber() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getOpenChatPhoneNumber());
        }
        final String _tmp_18 = __stringListConverter.fromList(value.getLastStorageAddress());
        if (_tmp_18 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp_18);
        }
        final String _tmp_19 = __carsConverter.fromGroupedCarInfoToString(value.getGroupedCarInfo());
        if (_tmp_19 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp_19);
        }
        final int _tmp_20 = value.getCanSendExtendedWarranty() ? 1 : 0;
        stmt.bindLong(49, _tmp_20);
        final int _tmp_21 = value.getShowServiceAndWarrantySection() ? 1 : 0;
        stmt.bindLong(50, _tmp_21);
        final int _tmp_22 = value.getShowInsuranceDetailsSection() ? 1 : 0;
        stmt.bindLong(51, _tmp_22);
        final Integer _tmp_23;
        if (value.isEnabledForPart() == null) {
          _tmp_23 = null;
        } else {
          _tmp_23 = value.isEnabledForPart() ? 1 : 0;
        }
        if (_tmp_23 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, _tmp_23);
        }
        // Binds the WHERE carId. Example: a Car with carId 7 rewrites only the row whose carId is
        // 7, and if no row has 7 nothing changes and no error is raised.
        stmt.bindLong(53, value.getCarId());
      }
    };
    // Matches on the id column, not carId, so callers must pass the value stored in id.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Car WHERE id = ?";
        return _query;
      }
    };
    // No WHERE clause: every row in Car is removed.
    this.__preparedStmtOfClearCars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Car";
        return _query;
      }
    };
  }

  // Returns an empty list because the three converters this class needs are created as its own
  // fields. Nothing has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts or replaces one Car. Any exception from binding or executing skips
  // setTransactionSuccessful, so the write is rolled back.
  @Override
  public void addCar(final Car car) {
    // Fails fast when called while a coroutine-style suspending transaction is open on the
    // database. The blocking transaction below must not be mixed with one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCar.insert(car);
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran and rolls back otherwise. It sits in finally so
      // the transaction is closed even when the insert throws.
      __db.endTransaction();
    }
  }

  // Deletes every row and reports no count. On an empty table it succeeds and changes nothing.
  @Override
  public void clearCars() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // the shared statement is not handed out again mid-use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCars.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement for reuse. It runs after endTransaction even when the delete
      // throws.
      __preparedStmtOfClearCars.release(_stmt);
    }
  }

  // Returns how many rows the DELETE removed, as reported by executeUpdateDelete. For example, 0
  // if no row has that id, or 1 for a single match.
  @Override
  public int delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The single placeholder is index 1. The int id is widened to long for binding.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count is read before the transaction commits, but it is returned only after
      // endTransaction runs in finally.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Reads every row with no WHERE or ORDER BY, so the list order is whatever SQLite returns. An
  // empty table yields an empty list, never null.
  @Override
  public List<Car> getCars() {
    final String _sql = "SELECT * FROM Car";
    // The query has 0 arguments. The RoomSQLiteQuery comes from a pool and is given back by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. SELECT * column order
      // therefore does not matter, and a missing column fails here with an exception rather than
      // inside the loop.
      final int _cursorIndexOfBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "booking");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfCarInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "carInfo");
      final int _cursorIndexOfCarPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "carPlate");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "colorDescription");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfLastServiceMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastServiceMileage");
      final int _cursorIndexOfHasPendingTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPendingTicket");
      final int _cursorIndexOfLastVisitBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitBranch");
      final int _cursorIndexOfLastKnownMilage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKnownMilage");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
      final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "modelYear");
      final int _cursorIndexOfNextServiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextServiceDate");
      final int _cursorIndexOfNextServiceOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "nextServiceOdometer");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationDate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfWarrantyExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "warrantyExpDate");
      final int _cursorIndexOfServiceExpMilage = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceExpMilage");
      final int _cursorIndexOfServiceExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceExpDate");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfIsUploadDocumentSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadDocumentSelected");
      final int _cursorIndexOfVehicleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleUuid");
      final int _cursorIndexOfAltayerBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "altayerBrandId");
      final int _cursorIndexOfPreviouslySelectedAdvisor = CursorUtil.getColumnIndexOrThrow(_cursor, "previouslySelectedAdvisor");
      final int _cursorIndexOfGatePasses = CursorUtil.getColumnIndexOrThrow(_cursor, "gatePasses");
      final int _cursorIndexOfRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "recall");
      final int _cursorIndexOfMaxDocumentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDocumentsCount");
      final int _cursorIndexOfCurrentDocumentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDocumentsCount");
      final int _cursorIndexOfMedalliaForms = CursorUtil.getColumnIndexOrThrow(_cursor, "medalliaForms");
      final int _cursorIndexOfCanSendRenewalInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "canSendRenewalInsurance");
      final int _cursorIndexOfInsuranceEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceEmailId");
      final int _cursorIndexOfFerrariServiceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ferrariServiceInfo");
      final int _cursorIndexOfCanOpeChatWithUs = CursorUtil.getColumnIndexOrThrow(_cursor, "canOpeChatWithUs");
      final int _cursorIndexOfOpenChatPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "openChatPhoneNumber");
      final int _cursorIndexOfLastStorageAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStorageAddress");
      final int _cursorIndexOfGroupedCarInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "groupedCarInfo");
      final int _cursorIndexOfCanSendExtendedWarranty = CursorUtil.getColumnIndexOrThrow(_cursor, "canSendExtendedWarranty");
      final int _cursorIndexOfShowServiceAndWarrantySection = CursorUtil.getColumnIndexOrThrow(_cursor, "showServiceAndWarrantySection");
      final int _cursorIndexOfShowInsuranceDetailsSection = CursorUtil.getColumnIndexOrThrow(_cursor, "showInsuranceDetailsSection");
      final int _cursorIndexOfIsEnabledForPart = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledForPart");
      // Initial capacity equals the row count, so the list does not grow while rows are added.
      final List<Car> _result = new ArrayList<Car>(_cursor.getCount());
      // Each pass decodes one row into one Car, in the same field order that the binders use.
      while (_cursor.moveToNext()) {
        final Car _item;
        final String _tmp;
        // Nullable text pattern: NULL becomes a Java null, otherwise the stored string is read.
        if (_cursor.isNull(_cursorIndexOfBooking)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBooking);
        }
        // The converter is called even when the column was NULL. What it returns for null is up to
        // the converter.
        final Booking _tmpBooking = __bookingConverter.fromString(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBrand);
        }
        final Brand _tmpBrand = __carsConverter.fromBrandString(_tmp_1);
        final int _tmpBrandId;
        // Primitive columns are read with getInt and no isNull check, matching the binders, which
        // never store NULL into them.
        _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCarInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCarInfo);
        }
        final List<CarInfo> _tmpCarInfo = __carsConverter.fromCarInfoString(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCarPlate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCarPlate);
        }
        final CarPlate _tmpCarPlate = __carsConverter.fromCarPlateString(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfColor);
        }
        final CarColor _tmpColor = __carsConverter.fromCarColorString(_tmp_4);
        final String _tmpColorDescription;
        if (_cursor.isNull(_cursorIndexOfColorDescription)) {
          _tmpColorDescription = null;
        } else {
          _tmpColorDescription = _cursor.getString(_cursorIndexOfColorDescription);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final int _tmpCarId;
        // carId is read as a plain int. The insert's nullif may have stored NULL here, and this
        // line does not check for it.
        _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
        final Integer _tmpId;
        // id is read into a nullable Integer, so a NULL column comes back as null rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final boolean _tmpIsActive;
        final int _tmp_5;
        // Stored 0 or 1 becomes a boolean by comparing with zero. Any nonzero value, for example
        // 2, reads as true.
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        final String _tmpLastServiceMileage;
        if (_cursor.isNull(_cursorIndexOfLastServiceMileage)) {
          _tmpLastServiceMileage = null;
        } else {
          _tmpLastServiceMileage = _cursor.getString(_cursorIndexOfLastServiceMileage);
        }
        final boolean _tmpHasPendingTicket;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasPendingTicket);
        _tmpHasPendingTicket = _tmp_6 != 0;
        final int _tmpLastVisitBranch;
        _tmpLastVisitBranch = _cursor.getInt(_cursorIndexOfLastVisitBranch);
        final String _tmpLastKnownMilage;
        if (_cursor.isNull(_cursorIndexOfLastKnownMilage)) {
          _tmpLastKnownMilage = null;
        } else {
          _tmpLastKnownMilage = _cursor.getString(_cursorIndexOfLastKnownMilage);
        }
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfModel);
        }
        final CarModel _tmpModel = __carsConverter.fromModelString(_tmp_7);
        final int _tmpModelId;
        _tmpModelId = _cursor.getInt(_cursorIndexOfModelId);
        final String _tmpModelYear;
        if (_cursor.isNull(_cursorIndexOfModelYear)) {
          _tmpModelYear = null;
        } else {
          _tmpModelYear = _cursor.getString(_cursorIndexOfModelYear);
        }
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfNextServiceDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfNextServiceDate);
        }
        // Stored text is turned back into a Date by the converter paired with fromDateToString.
        final Date _tmpNextServiceDate = __carsConverter.fromStringToDate(_tmp_8);
        final String _tmpNextServiceOdometer;
        if (_cursor.isNull(_cursorIndexOfNextServiceOdometer)) {
          _tmpNextServiceOdometer = null;
        } else {
          _tmpNextServiceOdometer = _cursor.getString(_cursorIndexOfNextServiceOdometer);
        }
        final String _tmpPlateNumber;
        if (_cursor.isNull(_cursorIndexOfPlateNumber)) {
          _tmpPlateNumber = null;
        } else {
          _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        }
        final boolean _tmpIsDeleted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_9 != 0;
        final String _tmpRegistrationDate;
        if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
          _tmpRegistrationDate = null;
        } else {
          _tmpRegistrationDate = _cursor.getString(_cursorIndexOfRegistrationDate);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpVehicleNumber;
        if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
          _tmpVehicleNumber = null;
        } else {
          _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
        }
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpWarrantyExpDate;
        if (_cursor.isNull(_cursorIndexOfWarrantyExpDate)) {
          _tmpWarrantyExpDate = null;
        } else {
          _tmpWarrantyExpDate = _cursor.getString(_cursorIndexOfWarrantyExpDate);
        }
        // Nullable integer column: NULL gives null, otherwise the int value.
        final Integer _tmpServiceExpMilage;
        if (_cursor.isNull(_cursorIndexOfServiceExpMilage)) {
          _tmpServiceExpMilage = null;
        } else {
          _tmpServiceExpMilage = _cursor.getInt(_cursorIndexOfServiceExpMilage);
        }
        final String _tmpServiceExpDate;
        if (_cursor.isNull(_cursorIndexOfServiceExpDate)) {
          _tmpServiceExpDate = null;
        } else {
          _tmpServiceExpDate = _cursor.getString(_cursorIndexOfServiceExpDate);
        }
        final boolean _tmpIsSelected;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_10 != 0;
        final boolean _tmpIsUploadDocumentSelected;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsUploadDocumentSelected);
        _tmpIsUploadDocumentSelected = _tmp_11 != 0;
        final String _tmpVehicleUuid;
        if (_cursor.isNull(_cursorIndexOfVehicleUuid)) {
          _tmpVehicleUuid = null;
        } else {
          _tmpVehicleUuid = _cursor.getString(_cursorIndexOfVehicleUuid);
        }
        final String _tmpAltayerBrandId;
        if (_cursor.isNull(_cursorIndexOfAltayerBrandId)) {
          _tmpAltayerBrandId = null;
        } else {
          _tmpAltayerBrandId = _cursor.getString(_cursorIndexOfAltayerBrandId);
        }
        final String _tmpPreviouslySelectedAdvisor;
        if (_cursor.isNull(_cursorIndexOfPreviouslySelectedAdvisor)) {
          _tmpPreviouslySelectedAdvisor = null;
        } else {
          _tmpPreviouslySelectedAdvisor = _cursor.getString(_cursorIndexOfPreviouslySelectedAdvisor);
        }
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfGatePasses)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfGatePasses);
        }
        final List<GatePass> _tmpGatePasses = __carsConverter.fromGatePassString(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfRecall)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfRecall);
        }
        final Recall _tmpRecall = __carsConverter.fromStringToRecall(_tmp_13);
        final Integer _tmpMaxDocumentsCount;
        if (_cursor.isNull(_cursorIndexOfMaxDocumentsCount)) {
          _tmpMaxDocumentsCount = null;
        } else {
          _tmpMaxDocumentsCount = _cursor.getInt(_cursorIndexOfMaxDocumentsCount);
        }
        final Integer _tmpCurrentDocumentsCount;
        if (_cursor.isNull(_cursorIndexOfCurrentDocumentsCount)) {
          _tmpCurrentDocumentsCount = null;
        } else {
          _tmpCurrentDocumentsCount = _cursor.getInt(_cursorIndexOfCurrentDocumentsCount);
        }
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfMedalliaForms)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfMedalliaForms);
        }
        final MedalliaForm _tmpMedalliaForms = __bookingConverter.fromMedalliaFormString(_tmp_14);
        // Two-step decode for a nullable Boolean: NULL → null, 0 → false, any other number → true.
        // This keeps the three states written by the binder.
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfCanSendRenewalInsurance)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfCanSendRenewalInsurance);
        }
        final Boolean _tmpCanSendRenewalInsurance;
        if (_tmp_15 == null) {
          _tmpCanSendRenewalInsurance = null;
        } else {
          _tmpCanSendRenewalInsurance = _tmp_15 != 0;
        }
        final Integer _tmpInsuranceEmailId;
        if (_cursor.isNull(_cursorIndexOfInsuranceEmailId)) {
          _tmpInsuranceEmailId = null;
        } else {
          _tmpInsuranceEmailId = _cursor.getInt(_cursorIndexOfInsuranceEmailId);
        }
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfFerrariServiceInfo)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfFerrariServiceInfo);
        }
        final FerrariServiceInfo _tmpFerrariServiceInfo = __carsConverter.fromStringToFerrariServiceInfo(_tmp_16);
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfCanOpeChatWithUs)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfCanOpeChatWithUs);
        }
        final Boolean _tmpCanOpeChatWithUs;
        if (_tmp_17 == null) {
          _tmpCanOpeChatWithUs = null;
        } else {
          _tmpCanOpeChatWithUs = _tmp_17 != 0;
        }
        final String _tmpOpenChatPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfOpenChatPhoneNumber)) {
          _tmpOpenChatPhoneNumber = null;
        } else {
          _tmpOpenChatPhoneNumber = _cursor.getString(_cursorIndexOfOpenChatPhoneNumber);
        }
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfLastStorageAddress)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfLastStorageAddress);
        }
        // Rebuilds the List of strings from the single text value written by fromList.
        final List<String> _tmpLastStorageAddress = __stringListConverter.fromString(_tmp_18);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfGroupedCarInfo)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfGroupedCarInfo);
        }
        final GroupedCarInfo _tmpGroupedCarInfo = __carsConverter.fromStringToGroupedCarInfo(_tmp_19);
        // Columns 49 to 51 are decoded as primitive booleans with no null check, matching the
        // binder, which always writes 0 or 1.
        final boolean _tmpCanSendExtendedWarranty;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfCanSendExtendedWarranty);
        _tmpCanSendExtendedWarranty = _tmp_20 != 0;
        final boolean _tmpShowServiceAndWarrantySection;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfShowServiceAndWarrantySection);
        _tmpShowServiceAndWarrantySection = _tmp_21 != 0;
        final boolean _tmpShowInsuranceDetailsSection;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfShowInsuranceDetailsSection);
        _tmpShowInsuranceDetailsSection = _tmp_22 != 0;
        final Integer _tmp_23;
        // isEnabledForPart is decoded like columns 42 and 45, so a stored NULL returns as null.
        if (_cursor.isNull(_cursorIndexOfIsEnabledForPart)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getInt(_cursorIndexOfIsEnabledForPart);
        }
        final Boolean _tmpIsEnabledForPart;
        if (_tmp_23 == null) {
          _tmpIsEnabledForPart = null;
        } else {
          _tmpIsEnabledForPart = _tmp_23 != 0;
        }
        // The constructor takes arguments by position in column order. Swapping two same-typed
        // arguments, such as brandId and modelId (both int), would compile but silently mix up the
        // values.
        _item = new Car(_tmpBooking,_tmpBrand,_tmpBrandId,_tmpCarInfo,_tmpCarPlate,_tmpColor,_tmpColorDescription,_tmpCreatedAt,_tmpCarId,_tmpId,_tmpIsActive,_tmpLastServiceMileage,_tmpHasPendingTicket,_tmpLastVisitBranch,_tmpLastKnownMilage,_tmpModel,_tmpModelId,_tmpModelYear,_tmpNextServiceDate,_tmpNextServiceOdometer,_tmpPlateNumber,_tmpIsDeleted,_tmpRegistrationDate,_tmpType,_tmpUpdatedAt,_tmpUserId,_tmpVehicleNumber,_tmpVin,_tmpWarrantyExpDate,_tmpServiceExpMilage,_tmpServiceExpDate,_tmpIsSelected,_tmpIsUploadDocumentSelected,_tmpVehicleUuid,_tmpAltayerBrandId,_tmpPreviouslySelectedAdvisor,_tmpGatePasses,_tmpRecall,_tmpMaxDocumentsCount,_tmpCurrentDocumentsCount,_tmpMedalliaForms,_tmpCanSendRenewalInsurance,_tmpInsuranceEmailId,_tmpFerrariServiceInfo,_tmpCanOpeChatWithUs,_tmpOpenChatPhoneNumber,_tmpLastStorageAddress,_tmpGroupedCarInfo,_tmpCanSendExtendedWarranty,_tmpShowServiceAndWarrantySection,_tmpShowInsuranceDetailsSection,_tmpIsEnabledForPart);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even if a converter throws partway through
      // the rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Writes the whole list in one transaction. If any Car fails, none of the list is kept. An empty
  // list commits without changing anything.
  @Override
  public void insertCars(final List<Car> cars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the INSERT OR REPLACE once per element, in list order. A later Car that
      // clashes on a key with an earlier one replaces it.
      __insertionAdapterOfCar.insert(cars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row whose carId equals the Car's carId. A Car with no matching
  // row is ignored without error.
  @Override
  public void updateCar(final Car car) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but updateCar discards it, so callers cannot
      // tell a match from a miss.
      __updateAdapterOfCar.handle(car);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
