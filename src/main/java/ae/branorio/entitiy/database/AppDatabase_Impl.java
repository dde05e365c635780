/*
 * A Room database over thirteen tables: four entity tables and nine tables with one JSON column
 * each, which the JsonTable-based DAOs use. TABLES and CREATE_TABLES feed schema creation,
 * dropping, change tracking and clearing, so a table added to one array must also go into the
 * other. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and opens the schema
 * at version 6. Each DAO getter builds its implementation once per database instance, on first
 * call.
 */
package ae.branorio.entitiy.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * The AppDatabase that Room.databaseBuilder finds by name. Columns of the generated DAOs are left
 * without a type, so each keeps the value its DAO binds; the other DAOs keep JSON rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Used verbatim for DROP, DELETE and the invalidation tracker; each entry must name a table made
  // by CREATE_TABLES, or DROP IF EXISTS skips it silently while DELETE fails.
  private static final String[] TABLES = {"Car", "AboutUs", "Brand", "BodyType", "coupon", "contact",
      "offers", "brand_with_offers", "service_booking", "events", "carousel", "invitees", "notification"};

  // Run in this order on creation, and IF NOT EXISTS lets a statement meet an existing table
  // without error. Keys differ: `Car` uses AUTOINCREMENT on carId, `events` has a TEXT key, the
  // rest have integer keys, and every JSON table forbids a null `json`.
  private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `Car` (`booking`, `brand`, `brandId`, `carInfo`, `carPlate`, `color`, `colorDescription`, `createdAt`, `carId` INTEGER PRIMARY KEY AUTOINCREMENT, `id`, `isActive`, `lastServiceMileage`, `hasPendingTicket`, `lastVisitBranch`, `lastKnownMilage`, `model`, `modelId`, `modelYear`, `nextServiceDate`, `nextServiceOdometer`, `plateNumber`, `isDeleted`, `registrationDate`, `type`, `updatedAt`, `userId`, `vehicleNumber`, `vin`, `warrantyExpDate`, `serviceExpMilage`, `serviceExpDate`, `isSelected`, `isUploadDocumentSelected`, `vehicleUuid`, `altayerBrandId`, `previouslySelectedAdvisor`, `gatePasses`, `recall`, `maxDocumentsCount`, `currentDocumentsCount`, `medalliaForms`, `canSendRenewalInsurance`, `insuranceEmailId`, `ferrariServiceInfo`, `canOpeChatWithUs`, `openChatPhoneNumber`, `lastStorageAddress`, `groupedCarInfo`, `canSendExtendedWarranty`, `showServiceAndWarrantySection`, `showInsuranceDetailsSection`, `isEnabledForPart`)",
      "CREATE TABLE IF NOT EXISTS `AboutUs` (`aboutUsDark`, `aboutUsDarkAr`, `aboutUsDarkEn`, `aboutUsImage`, `aboutUsLight`, `aboutUsLightAr`, `aboutUsLightEn`, `androidVersion`, `createdAt`, `id` INTEGER PRIMARY KEY, `iosVersion`, `updatedAt`)",
      "CREATE TABLE IF NOT EXISTS `Brand` (`id` INTEGER PRIMARY KEY, `name`, `nameEn`, `image`, `canPurchaseByApp`, `purchaseURL`, `roadsideAssistanceNumbers`, `isSelected`, `models`, `isExpanded`, `brandSelection`, `order`)",
      "CREATE TABLE IF NOT EXISTS `BodyType` (`id` INTEGER PRIMARY KEY, `name`, `imageUrl`, `isSelected`)",
      "CREATE TABLE IF NOT EXISTS `coupon` (`couponId` INTEGER PRIMARY KEY, `json` TEXT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `contact` (`id` INTEGER PRIMARY KEY, `json` TEXT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `offers` (`id` INTEGER PRIMARY KEY, `json` TEXT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `brand_with_offers` (`brand_id` INTEGER PRIMARY KEY, `json` TEXT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `service_booking` (`id` INTEGER PRIMARY KEY, `json` TEXT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `events` (`id` TEXT NOT NULL PRIMARY KEY, `json` TEXT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `carousel` (`id` INTEGER PRIMARY KEY, `json` TEXT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `invitees` (`invitee_id` INTEGER PRIMARY KEY, `json` TEXT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER PRIMARY KEY, `json` TEXT NOT NULL)"
  };

  // Lazily created DAO instances; volatile, so a thread that reads a non-null field also sees the
  // DAO fully constructed.
  private volatile CarsDao _carsDao;
  private volatile OfferDao _offerDao;
  private volatile AboutUsDao _aboutUsDao;
  private volatile CouponDao _couponDao;
  private volatile BodyTypesDao _bodyTypesDao;
  private volatile ContactDao _contactDao;
  private volatile BrandDao _brandDao;
  private volatile BrandWithOffersDao _brandWithOffersDao;
  private volatile ServiceBookingDao _serviceBookingDao;
  private volatile EventsDao _eventsDao;
  private volatile InviteesDao _inviteesDao;
  private volatile NotificationsDao _notificationsDao;
  private volatile CarouselDao _carouselDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 6; the two "app_database_6" strings passed below serve as the identity hash
    // and its legacy form.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Statements run one after another; a failure in any of them propagates out of the create
        // step.
        for (String _sql : CREATE_TABLES) {
          db.execSQL(_sql);
        }
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // DROP IF EXISTS tolerates tables that were never created, so this also works on a partial
        // schema.
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      // Nothing beyond table creation is done when the file is first made.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the open handle for the RoomDatabase base class and starts the invalidation
        // tracker on it, which is needed before change notifications for TABLES can be delivered.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Reports the schema as valid without reading db, so an existing file is accepted whatever
        // its columns.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "app_database_6", "app_database_6");
    // Opens the file named in config with the callback above, so every open passes through
    // RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views: both maps are empty, and only the thirteen names in TABLES are
    // watched for changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, on an exception,
      // none is.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file
      // so VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this call ran inside a
      // caller's outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CarsDao carsDao() {
    // Double-checked locking: the unlocked read keeps later calls cheap, and the second check
    // under the lock stops two threads from each building a CarDaoImpl.
    if (_carsDao == null) {
      synchronized (this) {
        if (_carsDao == null) {
          _carsDao = new CarDaoImpl(this);
        }
      }
    }
    return _carsDao;
  }

  @Override
  public OfferDao offerDao() {
    // Same pattern; OfferDaoImpl stores its rows in `offers` through JsonTable.
    if (_offerDao == null) {
      synchronized (this) {
        if (_offerDao == null) {
          _offerDao = new OfferDaoImpl(this);
        }
      }
    }
    return _offerDao;
  }

  @Override
  public AboutUsDao aboutUsDao() {
    if (_aboutUsDao == null) {
      synchronized (this) {
        if (_aboutUsDao == null) {
          _aboutUsDao = new AboutUsDaoImpl(this);
        }
      }
    }
    return _aboutUsDao;
  }

  @Override
  public CouponDao couponDao() {
    // CouponDaoImpl keys its JSON rows by couponId.
    if (_couponDao == null) {
      synchronized (this) {
        if (_couponDao == null) {
          _couponDao = new CouponDaoImpl(this);
        }
      }
    }
    return _couponDao;
  }

  @Override
  public BodyTypesDao bodyTypesDao() {
    if (_bodyTypesDao == null) {
      synchronized (this) {
        if (_bodyTypesDao == null) {
          _bodyTypesDao = new BodyTypeDaoImpl(this);
        }
      }
    }
    return _bodyTypesDao;
  }

  @Override
  public ContactDao contactDao() {
    if (_contactDao == null) {
      synchronized (this) {
        if (_contactDao == null) {
          _contactDao = new ContactDaoImpl(this);
        }
      }
    }
    return _contactDao;
  }

  @Override
  public BrandDao brandDao() {
    if (_brandDao == null) {
      synchronized (this) {
        if (_brandDao == null) {
          _brandDao = new BrandDaoImpl(this);
        }
      }
    }
    return _brandDao;
  }

  @Override
  public BrandWithOffersDao brandWithOffersDao() {
    if (_brandWithOffersDao == null) {
      synchronized (this) {
        if (_brandWithOffersDao == null) {
          _brandWithOffersDao = new BrandWithOffersDaoImpl(this);
        }
      }
    }
    return _brandWithOffersDao;
  }

  @Override
  public ServiceBookingDao serviceBookingDao() {
    if (_serviceBookingDao == null) {
      synchronized (this) {
        if (_serviceBookingDao == null) {
          _serviceBookingDao = new ServiceBookingDaoImpl(this);
        }
      }
    }
    return _serviceBookingDao;
  }

  @Override
  public EventsDao eventsDao() {
    // EventsDaoImpl works on `events`, the one JSON table with a TEXT key.
    if (_eventsDao == null) {
      synchronized (this) {
        if (_eventsDao == null) {
          _eventsDao = new EventsDaoImpl(this);
        }
      }
    }
    return _eventsDao;
  }

  @Override
  public InviteesDao inviteesDao() {
    if (_inviteesDao == null) {
      synchronized (this) {
        if (_inviteesDao == null) {
          _inviteesDao = new InviteesDaoImpl(this);
        }
      }
    }
    return _inviteesDao;
  }

  @Override
  public NotificationsDao notificationsDao() {
    if (_notificationsDao == null) {
      synchronized (this) {
        if (_notificationsDao == null) {
          _notificationsDao = new NotificationsDaoImpl(this);
        }
      }
    }
    return _notificationsDao;
  }

  @Override
  public CarouselDao carouselDao() {
    // CarouselDaoImpl reads and writes `carousel` through the same JsonTable helper.
    if (_carouselDao == null) {
      synchronized (this) {
        if (_carouselDao == null) {
          _carouselDao = new CarouselDaoImpl(this);
        }
      }
    }
    return _carouselDao;
  }
}
