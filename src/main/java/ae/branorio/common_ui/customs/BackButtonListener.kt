/*
 * Declares two click callbacks: one for a back action and one for an end icon.
 */
package ae.branorio.common_ui.customs

interface BackButtonListener {
    fun onBackClicked()
    fun onEndIconClicked()
}
