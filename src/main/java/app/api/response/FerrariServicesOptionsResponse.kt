/*
 * Gathers the service lists, a location, recovery payment details, a contact number, the last
 * collection address, and the drop-off options and locations from one response.
 */
package app.api.response

import app.model.Location2
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FerrariServicesOptionsResponse(
	@SerializedName("ferrariServices")
	val ferrariServices: FerrariServices? = null,
	@SerializedName("location")
	val location: Location2? = null,
	@SerializedName("recoveryAmount")
	var recoveryAmount: Double? = null,
	@SerializedName("hasPaidForRecovery")
	val hasPaidForRecovery: Boolean? = false,
	@SerializedName("whatsAppsNumber")
	val whatsAppsNumber: String? = null,
	@SerializedName("lastCollectionAddress")
	val lastCollectionAddress: String? = null,
	@SerializedName("ferrariDropOffOptions")
	val ferrariDropOffOptions: ArrayList<FerrariDropOffOptions>? = null,
	@SerializedName("ferrariDropOffLocation")
	val ferrariDropOffLocation: ArrayList<Location2>? = null
)
