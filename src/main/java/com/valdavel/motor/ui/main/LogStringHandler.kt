/*
 * Prints the string to standard output with no newline.
 */
package com.valdavel.motor.ui.main

object LogStringHandler {

    fun log(string: String) {
        print(string)
    }
}
