/*
 * Wraps FavouriteApi to toggle a model's favourite state and to list favourites. Each call is
 * asynchronous and produces one ApiResponse per request.
 */
package app.api.client

import app.api.FavouriteApi
import app.api.response.ErrorResponse
import app.api.response.FavouriteCarListResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.FavouriteToggleRequest

class ServiceApi(private val service: FavouriteApi) {

    fun toggleFavourite(
        branchId: Int? = null,
        modelId: Int,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        // Only modelId goes into the request body. branchId is passed alongside it and may be
        // null.
        service.toggleFavourite(branchId, FavouriteToggleRequest(modelId)).enqueueCall(onResult)
    }


    fun getFavourites(
        pageSize: Int? = null,
        onResult: (ApiResponse<FavouriteCarListResponse>) -> Unit
    ) {
        service.getFavourites(pageSize).enqueueCall(onResult)
    }

}
