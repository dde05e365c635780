/*
 * Label and value pair with a selection state; every field has a default, so LabelValue() is
 * valid.
 */
package app.model

data class LabelValue(
    val label: String? = "",
    val value: String? = "",
    val isSelected: Boolean? = false
)
