package com.valdavel.motor.ui.apprairsalform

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

  /**
   * With a zero offset the header and scroll stay as they are, and the cards are only shown.
   */
  override fun invoke() {
    if (scrollOffset != 0) {
      // Scroll target is the layout's top minus the offset; for example, top 900 and offset 200
      // give 700.
      val height = sendTestDriveLayout.top - scrollOffset
      AppraisalFormActivity.setScrollOffset(activity, height)
      // Start and end are both collapsedHeader, so the transition leaves the header collapsed.
      AppraisalFormActivity.bindingOf(activity).motionLayout.setTransition(
        R.id.collapsedHeader,
        R.id.collapsedHeader
      )
      AppraisalFormActivity.bindingOf(activity).motionLayout.transitionToEnd()
      AppraisalFormActivity.bindingOf(activity).scrollView.smoothScrollTo(
        0,
        AppraisalFormActivity.scrollOffsetOf(activity)
      )
      AppraisalFormActivity.bindingOf(activity).scrollView.isNestedScrollingEnabled = false
      AppraisalFormActivity.bindingOf(activity).topCard.translationZ =
        DimensionUtils.toPx(5f)
      AppraisalFormActivity.bindingOf(activity).bottomCard.translationZ =
        DimensionUtils.toPx(5f)
    }
    ViewUtils.show(AppraisalFormActivity.bindingOf(activity).titleCard)
    ViewUtils.show(AppraisalFormActivity.bindingOf(activity).sendTestDriveLL)
  }

}
