/*
 * Writes a string to standard output without a newline.
 */
package com.valdavel.motor.ui.main

object EchoStringHandler {

    fun print(string: String) {
        // Qualified because a bare print here would call this method itself.
        kotlin.io.print(string)
    }
}
