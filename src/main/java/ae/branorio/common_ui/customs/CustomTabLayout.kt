/*
 * Sizes the scrollable tabs so that tabsCount of them fill the screen width minus sideMargin dp.
 * It does this once during construction by writing the computed width into a private TabLayout
 * field through reflection.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.getScreenWidth
import ae.branorio.common_ui.R
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class CustomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    TabLayout(context, attrs) {

    var tabsCount: Int = 3
    var sideMargin = 32

    private fun readAttributes(attrs: AttributeSet? = null) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.customTabLayout, 0, 0)

        tabsCount = typedArray.getInteger(R.styleable.customTabLayout_tabsCount, 3)
        sideMargin = typedArray.getInteger(R.styleable.customTabLayout_sideMargin, 32)

    }

    private fun applyScrollableTabWidth() {

        // Example: if sideMargin converts to 96px on a 1080px screen, the width is 984 and three
        // tabs get 328px each.
        val width = context.getScreenWidth() - dpToPxInt(sideMargin)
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
        // Attributes are read first because the width, computed only here, depends on them.
        readAttributes(attrs)
        applyScrollableTabWidth()
    }
}
