/*
 * Declares four home section kinds as constants, with no data or behaviour attached.
 */
package ae.branorio.common_ui.adapters

enum class HomeSectionType {
    FIND_US_MAP,
    EXPLORE_BRANDS_HOME,
    EXPLORE_BRANDS_BOTTOM_SHEET,
    BUY_CAR_BOTTOM_VIEW
}
