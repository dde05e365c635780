/*
 * Describes one drop-off choice: its type, its title, and whether it shows a text field with a
 * placeholder.
 */
package app.api.response

import com.google.gson.annotations.SerializedName

data class FerrariDropOffOptions(
	@SerializedName("type")
	val type: String? = null,
	@SerializedName("title")
	val title: String? = null,
	@SerializedName("withTextField")
	val withTextField: Boolean? = null,
	@SerializedName("fieldPlaceHolder")
	val fieldPlaceHolder: String? = null
)
