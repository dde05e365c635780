/*
 * Writes a list of CarModel to a JSON array with a fresh Gson and parses it back. The type token
 * makes every element a CarModel.
 */
package app.core.data.converter

import app.model.CarModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts complex objects to and from JSON strings
 */
open class ModelConverter {

    fun fromList(list: List<CarModel>?): String {
        return Gson().toJson(list)
    }

    fun fromListString(value: String): List<CarModel>? {
        val objectType = object : TypeToken<List<CarModel>>() {}.type
        return Gson().fromJson(value, objectType)
    }
}
