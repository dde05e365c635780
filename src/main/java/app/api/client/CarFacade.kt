package app.api.client

import app.api.CarApi
import app.api.response.CarDetailsResponse
import app.api.response.CarsResponse
import app.api.response.EligibleFerrariCarsResponse
import app.api.response.GetMeResponse
import app.api.response.UpdateCarResponse
import app.api.response.UpdateProfileResponse
import app.api.response2.ApiResponse
import app.api.response2.handleResult
import app.model.CarEditRequest
import app.model.UpdateUser

class CarFacade(private val service: CarApi) {

    fun getCarList(onResult: (ApiResponse<GetMeResponse>) -> Unit) {
        // Issues getCurrentUser, and the reply is a GetMeResponse.
        service.getCurrentUser().handleResult(onResult)
    }

    fun getCarDetails(carId: Int, onResult: (ApiResponse<CarDetailsResponse>) -> Unit) {
        service.getCarDetails(carId).handleResult(onResult)
    }

    fun getCars(onResult: (ApiResponse<CarsResponse>) -> Unit) {
        service.getCars().handleResult(onResult)
    }

    fun getCarTypes(onResult: (ApiResponse<EligibleFerrariCarsResponse>) -> Unit) {
        // Issues getEligibleFerrariCars.
        service.getEligibleFerrariCars().handleResult(onResult)
    }

    fun updateCar(
        id: String,
        name: String?,
        description: String?,
        isAvailable: Boolean,
        isDeliverable: Boolean,
        images: Array<String>,
        onResult: (ApiResponse<UpdateCarResponse>) -> Unit
    ) {
        // Issues submitTicket with id as a separate argument. name is sent as the model field. A
        // null name or description is passed through as null.
        service.submitTicket(
            id,
            CarEditRequest(
                model = name,
                description = description,
                isAvailable = isAvailable,
                isDeliverable = isDeliverable,
                images = images
            )
        ).handleResult(onResult)
    }

    fun updateUser(
        updatedUser: UpdateUser,
        onResult: (ApiResponse<UpdateProfileResponse>) -> Unit
    ) {
        // The id is sent twice: once as a string built from updatedUser.id, and again inside
        // updatedUser itself.
        service.updateUser(updatedUser.id.toString(), updatedUser).handleResult(onResult)
    }
}
