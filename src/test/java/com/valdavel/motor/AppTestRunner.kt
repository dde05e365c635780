/*
 * Turns on Robolectric's content-provider installation for every test run with this runner, so the
 * providers the manifest declares start before the Application's onCreate. The flag is set by
 * reflection in beforeTest, before super prepares the application for the test.
 */
package com.valdavel.motor

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric, starting the app process as Android does: the manifest's content providers (FirebaseInitProvider,
 * androidx.startup's InitializationProvider) are installed before Application.onCreate. Robolectric 4.18 has
 * this step (AndroidTestEnvironment.setInstallContentProviders) but leaves it off.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // Must come after the flag, because super is where the application gets started.
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
