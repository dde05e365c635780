/*
 * Turns a Booking, a list of bookings or a form object into JSON text and back, all through Gson.
 * Each method builds a fresh Gson, so the class keeps no state and its calls may run in any order.
 * A null input is written as the text null, and that text parses back to null.
 */
package app.core.data.converter

import app.model.Booking
import app.model.MedalliaForm
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts complex objects to and from JSON strings
 */
open class BookingFormConverter {

    fun fromObject(booking: Booking?): String {
        return Gson().toJson(booking)
    }

    fun fromString(value: String): Booking? {
        val objectType = object : TypeToken<Booking>() {}.type
        return Gson().fromJson(value, objectType)
    }

    fun fromList(list: List<Booking>?): String {
        return Gson().toJson(list)
    }

    fun fromListString(value: String): List<Booking>? {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds Booking items
        // rather than generic maps.
        val objectType = object : TypeToken<List<Booking>>() {}.type
        return Gson().fromJson(value, objectType)
    }

    fun fromMedalliaForm(medalliaForm: MedalliaForm?): String {
        return Gson().toJson(medalliaForm)
    }

    fun fromMedalliaFormString(value: String): MedalliaForm? {
        val objectType = object : TypeToken<MedalliaForm>() {}.type
        return Gson().fromJson(value, objectType)
    }
}
