package ae.branorio.common_ui.customs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.widget.HorizontalScrollingView
import com.duolingo.open.rtlviewpager.RtlViewPager

/**
 * ViewPager that lets a horizontally scrolling child view decide whether it can still
 * scroll in the drag direction before the pager takes over the gesture.
 */
class ExtendedViewPager(context: Context, attrs: AttributeSet) : RtlViewPager(context, attrs) {

    override fun canScroll(view: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        // The sign is flipped because a positive dx drags content toward the start. Views that are
        // not HorizontalScrollingView keep ViewPager's default check.
        return if (view is HorizontalScrollingView) view.canScrollHorizontally(-dx) else super.canScroll(view, checkV, dx, x, y)
    }
}
