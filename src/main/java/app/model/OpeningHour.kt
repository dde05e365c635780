package app.model

/**
 * One day's opening hours, with day, from and to as nullable strings.
 */
data class OpeningHour(
    val day: String?,
    val from: String?,
    val to: String?
) {

    override fun toString() =
        "OpeningHour(day=$day, from=$from, to=$to)"

}
