/*
 * Each option carries the cause string sent in AdditionalCar.
 */
package com.valdavel.motor.ui.profile

enum class DeselectCause(val cause: String) {
    SOLD("sold"),
    NOT_IN_USE("not_in_use"),
    OTHER("other")
}
