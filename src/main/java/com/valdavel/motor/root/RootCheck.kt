/*
 * Adds a RootBeer extension that reports a rooted device when any of its root checks fires.
 */
package com.valdavel.motor.root

import com.scottyab.rootbeer.RootBeer

fun RootBeer.isDeviceRooted(): Boolean {
    // The || chain short-circuits, so later checks only run while every earlier check returns
    // false.
    return detectRootManagementApps()
            || detectPotentiallyDangerousApps()
            || this.checkForBinary("su")
            || checkForDangerousProps()
            || checkForRWPaths()
            || detectTestKeys()
            || checkSuExists()
            || checkForRootNative()
}
