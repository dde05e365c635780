/*
 * Checks the backend rules that the jobs depend on, calling repositories taken from Koin's
 * GlobalContext the way the app wires them. Each repository call takes success and failure
 * callbacks. ok and failure run such a call and give back either its success value or its failure,
 * whose code is compared. The three tests cover phone sign-up by texted code and then PIN, a
 * booking made in the first offered slot appearing as upcoming, and a repeated event registration
 * being refused.
 */
package com.valdavel.motor.repository

import com.valdavel.motor.jobs.JobTest
import app.api.response.AvailableTimesResponse
import app.api.response.CarDetailsAndCar
import app.api.response.PhoneValidityResponse
import app.api.response.SigninResponse
import app.model.AvailableTimesRequest
import app.model.Booking
import app.model.CreateBookingRequest
import app.model.Event
import app.model.PostEventBody
import app.model.ServiceBooking
import app.model.ServiceBookingOptions
import app.model.ServiceLocationsResult
import com.valdavel.motor.Backend
import com.valdavel.motor.jobs.failure
import com.valdavel.motor.jobs.ok
import com.valdavel.motor.jobs.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The stand-in's rules the jobs rest on, through the repositories as the manifest's App builds them (Koin). */
class BackendRulesTest : JobTest() {

    /**
     * Looked up lazily, at first use inside a test, not when the test instance is built.
     */
    private val onBoarding by lazy { GlobalContext.get().get<OnBoardingRepository>() }

    @Test
    fun signInTakesTheTextedCodeThenThePinSetWithIt() {
        val phone = "+971509991001"
        assertEquals("register", ok<PhoneValidityResponse> { ok, fail -> onBoarding.checkPhoneValidity(phone, fail, ok) }.next)
        val code = Backend.otp(phone)
        // One more than the code, wrapped and padded to four digits, so it always differs from the
        // code: 0123 gives 0124, and 9999 gives 0000.
        val wrong = "%04d".format((code.toInt() + 1) % 10000)
        assertEquals(311, failure { ok, fail -> onBoarding.validateOTP(phone, wrong, fail) { ok(Unit) } }.code)
        ok<Unit> { ok, fail -> onBoarding.validateOTP(phone, code, fail) { ok(Unit) } }

        // Resetting the PIN with the texted code registers the number and signs it in, returning
        // the new user.
        val registered = ok<SigninResponse> { ok, fail -> onBoarding.resetPin(phone, code, "2468", fail, ok) }
        assertEquals(phone, registered.user.phoneNumber)
        assertEquals(102, failure { ok, fail -> onBoarding.doSignIn(phone, "1357", fail, ok) }.code)
        assertEquals(registered.user.id, ok<SigninResponse> { ok, fail -> onBoarding.doSignIn(phone, "2468", fail, ok) }.user.id)
    }

    @Test
    fun aBookingMadeInAFreeSlotIsListedAmongTheUpcomingOnes() {
        signIn("+971501234567") // an owner in seed.json, with cars
        val koin = GlobalContext.get()
        val bookings = koin.get<BookingRepository>()
        val car = ok<CarDetailsAndCar> { ok, fail -> koin.get<ProfileRepository>().getCars(fail, ok) }.cars.first()
        val location = ok<ServiceLocationsResult> { ok, fail -> bookings.getLocations(car.carId, fail, ok) }
            .availableLocations!!.run { listOfNotNull(dubai, abu_dhabi, sharjah).flatten() }.first()
        val services = ok<ServiceBookingOptions> { ok, fail -> bookings.getServiceOptions(car.carId, null, location.altayerId, fail, ok) }
            .recommendedServices.take(1)
        val slot = ok<AvailableTimesResponse> { ok, fail ->
            bookings.getAvailableTimes(AvailableTimesRequest(services, null, car.altayerBrandId, location.altayerId!!, car.vehicleUuid!!), fail, ok)
        }.availableDays.first().periods.first().timeslots.first()

        val made = ok<Booking> { ok, fail ->
            bookings.createBooking(CreateBookingRequest(null, null, slot.endDateTime, slot.startDateTime, car, location, services, null, null), null, fail, ok)
        }
        val listed = ok<ServiceBooking> { ok, fail -> bookings.getServiceBooking(fail, ok) }
        // The owner must have no other upcoming bookings, or the list would not equal the one just
        // made.
        assertEquals(listOf(made.id), listed.upcomingBookings!!.map { it.id })
    }

    @Test
    fun anEventRegisteredTwiceIsRefusedTheSecondTime() {
        val events = GlobalContext.get().get<EventsRepository>()
        val event = ok<List<Event>> { ok, fail -> events.refreshEvents(fail, ok) }.first()
        val form = PostEventBody(event.id.toInt(), "Omar Haddad", "omar@mail.example", "+971509991002", null, null, null, null)
        ok<Unit> { ok, fail -> events.submitEvent(form, fail) { ok(Unit) } }
        assertEquals(1210, failure { ok, fail -> events.submitEvent(form, fail) { ok(Unit) } }.code)
    }
}
