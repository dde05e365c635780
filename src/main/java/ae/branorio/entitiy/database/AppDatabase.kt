/*
 * Declares the Room database. The entity list defines the tables, and Room's generated code
 * implements each abstract getter to return one DAO over those tables. Schema version 6 is
 * exported.
 */
package ae.branorio.entitiy.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.api.response.BrandWithOffers
import app.api.response.BuyCarTabCarouselItem
import app.model.AboutUs
import app.model.Brand
import app.model.Car
import app.model.Contact
import app.model.Coupon
import app.model.Event
import app.model.InvitedUser
import app.model.NamedImageItem
import app.model.NotificationObject
import app.model.Offer
import app.model.ServiceBooking

/**
 * Changing these entities or their columns requires raising the version and supplying a migration;
 * otherwise Room fails when it opens a file with the old schema.
 */
@Database(
    entities = [Car::class, Offer::class, AboutUs::class, Coupon::class, NamedImageItem::class,
        Contact::class, Brand::class, ServiceBooking::class, Event::class, InvitedUser::class, NotificationObject::class, BuyCarTabCarouselItem::class, BrandWithOffers::class],
    version = 6, exportSchema = true
)
/**
 * Thirteen entities and thirteen DAO getters; BrandDao and BrandWithOffersDao both query the brand
 * table.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun carsDao() : CarsDao
    abstract fun offerDao() : OfferDao
    abstract fun aboutUsDao() : AboutUsDao
    abstract fun couponDao() : CouponDao
    abstract fun bodyTypesDao() : BodyTypesDao
    abstract fun contactDao() : ContactDao
    abstract fun brandDao() : BrandDao
    abstract fun brandWithOffersDao() : BrandWithOffersDao
    abstract fun serviceBookingDao() : ServiceBookingDao
    abstract fun eventsDao() : EventsDao
    abstract fun inviteesDao() : InviteesDao
    abstract fun notificationsDao() : NotificationsDao
    abstract fun carouselDao() : CarouselDao
}
