/*
 * Repository behind the buy-car screens that turns catalog and stock-car API calls into success
 * and error callbacks. Each suspend method switches to Dispatchers.IO and calls a callback-style
 * CatalogApi method. It then maps ApiResponse.Success to onSuccess, and HttpFailure or
 * ExceptionFailure to onError with the matching ErrorResponse. A Success carrying null data
 * returns without calling either callback. The buy-online tab call also reads Room DAOs and
 * AppPreferences to show cached data first, then writes the server data back. The paged stock-car
 * list instead goes through Pager and CarsPagingSource on StockCarApi.
 */
package com.valdavel.motor.repository

import ae.branorio.entitiy.database.BodyTypesDao
import ae.branorio.entitiy.database.CarouselDao
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.CatalogApi
import app.api.StockCarApi
import app.model.BuyOnlineTabModel
import app.model.CarModel
import app.model.Marker
import app.model.ModelStockCars
import app.model.NoOpPosSource
import app.model.StockCar
import app.model.StockCarsRequest
import app.api.response.BrandModelSearchResultsResponse
import app.api.response.BuyOnlineFilters
import app.api.response.ErrorResponse
import app.api.response.ModelDetailsResponse
import app.api.response.PriceFilteredResults
import app.storage.AppPreferences
import com.valdavel.motor.ui.buycar.CarsPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * buyCarClient serves every callback-style request, while buyCarService is used only by the paging
 * source; prefsHelper supplies both the cached tab values and the current user id.
 */
class BuyCarRepository(
    private val buyCarClient: CatalogApi,
    private val buyCarService: StockCarApi,
    private val carouselDao: CarouselDao,
    private val bodyTypesDao: BodyTypesDao,
    private val prefsHelper: AppPreferences
) {

    // Serves the cached buy online tab info first, then refreshes it from the server
    suspend fun getBuyOnlineTabInfo(
        onSuccess: (BuyOnlineTabModel) -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        // The DAO queries and preference reads below run on the IO dispatcher, so they stay off
        // the main thread.
        withContext(Dispatchers.IO) {
            val cachedCarouselList = carouselDao.getCarouselList()
            val cachedBodyTypesList = bodyTypesDao.getBodyTypes()
            // The max price is kept in preferences as a Float and widened to Double for
            // BuyOnlineTabModel; before any successful fetch it holds whatever default
            // AppPreferences returns.
            val cachedBuyCarMaxPrice = prefsHelper.cachedBuyOnlineTabCarsMaxPrice
            val cachedBuyCarCount = prefsHelper.cachedBuyOnlineTabCarsCount
            val user = prefsHelper.getAppUser()

            // The cache is only shown when a carousel list is stored (Room answers an empty list, not
            // null, before the first fetch). When it is, onSuccess can run twice: once with the
            // cached values and again with the server values.
            if (!cachedCarouselList.isNullOrEmpty())
                // Only the cached delivery is switched to Main; the server-result callbacks below
                // are invoked on whatever thread CatalogApi calls them on, because this method
                // does not switch them.
                withContext(Dispatchers.Main) { onSuccess(BuyOnlineTabModel(cachedCarouselList, cachedBuyCarMaxPrice.toDouble(), cachedBodyTypesList, cachedBuyCarCount)) }

            // A missing user is passed as a null id rather than skipping the request.
            buyCarClient.getBuyOnlineCars(user?.id) { result ->
                setLoading(false)
                when (result) {
                    is ApiResponse.Success -> {
                        // A Success without data leaves the cache untouched and calls neither
                        // callback, so a caller that already got cached values sees nothing more.
                        val buyTabInfo = result.data ?: return@getBuyOnlineCars
                        // The UI gets the fresh values before the cache writes run, so it does not
                        // wait on the database work.
                        onSuccess(BuyOnlineTabModel(
                            buyTabInfo.carousel,
                            buyTabInfo.maxPrice,
                            buyTabInfo.bodyTypes,
                            buyTabInfo.count))

                        // clear the old stored carousel list from database
                        carouselDao.clearCarouselData()

                        // Add the refreshed carousel list to database
                        carouselDao.insertCarouselInfo(buyTabInfo.carousel)

                        // Add the refreshed body types to database
                        bodyTypesDao.insertBodyTypes(buyTabInfo.bodyTypes)

                        // Update the cached max price
                        prefsHelper.cachedBuyOnlineTabCarsMaxPrice = buyTabInfo.maxPrice?.toFloat() ?: 0f

                        // Update the cached car count
                        prefsHelper.cachedBuyOnlineTabCarsCount = buyTabInfo.count ?: 0
                    }
                    is HttpFailure -> onError(result.errorResponse)
                    is ExceptionFailure -> onError(result.error)
                }
            }
        }
    }

    // Get the cached max price
    fun getCachedMaxPrice(): Int?{
       // 0f marks that no price is cached, so it maps to null; any other value is truncated, for
       // example 45999.9f gives 45999.
       return if(prefsHelper.cachedBuyOnlineTabCarsMaxPrice != 0f)
            prefsHelper.cachedBuyOnlineTabCarsMaxPrice.toInt()
       else
           null
    }

    // Requests the stock cars for the filters without pagination
    suspend fun getFilteredStockCarsCount(
        request: StockCarsRequest,
        onError: (ErrorResponse) -> Unit,
        onSuccess: (ModelStockCars) -> Unit
    ) {
        withContext(Dispatchers.IO){
            // The flag is set on the caller's own request object, so it stays false if the caller
            // reuses that object afterwards.
            request.isPaginated = false
            val user = prefsHelper.getAppUser()
            // Uses the same endpoint as getStockCarsFromVIN, but here the whole ModelStockCars
            // response is forwarded.
            buyCarClient.filterStockCars(user?.id, request) { result ->
                setLoading(false)
                when (result) {
                    is ApiResponse.Success -> {
                        val response = result.data ?: return@filterStockCars
                        onSuccess(response)
                    }
                    is HttpFailure -> onError(result.errorResponse)
                    is ExceptionFailure -> {
                        onError(result.error)
                    }
                }

            }
        }
    }

    // get the buy online filters
    suspend fun getBuyOnlineFilters(
        onError: (ErrorResponse) -> Unit,
        onSuccess: (BuyOnlineFilters) -> Unit
    ) {
        withContext(Dispatchers.IO) {

            // Unlike the stock-car requests, this call sends no user id.
            buyCarClient.getAllModels() { result ->
                setLoading(false)
                when (result) {
                    is ApiResponse.Success -> {
                        val response = result.data ?: return@getAllModels
                        onSuccess(response)
                    }
                    is HttpFailure -> onError(result.errorResponse)
                    is ExceptionFailure -> {
                        onError(result.error)
                    }
                }
            }
        }
    }

    // get the models matching the request
    suspend fun getModels(
        request: StockCarsRequest,
        onError: (ErrorResponse) -> Unit,
        onSuccess: (PriceFilteredResults) -> Unit
    ) {
        withContext(Dispatchers.IO) {

            // The request goes out unchanged, including whatever isPaginated value the caller left
            // on it.
            buyCarClient.getStockCarModels(request) { result ->
                setLoading(false)
                when (result) {
                    is ApiResponse.Success -> {
                        val response = result.data ?: return@getStockCarModels
                        onSuccess(response)
                    }
                    is HttpFailure -> onError(result.errorResponse)
                    is ExceptionFailure -> {
                        onError(result.error)
                    }
                }
            }
        }
    }

    // search for brands and models
    suspend fun searchBrandsModels(
        query: String,
        onError: (ErrorResponse) -> Unit,
        onSuccess: (BrandModelSearchResultsResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {

            // The query is sent exactly as given; an empty or blank string is not filtered out
            // here.
            buyCarClient.searchCars(query) { result ->
                setLoading(false)
                when (result) {
                    is ApiResponse.Success -> {
                        val response = result.data ?: return@searchCars
                        onSuccess(response)
                    }
                    is HttpFailure -> onError(result.errorResponse)
                    is ExceptionFailure -> {
                        onError(result.error)
                    }
                }
            }
        }
    }

    // get stock car details from vin
    suspend fun getStockCarsFromVIN(
        request: StockCarsRequest,
        onError: (ErrorResponse) -> Unit,
        onSuccess: (
            stockCars: List<StockCar>,
            similarCars: List<StockCar>
        ) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            val user = prefsHelper.getAppUser()
            // The caller's request is sent unchanged, with no user-specific flag touched.
            buyCarClient.filterStockCars(user?.id, request) { result ->
                setLoading(false)
                when (result) {
                    is ApiResponse.Success -> {
                        val response = result.data ?: return@filterStockCars
                        // A null similarCars list is replaced by an empty list, so onSuccess
                        // always receives two non-null lists.
                        onSuccess(response.stockCars, response.similarCars.orEmpty())
                    }
                    is HttpFailure -> onError(result.errorResponse)
                    is ExceptionFailure -> {
                        onError(result.error)
                    }
                }
            }
        }
    }

    /**
     * Only the model part of the response reaches onSuccess; the rest of the response from
     * getModelWithBrand is dropped.
     */
    suspend fun getModel(id: Int, onError: (ErrorResponse) -> Unit, onSuccess: (CarModel) -> Unit) {
        withContext(Dispatchers.IO) {
            buyCarClient.getModelWithBrand(id) { result ->
                setLoading(false)
                when (result) {
                    is ApiResponse.Success -> {
                        val response = result.data ?: return@getModelWithBrand

                        onSuccess(response.model)
                    }
                    is HttpFailure -> onError(result.errorResponse)
                    is ExceptionFailure -> {
                        onError(result.error)
                    }
                }

            }
        }
    }

    suspend fun getShareLink(id: Int, onError: (ErrorResponse) -> Unit, onSuccess: (link: String) -> Unit) {
        withContext(Dispatchers.IO) {
            buyCarClient.getStockCarShare(id) { result ->
                setLoading(false)
                when (result) {
                    is ApiResponse.Success -> {
                        val response = result.data ?: return@getStockCarShare

                        // If the response has no shareLink, the lambda returns without calling
                        // either callback, so the caller gets no result at all.
                        onSuccess(response.shareLink ?: return@getStockCarShare)
                    }
                    is HttpFailure -> onError(result.errorResponse)
                    is ExceptionFailure -> {
                        onError(result.error)
                    }
                }

            }
        }
    }

    suspend fun getModelDetails(
        id: Int,
        onError: (ErrorResponse) -> Unit,
        onSuccess: (ModelDetailsResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {

            buyCarClient.getModelDetails(id) { result ->
                setLoading(false)
                when (result) {
                    is ApiResponse.Success -> {
                        val response = result.data ?: return@getModelDetails
                        onSuccess(response)
                    }
                    is HttpFailure -> onError(result.errorResponse)
                    is ExceptionFailure -> {
                        onError(result.error)
                    }
                }
            }

        }
    }

    fun getModelStockCars(request: StockCarsRequest): Flow<PagingData<Marker>> {
        // Pager calls this factory again on each invalidation, so every new CarsPagingSource reads
        // the user id that is current at that time.
        return Pager(PagingConfig(pageSize = 10)) {
            CarsPagingSource(buyCarService, request, prefsHelper.getAppUser()?.id)
        }.flow.map { pagingData ->
            (pagingData as PagingData<Marker>).insertHeaderItem(item = NoOpPosSource())
        }
    }

    fun setLoading(isLoading: Boolean) {

    }
}
