/*
 * Sorts selected locations ahead of unselected ones by comparing their flags in reverse order.
 */
package ae.branorio.common_ui.adapters

import app.model.Location2

class LocationSelectionComparator : Comparator<Location2> {
    override fun compare(first: Location2, second: Location2) =
        compareValues(second.isSelected, first.isSelected)
}
