package com.valdavel.motor.root

import com.scottyab.rootbeer.b

/**
 * Returns true as soon as one check passes; the remaining checks after it are not run.
 */
fun b.isDeviceRooted(): Boolean {
    return i()
            || g()
            || this.b("su")
            || d()
            || k()
            || f()
            || e()
            || c()
}
