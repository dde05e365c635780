/*
 * Takes a string and does nothing with it.
 */
package com.valdavel.motor.ui.main

object IgnoreStringHandler {

    fun ignore(string: String) {}
}
