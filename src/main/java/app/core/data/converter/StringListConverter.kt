/*
 * Stores a list of strings as a JSON array through Gson and reads it back. A null list becomes the
 * text null, which parses back to null.
 */
package app.core.data.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class StringListConverter {

    fun fromList(list: List<String>?): String {
        return Gson().toJson(list)
    }

    fun fromString(value: String): List<String>? {
        val objectType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, objectType)
    }
}
