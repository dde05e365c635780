/*
 * Forwards event lookups, availability checks and event form submissions to the event service, and
 * delivers each result asynchronously as an ApiResponse.
 */
package app.api.client

import app.api.response.CheckEventStatusResponse
import app.api.response.ErrorResponse
import app.api.response.EventsResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.PostEventBody

/**
 * The full package name on the service type is required because this class is also called
 * EventApi.
 */
class EventApi(private val service: app.api.EventApi) {

    fun getEventAvailability(
        eventId: String,
        onResult: (ApiResponse<CheckEventStatusResponse>) -> Unit
    ) {
        service.getEventAvailability(eventId).enqueueCall(onResult)
    }


    fun getMobileEvents(onResult: (ApiResponse<EventsResponse>) -> Unit) {
        service.getMobileEvents().enqueueCall(onResult)
    }

    fun submitEventForm(
        postEventBody: PostEventBody,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        service.submitEventForm(postEventBody).enqueueCall(onResult)
    }


}
