/*
 * Shows onboarding carousel items in one section that only grows, because appendOnboardingItems
 * never clears it.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.AnimationItemHolder
import android.view.View
import app.model.OnboardingItem
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class OnboardingRVAdapter : BaseAdapter() {

    init {
        addSection(ArrayList<Any>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_onboarding_carousel
    }

    fun appendOnboardingItems(onboardingItem: List<OnboardingItem>) {
        sections()[0].addAll(onboardingItem)
        // The inserted range starts at the old size. With 3 items and 2 appended, the size becomes
        // 5 and rows 3 and 4 are announced, so rows already shown are not rebound.
        notifyItemRangeInserted(sections()[0].size - onboardingItem.size,
            onboardingItem.size)
    }

    override fun viewHolder(viewType: Int, viewGroup: View): AnimationItemHolder {
        return AnimationItemHolder(viewGroup)
    }
}
