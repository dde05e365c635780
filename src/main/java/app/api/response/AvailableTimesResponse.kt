/*
 * Holds the available days, their range and a timeout together.
 */
package app.api.response

import app.model.AvailableDay
import app.model.Range

data class AvailableTimesResponse(
    val availableDays: List<AvailableDay>,
    val range: Range,
    val timeout: Int
)
