package app.api.response

import app.model.AvailableDay
import app.model.DateRange

data class AvailableTimesResponse(
    val availableDays: List<AvailableDay>,
    val range: DateRange,
    val timeout: Int
)
