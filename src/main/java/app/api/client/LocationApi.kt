/*
 * Wraps CouponApi's coupon listing, promo-code listing and coupon validation. Each runs
 * asynchronously through enqueueCall and is reported as one ApiResponse per call.
 */
package app.api.client

import app.api.CouponApi
import app.api.response.CouponsResponse
import app.api.response.ResultListResponse
import app.api.response.ResultResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.ValidateCouponRequest

class LocationApi(private val service: CouponApi) {

    fun getAvailableCoupons(
        onResult: (ApiResponse<CouponsResponse>) -> Unit
    ) {
        service.getAvailableCoupons().enqueueCall(onResult)
    }

    fun getPromoCodes(onResult: (ApiResponse<ResultListResponse>) -> Unit) {
        service.getPromoCodes().enqueueCall(onResult)
    }

    /**
     * The request is forwarded as given. An HTTP error arrives as an HttpFailure, not as a Success
     * carrying error data.
     */
    fun validateCoupon(
        request: ValidateCouponRequest,
        onResult: (ApiResponse<ResultResponse>) -> Unit
    ) {
        service.validateCoupon(request).enqueueCall(onResult)
    }


}
