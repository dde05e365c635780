/*
 * Registers a Koin module that supplies app-wide singletons: one Room database, a Gson instance,
 * AppPreferences, and a DAO for each table taken from that database. Each definition is built on
 * first lookup and then reused, so every DAO comes from the same AppDatabase instance.
 */
package com.valdavel.motor.di

import ae.branorio.entitiy.database.AboutUsDao
import ae.branorio.entitiy.database.AppDatabase
import ae.branorio.entitiy.database.BodyTypesDao
import ae.branorio.entitiy.database.BrandDao
import ae.branorio.entitiy.database.BrandWithOffersDao
import ae.branorio.entitiy.database.CarouselDao
import ae.branorio.entitiy.database.CarsDao
import ae.branorio.entitiy.database.ContactDao
import ae.branorio.entitiy.database.CouponDao
import ae.branorio.entitiy.database.EventsDao
import ae.branorio.entitiy.database.InviteesDao
import ae.branorio.entitiy.database.NotificationsDao
import ae.branorio.entitiy.database.OfferDao
import ae.branorio.entitiy.database.ServiceBookingDao
import app.storage.AppPreferences
import androidx.room.Room
import com.valdavel.motor.R
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val appModule = module {

    single<AppDatabase> {
        // The database file name comes from a string resource. allowMainThreadQueries lets DAO
        // calls run on the UI thread without Room throwing. fallbackToDestructiveMigration drops
        // and recreates tables when no migration covers a schema version change, which loses
        // stored rows.
        Room.databaseBuilder(androidApplication(), AppDatabase::class.java, androidApplication().getString(R.string.database_name))
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
    }

    single<Gson> {
        // IDENTITY keeps JSON keys identical to the Kotlin field names, with no case conversion.
        GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create()
    }

    single<AppPreferences> {
        // Koin resolves the first argument by type. The two string resources name the plain and
        // encrypted preference files.
        AppPreferences(get(),
                androidApplication().getString(R.string.shared_pref_name),
                androidApplication().getString(R.string.encrypted_shared_pref_name))
    }

    // Each DAO resolves AppDatabase through get, so the first DAO lookup also builds the database.
    single<BrandDao> { get<AppDatabase>().brandDao() }
    single<CarsDao> { get<AppDatabase>().carsDao() }
    single<OfferDao> { get<AppDatabase>().offerDao() }
    single<CouponDao> { get<AppDatabase>().couponDao() }
    single<ContactDao> { get<AppDatabase>().contactDao() }
    single<AboutUsDao> { get<AppDatabase>().aboutUsDao() }
    single<BrandWithOffersDao> { get<AppDatabase>().brandWithOffersDao() }
    single<ServiceBookingDao> { get<AppDatabase>().serviceBookingDao() }
    single<NotificationsDao> { get<AppDatabase>().notificationsDao() }
    single<InviteesDao> { get<AppDatabase>().inviteesDao() }
    single<EventsDao> { get<AppDatabase>().eventsDao() }
    single<CarouselDao> { get<AppDatabase>().carouselDao() }
    single<BodyTypesDao> { get<AppDatabase>().bodyTypesDao() }
}
