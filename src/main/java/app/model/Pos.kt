/*
 * Models a point of sale with its phone number, location type, status, opening hours and brands,
 * and converts it to and from JSON through a caller-supplied Gson, one at a time or as a list.
 */
package app.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class Pos(
    val id: Int,
    val phoneNumber: String?,
    val type: PosLocationType = PosLocationType.POS_SHOWROOM,
    val status: PosStatus = PosStatus.POS_STATUS_OPEN,
    val openingHoursDisplay: List<OpeningHour>?,
    val brands: MutableList<Brand>,
    val isActive: Boolean?,
    val hasNewCars: Boolean?,
    val hasPreOwnedCars: Boolean?,
    val hasSimilarOpeningHours: Boolean?
) {
    companion object {
        fun toJsonString(gson: Gson, pos: Pos): String = gson.toJson(pos)

        fun fromJsonString(gson: Gson, value: String): Pos {
            return gson.fromJson(value, PosType().type)
        }

        fun toJsonListString(gson: Gson, list: MutableList<Pos>): String = gson.toJson(list)

        fun fromJsonListString(gson: Gson, value: String): MutableList<Pos> {
            return gson.fromJson(value, PosListType().type)
        }

        /**
         * These TypeToken subclasses capture the generic target type, so Gson restores Pos and
         * List<Pos> with typed elements.
         */
        class PosType : TypeToken<Pos> () {

        }

        class PosListType : TypeToken<List<Pos>> () {

        }
    }
}
