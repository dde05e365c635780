/*
 * Shows filter items in three sections that start empty, for one of two bottom-sheet placements
 * fixed at construction. On the map placement every row is a chip. On the filters sheet a section
 * that starts with a String shows it as a header row, and every other row is a plain filter row.
 * The layout id that layout returns is matched again in viewHolder to build the holder, and both
 * filter holders report clicks to the same delegate. Callers fill sections through updateSection
 * and reset the selection through clearSelection.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.FilterOptionViewHolder
import ae.branorio.common_ui.viewholders.FilterViewHolder
import ae.branorio.common_ui.viewholders.NoteViewHolder
import android.content.res.Resources
import android.view.View
import app.model.Brand
import app.model.CarCondition
import app.model.PosCarType
import app.model.PosLocationType
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class FilterAdapter(
    private val delegate: FilterViewHolder.ItemClickListener,
    showFilterIn: BottomSheetType
) : BaseAdapter() {

    /**
     * Read by layout for every row to choose between the chip layout and the sheet layouts.
     */
    private val filterPlacement: BottomSheetType

    init {
        filterPlacement = showFilterIn
        // Creates sections 0, 1 and 2, so updateSection accepts only those indexes.
        var i = 0
        while (i < 3) {
            i++
            addSection(ArrayList<Any>())
        }
    }

    override fun layout(sectionRow: SectionRow): Int {
        return when (filterPlacement) {
            BottomSheetType.FIND_US_MAP -> R.layout.item_chip_filter
            // the first row of a section is its header when a header string was given
            BottomSheetType.FILTERS_SHEET -> if (sectionRow.row() == 0 &&
                sections()[sectionRow.section()][0] is String) {
                R.layout.item_filter_header
            } else {
                R.layout.item_filter
            }
        }
    }

    /**
     * Turns each layout id from layout into its holder; any other id throws NotFoundException.
     */
    override fun viewHolder(viewType: Int, viewGroup: View): BaseViewHolder {
        if (viewType == R.layout.item_filter_header) {
            return NoteViewHolder(viewGroup)
        }
        if (viewType == R.layout.item_filter) {
            return FilterViewHolder(viewGroup, delegate)
        }
        if (viewType == R.layout.item_chip_filter) {
            return FilterOptionViewHolder(viewGroup, delegate)
        }
        throw Resources.NotFoundException("not founded layout")
    }

    fun updateSection(i: Int, str: String?, list: List<Any>) {
        // An index past the last section, such as 3 with three sections, is ignored with no change
        // and no refresh.
        if (i > sections().size - 1) {
            return
        }
        // Clearing first makes each call replace the section instead of appending to it, and a
        // non-null header is added ahead of the list.
        sections()[i].clear()
        if (str != null) {
            addItemOnSection(i, str)
        }
        addItemListOnSection(i, list)
        notifyDataSetChanged()
    }

    /**
     * Only Brand, PosCarType, PosLocationType and CarCondition items are unselected; header
     * strings and other types stay as they are. One refresh follows the loop over every section.
     */
    fun clearSelection() {
        for (it in sections()) {
            for (obj in it) {
                if (obj is Brand) {
                    obj.isSelected = false
                } else if (obj is PosCarType) {
                    obj.isSelected = false
                } else if (obj is PosLocationType) {
                    obj.isSelected = false
                } else if (obj is CarCondition) {
                    obj.isSelected = false
                }
            }
        }
        notifyDataSetChanged()
    }

}
