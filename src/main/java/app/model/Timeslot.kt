/*
 * One time slot: a nullable advisor list and required start and end strings.
 */
package app.model

data class Timeslot(
    val availableAdvisors: List<Advisor>?,
    val endDateTime: String,
    val startDateTime: String
)
