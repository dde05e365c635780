/*
 * Holds the events list and the loading, empty and error flags for the events screen, filled from
 * EventsRepository. Construction publishes the cached events at once, or an empty list when there
 * are none, then starts a backend refresh. The success callback replaces the list, while the error
 * callback leaves the earlier list in place.
 */
package com.valdavel.motor.ui.events_list_activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Event
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.EventsRepository
import kotlinx.coroutines.launch

class EventsViewModel(
        private val eventsRepository: EventsRepository
) : LiveCoroutinesViewModel() {

    val eventsList = MutableLiveData<List<Event>>()
    val loading = MutableLiveData(false)
    val empty = MutableLiveData(false)
    val error = MutableLiveData(false)

    init {
        loadCachedEvents()
    }

    private fun loadCachedEvents() {
        val cached = eventsRepository.getEvents()
        eventsList.postValue(cached ?: ArrayList())

        fetchEventsFromBackend()
    }

    fun fetchEventsFromBackend() {
        // Flags are reset synchronously with value before the request starts, and the callbacks
        // later set loading back to false.
        loading.value = true
        empty.value = false
        error.value = false
        viewModelScope.launch {
            eventsRepository.refreshEvents(error = {
                loading.value = false
                error.value = true
                print(it)
            }, success = {
                loading.value = false
                error.value = false
                empty.value = false
                print("posting received ${it.size}")
                eventsList.postValue(it)
                print("events list posted")
                if (it.isEmpty()) {
                    // This is posted, so it lands after the synchronous reset of empty to false
                    // above, and an empty result ends with empty set to true.
                    empty.postValue(true)
                }
            })
        }
    }

}
