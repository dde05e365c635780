package ae.branorio.common_ui.adapters

/**
 * Reordering the constants changes each ordinal() value.
 */
enum class VehicleCardType {
    EDIT_PROFILE, MY_CAR_HORIZONTAL, MY_CAR_VERTICAL
}
