/*
 * Writes BrandOffers, singly or as a list, to JSON with a new Gson per call and parses the text
 * back. Neither parser catches errors, so a malformed string raises Gson's syntax exception rather
 * than returning null.
 */
package app.core.data.converter

import app.api.response.BrandOffers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts complex objects to and from JSON strings
 */
open class BrandOffersConverter {

    /**
     * Unlike the list writer, this one takes a non-null value.
     */
    fun fromObject(brandOffers: BrandOffers): String {
        return Gson().toJson(brandOffers)
    }

    fun fromString(value: String): BrandOffers? {
        val objectType = object : TypeToken<BrandOffers>() {}.type
        return Gson().fromJson(value, objectType)
    }

    fun fromList(list: List<BrandOffers>?): String {
        return Gson().toJson(list)
    }

    fun fromListString(value: String): List<BrandOffers>? {
        val objectType = object : TypeToken<List<BrandOffers>>() {}.type
        return Gson().fromJson(value, objectType)
    }
}
