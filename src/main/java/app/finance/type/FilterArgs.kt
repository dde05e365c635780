/*
 * Holds a listing filter's selections as one Parcelable value that can be written to and read from
 * a Parcel.
 */
package app.finance.type

import android.os.Parcelable
import app.model.Brand
import app.model.CarModel
import app.model.NamedImageItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterArgs(
    val selectedBrands: List<Brand>?,
    val selectedModels: List<CarModel>? = null,
    val bodyTypes: List<NamedImageItem>? = null,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val carsPriceLimit: Int?,
    val carsCount: Int? = null,
    val filterType: ListingCondition? = null,
    val modelId: Int? = null,
    val fromYear: Int? = null,
    val toYear: Int? = null,
) : Parcelable
