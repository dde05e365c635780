/*
 * Forwards brand queries and test-drive bookings to BrandServiceApi. Each call runs asynchronously
 * through enqueueCall and reports one ApiResponse to its callback, and no state is held between
 * calls.
 */
package app.api.client

import app.api.BrandServiceApi
import app.api.response.BrandResponse
import app.api.response.BrandServiceFinanceResponse
import app.api.response.BrandServiceResponse
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.BookTestDriveRequest

class BrandApi(private val service: BrandServiceApi) {

    fun getBrandFinanceServices(
        brandId: String,
        onResult: (ApiResponse<BrandServiceFinanceResponse>) -> Unit
    ) {
        service.getBrandFinanceServices(brandId).enqueueCall(onResult)
    }

    fun getBrandServices(
        brandId: String,
        onResult: (ApiResponse<BrandServiceResponse>) -> Unit
    ) {
        service.getBrandServices(brandId).enqueueCall(onResult)
    }

    fun getMobileBrands(
        onResult: (ApiResponse<BrandResponse>) -> Unit
    ) {
        service.getMobileBrands().enqueueCall(onResult)
    }

    /**
     * The request goes to the service as given. The reply is typed as ErrorResponse, so a
     * successful submission is signalled by ApiResponse.Success and not by the body type.
     */
    fun submitTestDrive(
        request: BookTestDriveRequest,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        service.submitTestDrive(request).enqueueCall(onResult)
    }


}
