package ae.branorio.common_ui.customs

import ae.branorio.common_ui.StyleableAttrs
import ae.branorio.common_ui.utils.ColorUtils
import ae.branorio.common_ui.utils.DimensionUtils
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class CustomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    TabLayout(context, attrs) {

    /**
     * Defaults that apply when the attributes are absent.
     */
    var tabsCount: Int = 3
    var sideMargin = 32

    private fun readAttributes(attrs: AttributeSet? = null) {

        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.customTabLayout, 0, 0)

        tabsCount = typedArray.getInteger(StyleableAttrs.tabsCount, 3)
        sideMargin = typedArray.getInteger(StyleableAttrs.sideMargin, 32)

    }

    private fun applyScrollableTabWidth() {

        // Example: a 1080 px screen with 32 dp at 3x density (96 px) and 3 tabs gives (1080 - 96)
        // / 3 = 328 px per tab. The remainder is dropped.
        val width = ColorUtils.getScreenWidth(context) - DimensionUtils.dpToPxInt(sideMargin)
        // tabsCount must not be 0, or this division throws.
        val tabWidth = width / tabsCount

        // Overrides TabLayout's private minimum width of scrollable tabs
        try {
            val tabLayout = TabLayout::class.java.getDeclaredField("u")
            tabLayout.isAccessible = true
            tabLayout[this] = tabWidth
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    init {
        readAttributes(attrs)
        // Runs once at construction, so later changes to tabsCount or sideMargin have no effect.
        applyScrollableTabWidth()
    }
}
