/*
 * A car model record that can be passed through a Parcel, linked to its brand by brandId and an
 * optional nested brand.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code; isActive and isSelected are mutable flags that default to
 * false.
 */
@Parcelize
data class CarModel(
    val brandId: Int,
    val createdAt: String,
    val id: Int,
    val name: String,
    val updatedAt: String,
    var image: String?,
    var background: String?,
    val price: Double?,
    val brochure: String?,
    val enquire: String?,
    var isActive: Boolean = false,
    var isSelected: Boolean = false,
    var brand: Brand?,
) : Parcelable
