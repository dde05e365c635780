/*
 * Nested scroll view that measures any child containing a RecyclerView, at any depth, with a
 * height limit equal to that child's vertical margins. Other children go through the superclass
 * measuring. A depth-first search of the child's view tree decides the path for each child
 * measured.
 */
package ae.branorio.common_ui.customs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class SmartNestedScrollView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : CustomNestedScrollView(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun measureChildWithMargins(
            child: View?,
            parentWidthMeasureSpec: Int,
            widthUsed: Int,
            parentHeightMeasureSpec: Int,
            heightUsed: Int
    ) {
        if (findRecyclerView(child) != null) {
            val lp = child?.layoutParams as MarginLayoutParams
            // AT_MOST caps the height at topMargin plus bottomMargin; margins of 8 and 8 cap the
            // child at 16 px. widthUsed and heightUsed are ignored on this path.
            val freeHeightSpec = MeasureSpec.makeMeasureSpec(lp.topMargin + lp.bottomMargin, MeasureSpec.AT_MOST)
            child.measure(parentWidthMeasureSpec, freeHeightSpec)
        } else
            super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }

    /**
     * Returns the first RecyclerView found depth-first, which is the root itself when the root is
     * one; a null root or a view tree with none gives null.
     */
    private fun findRecyclerView(root: View?): RecyclerView? {
        if (root is RecyclerView)
            return root
        if (root is ViewGroup) {
            repeat(root.childCount) { index ->
                val foundResult = findRecyclerView(root.getChildAt(index))
                if (foundResult != null)
                    // The non-local return from the repeat lambda ends the whole search at the
                    // first match.
                    return foundResult
            }
        }
        return null
    }
}
