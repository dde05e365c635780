/*
 * Holds a scroll offset, the activity and the target view, and when run updates the activity's
 * binding views and its scrollOffset field.
 */
package com.valdavel.motor.ui.apprairsalform

import ae.branorio.common_ui.extensions.dpToPx
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.show
import android.view.View
import com.valdavel.motor.R

// Collapses the header and scrolls to the send-test-drive section before showing it.
internal class AppraisalFormLayoutAdjuster(
  private val scrollOffset: Int,
  private val activity: AppraisalFormActivity,
  private val sendTestDriveLayout: View
) : () -> Unit {

  override fun invoke() {
    // A zero offset skips the collapse and scroll, but the two sections are still shown.
    if (scrollOffset != 0) {
      // For example, a layout top of 800 and an offset of 200 store 600 and scroll to y=600.
      val height = sendTestDriveLayout.top - scrollOffset
      activity.scrollOffset = height
      // Making collapsedHeader both the start and the end state, then moving to the end, keeps the
      // MotionLayout fixed in its collapsed state.
      activity.binding.appraisalParentML.setTransition(
        R.id.collapsedHeader,
        R.id.collapsedHeader
      )
      activity.binding.appraisalParentML.transitionToEnd()
      activity.binding.scrollView.smoothScrollTo(
        0,
        activity.scrollOffset
      )
      activity.binding.scrollView.isNestedScrollingEnabled = false
      activity.binding.toolbar.translationZ =
        dpToPx(5f).toFloat()
      activity.binding.toolbarShadow.translationZ =
        dpToPx(5f).toFloat()
    }
    activity.binding.titleCard.show()
    activity.binding.sendTestDriveLL.show()
  }

}
