/*
 * Loads and submits events through the event API client and keeps the event list cached in the
 * DAO. Each API call hands its result to a callback, and the method maps the three result kinds to
 * the caller's lambdas: Success goes to success, while HttpFailure and ExceptionFailure go to
 * error. refreshEvents reads the cache first, then replaces it with the server's list.
 */
package com.valdavel.motor.repository

import ae.branorio.entitiy.database.EventsDao
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.EventApi
import app.model.Event
import app.model.PostEventBody
import app.api.response.ErrorResponse

class EventsRepository(private val eventsClient: EventApi, private val eventsDao: EventsDao) {

    fun submitEvent(
        submitEventForm: PostEventBody,
        error: (ErrorResponse) -> Unit,
        success: () -> Unit
    ) =
        eventsClient.submitEventForm(
            submitEventForm
        ) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // The response body is not read; success only signals completion.
                    success()
                }
                is HttpFailure -> {
                    error(response.errorResponse)
                }
                is ExceptionFailure -> {
                    error(response.error)
                }
            }
        }

    fun loadEvent(eventId: String, error: (ErrorResponse) -> Unit, success: (Event) -> Unit) {
        eventsClient.getEventAvailability(eventId) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // If the successful response has null data or a null event, neither callback
                    // runs.
                    response.data?.event?.let(success)
                }
                is HttpFailure -> {
                    error(response.errorResponse)
                }
                is ExceptionFailure -> {
                    error(response.error)
                }
            }
        }
    }


    /**
     * Reads only the local cache; no network request is made.
     */
    fun getEvents() = eventsDao.getEvents()

    fun refreshEvents(error: (ErrorResponse) -> Unit, success: (List<Event>) -> Unit) {
        // Serve cached events first, then refresh them from the server
        eventsDao.getEvents()?.takeIf { it.isNotEmpty() }?.run {
            success(this)
        }
        setLoading(true)
        eventsClient.getMobileEvents { response ->
            setLoading(false)
            when (response) {
                is ApiResponse.Success -> {
                    response.data?.events?.apply {
                        // Clearing before inserting makes the cache hold exactly the server's
                        // latest list instead of merging with old rows. If events is null, the
                        // cache stays untouched and no callback fires.
                        eventsDao.clearEvents()
                        eventsDao.insertEvents(this)
                        success(this)
                    }
                }
                is HttpFailure -> {
                    error(response.errorResponse)
                }
                is ExceptionFailure -> {
                    error(response.error)
                }
            }
        }
    }

    // Intentionally empty.
    fun setLoading(receiver: Boolean) {
    }


}
