/*
 * Checks what logoutUser clears. Values are set through one AppPreferences instance and read
 * through a fresh one, so the assertions see what was stored in the two preference files rather
 * than one object's fields. Session and user values must be gone, while the push token, push
 * switch and first-login flag stay.
 */
package app.storage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.response.UserType
import app.model.AppUser
import com.valdavel.motor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: the class under test needs none of App's start-up (Koin graph, SDKs)
class AppPreferencesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    // named as com.valdavel.motor.di.AppModule names the two files
    private fun prefs() = AppPreferences(app, app.getString(R.string.shared_pref_name), app.getString(R.string.encrypted_shared_pref_name))

    @Test
    fun logoutDropsTheSessionAndUserValuesButKeepsTheDevicesOwn() {
        with(prefs()) {
            accessToken = "Bearer t1"
            sessionId = "s1"
            userType = UserType.USER
            appUser = AppUser(1, "Ann", "B", "Ann B", "a@b.c", "+971500000001", false, false, 0, null, null)
            setAvailableCoupons(setOf("WELCOME"))
            setPushToken("push")
            // The switch is toggled once, and the assertFalse below checks that logout keeps the
            // value this toggle left.
            togglePushNotificationsStatus()
            setIsFirstLogin(false)
            logoutUser()
        }
        // A second instance reads the values back from storage.
        with(prefs()) {
            assertNull(accessToken)
            assertNull(sessionId)
            assertNull(userType)
            assertNull(appUser)
            assertNull(getAvailableCoupons())
            assertEquals("push", getPushToken())
            assertFalse(pushNotificationsStatus)
            assertFalse(getIsFirstLogin())
        }
    }
}
