/*
 * Serves brand, brand service, test-drive and signed-in user data by combining a remote brand API,
 * a car/profile client, local DAOs and app preferences. Each suspend loader switches to the IO
 * dispatcher. It may first hand cached data from the DAOs or preferences to its callback. It then
 * calls a client and routes the three response kinds (success, HTTP failure, exception failure) to
 * the success or error callback. Only the brand list, its offers and the user are written back to
 * local storage.
 */
package com.valdavel.motor.repository

import timber.log.Timber
import ae.branorio.entitiy.database.BrandDao
import ae.branorio.entitiy.database.BrandWithOffersDao
import app.api.client.BrandApi
import app.api.client.CarFacade
import app.api.response.BrandResponse
import app.api.response.BrandWithOffers
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.response2.describeFailure
import app.api.response2.messageOf
import app.model.AppUser
import app.model.BookTestDriveRequest
import app.model.Brand
import app.model.BrandService
import app.storage.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own; everything persisted goes through the two DAOs and the
 * preferences object, so results depend on what earlier calls stored there.
 */
class BrandRepository(
    private val brandClient: BrandApi,
    private val brandDao: BrandDao,
    private val profileClient: CarFacade,
    private val prefsHelper: AppPreferences,
    private val brandWithOffersDao: BrandWithOffersDao
) {

    // Loading state is not tracked by this repository.
    fun setLoading(value: Boolean) {
    }

    /**
     * May call onUser twice: first with the user saved in preferences, then with the server's user
     * if it differs from the saved one by equality; an unchanged server user triggers no second
     * call.
     */
    suspend fun getAppUser(onFailure: (ErrorResponse) -> Unit, onUser: (user: AppUser) -> Unit) {
        withContext(Dispatchers.IO) {
            prefsHelper.appUser?.let {
                withContext(Dispatchers.Main) { onUser.invoke(it) }
            }
            profileClient.getCarList(onResult = {
                when (it) {
                    is ApiResponse.Success -> {
                        // A success with no car data ends silently, with neither callback invoked.
                        it.data.let { car ->
                            if (car != null) {
                                if (prefsHelper.appUser != car.user) {
                                    // Saving before notifying means the next call's comparison and
                                    // storedAppUser already see the new user.
                                    prefsHelper.appUser = car.user
                                    onUser.invoke(car.user)
                                }
                            }
                        }
                    }
                    is HttpFailure -> {
                        onFailure.invoke(it.errorResponse)
                    }
                    is ExceptionFailure -> {
                        onFailure.invoke(it.error)
                    }
                }
            })
        }
    }

    /**
     * Reads preferences on every access, so it reflects the last user saved by getAppUser without
     * any network call.
     */
    val storedAppUser: AppUser?
        get() = prefsHelper.appUser

    /**
     * Example: stored brands with order 3 and 1 give [All, order 1, order 3]; with no stored
     * brands the result is just the All entry.
     */
    fun getBrandsForFilter(): List<Brand> {
        // The id -1 entry marks the no-filter choice and exists only in this returned list, not in
        // the DAO.
        val defaultBrand = Brand(-1, "All", null, null, null, null, null, false, null)
        val brands = ArrayList(brandDao.getBrands().orEmpty().sortedBy { it.order })
        brands.add(0, defaultBrand)
        return brands
    }

    suspend fun loadBrandFinanceService(
        id: String,
        onSuccess: (BrandService) -> Unit,
        onError: (String) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            setLoading(true)
            brandClient.getBrandFinanceServices(id) {
                setLoading(false)
                when (it) {
                    is ApiResponse.Success -> {
                        it.data.let { response ->
                            if (response?.results != null) {
                                onSuccess.invoke(response.results)
                            }
                        }
                    }
                    is HttpFailure -> {
                        onError.invoke(it.describeFailure())
                    }
                    is ExceptionFailure -> {
                        onError.invoke(it.messageOf())
                    }
                }
            }
        }
    }

    suspend fun loadBrandServices(
        id: String,
        onSuccess: (services: List<BrandService>) -> Unit,
        onError: (message: String) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            setLoading(true)
            brandClient.getBrandServices(id) {
                setLoading(false)
                when (it) {
                    is ApiResponse.Success -> {
                        it.data.let { response ->
                            if (response != null) {
                                onSuccess.invoke(response.results)
                            }
                        }
                    }
                    is HttpFailure -> {
                        onError.invoke(it.describeFailure())
                    }
                    is ExceptionFailure -> {
                        onError.invoke(it.messageOf())
                    }
                }
            }
        }
    }

    suspend fun loadBrands(
        onSuccess: (BrandResponse) -> Unit,
        onError: (error: ErrorResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // Cached brands are delivered first, then replaced when the server returns different ones.
            var appBrands = brandDao.getBrands().orEmpty()
            val brandsWithOffers = brandWithOffersDao.getBrandWithOffers()
            // Offers are sent with cached brands only when the brand list is non-empty; with an
            // empty cache the caller waits for the server.
            if (appBrands.isNotEmpty()) {
                val response = BrandResponse(
                    results = appBrands,
                    guestOffers = brandsWithOffers.guestOffers,
                    userOffers = brandsWithOffers.userOffers,
                )
                withContext(Dispatchers.Main) { onSuccess.invoke(response) }
            }
            setLoading(true)
            brandClient.getMobileBrands {
                setLoading(false)
                when (it) {
                    is ApiResponse.Success -> {
                        it.data.let { response ->
                            if (response != null) {
                                // Compares only the brand lists by equality: if the server list
                                // equals the cache, nothing is stored and onSuccess is not called
                                // again, even if the offers changed; an empty cache plus an empty
                                // server list yields no callback at all.
                                if (appBrands != response.results) {
                                    appBrands = response.results
                                    // Clearing first removes brands the server no longer returns
                                    // before the new set is inserted.
                                    brandDao.clearBrands()
                                    brandDao.insertBrands(appBrands)
                                    brandWithOffersDao.insertBrandsWithOffers(
                                        BrandWithOffers(
                                            guestOffers = response.guestOffers,
                                            userOffers = response.userOffers
                                        )
                                    )
                                    onSuccess.invoke(response)
                                }
                            }
                        }
                    }
                    is HttpFailure -> {
                        onError.invoke(it.errorResponse)
                    }
                    is ExceptionFailure -> {
                        onError.invoke(it.error)
                    }
                }
            }

        }
    }

    suspend fun sendTestDriveRequest(
        request: BookTestDriveRequest,
        onError: (error: ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            brandClient.submitTestDrive(request) {
                when (it) {
                    is ApiResponse.Success -> {
                        // The success payload is ignored; only the fact of success is reported.
                        onSuccess.invoke()
                    }
                    is HttpFailure -> {
                        onError.invoke(it.errorResponse)
                    }
                    is ExceptionFailure -> {
                        onError.invoke(it.error)
                    }
                }
            }
        }
    }

    init {
        Timber.d("Injection BrandRepository")
    }
}
