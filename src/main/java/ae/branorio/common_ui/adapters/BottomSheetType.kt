/*
 * Names the two bottom sheet kinds, a find-us map and filters.
 */
package ae.branorio.common_ui.adapters

enum class BottomSheetType {
    FIND_US_MAP,
    FILTERS_SHEET
}
