/*
 * Parcelable search hit; isBrand marks brand rows, and brandId is nullable.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrandModelSearchResult(val id: Int, val title: String, val isBrand: Boolean, val brandId: Int?) : Parcelable
