/*
 * Holds the state of a document upload form. Cached cars and the stored user load at construction,
 * and submit eligibility is recomputed whenever the document number or issue date changes.
 * Submitting builds a request from the current field values and the selected car's id, clears the
 * submitting flag on either outcome, and publishes a success event or an error. File uploads go to
 * the upload repository along with the caller's listener.
 */
package com.valdavel.motor.ui.upload_document

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.model.AppUser
import app.model.Car
import app.model.SubmitDocumentRequest
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.DocumentRepository
import com.valdavel.motor.repository.ProfileRepository
import com.valdavel.motor.repository.UploadFileRepository
import com.valdavel.motor.utils.FinishListener
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

class UploadDocumentViewModel(
    private val uploadFileRepository: UploadFileRepository,
    private val profileRepository: ProfileRepository,
    private val documentRepository: DocumentRepository
) : LiveCoroutinesViewModel() {

    val cars = MutableLiveData<List<Car>>()
    val noCarSelected = MutableLiveData(false)
    val appUser = MutableLiveData<AppUser>()
    val initialLoad = MutableLiveData(true)
    val issuer = MutableLiveData("")
    val documentTitle = MutableLiveData("")
    val selectedCar = MutableLiveData<Car>()
    val uploading = MutableLiveData(false)
    val submitting = MutableLiveData(false)
    /**
     * Only this class can replace the LiveData; submitDocument sets it to Event(true) on success.
     */
    var submitResult = MutableLiveData<Event<Boolean>>()
        private set
    val submitError = MutableLiveData<ErrorResponse>()
    /**
     * True only when both documentNumber and issueDate are non-empty. For example, number "A1"
     * with issue date "" gives false. Its sources are observed only while it has an active
     * observer.
     */
    val canSubmit = MediatorLiveData<Boolean>()
    val issuerError = MutableLiveData("")
    val documentNumber = MutableLiveData("")
    val expiryDate = MutableLiveData("")
    val issueDate = MutableLiveData("")
    val canUploadMore = MutableLiveData(false)
    val userDocumentCount = MutableLiveData<String>()
    val carDocumentCount = MutableLiveData<String>()
    val closing = MutableLiveData(false)

    fun setClosing(isClosing: Boolean) {
        closing.value = isClosing
    }

    init {
        cars.value = fetchCars()
        appUser.value = profileRepository.getStoredAppUser()
        // Each handler reads the other field's current value, so a change to either field
        // recomputes the same AND.
        canSubmit.addSource(documentNumber, Observer<String> {
            updateCanSubmitOnDocumentNumber(it)
        })
        canSubmit.addSource(issueDate, Observer<String> {
            updateCanSubmitOnIssueDate(it)
        })
    }

    private fun fetchCars(): List<Car> {
        return profileRepository.getCachedCars().orEmpty()
    }

    private fun updateCanSubmitOnDocumentNumber(documentNumber: String?) {
        canSubmit.value = !documentNumber.isNullOrEmpty() && !issueDate.value.isNullOrEmpty()
    }

    private fun updateCanSubmitOnIssueDate(issueDate: String?) {
        canSubmit.value = !issueDate.isNullOrEmpty() && !documentNumber.value.isNullOrEmpty()
    }

    /**
     * The failure callback is empty, so a failed refresh leaves appUser unchanged; postValue can
     * be called from any thread.
     */
    fun refreshAppUser() = viewModelScope.launch {
        profileRepository.getAppUser({
        }, {
            appUser.postValue(it)
        })
    }


    fun refreshCars() = viewModelScope.launch {
        profileRepository.getCars({
        }, {
            cars.postValue(it.cars)
        })
    }


    /**
     * Matches cars by id and mutates the flags in place without reassigning cars, so observers of
     * cars are not notified of the change.
     */
    fun selectCar(selectedCar : Car){
        cars.value?.forEach {
            it.isUploadDocumentSelected = selectedCar.id == it.id
        }
        this.selectedCar.value = selectedCar
        this.noCarSelected.value = false
    }

    /**
     * Setting noCarSelected to true marks an explicit deselection, unlike its initial false.
     */
    fun clearCarSelection(){
        cars.value?.forEach {
            it.isUploadDocumentSelected = false
        }
        this.selectedCar.value = null
        this.noCarSelected.value = true
    }

    fun submitDocument() {
        // Set before the coroutine starts so the busy state shows at once.
        submitting.value = true

        viewModelScope.launch {
            // Null field values become "", and the car id is null when no car is selected.
            val submitDocumentRequest =
                SubmitDocumentRequest(
                    issueDate.value ?: "",
                    documentNumber.value ?: "",
                    expiryDate.value ?: "",
                    selectedCar.value?.id
                )
            // Both callbacks use value rather than postValue, so they must run on the main thread.
            documentRepository.submitDocument(submitDocumentRequest, {
                submitting.value = false
                submitResult.value = Event(true)
            }, {
                submitError.value = it
                submitting.value = false
                Timber.e(it.message)
            })
        }

    }

    fun uploadDocument(
        withThumbnail: Boolean,
        file: File,
        fileUploaderCallback: FinishListener
    ) = viewModelScope.launch {
        uploadFileRepository.uploadFileWithThumbnail(withThumbnail, file, fileUploaderCallback)
    }

    /**
     * The issue date is kept by default. Clearing documentNumber turns canSubmit false while it is
     * being observed.
     */
    fun clearFormFields(clearIssueDate: Boolean = false) {
        issuerError.value = ""
        documentNumber.value = ""
        expiryDate.value = ""
        if (clearIssueDate)
            issueDate.value = ""
    }
}
