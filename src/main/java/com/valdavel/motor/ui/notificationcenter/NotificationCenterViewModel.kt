/*
 * Holds the notification list state and keeps it in step with the repository. Construction starts
 * a load. Loading and read-all replace the list with the server response, filtered for invitees,
 * while delete removes the item locally before the server call. Every successful server change is
 * followed by refreshAppUser. Screens observe isLoading, isEmpty, notifications and
 * isMarkingAllRead.
 */
package com.valdavel.motor.ui.notificationcenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.UserType
import app.model.NotificationObject
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.NotificationRepository
import com.valdavel.motor.repository.ProfileRepository
import kotlinx.coroutines.launch
import timber.log.Timber

class NotificationCenterViewModel(private val notificationRepository: NotificationRepository, private val profileRepository: ProfileRepository) : LiveCoroutinesViewModel() {

    /**
     * Starts true because init begins a load right away.
     */
    val isLoading = MutableLiveData(true)
    val isEmpty = MutableLiveData(false)
    val notifications = MutableLiveData<List<NotificationObject>>()
    val isMarkingAllRead = MutableLiveData(false)

    /**
     * A getter, so the user type is read anew each time a callback checks it rather than fixed at
     * construction.
     */
    private val currentUser get() = profileRepository.getUserType()

    init {
        isEmpty.value = false
        loadNotifications()
    }

    private fun refreshAppUser() = viewModelScope.launch {
        notificationRepository.refreshAppUser()
    }

    fun deleteNotification(notificationObject: NotificationObject) {
        // Removed locally before the server answers; minus drops the first equal element, and a
        // null list stays null, which still counts as empty below.
        notifications.value = notifications.value?.minus(notificationObject)
        if (notifications.value.isNullOrEmpty()) {
            isEmpty.postValue(true)
        }

        viewModelScope.launch {
            // On success the app user is refreshed; on failure the message is only logged and the
            // item stays removed from the local list.
            notificationRepository.deleteNotification(notificationObject.id, {
                refreshAppUser()
            }, { error ->
                Timber.e(error.message)
            })
        }
    }

    fun loadNotifications() {
        // Set with setValue, so this must be called on the main thread; the success callbacks
        // below use postValue instead.
        isLoading.value = true
        isEmpty.value = false

        viewModelScope.launch {
            notificationRepository.getNotificationsList({ response ->
                isLoading.postValue(false)

                // Invitees don't get profile and promotion notifications
                if (currentUser == UserType.INVITEE) {
                    // For example, with five items of which two are "promotion" and one is
                    // "profile", an invitee gets a list of two and isEmpty becomes false.
                    val currentItems = mutableListOf<NotificationObject>()
                    response.forEach {
                        if (it.category != "profile" && it.category != "promotion") {
                            currentItems.add(it)
                        }
                    }
                    notifications.postValue(currentItems)
                    isEmpty.postValue(currentItems.isEmpty())
                } else {
                    notifications.postValue(response)
                    isEmpty.postValue(response.isEmpty())
                }
                refreshAppUser()
            }, {
                // On failure only the loading flag is cleared; the previous list is kept and
                // isEmpty stays false.
                isLoading.value = false
            })
        }
    }

    fun readAllNotifications() {
        isMarkingAllRead.value = true

        viewModelScope.launch {
            // The response list replaces the current one, with the same invitee filter as
            // loadNotifications.
            notificationRepository.readAllNotificationsList({ response ->
                isMarkingAllRead.postValue(false)

                // Invitees don't get profile and promotion notifications
                if (currentUser == UserType.INVITEE) {
                    val currentItems = mutableListOf<NotificationObject>()
                    response.forEach {
                        if (it.category != "profile" && it.category != "promotion") {
                            currentItems.add(it)
                        }
                    }
                    notifications.postValue(currentItems)
                    isEmpty.postValue(currentItems.isEmpty())
                } else {
                    notifications.postValue(response)
                    isEmpty.postValue(response.isEmpty())
                }
                refreshAppUser()
            }, {
                isMarkingAllRead.value = false
            })
        }
    }

    fun readNotification(id: Int) {
        viewModelScope.launch {
            // Only success triggers a user refresh; the failure callback does nothing.
            notificationRepository.readNotification(id, {
                refreshAppUser()
            }, {
            })
        }
    }
}
