/*
 * Classifies the runtime for a single shared instance. checkEnvironment tests the device's build
 * properties first and the app's debuggable flag second, and returns the first status that
 * matches.
 */
package com.valdavel.motor.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build

class EmulatorChecker private constructor() {

    enum class SecurityStatus { SUCCESS, EMULATOR, DEBUGGABLE }

    /**
     * Emulator is judged from the device's build properties, debuggable from the app's own flag.
     */
    fun checkEnvironment(context: Context): SecurityStatus = when {
        // Checked first, so an emulator running a debuggable build reports EMULATOR.
        isEmulator() -> SecurityStatus.EMULATOR
        // Masks the debuggable bit out of the app's flags; any nonzero result means debuggable.
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 -> SecurityStatus.DEBUGGABLE
        else -> SecurityStatus.SUCCESS
    }

    /**
     * Any one matching property is enough. Brand and device must both start with "generic" to
     * count together.
     */
    private fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.contains("sdk")
                || Build.HARDWARE == "goldfish"
                || Build.HARDWARE == "ranchu"

    companion object {
        /**
         * The private constructor makes this the only instance.
         */
        val instance = EmulatorChecker()
    }
}
