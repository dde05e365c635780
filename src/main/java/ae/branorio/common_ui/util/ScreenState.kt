/*
 * Has one constant, so every ScreenState value is NONE.
 */
package ae.branorio.common_ui.util

/**
 * State of a screen; NONE until anything is shown.
 */
enum class ScreenState {
    NONE;
}
