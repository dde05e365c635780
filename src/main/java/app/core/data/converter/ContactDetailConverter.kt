/*
 * Writes a ContactDetail, or a list of them, to JSON with a new Gson per call and reads the text
 * back. Null inputs become the text null. Malformed text makes the parsers throw rather than
 * return null.
 */
package app.core.data.converter

import app.model.ContactDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts complex objects to and from JSON strings
 */
open class ContactDetailConverter {

    fun fromObject(contactDetail: ContactDetail?): String {
        return Gson().toJson(contactDetail)
    }

    fun fromString(value: String): ContactDetail? {
        val objectType = object : TypeToken<ContactDetail>() {}.type
        return Gson().fromJson(value, objectType)
    }

    fun fromList(list: List<ContactDetail>?): String {
        return Gson().toJson(list)
    }

    /**
     * The token keeps the element type, so every list item is built as a ContactDetail.
     */
    fun fromListString(value: String): List<ContactDetail>? {
        val objectType = object : TypeToken<List<ContactDetail>>() {}.type
        return Gson().fromJson(value, objectType)
    }
}
