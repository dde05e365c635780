/*
 * Wraps one Car in a data property that is declared non-null.
 */
package app.api.response

import app.model.Car

data class UpdateCarResponse(
    val data: Car
)
