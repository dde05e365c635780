/*
 * Holds the LiveData state for a car details screen and fills it from repository calls started in
 * viewModelScope. Each call passes an error callback and a success callback, and those callbacks
 * write results, errors and progress flags into the fields the screen observes. A contact is
 * loaded once on creation. getCarDetails and onComplete read the id of the current car, so car
 * must be set before either is called. loading is shared by updateProfile and getCarDetails.
 */
package com.valdavel.motor.ui.cardetails

import ae.branorio.common_ui.extensions.letAll3
import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.api.response.UserType
import app.model.AdditionalCar
import app.model.AppUser
import app.model.Car
import app.model.Contact
import app.model.FerrariBooking
import app.model.UpdateUser
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BookingRepository
import com.valdavel.motor.repository.ContactRepository
import com.valdavel.motor.repository.ProfileRepository
import com.valdavel.motor.repository.UploadFileRepository
import com.valdavel.motor.utils.FinishListener
import java.io.File
import kotlinx.coroutines.launch

class CarDetailsViewModel constructor(
    private val profileRepository: ProfileRepository,
    private val uploadFileRepository: UploadFileRepository,
    private val bookingRepository: BookingRepository,
    private val contactRepository: ContactRepository
) : LiveCoroutinesViewModel() {
    /**
     * Set to true only by a successful onComplete; nothing in this class sets it back to false.
     */
    var carUpdated: MutableLiveData<Boolean> = MutableLiveData(false)
    val errors: MutableLiveData<Event<ErrorResponse>> = MutableLiveData()
    /**
     * Provides the id for getCarDetails and onComplete, and is replaced with the server's copy
     * after either call succeeds.
     */
    var car: MutableLiveData<Car> = MutableLiveData()
    val carDetailsError: MutableLiveData<Event<ErrorResponse>> = MutableLiveData()
    var ferrariBooking: MutableLiveData<FerrariBooking> = MutableLiveData()
    var canShowDropOff: MutableLiveData<Boolean> = MutableLiveData()
    var enabledForPart: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Both updateProfile and getCarDetails set and clear this flag, so when the two overlap,
     * whichever finishes first clears it for both.
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    var redColor: MutableLiveData<Boolean> = MutableLiveData(false)
    var platesColor: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * frontUrl and backUrl are sent as the two update options, front first and back second.
     */
    var frontUrl: MutableLiveData<String> = MutableLiveData("")
    var backUrl: MutableLiveData<String> = MutableLiveData("")
    var uploadingFront = MutableLiveData(false)
    var uploadingBack = MutableLiveData(false)
    var appUser: MutableLiveData<AppUser?> = MutableLiveData(null)
    var dmsError = MutableLiveData<Event<ErrorResponse>>()
    /**
     * Receives the checked car only when the check reports success.
     */
    var dmsCheckedCar = MutableLiveData<Car>()
    var dmsChecking = MutableLiveData(false)
    var contact = MutableLiveData<Contact>()

    init {
        // Runs once per ViewModel instance, so the contact is fetched when the screen's model is
        // first created.
        getContacts()
    }

    private fun getContacts() {
        viewModelScope.launch {
            // On error the failure is only printed, so contact keeps whatever value it had before.
            contactRepository.loadContact({
                contact.value = it
            }, {
                print(it)
            }, false)
        }
    }

    fun isRegularUser(): Boolean {
        return profileRepository.isRegularUser()
    }

    /**
     * Sends the update only when both redColor and platesColor are non-null;
     * both start as false, so this holds unless they are set to null.
     */
    fun onComplete() = viewModelScope.launch {
        // frontUrl and backUrl start as empty strings, so the array holds "" rather than null
        // until they are set.
        val carName = arrayOf(frontUrl.value, backUrl.value)
        // The redColor value is sent as isSelected and the platesColor value as isDeleted, under
        // the names the lambdas give them.
        redColor.value?.let { notificationsEnabled ->
            platesColor.value?.let { isRegularUser ->
                profileRepository.updateCar(
                    carId = car.value?.id.toString(),
                    name = car.value?.carPlate?.plate.orEmpty(),
                    details = car.value?.colorDescription.orEmpty(),
                    isSelected = notificationsEnabled,
                    isDeleted = isRegularUser,
                    options = carName.map { it.orEmpty() }.toTypedArray(),
                    onError = {
                        errors.value = Event(it)
                    },
                    onSuccess = {
                        car.postValue(it.data)
                        carUpdated.value = true
                    })
            }
        }
    }

    /**
     * The user update wraps the single car in a one-element list and carries the stored user's id;
     * every other field is null.
     */
    fun updateProfile(additionalCar: AdditionalCar) = viewModelScope.launch {
        loading.value = true
        val mCurrentUser = profileRepository.getStoredAppUser()
        profileRepository.updateProfile(
            UpdateUser(
                additionalCars = arrayListOf(additionalCar),
                email = null, firstName = null, hasMissingCars = null, lastName = null, phoneNumber = null, underProcessing = null,
                id = mCurrentUser?.id),
            {
                // On failure only the spinner stops; no error is published.
                loading.value = false
            },
            {
                loading.value = false
                appUser.value = it
            }
        )
    }

    /**
     * With no stored user, toString on the null id yields the text "null".
     */
    fun appUserId(): String {
        return profileRepository.getStoredAppUser()?.id.toString()
    }

    fun getCarDetails() = viewModelScope.launch {
        // Does nothing when car or its id is null, so the loading flag is not touched in that
        // case.
        car.value?.id?.let { id ->
            loading.value = true

            profileRepository.getCarDetails(id, {
                loading.value = false
                carDetailsError.value = Event(it)

            }, {
                loading.value = false
                val car = it.data.car
                // The booking from the response is attached to the returned car before the car is
                // published.
                car.booking = it.data.booking
                // Show the recall; its callback stores the recall on the car
                letAll3(it.data.recall.description, it.data.recall.title, it.data.recall.link
                ) { _, _, _ -> car.recall = it.data.recall}
                // The local car shadows the car property, so the property is reached through
                // this@CarDetailsViewModel.
                this@CarDetailsViewModel.car.postValue(car)
                ferrariBooking.postValue(it.data.ferrariStorageBooking)
                canShowDropOff.postValue(it.data.canShowDropOff)
                // Read from the response car, not from the car the call started with.
                enabledForPart.postValue(car.isEnabledForPart)
            })
        }
    }

    /**
     * Returns the Job; the upload result reaches the caller only through fileUploaderCallback.
     */
    fun uploadFile(file: File, fileUploaderCallback: FinishListener) =
        viewModelScope.launch {
            uploadFileRepository.uploadFile(file, fileUploaderCallback)
        }

    fun userType(): UserType {
        return profileRepository.getUserType()
    }

    /**
     * item is not passed to bookingRepository.checkDms; it is only recorded in dmsCheckedCar once
     * the check succeeds.
     */
    fun checkDms(item: Car) {
        viewModelScope.launch {

            // Cleared in both callbacks, so the flag drops whether the check fails or succeeds.
            dmsChecking.value = true
            bookingRepository.checkDms({ errorResponse ->
                dmsChecking.value = false
                print(errorResponse)
                dmsError.value = Event(errorResponse)
            }, { serviceDueResponse ->
                dmsChecking.value = false
                // A success value of null or false counts as not passed, and dmsCheckedCar keeps
                // its previous value.
                if(serviceDueResponse.success == true){
                    dmsCheckedCar.value = item
                }
            })
        }
    }
}
