/*
 * Draws a divider drawable under every visible RecyclerView child except the last, spanning the
 * list's width inside its left and right padding.
 */
package ae.branorio.common_ui.customs

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        with(parent) {
            val left = paddingLeft
            val right = width - paddingRight
            // The range 0..childCount-2 skips the last child; with 0 or 1 children the range is
            // empty and nothing is drawn.
            for (i in 0..childCount - 2) {
                getChildAt(i).run {
                    // The divider starts below the child's bottom margin and is as tall as the
                    // drawable's intrinsic height; bottom 200, margin 8 and height 2 give a top of
                    // 208 and a bottom of 210.
                    val top = bottom + (layoutParams as RecyclerView.LayoutParams).bottomMargin
                    val bottom = top + divider.intrinsicHeight
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(canvas)
                }
            }
        }
    }

}
