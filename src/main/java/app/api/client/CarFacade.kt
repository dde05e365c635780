/*
 * Exposes the car and profile calls of CarApi as methods that report through onResult via
 * enqueueCall. Most methods forward their arguments as given. updateCar and updateUser reshape
 * their inputs: updateCar maps its fields onto CarEditRequest, and updateUser takes the path id
 * from the user object itself.
 */
package app.api.client

import app.api.CarApi
import app.api.response.CarDetailsResponse
import app.api.response.CarsResponse
import app.api.response.EligibleFerrariCarsResponse
import app.api.response.GetMeResponse
import app.api.response.UpdateCarResponse
import app.api.response.UpdateProfileResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.CarEditRequest
import app.model.UpdateUser

class CarFacade(private val service: CarApi) {

    /**
     * Issues getCurrentUser and reports GetMeResponse.
     */
    fun getCarList(onResult: (ApiResponse<GetMeResponse>) -> Unit) {
        service.getCurrentUser().enqueueCall(onResult)
    }

    fun getCarDetails(carId: Int, onResult: (ApiResponse<CarDetailsResponse>) -> Unit) {
        service.getCarDetails(carId).enqueueCall(onResult)
    }

    fun getCars(onResult: (ApiResponse<CarsResponse>) -> Unit) {
        service.getCars().enqueueCall(onResult)
    }

    fun getCarTypes(onResult: (ApiResponse<EligibleFerrariCarsResponse>) -> Unit) {
        service.getEligibleFerrariCars().enqueueCall(onResult)
    }

    /**
     * isAvailable becomes hasColorChanged and isDeliverable becomes hasPlateNumberChanged, while
     * images goes into the images field of the request.
     */
    fun updateCar(
        id: String,
        name: String?,
        description: String?,
        isAvailable: Boolean,
        isDeliverable: Boolean,
        images: Array<String>,
        onResult: (ApiResponse<UpdateCarResponse>) -> Unit
    ) {
        // Issues submitTicket with id as a separate argument. name is sent as the plate number and
        // description as the colour. A null name or description is passed through as null.
        service.submitTicket(
            id,
            CarEditRequest(
                plateNumber = name,
                color = description,
                hasColorChanged = isAvailable,
                hasPlateNumberChanged = isDeliverable,
                images = images
            )
        ).enqueueCall(onResult)
    }

    fun updateUser(
        updatedUser: UpdateUser,
        onResult: (ApiResponse<UpdateProfileResponse>) -> Unit
    ) {
        // The path id comes from updatedUser.id through toString, so an id of 42 is sent as "42".
        // The same object is also sent whole as the body.
        service.updateUser(updatedUser.id.toString(), updatedUser).enqueueCall(onResult)
    }
}
