/*
 * Exposes the stock-car catalogue endpoints of StockCarApi in callback form. Each method starts
 * one asynchronous call through enqueueCall and delivers a single ApiResponse. The wrapper holds
 * no state. Most methods forward their arguments unchanged, while searchCars first wraps its text
 * in a request object.
 */
package app.api.client

import app.api.StockCarApi
import app.api.response.BrandModelSearchResultsResponse
import app.api.response.BuyCarTabInfo
import app.api.response.BuyOnlineFilters
import app.api.response.GetModelResponse
import app.api.response.ModelDetailsResponse
import app.api.response.PriceFilteredResults
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.BrandModelSearchRequest
import app.model.ModelStockCars
import app.model.ShareLinkResponse
import app.model.StockCarsRequest

class CatalogApi(private val service: StockCarApi) {

    fun getAllModels(
        onResult: (ApiResponse<BuyOnlineFilters>) -> Unit
    ) {
        service.getAllModels().enqueueCall(onResult)
    }

    /**
     * branchId is optional and defaults to null, and the service receives null when no branch is
     * given.
     */
    fun getBuyOnlineCars(
        branchId: Int? = null,
        onResult: (ApiResponse<BuyCarTabInfo>) -> Unit
    ) {
        service.getBuyOnlineCars(branchId).enqueueCall(onResult)
    }

    fun getModelWithBrand(
        modelId: Int,
        onResult: (ApiResponse<GetModelResponse>) -> Unit
    ) {
        service.getModelWithBrand(modelId).enqueueCall(onResult)
    }

    fun getModelDetails(
        modelId: Int,
        onResult: (ApiResponse<ModelDetailsResponse>) -> Unit
    ) {
        service.getModelDetails(modelId).enqueueCall(onResult)
    }


    /**
     * pageSize comes before request and has a default. A caller that skips it must pass request by
     * name and give onResult as a trailing lambda.
     */
    fun filterStockCars(
        pageSize: Int? = null,
        request: StockCarsRequest,
        onResult: (ApiResponse<ModelStockCars>) -> Unit
    ) {
        service.filterStockCars(pageSize, request).enqueueCall(onResult)
    }

    fun getStockCarModels(
        request: StockCarsRequest,
        onResult: (ApiResponse<PriceFilteredResults>) -> Unit
    ) {
        service.getStockCarModels(request).enqueueCall(onResult)
    }

    fun getStockCarShare(
        modelId: Int,
        onResult: (ApiResponse<ShareLinkResponse>) -> Unit
    ) {
        service.getStockCarShare(modelId).enqueueCall(onResult)
    }

    fun searchCars(
        searchString: String,
        onResult: (ApiResponse<BrandModelSearchResultsResponse>) -> Unit
    ) {
        // Only the search string is sent, wrapped in a new BrandModelSearchRequest. An empty
        // string is passed on as it is.
        service.searchCars(BrandModelSearchRequest(searchString)).enqueueCall(onResult)
    }
}
