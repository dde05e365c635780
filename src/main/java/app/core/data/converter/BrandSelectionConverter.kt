/*
 * Writes a SelectionScope to JSON with a fresh Gson and reads it back. A null scope becomes the
 * text null, which parses back to null.
 */
package app.core.data.converter

import app.model.SelectionScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts complex objects to and from JSON strings
 */
open class BrandSelectionConverter {

    fun fromObject(brandSelection: SelectionScope?): String {
        return Gson().toJson(brandSelection)
    }

    fun fromString(value: String): SelectionScope? {
        val objectType = object : TypeToken<SelectionScope>() {}.type
        return Gson().fromJson(value, objectType)
    }
}
