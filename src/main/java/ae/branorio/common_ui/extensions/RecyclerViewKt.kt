/*
 * Applies a layout animation to a RecyclerView and makes it run on the next layout.
 */
package ae.branorio.common_ui.extensions

import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setLayoutAnimationAndRefresh(animation: LayoutAnimationController) {
    this.layoutAnimation = animation
    // Rebinding every item before scheduling makes the next layout pass animate all the children.
    // With no adapter, the animation is only scheduled.
    this.adapter?.notifyDataSetChanged()
    this.scheduleLayoutAnimation()
}
