/*
 * Holds the profile screen's state as LiveData. It loads the signed-in user, then that user's
 * cars, and drives two invite forms plus the invited-user list through repository callbacks. A
 * successful getAppUser publishes to profileLiveData, and carsLiveData watches both that and
 * refreshEvent as mediator sources, so a new profile or a refresh request ends in loadCars. Two
 * other mediators fold per-field validity flags into one form-valid flag each. Repository calls
 * run in viewModelScope and report back through onError/onSuccess lambdas that set the LiveData
 * values, with one-shot outcomes wrapped in Event.
 */
package com.valdavel.motor.ui.profile

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.model.AppUser
import app.model.Car
import app.model.InvitedUser
import app.model.ReInviteUserRequest
import app.model.UpdateUser
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.InviteUserRepository
import com.valdavel.motor.repository.ProfileRepository
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val profileRepository: ProfileRepository,
    private val inviteUserRepository: InviteUserRepository
) : LiveCoroutinesViewModel() {

    val profileLiveData = MutableLiveData<AppUser>()
    /**
     * Its sources only trigger loads, and loadCars sets its value. A MediatorLiveData observes its
     * sources only while it has an active observer, so cars load only while the UI observes this.
     */
    val carsLiveData = MediatorLiveData<List<Car>>()

    private val isInitializing = MutableLiveData(false)

    /**
     * Built from the fetched profile on a successful getAppUser. While it is null, updateProfile
     * sends nothing.
     */
    var updateUser: UpdateUser? = null

    val isRefreshingCars = MutableLiveData(false)
    val isInviteSent = MutableLiveData(false)

    val isCarsLoading = MutableLiveData(true)

    /**
     * True only when all four of isFNameValid, isLNameValid, isEmailValid and isNumberValid are
     * true.
     */
    val isAllInviteDataValid = MediatorLiveData<Boolean>()


    //User Invitation
    val isFNameValid = MutableLiveData(false)
    val isLNameValid = MutableLiveData(false)
    val isEmailValid = MutableLiveData(false)
    val isNumberValid = MutableLiveData(false)

    val profileErrorEvent = MutableLiveData<Event<ErrorResponse>>()

    /**
     * Starts as Event(false), so the value delivered when the source is first added does not load
     * cars.
     */
    private val refreshEvent = MutableLiveData(Event(false))

    //UI State
    val isRefreshing = MutableLiveData(false)
    val isCarsEmpty = MutableLiveData(false)

    //User Invitation
    val invitedUsersLiveData = MutableLiveData<List<InvitedUser>>()
    val isInvitedUsersLoading = MutableLiveData(false)
    val isInvitedEmpty = MutableLiveData(false)

    val inviteSentEvent = MutableLiveData(Event(false))
    val inviteSuccessEvent = MutableLiveData<Event<Boolean>>()
    val inviteErrorEvent = MutableLiveData<Event<Boolean>>()

    //Invite FNamePhone
    val isInviteFNameValid = MutableLiveData(false)
    val isInvitePhoneValid = MutableLiveData(false)
    /**
     * Assigned in registerInviteObservers, which init calls, so it is set before any code outside
     * the constructor can read it.
     */
    lateinit var isAllInviteDataValidLiveData: MediatorLiveData<Boolean>

    val selectedUser = MutableLiveData<InvitedUser>()
    val updateSuccessEvent = MutableLiveData(Event(false))

    val isDeleteLoading = MutableLiveData(false)
    val deleteSuccessEvent = MutableLiveData<Event<Boolean>>()

    val reInviteSuccessEvent = MutableLiveData<Event<Boolean>>()


    /**
     * registerObservers runs after getAppUser has already launched. Adding a source delivers that
     * source's current value when the mediator becomes active, so a profile that arrives early
     * still reaches onProfileChanged.
     */
    init {
        getAppUser()

        registerObservers()
        publishUser()
        registerInviteValidators()
        registerInviteObservers()
    }


    private fun loadCars() {
        // Without a stored app user, nothing is fetched and every refresh flag keeps its current
        // value.
        if (profileRepository.getStoredAppUser() != null) {
            viewModelScope.launch {

                profileRepository.getCars(
                    onError = {
                        isRefreshingCars.value = false
                        isRefreshing.value = false
                        isCarsEmpty.value = false
                    },
                    onSuccess = {
                        isRefreshingCars.value = isProfileComplete()
                        carsLiveData.value = it.cars
                        isRefreshing.value = false
                        isCarsEmpty.value = it.cars.isEmpty()
                    }
                )
            }
        }
    }

    //Determine When to Load data
    private fun registerObservers() {
        carsLiveData.addSource(profileLiveData) {
            onProfileChanged(it)
        }

        carsLiveData.addSource(refreshEvent) {
            onRefreshRequested(it)
        }
    }

    private fun onProfileChanged(profile: AppUser?) {
        if (profile != null) {
            loadCars()
        }
    }

    private fun onRefreshRequested(event: Event<Boolean>) {
        // Only the Event(true) created by requestRefresh leads to a load, and the initial
        // Event(false) never does.
        if (event.getContentIfNotHandled() == true) {
            // Refreshing is cleared before the fetch starts. loadCars clears it again when the
            // fetch finishes.
            isRefreshing.postValue(false)
            loadCars()
        }
    }


    /**
     * Each handler combines the incoming value with the current values of the other three flags.
     * For example, if first name, last name and email are all true and number becomes true, the
     * form is valid. Any false flag makes it invalid.
     */
    private fun registerInviteValidators() {
        isAllInviteDataValid.addSource(isFNameValid) { onFNameValidated(it) }
        isAllInviteDataValid.addSource(isLNameValid) { onLNameValidated(it) }
        isAllInviteDataValid.addSource(isNumberValid) { onNumberValidated(it) }
        isAllInviteDataValid.addSource(isEmailValid) { onEmailValidated(it) }
    }


    private fun onFNameValidated(isValid: Boolean) {
        if (isLNameValid.value == true && isEmailValid.value == true && isNumberValid.value == true) {
            if (isValid) {
                isAllInviteDataValid.value = true
            } else {
                isAllInviteDataValid.value = false
            }
        } else {
            isAllInviteDataValid.value = false
        }
    }

    private fun onLNameValidated(isValid: Boolean) {
        if (isFNameValid.value == true && isNumberValid.value == true && isEmailValid.value == true) {
            if (isValid) {
                isAllInviteDataValid.value = true
            } else {
                isAllInviteDataValid.value = false
            }
        } else {
            isAllInviteDataValid.value = false
        }
    }


    private fun onNumberValidated(isValid: Boolean) {
        if (isFNameValid.value == true && isLNameValid.value == true && isEmailValid.value == true) {
            if (isValid) {
                isAllInviteDataValid.value = true
            } else {
                isAllInviteDataValid.value = false
            }
        } else {
            isAllInviteDataValid.value = false
        }
    }


    private fun onEmailValidated(isValid: Boolean) {
        if (isFNameValid.value == true && isLNameValid.value == true && isNumberValid.value == true) {
            if (isValid) {
                isAllInviteDataValid.value = true
            } else {
                isAllInviteDataValid.value = false
            }
        } else {
            isAllInviteDataValid.value = false
        }
    }


    private fun publishUser() {

        // Reads the repository's push-notifications flag once, at construction time.
        this.isInitializing.value = profileRepository.isPushNotificationsEnabled()
    }


    private fun registerInviteObservers() {

        // A fresh mediator is created here. Its two sources feed the handlers below.
        isAllInviteDataValidLiveData = MediatorLiveData<Boolean>()

        isAllInviteDataValidLiveData.addSource(isInviteFNameValid) { onInviteFNameChanged(it) }
        isAllInviteDataValidLiveData.addSource(isInvitePhoneValid) { onInvitePhoneChanged(it) }
    }


    /**
     * Valid only when both flags are true. Example: phone is already true, and first name turning
     * true gives true, while first name turning false gives false.
     */
    private fun onInviteFNameChanged(fName: Boolean) {
        if (fName) {
            if (isInvitePhoneValid.value == true) {
                isAllInviteDataValidLiveData.value = true
            } else {
                isAllInviteDataValidLiveData.value = false
            }
        } else {
            isAllInviteDataValidLiveData.value = false
        }
    }

    private fun onInvitePhoneChanged(phone: Boolean) {
        if (phone) {
            if (isInviteFNameValid.value == true) {
                isAllInviteDataValidLiveData.value = true
            } else {
                isAllInviteDataValidLiveData.value = false
            }
        } else {
            isAllInviteDataValidLiveData.value = false
        }
    }


    /**
     * Delegates to the repository's isRegularUser.
     */
    fun isProfileComplete() = profileRepository.isRegularUser()

    /**
     * A new Event(true) reaches onRefreshRequested only through carsLiveData's source, so nothing
     * loads while carsLiveData has no active observer.
     */
    fun requestRefresh() {
        refreshEvent.value = Event(true)
    }

    fun sendReInviteRequest(user: InvitedUser) = viewModelScope.launch {

        val phoneNumber = user.phoneNumber
        // If the user has no phone number, no request is sent and no event is emitted.
        if (phoneNumber != null) {
            inviteUserRepository.resendUserInvitation(
                ReInviteUserRequest(phoneNumber),
                onError = {
                    inviteErrorEvent.value = Event(true)
                },
                onSuccess = {
                    reInviteSuccessEvent.value = Event(true)
                })

        }


    }

    /**
     * Shares inviteErrorEvent with sendReInviteRequest, so an observer cannot tell which call
     * failed.
     */
    fun sendUserInvitationRequest(user: InvitedUser) = viewModelScope.launch {
        inviteUserRepository.sendUserInvitation(user, onError = {
            inviteErrorEvent.value = Event(true)
        }, onSuccess = {
            inviteSuccessEvent.value = Event(true)
        })
    }

    fun deleteInvitedUserRequest(user: InvitedUser) {
        val id = user.id
        // If the id is null, the loading flag is not raised and nothing is deleted.
        if (id != null) {
            isDeleteLoading.value = true
            viewModelScope.launch {
                inviteUserRepository.deleteUser(
                    id,
                    onError = {
                        isDeleteLoading.value = false
                    },
                    onSuccess = {
                        isDeleteLoading.value = false
                        deleteSuccessEvent.value = Event(true)
                    })
            }
        }
    }

    /**
     * Runs from init and can also be called again later. Each success rebuilds updateUser from the
     * newest profile.
     */
    fun getAppUser() = viewModelScope.launch {

        profileRepository.getAppUser(
            onError = {
                profileErrorEvent.value = Event(it)
            },
            onSuccess = {
                profileLiveData.value = it

                updateUser = UpdateUser(
                    ArrayList(),
                    it.email,
                    it.firstName,
                    it.hasMissingCars,
                    "",
                    it.lastName,
                    it.phoneNumber,
                    it.underProcessing,
                    it.id,
                )
            }
        )
    }


    fun getInvitedUsers() = viewModelScope.launch {
        // The loading flag is cleared on both outcomes.
        isInvitedUsersLoading.value = true
        inviteUserRepository.getInvitedUsers(
            onError = {
                isInvitedUsersLoading.value = false
            },
            onSuccess = {
                isInvitedUsersLoading.value = false
                invitedUsersLiveData.value = it
                isInvitedEmpty.value = it?.isEmpty() == true
            }
        )
    }

    /**
     * Emits the event only and makes no repository call.
     */
    fun emitInviteSent() {
        inviteSentEvent.value = Event(true)
    }

    /**
     * updateUser is not rebuilt after success. It stays the value made by the last successful
     * getAppUser.
     */
    fun updateProfile() = viewModelScope.launch {
        if (updateUser != null) {
            profileRepository.updateProfile(
                updateUser!!,
                onError = {
                    profileErrorEvent.value = Event(it)
                },
                onSuccess = {
                    profileLiveData.value = it
                    isInviteSent.value = true
                }
            )
        }
    }
}
