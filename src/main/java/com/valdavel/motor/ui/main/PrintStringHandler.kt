/*
 * Writes the string to System.out with no line break.
 */
package com.valdavel.motor.ui.main

object PrintStringHandler {

    fun print(string: String) {
        System.out.print(string)
    }
}
