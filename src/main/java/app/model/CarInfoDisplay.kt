/*
 * A title and description pair that Parcelize makes Parcelable, so it can be put into an Intent or
 * Bundle.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarInfoDisplay(
    val title: String?,
    val description: String?
) : Parcelable
