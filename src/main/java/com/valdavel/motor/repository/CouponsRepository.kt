/*
 * Fetches coupon data for callers through callbacks: each suspend method switches to
 * Dispatchers.IO, calls the LocationApi client and maps its ApiResponse to onSuccess or onError.
 * loadCoupons also keeps a local copy in CouponDao, emitting cached rows first and replacing them
 * when the server list differs. A Success whose data is null ends the client callback without
 * notifying the caller. Failures reach the caller as strings in the two listing methods and as
 * ErrorResponse objects in validateCoupon.
 */
package com.valdavel.motor.repository

import ae.branorio.entitiy.database.CouponDao
import app.api.client.LocationApi
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.response2.describeFailure
import app.api.response2.messageOf
import app.model.Coupon
import app.model.ValidateCouponRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CouponsRepository(private val couponsClient: LocationApi, private val couponDao: CouponDao) {
    init {
        Timber.d("Injection CouponsRepository")
    }

    suspend fun loadAvailableCoupons(onSuccess: (List<String>) -> Unit, onError: (String) -> Unit) {
        withContext(Dispatchers.IO) {
            couponsClient.getAvailableCoupons { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        val dataResponse = response.data ?: return@getAvailableCoupons
                        onSuccess(dataResponse.coupons)
                    }

                    is HttpFailure -> {
                        onError(response.describeFailure())
                    }

                    is ExceptionFailure -> {
                        onError(response.messageOf())
                    }
                }
            }
        }
    }

    suspend fun loadCoupons(
        onSuccess: (List<Coupon>) -> Unit,
        onError: (String) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // Declared var because the network callback reassigns it to the fresh list after
            // rewriting the cache.
            var coupons = couponDao.getCoupons()
            if (coupons.isNotEmpty()) {
                // Only a non-empty cache is emitted early, on Main; an empty cache waits for the
                // network result.
                withContext(Dispatchers.Main) { onSuccess(coupons) } // Show cached data immediately
            }
            setLoading(true)

            couponsClient.getPromoCodes { response ->
                setLoading(false)
                when (response) {
                    is ApiResponse.Success -> {
                        val data = response.data ?: return@getPromoCodes
                        val newCoupons = data.results
                        // List equality decides the rewrite: cache [A] with server [] differs, so
                        // the cache is cleared and onSuccess receives the empty list.
                        if (coupons != newCoupons) {
                            coupons = newCoupons
                            // Clear existing data and insert new
                            couponDao.clearCoupons()
                            couponDao.insertCoupons(coupons)
                            onSuccess(coupons)
                        } else if (coupons.isEmpty() && newCoupons.isEmpty()) {
                            onSuccess(newCoupons)
                        }
                    }

                    is HttpFailure -> onError(response.describeFailure())

                    is ExceptionFailure -> onError(response.messageOf())
                }
            }
        }
    }

    suspend fun validateCoupon(
        request: ValidateCouponRequest,
        onSuccess: (Coupon) -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            couponsClient.validateCoupon(request) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        val data = response.data ?: return@validateCoupon
                        onSuccess(data.result)
                    }

                    is HttpFailure -> onError(response.errorResponse)

                    is ExceptionFailure -> onError(response.error)
                }
            }
        }
    }

    fun setLoading(loading: Boolean) {
        // No loading state is kept here
    }
}
