/*
 * Parcelable wrapper around a single color string, empty by default.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManufacturerColor(
    val value: String = ""
) : Parcelable
