/*
 * Serves offers cache-first. Offers stored in OfferDao are sent to onSuccess on the Main
 * dispatcher if there are any. The referral endpoint is then queried, and a result list that
 * differs from the cached one replaces the cache and is sent again. One load can therefore call
 * onSuccess zero, one or two times, and failures go to onError as strings.
 */
package com.valdavel.motor.repository

import ae.branorio.entitiy.database.OfferDao
import app.api.client.ReferralFacade
import app.api.response.ResultsResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.response2.describeFailure
import app.api.response2.messageOf
import app.model.Offer
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class OfferRepository(
    private val offerClient: ReferralFacade,
    private val offerDao: OfferDao
) {
    init {
        Timber.d("Injection OfferRepository")
    }
    suspend fun loadOffers(onSuccess: (List<Offer>) -> Unit, onError: (String) -> Unit) {
        withContext(Dispatchers.IO) {
            // Declared var because the callback compares against it and reassigns it.
            var offers = offerDao.getOffers()
            if (offers.isNotEmpty())
                // With an empty cache this first emission is skipped, so the caller sees nothing
                // until the network answers.
                withContext(Dispatchers.Main) { onSuccess(offers) }
            setLoading(true)
            val callback: (response: ApiResponse<ResultsResponse?>) -> Unit = { response ->
                setLoading(false)
                when (response) {
                    is ApiResponse.Success -> {
                        when (val resultsResponse = response.data) {
                            null -> {}
                            else -> {
                                // List inequality compares elements in order using Offer.equals.
                                // For example, cached [A, B] against server [A, B] causes no write
                                // and no second emission, while server [B, A] counts as changed.
                                if (offers != resultsResponse.results) {
                                    offers = resultsResponse.results
                                    // The table is cleared before inserting so that stored offers
                                    // missing from the new list are removed.
                                    offerDao.clearOffers()
                                    offerDao.insertOffers(offers)
                                    // This call is not wrapped in withContext(Main) as the cached
                                    // emission is. It runs on whichever thread invokes the
                                    // callback.
                                    onSuccess(resultsResponse.results)
                                }
                            }
                        }
                    }

                    is HttpFailure -> {
                        onError(response.describeFailure())
                    }

                    is ExceptionFailure -> {
                        onError(response.messageOf())
                    }

                    else -> {}

                }
            }
            offerClient.getReferralInfo(callback)

        }
    }
    fun setLoading(isLoading: Boolean){

    }
}
