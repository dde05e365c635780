/*
 * Groups the storage upsell products, the storage products and the service options parsed from
 * JSON; each list is nullable and defaults to null.
 */
package app.api.response

import app.model.ServiceOption
import app.model.ServiceProduct
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FerrariServices(
	@SerializedName("ferrariStorageUpsell")
	val ferrariStorageUpsell: ArrayList<ServiceProduct>? = null,

	@SerializedName("ferrariStorage")
	val ferrariStorage: ArrayList<ServiceProduct>? = null,

	@SerializedName("ferrariOptions")
	val ferrariOptions: List<ServiceOption>? = null
)
