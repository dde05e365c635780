/*
 * Every execute call starts a new thread; nothing waits for it, reports its result or catches its
 * errors.
 */
package com.valdavel.motor.utils

/**
 * Runs task once on a background thread when executed.
 */
class CallbackTask(private val task: () -> Unit) {
    fun execute() {
        Thread(task).start()
    }
}
