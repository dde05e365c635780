/*
 * A ViewModel that keeps LiveData state for an event details screen: it loads an event by id,
 * combines the form's validity flags with the loading flag into one mediator, submits a form body
 * built from the loaded event, and launches file uploads in viewModelScope. checkEventStatus must
 * succeed before postEventForm can send anything, because the body needs selectedEvent.
 * observeAllDataValid must run before isAllDataValidLiveData is read, since that field is
 * lateinit.
 */
package com.valdavel.motor.ui.events_list_activity.event_details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.model.Event
import app.model.PostEventBody
import com.valdavel.motor.BuildConfig
import com.valdavel.motor.R
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.EventsRepository
import com.valdavel.motor.repository.ProfileRepository
import com.valdavel.motor.repository.UploadFileRepository
import com.valdavel.motor.utils.FinishListener
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EventDetailsViewModel(
    private val eventsRepository: EventsRepository,
    private val uploadFileRepository: UploadFileRepository,
    private val profileRepository: ProfileRepository
) : LiveCoroutinesViewModel() {

    val selectedEvent = MutableLiveData<Event>()
    val isLoading = MutableLiveData(false)
    val requiresLogin = MutableLiveData(false)

    val isEmailValid = MutableLiveData(false)
    val isPhoneValid = MutableLiveData(false)
    val isEventSubmitted = MutableLiveData(false)
    val isSuccess = MutableLiveData(false)

    val isNameValid = MutableLiveData(false)
    val isEventRegistered = MutableLiveData(false)
    /**
     * Chosen once, when the ViewModel is built: the "premier" flavor gets the premier animation,
     * and every other flavor gets the default one.
     */
    val qrAnimationRes: Int =
        if (BuildConfig.FLAVOR == "premier") R.raw.qr_animation_premier else R.raw.qr_animation
    val eventFormResult = MutableLiveData<ae.branorio.common_ui.util.Event<ErrorResponse>>()

    val isCheckingStatus = MutableLiveData<Boolean>()
    val isFormSubmitting = MutableLiveData<Boolean>()

    val isEventCreated = MutableLiveData(false)

    val eventTitle = MutableLiveData("")
    val message = MutableLiveData("")
    val isImageUploading = MutableLiveData<Boolean>(false)
    val isImageUploadingBack = MutableLiveData<Boolean>(false)
    val imageFront = MutableLiveData<String?>()
    val imageBack = MutableLiveData<String?>()
    val isTermsChecked = MutableLiveData(false)

    // Loading action data
    val isStatusLoading = MutableLiveData(false)
    // for validation having all data available

    lateinit var isAllDataValidLiveData: MediatorLiveData<Boolean>

    /**
     * The images array is read by position, so index 0 is the front image and index 1 is the back.
     * A one-element array leaves backImage null, and a null array leaves both null. Both callbacks
     * run only after isFormSubmitting is set back to false.
     */
    fun postEventForm(
        fullName: String,
        email: String,
        phoneNumber: String,
        message: String,
        selectedContactMethods: List<String>?,
        images: Array<String>?,
        onSuccess: () -> Unit,
        onError: (message: ErrorResponse) -> Unit
    ) {
        isFormSubmitting.value = true
        // If no event has been loaded yet, no body is built and no request starts.
        selectedEvent.value?.let { event ->

            val body = PostEventBody(
                eventId = event.id.toInt(),
                fullName = fullName,
                email = email,
                phoneNumber = phoneNumber,
                frontImage = images?.getOrNull(0),
                backImage = images?.getOrNull(1),
                message = message,
                preferredContactMethod = selectedContactMethods
            )

            viewModelScope.launch {
                eventsRepository.submitEvent(body, error = { errorResponse ->
                    isFormSubmitting.value = false
                    onError(errorResponse)
                }) {// onSuccess
                    isFormSubmitting.value = false
                    onSuccess()
                }
            }
        }
    }

    /**
     * The combined flag is true only when loading is false and all three field flags are true. A
     * null flag counts as invalid.
     */
    private fun updateValidityFromLoading(isLoading: Boolean) {
        isAllDataValidLiveData.value =
            !isLoading && isNameValid.value == true && isEmailValid.value == true && isPhoneValid.value == true

    }

    /**
     * Uses the new phone value passed in and reads the other flags as they are now. For example,
     * with name and email valid and not loading, phone going from false to true turns the combined
     * flag true.
     */
    private fun updateValidityFromPhone(isPhoneValid: Boolean) {
        isAllDataValidLiveData.value =
            isLoading.value == false && isPhoneValid && isNameValid.value == true && isEmailValid.value == true
    }

    private fun updateValidityFromEmail(isEmailValid: Boolean) {
        isAllDataValidLiveData.value =
            isLoading.value == false && isEmailValid && isNameValid.value == true && isPhoneValid.value == true
    }

    private fun updateValidityFromName(isNameValid: Boolean) {
        isAllDataValidLiveData.value =
            isLoading.value == false && isNameValid && isEmailValid.value == true && isPhoneValid.value == true
    }


    /**
     * Each call creates a new mediator and replaces the old one, so observers of an earlier
     * instance get no further updates. Sources feed the mediator only while it has an active
     * observer.
     */
    fun observeAllDataValid() {
        isAllDataValidLiveData = MediatorLiveData<Boolean>()

        isAllDataValidLiveData.addSource(isEmailValid, ::updateValidityFromEmail)
        isAllDataValidLiveData.addSource(isNameValid, ::updateValidityFromName)
        isAllDataValidLiveData.addSource(isPhoneValid, ::updateValidityFromPhone)
        isAllDataValidLiveData.addSource(isLoading, ::updateValidityFromLoading)

    }

    /**
     * The Job is returned so the caller can cancel the upload. The result reaches the caller only
     * through the listener.
     */
    fun uploadImage(file: File, fileUploaderCallback: FinishListener): Job =
        viewModelScope.launch {
            uploadFileRepository.uploadFile(file, fileUploaderCallback)
        }


    /**
     * True when the message is null or has no characters.
     */
    fun isMessageEmpty() = message.value.isNullOrEmpty()

    /**
     * Sets loading before the launch, so the UI shows the busy state straight away. A success
     * fills selectedEvent, which postEventForm needs.
     */
    fun checkEventStatus(eventId: String, isEventRegistered: Boolean) {
        // The qualified this is required because the parameter has the same name as the property.
        this@EventDetailsViewModel.isEventRegistered.value = isEventRegistered
        isLoading.value = true
        viewModelScope.launch {
            eventsRepository.loadEvent(eventId, { errorResponse ->
                isLoading.value = false
                // Only error code 1220 sets requiresLogin; any other error just clears loading.
                if (errorResponse.code == 1220) requiresLogin.value = true
            }, { event ->
                isLoading.value = false
                selectedEvent.value = event
                isEventSubmitted.value = true
            })
        }
    }

    /**
     * Each call returns a new LiveData holding the stored user as read at call time. Later changes
     * to the stored user do not update it.
     */
    fun getEventDetails() = MutableLiveData(profileRepository.getStoredAppUser())

    fun isUserLoggedIn() = profileRepository.isRegularUser()

}
