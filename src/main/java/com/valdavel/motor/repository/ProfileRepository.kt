/*
 * Fetches and updates the user's profile and cars through the remote client, keeping the user in
 * preferences and the car list in the local database. Each suspend method switches to the IO
 * dispatcher and calls the client with a callback. A success with data goes to onSuccess, and HTTP
 * or exception failures go to onError. A success with null data calls neither. getAppUser and
 * getCars can call onSuccess twice: first from the cache, then again from the server response.
 */
package com.valdavel.motor.repository

import ae.branorio.entitiy.database.CarsDao
import app.api.client.CarFacade
import app.api.response.CarDetailsAndCar
import app.api.response.ErrorResponse
import app.api.response.UserType
import app.api.response.EligibleFerrariCarsResponse
import app.api.response.CarDetailsResponse
import app.api.response.UpdateCarResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.model.AppUser
import app.model.Car
import app.model.UpdateUser
import app.storage.AppPreferences
import com.valdavel.motor.utils.FirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileRepository(
    private val profileClient: CarFacade,
    private val carsDao: CarsDao,
    private val firebaseMessagingService: FirebaseMessagingService,
    private val prefsHelper: AppPreferences,
) {
    /**
     * Set true just before the getCars and getEligibleFerrariCars requests, and back to false when
     * their callback runs. No other method touches it.
     */
    var loading: Boolean = false

    suspend fun getAppUser(onError:(ErrorResponse) -> Unit, onSuccess: (AppUser) -> Unit) {
        withContext(Dispatchers.IO) {
            // Deliver the cached user first, then refresh it from the server
            prefsHelper.appUser?.let {
                // The cached value is delivered on the main dispatcher, so callers can update UI
                // here. The network callback below has no such switch in this code.
                withContext(Dispatchers.Main) { onSuccess.invoke(it) }
            }
            profileClient.getCarList { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        response.data?.let {
                            // The user is stored and reported only when it differs from the cached
                            // copy, so an unchanged user produces no second onSuccess. An empty
                            // cache (null) differs from any non-null user, so the first fetch
                            // stores it.
                            if (prefsHelper.appUser != it.user) {
                                prefsHelper.appUser = it.user
                                // The push token sync runs only when the stored user has changed.
                                firebaseMessagingService.syncPnTokenOnStartup()
                                onSuccess.invoke(it.user)
                            }
                        }
                    }
                    is HttpFailure -> onError.invoke(response.errorResponse)
                    is ExceptionFailure -> onError.invoke(response.error)
                }
            }
        }
    }

    fun getStoredAppUser(): AppUser? {
        return prefsHelper.appUser
    }

    suspend fun getCarDetails(id: Int, onError:(ErrorResponse) -> Unit, onSuccess: (CarDetailsResponse) -> Unit) {
        withContext(Dispatchers.IO) {
            profileClient.getCarDetails(id) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // Null data on a success is dropped, so neither callback fires.
                        response.data?.let {
                            onSuccess.invoke(it)
                        }
                    }
                    is HttpFailure -> onError.invoke(response.errorResponse)
                    is ExceptionFailure -> onError.invoke(response.error)
                }
            }
        }
    }

    suspend fun getCars(onError:(ErrorResponse) -> Unit, onSuccess: (CarDetailsAndCar) -> Unit) {
        withContext(Dispatchers.IO) {
            // Deliver the cached cars first, then refresh them from the server
            carsDao.getCars()?.let { cars ->
                if (cars.isNotEmpty()) {
                    withContext(Dispatchers.Main) { onSuccess.invoke(CarDetailsAndCar(cars = cars)) }
                }
            }
            loading = true
            profileClient.getCars { response ->
                loading = false
                when (response) {
                    is ApiResponse.Success -> {
                        response.data?.let { carsAndBookings ->
                            val cars = arrayListOf<Car>()
                            carsAndBookings.data.forEach {
                                // Attaches each booking to its car, flattening the response pairs
                                // into one list of cars.
                                it.car.booking = it.booking
                                cars.add(it.car)
                            }
                            // The table is rewritten only when the fetched list is not equal to
                            // the stored one. List equality compares element by element, so this
                            // depends on how Car defines equals.
                            if (carsDao.getCars() != cars) {
                                cars.forEach {
                                    // Runs only on the rewrite path, before saving: a car with
                                    // isDeleted true is stored unselected, and every other car
                                    // becomes selected. When the lists are equal, the cars passed
                                    // to onSuccess keep the server's isSelected.
                                    it.isSelected = it.isDeleted.not()
                                }
                                // Clearing before inserting keeps cars removed on the server from
                                // staying in the table.
                                carsDao.clearCars()
                                carsDao.insertCars(cars)
                            }
                            // Fires on every successful fetch, even when the list is unchanged,
                            // unlike getAppUser.
                            onSuccess.invoke(CarDetailsAndCar(cars = cars, hasEligibleFerrariCars = carsAndBookings.hasEligibleFerrariCars))
                            // A null flag from the server is stored as false.
                            prefsHelper.setIsHasEligibleFerrariCars(carsAndBookings.hasEligibleFerrariCars == true)
                        }
                    }
                    is HttpFailure -> onError.invoke(response.errorResponse)
                    is ExceptionFailure -> onError.invoke(response.error)
                }
            }
        }
    }

    fun getCachedCars(): List<Car>? {
        return carsDao.getCars()
    }

    suspend fun getEligibleFerrariCars(onError:(ErrorResponse) -> Unit, onSuccess: (EligibleFerrariCarsResponse) -> Unit) {
        withContext(Dispatchers.IO) {
            loading = true
            // The eligible-car list comes from the client's getCarTypes call.
            profileClient.getCarTypes { response ->
                loading = false
                when (response) {
                    is ApiResponse.Success -> {
                        response.data?.let {
                            onSuccess.invoke(it)
                        }
                    }
                    is HttpFailure -> onError.invoke(response.errorResponse)
                    is ExceptionFailure -> onError.invoke(response.error)
                }
            }
        }
    }

    fun isPushNotificationsEnabled(): Boolean{
        return prefsHelper.pushNotificationsStatus
    }

    fun getUserType(): UserType {
        // A missing user type falls back to GUEST. isRegularUser below is true only for USER, so a
        // null type gives false there.
        return prefsHelper.userType ?: UserType.GUEST
    }

    fun isRegularUser(): Boolean {
        return prefsHelper.userType == UserType.USER
    }

    suspend fun updateCar(carId: String, name: String, details: String, isSelected: Boolean, isDeleted: Boolean, options: Array<String>, onError:(ErrorResponse) -> Unit, onSuccess: (UpdateCarResponse) -> Unit) {
        withContext(Dispatchers.IO) {
            // Arguments pass straight to the client, and the local cars table is not changed here.
            // Cached cars change only when getCars next sees a different list.
            profileClient.updateCar(carId, name, details, isSelected, isDeleted, options) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        response.data?.let {
                            onSuccess.invoke(it)
                        }
                    }
                    is HttpFailure -> onError.invoke(response.errorResponse)
                    is ExceptionFailure -> onError.invoke(response.error)
                }
            }
        }
    }

    suspend fun updateProfile(user: UpdateUser, onError:(ErrorResponse) -> Unit, onSuccess: (AppUser) -> Unit) {
        withContext(Dispatchers.IO) {
            profileClient.updateUser(user) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        response.data?.let {
                            // Returns the updated user without writing it to preferences. The
                            // cache picks it up on the next getAppUser, if it differs.
                            onSuccess.invoke(it.user)
                        }
                    }
                    is HttpFailure -> onError.invoke(response.errorResponse)
                    is ExceptionFailure -> onError.invoke(response.error)
                }
            }
        }
    }
}
