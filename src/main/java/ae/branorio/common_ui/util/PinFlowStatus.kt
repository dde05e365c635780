/*
 * Names each PIN enter, reset and confirm flow by context (login, register or profile), and each
 * constant carries a lowercase string key in status.
 */
package ae.branorio.common_ui.util

enum class PinFlowStatus(val status: String) {
    ENTER_PIN_LOGIN("enter_pin_login"),
    RESET_PIN_PROFILE("reset_pin_profile"),
    RESET_PIN_REGISTER("reset_pin_register"),
    RESET_PIN_LOGIN("reset_pin_login"),
    CONFIRM_PIN_PROFILE("confirm_pin_profile"),
    CONFIRM_PIN_REGISTER("confirm_pin_register"),
    CONFIRM_PIN_LOGIN("confirm_pin_login")

}
