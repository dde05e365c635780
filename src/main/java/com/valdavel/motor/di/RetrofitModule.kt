/*
 * Builds the network layer as one Koin module. It holds a single OkHttpClient with
 * HeadersInterceptor and the Retrofit and other clients from named definitions. Every Retrofit
 * interface is created from the shared Retrofit, facades wrap those interfaces, and repositories
 * and providers sit on top. Koin creates singles on first request and resolves them by type, so
 * declaration order here does not matter, but each get() must find exactly one matching
 * definition.
 */
package com.valdavel.motor.di

import app.api.AuthApi
import app.api.CarApi
import app.api.ContactUsApi
import app.api.CouponApi
import app.api.DocumentApi
import app.api.EventApi
import app.api.FinanceCalculatorApi
import app.api.InviteeApi
import app.api.PromotionApi
import app.api.SettingsApi
import app.api.VehicleCustomizationApi
import app.api.WarrantyApi
import app.api.AboutUsApi
import app.api.BrandServiceApi
import app.api.client.AccountFacade
import app.api.client.CarFacade
import app.api.client.ContactApi
import app.api.client.FinanceFacade
import app.api.client.LocationApi
import app.api.client.NotificationFacade
import app.api.client.RatingFacade
import app.api.client.ReferralFacade
import app.api.client.RequestApi
import app.api.client.RequestSubmitApi
import app.api.client.SettingsFacade
import app.api.client.UserFacade
import app.api.response2.HeadersInterceptor
import com.valdavel.motor.repository.*
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit

val retrofitModule = module {
    // Every request through this client passes HeadersInterceptor; its constructor argument comes
    // from another definition, resolved when the client is first requested.
    single<OkHttpClient> { OkHttpClient.Builder().addInterceptor(HeadersInterceptor(get())).build() }
    // single(definition = ...) registers a definition object by reference; the type it returns
    // decides which get() calls it answers.
    single(definition = RetrofitClientDefinition)
    single(definition = PlacesClientDefinition)
    // factory, not single: each get() builds a fresh object from SessionTokenDefinition instead of
    // reusing one.
    factory(definition = SessionTokenDefinition)

    // Retrofit APIs
    single(definition = ApiDefinitionC)
    single(definition = ApiDefinitionD)
    single(definition = ApiDefinitionE)
    single(definition = ApiDefinitionF)
    single(definition = ApiDefinitionG)
    single(definition = ApiDefinitionH)
    single(definition = ApiDefinitionI)
    single(definition = ApiDefinitionJ)
    single(definition = RetrofitServiceDefinition)
    // Each create() call asks the one shared Retrofit for an interface proxy, so all these APIs
    // share its configuration and client.
    single<AuthApi> { get<Retrofit>().create(AuthApi::class.java) }
    single<AboutUsApi> { get<Retrofit>().create(AboutUsApi::class.java) }
    single<BrandServiceApi> { get<Retrofit>().create(BrandServiceApi::class.java) }
    single<CarApi> { get<Retrofit>().create(CarApi::class.java) }
    single<ContactUsApi> { get<Retrofit>().create(ContactUsApi::class.java) }
    single<CouponApi> { get<Retrofit>().create(CouponApi::class.java) }
    single<DocumentApi> { get<Retrofit>().create(DocumentApi::class.java) }
    single<EventApi> { get<Retrofit>().create(EventApi::class.java) }
    single<FinanceCalculatorApi> { get<Retrofit>().create(FinanceCalculatorApi::class.java) }
    single<InviteeApi> { get<Retrofit>().create(InviteeApi::class.java) }
    single<PromotionApi> { get<Retrofit>().create(PromotionApi::class.java) }
    single<SettingsApi> { get<Retrofit>().create(SettingsApi::class.java) }
    single<VehicleCustomizationApi> { get<Retrofit>().create(VehicleCustomizationApi::class.java) }
    single<WarrantyApi> { get<Retrofit>().create(WarrantyApi::class.java) }

    // Facades
    single(definition = ServiceWrapperDefinition)
    single(definition = ServiceWrapperDefinitionB)
    single(definition = ServiceWrapperDefinitionC)
    single(definition = ServiceWrapperDefinitionD)
    single(definition = ServiceWrapperDefinitionE)
    single(definition = ServiceWrapperDefinitionF)
    single(definition = ServiceWrapperDefinitionG)
    single(definition = ServiceWrapperDefinitionH)
    single(definition = ServiceWrapperDefinitionI)
    // The explicit type argument pins AuthApi; the plain get() calls below rely on each
    // constructor's parameter type to pick the definition.
    single { AccountFacade(get<AuthApi>()) }
    single { CarFacade(get()) }
    single { ContactApi(get()) }
    // Fully qualified because app.api.client.DocumentApi has the same simple name as the imported
    // app.api.DocumentApi; get<DocumentApi>() here means the imported interface.
    single { app.api.client.DocumentApi(get<DocumentApi>()) }
    single { app.api.client.EventApi(get<EventApi>()) }
    single { FinanceFacade(get()) }
    single { LocationApi(get()) }
    single { NotificationFacade(get()) }
    single { RatingFacade(get()) }
    single { ReferralFacade(get()) }
    single { RequestApi(get()) }
    single { RequestSubmitApi(get()) }
    single { SettingsFacade(get()) }
    single { UserFacade(get()) }

    // Repositories and providers
    single { AboutUsRepository(get(), get()) }
    single { AppraisalRepository(get()) }
    single { BookingRepository(get(), get()) }
    single { BrandRepository(get(), get(), get(), get(), get()) }
    single { BuyCarRepository(get(), get(), get(), get(), get()) }
    single { CarsFavouriteRepository(get(), get()) }
    single { ContactRepository(get(), get()) }
    single { CouponsRepository(get(), get()) }
    single { DocumentRepository(get()) }
    single { EventsRepository(get(), get()) }
    single { ExtendWarrantyRepository(get()) }
    single { FerrariServicesRepository(get(), get()) }
    single { FinanceRepository(get(), get(), get()) }
    single { InviteUserRepository(get(), get()) }
    single { LocationRepository(get()) }
    single { NotificationRepository(get(), get(), get(), get(), get()) }
    single { OfferRepository(get(), get()) }
    single { OnBoardingRepository(get(), get(), get()) }
    single { PaymentRepository(get(), get(), get()) }
    single { ProfileRepository(get(), get(), get(), get()) }
    single { SettingsRepository(get(), get(), get()) }
    single { UploadFileRepository(get()) }
    single { VehicleCustomisationRepository(get()) }
    // Built with no arguments; as singles they are created once on first request and then shared.
    single { PosTypeProvider() }
    single { PositionTypes() }
    single { VehicleConditionProvider() }
}
