/*
 * Lays out service locations as titled groups across two sections, with the selected location
 * sorted ahead of the rest. setLocations fills the rows and sets hasSecondSection, which layout
 * reads to tell title rows, a blank spacer and location rows apart by position. selectLocation
 * later flips selection flags across both sections and can re-sort a group. Location rows are
 * LocationViewHolder2 instances reporting to the click listener.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.EmptyViewHolder
import ae.branorio.common_ui.viewholders.FilterViewHolder
import ae.branorio.common_ui.viewholders.LocationViewHolder2
import ae.branorio.common_ui.viewholders.TextViewHolder3
import android.content.res.Resources
import android.view.View
import app.model.Location2
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class ServiceLocationsAdapter(
    private val delegate: FilterViewHolder.ItemClickListener, private val spanCount: Int
) : BaseAdapter() {
    /**
     * True only while section 0 holds the pinned selected location. In that state section 1 starts
     * with a spacer row and then its own title.
     */
    private var hasSecondSection = false;

    init {
        repeat(2) { addSection(arrayListOf<Location2>()) }
    }

    /**
     * Example with a selection: section 0 is [title, selected], and section 1 is ["", title,
     * locations…], so its row 0 is the empty view and row 1 is the header.
     */
    override fun layout(sectionRow: SectionRow): Int {
        return if (hasSecondSection) {
            when (sectionRow.section()) {
                0 -> when (sectionRow.row()) {
                    0 -> R.layout.item_service_location_header
                    else -> R.layout.item_service_location
                }
                else -> when (sectionRow.row()) {
                    0 -> R.layout.timeslots_empty_view
                    1 -> R.layout.item_service_location_header
                    else -> R.layout.item_service_location
                }
            }
        } else {
            // Without a selection, only section 0 is filled: [title, locations…].
            when (sectionRow.row()) {
                0 -> R.layout.item_service_location_header
                else -> R.layout.item_service_location
            }
        }
    }

    /**
     * Kotlin's sortedWith is stable, so unselected locations keep their relative order.
     */
    private fun sortSelectedFirst(list: List<Location2>) = list.sortedWith(LocationSelectionComparator())

    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {
        return when (viewType) {
            R.layout.timeslots_empty_view -> {
                EmptyViewHolder(view)
            }
            R.layout.item_service_location_header -> {
                TextViewHolder3(view)
            }
            R.layout.item_service_location -> {
                LocationViewHolder2(view, delegate, spanCount)
            }
            else -> throw Resources.NotFoundException("not founded layout")
        }
    }

    /**
     * Clears both sections before rebuilding, so repeated calls do not stack rows. With a selected
     * location the layout has two groups; without one only the second title and the list are
     * shown.
     */
    fun setLocations(
        firstSectionTitle: String,
        secondSectionTitle: String,
        selectedLocation: Location2?,
        serviceAvailableLocations: List<Location2>,
    ) {
        sections()[0].clear()
        sections()[1].clear()
        val sortedLocations = sortSelectedFirst(serviceAvailableLocations)
        if (selectedLocation != null) {
            hasSecondSection = true
            addItemOnSection(0, firstSectionTitle)
            addItemOnSection(0, selectedLocation)
            // This blank string becomes the spacer row that layout maps to the empty view.
            addItemOnSection(1, "")
            addItemOnSection(1, secondSectionTitle)
            addItemListOnSection(1, sortedLocations)
        } else {
            hasSecondSection = false
            addItemOnSection(0, secondSectionTitle)
            addItemListOnSection(0, sortedLocations)
        }
        notifyDataSetChanged()
    }

    /**
     * Sets isSelected on every Location2 in both sections, true only where the id matches. Returns
     * whether any row matched. With isSetDefault, the group named by isFirstSection is then
     * re-sorted so the new selection comes first.
     */
    fun selectLocation(newServiceLocation: Location2, isFirstSection: Boolean, isSetDefault: Boolean): Boolean? {
        var result = false;
        sections().forEach {
            it.forEach { item ->
                if (item is Location2) {
                    if (item.id == newServiceLocation.id) {
                        item.isSelected = true
                        result = true;
                    } else {
                        item.isSelected = false
                    }
                }
            }
        }

        if (isSetDefault) {
            // Section 1 holds the spacer and the title before its locations, so a size above 3
            // means at least two locations. Here default is the title string at index 1, and the
            // section is rebuilt as ["", title, sorted locations].
            if (isFirstSection && sections()[1].size > 3) {
                val default = sections()[1][1]
                val sectionList = sortSelectedFirst(sections()[1].subList(2, sections()[1].size) as List<Location2>).toMutableList()
                sections()[1].clear()
                addItemOnSection(1, "")
                addItemOnSection(1, default)
                addItemListOnSection(1, sectionList)
            } else if (!isFirstSection && sections()[0].size > 2) {
                val default = sections()[0][0]
                val sectionList = sortSelectedFirst(sections()[0].subList(1, sections()[0].size) as List<Location2>).toMutableList()
                sections()[0].clear()
                addItemOnSection(0, default)
                addItemListOnSection(0, sectionList)
            }
        }

        notifyDataSetChanged()
        return result
    }
}
