package com.valdavel.motor.repository

import timber.log.Timber
import ae.branorio.entitiy.database.AboutUsDao
import app.model.AboutUs
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.AuthApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Class to retrieve AboutUs data
 * @property aboutUsClient to connect to backend.
 * @property aboutUsDao to connect to database.
 */
class AboutUsRepository(
    private val aboutUsClient: AuthApi,
    private val aboutUsDao: AboutUsDao
) {
    init {
        Timber.d("Injection AboutUsRepository")
    }

    fun setLoading(boolean: Boolean) {}

    /**
     * Call this method to fetch about us data.
     *
     * @param onError to handle error.
     * @param onSuccess <AboutUs> to handle success response.
     */
    suspend fun fetchAboutUs(
        onError: (ErrorResponse) -> Unit,
        onSuccess: (AboutUs) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // Cached data is delivered first, then refreshed from the backend
            var aboutUs = aboutUsDao.getAboutUs()
            // onSuccess can fire twice, first with cached data and then with fresh data. With an
            // empty cache, only the backend result is delivered.
            aboutUs?.let { withContext(Dispatchers.Main) { onSuccess(it) } }
            setLoading(true)
            aboutUsClient.getAboutUs {
                setLoading(false)
                when (it) {
                    is ApiResponse.Success -> {
                        // A successful response with no aboutUs payload calls neither callback.
                        it.data?.aboutUs?.let { apiAboutUs ->
                            aboutUs = apiAboutUs
                            // Saving before notifying means the next fetch serves this copy from
                            // cache.
                            aboutUsDao.insert(apiAboutUs)
                            onSuccess(apiAboutUs)
                        }
                    }
                    is HttpFailure -> onError(it.errorResponse)
                    is ExceptionFailure -> onError(it.error)
                }
            }
        }
    }
}
