/*
 * Pairs front and back strings into a two-element array, front first.
 */
package com.valdavel.motor.ui.booktestdriveform

internal val pairToStringArray = { front: String, back: String ->
    arrayOf(front, back)
}
