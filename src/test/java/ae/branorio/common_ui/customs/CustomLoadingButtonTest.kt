/*
 * Builds CustomLoadingButton from attribute sets, as a layout would inflate it, and checks how the
 * attributes and the enabled and disabled states show: text, end icon, background, enabled flag,
 * alpha and text color.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import android.app.Application
import android.graphics.Color
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: the class under test needs none of App's start-up (Koin graph, SDKs)
class CustomLoadingButtonTest {
    /**
     * Wrapping the application context in AppTheme lets the button resolve themed attributes as it
     * would inside an activity.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Test
    fun attributesSetTheButtonUpAndTheStatesDimAndDisableIt() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.text, "Pay now")
            .addAttribute(R.attr.enabled, "false")
            .addAttribute(R.attr.rightIcon, "@drawable/ic_checked")
            .build()
        val button = CustomLoadingButton(context, attrs)

        assertEquals("Pay now", button.text.toString())
        // Index 2 of the relative drawables is the end position, where rightIcon lands;
        // createdFromResId tells which resource Robolectric loaded.
        assertEquals(R.drawable.ic_checked, shadowOf(button.compoundDrawablesRelative[2]).createdFromResId)
        assertEquals(R.drawable.button_background, shadowOf(button.background).createdFromResId)
        assertFalse(button.isEnabled)
        // Disabled means 0.7 alpha and white text, unless the layout sets a color, as the red
        // button below shows.
        assertEquals(0.7f, button.alpha)
        assertEquals(Color.WHITE, button.currentTextColor)

        button.showEnabledState()
        assertTrue(button.isEnabled)
        assertEquals(1f, button.alpha)

        // a plain button: enabled, with the default background
        val plain = CustomLoadingButton(context, null)
        // With no attribute set at all, the button is enabled and has no drawable at start, top,
        // end or bottom.
        assertTrue(plain.isEnabled && plain.compoundDrawablesRelative.all { it == null })

        // a text color the layout declares stays in both states
        val red = CustomLoadingButton(context, Robolectric.buildAttributeSet().addAttribute(R.attr.textColor, "#FF0000").build())
        assertEquals(Color.RED, red.currentTextColor)
        red.showDisabledState()
        assertEquals(Color.RED, red.currentTextColor)
    }
}
