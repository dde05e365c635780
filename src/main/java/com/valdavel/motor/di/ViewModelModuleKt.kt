/*
 * Registers with Koin how to build each screen's view model. Each factory entry is a lambda that
 * Koin runs when that view model type is requested. Every get() inside it looks up one constructor
 * argument by its expected type, in whatever modules are loaded alongside this one. Nothing here
 * is built at startup, so the order of the entries does not matter. A missing dependency only
 * shows up when that view model is first requested. viewModelModule has to be passed to Koin's
 * startup along with the modules that supply the objects these constructors take.
 */
package com.valdavel.motor.di

import com.valdavel.motor.ui.aboutus.AboutUsViewModel
import com.valdavel.motor.ui.apprairsalform.AppraisalFormViewModel
import com.valdavel.motor.ui.booking.BookingViewModel
import com.valdavel.motor.ui.booking.ServiceStatusViewModel
import com.valdavel.motor.ui.booktestdrive.BookTestDriveViewModel
import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormViewModel
import com.valdavel.motor.ui.brandextradetails.BrandExtraDetailsViewModel
import com.valdavel.motor.ui.brandmodelsearch.BrandModelSearchViewModel
import com.valdavel.motor.ui.branddetails.BrandDetailsViewModel
import com.valdavel.motor.ui.brands.BrandsViewModel
import com.valdavel.motor.ui.buycar.BuyCarViewModel
import com.valdavel.motor.ui.buyonlinefavourite.BuyOnlineFavouriteListingViewModel
import com.valdavel.motor.ui.buyonlinefilter.BuyOnlineFilterViewModel
import com.valdavel.motor.ui.cardetails.CarDetailsViewModel
import com.valdavel.motor.ui.carslisting.CarsListingViewModel
import com.valdavel.motor.ui.contact.ContactActivityViewModel
import com.valdavel.motor.ui.coupons.CouponsViewModel
import com.valdavel.motor.ui.creditcard.CreditCardViewModel
import com.valdavel.motor.ui.document_list.DocumentListViewModel
import com.valdavel.motor.ui.events_list_activity.EventsViewModel
import com.valdavel.motor.ui.events_list_activity.event_details.EventDetailsViewModel
import com.valdavel.motor.ui.extendwarrantyform.ExtendWarrantyViewModel
import com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListViewModel
import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel
import com.valdavel.motor.ui.finance.FinanceCarListingViewModel
import com.valdavel.motor.ui.finance.FinanceViewModel
import com.valdavel.motor.ui.gatepass.GatePassViewModel
import com.valdavel.motor.ui.main.MainActivityViewModel
import com.valdavel.motor.ui.modeldetails.ModelDetailsViewModel
import com.valdavel.motor.ui.modelfilter.BrandFilterViewModel
import com.valdavel.motor.ui.notificationcenter.NotificationCenterViewModel
import com.valdavel.motor.ui.offers.OffersViewModel
import com.valdavel.motor.ui.onboarding.OnBoardingViewModel
import com.valdavel.motor.ui.paymentform.PaymentFormViewModel
import com.valdavel.motor.ui.profile.ProfileViewModel
import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel
import com.valdavel.motor.ui.splash.SettingsViewModel
import com.valdavel.motor.ui.stockcar.StockCarDetailsViewModel
import com.valdavel.motor.ui.upload.UploadImgViewModel
import com.valdavel.motor.ui.upload_document.UploadDocumentViewModel
import com.valdavel.motor.ui.vehiclecustomizationform.VehicleCustomizationFormViewModel
import com.valdavel.motor.ui.web.WebViewModel
import org.koin.dsl.module

/**
 * The block holds only factory definitions, so each lookup runs the lambda again and returns a new
 * instance. Koin keeps no view model here that callers share.
 */
val viewModelModule = module {

    // The fourteen get() calls map one to one onto the constructor's parameters, in declaration
    // order, and each is resolved by that parameter's type. Adding or removing a constructor
    // parameter means adding or removing a get() here, or the call no longer compiles.
    factory { MainActivityViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { OnBoardingViewModel(get(), get(), get(), get()) }
    factory { SettingsViewModel(get(), get(), get()) }
    factory { ProfileViewModel(get(), get()) }
    // This entry takes no arguments, so resolving it never depends on another module.
    factory { WebViewModel() }
    factory { ContactActivityViewModel(get(), get(), get()) }
    factory { AboutUsViewModel(get()) }
    // A get() with no qualifier resolves to the single definition bound for its inferred type. If
    // two parameters share a type, both receive an instance from the same definition.
    factory { BookingViewModel(get(), get(), get(), get()) }
    factory { CarDetailsViewModel(get(), get(), get(), get()) }
    factory { GatePassViewModel(get()) }
    factory { ServiceBookingViewModel(get(), get(), get()) }
    factory { BrandsViewModel() }
    factory { BrandDetailsViewModel(get(), get()) }
    factory { BrandExtraDetailsViewModel(get(), get()) }
    // When a dependency needed by these get() calls has no binding, Koin throws at the moment this
    // view model is requested, not when the module loads.
    factory { BookTestDriveFormViewModel(get(), get(), get(), get(), get()) }
    factory { AppraisalFormViewModel(get(), get(), get(), get()) }
    factory { ExtendWarrantyViewModel(get(), get(), get()) }
    factory { BookTestDriveViewModel(get(), get(), get()) }
    factory { BuyCarViewModel(get(), get(), get(), get()) }
    factory { FerrariCarsStatusListViewModel(get()) }
    factory { FerrariServicesViewModel(get(), get(), get()) }
    factory { BuyOnlineFavouriteListingViewModel(get(), get()) }
    factory { BuyOnlineFilterViewModel(get(), get()) }
    factory { PaymentFormViewModel(get(), get()) }
    factory { CreditCardViewModel() }
    factory { OffersViewModel(get()) }
    factory { NotificationCenterViewModel(get(), get()) }
    factory { CouponsViewModel(get()) }
    factory { ServiceStatusViewModel(get()) }
    factory { VehicleCustomizationFormViewModel(get(), get()) }
    factory { UploadImgViewModel(get()) }
    factory { EventsViewModel(get()) }
    factory { EventDetailsViewModel(get(), get(), get()) }
    factory { BrandModelSearchViewModel(get()) }
    // This entry is another no-argument one, like WebViewModel, BrandsViewModel and
    // CreditCardViewModel. It is registered only so that callers get it through Koin in the same
    // way as the rest.
    factory { BrandFilterViewModel() }
    factory { CarsListingViewModel(get(), get(), get()) }
    factory { StockCarDetailsViewModel(get(), get(), get()) }
    factory { ModelDetailsViewModel(get(), get(), get()) }
    factory { DocumentListViewModel(get(), get()) }
    factory { UploadDocumentViewModel(get(), get(), get()) }
    factory { FinanceViewModel(get(), get()) }
    // This is the last registration. A new view model becomes injectable by adding another factory
    // line inside this block, with one get() per constructor parameter.
    factory { FinanceCarListingViewModel(get(), get(), get()) }
}
