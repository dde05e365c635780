/*
 * Callback with one method, called when something is cancelled.
 */
package ae.branorio.common_ui.customs

interface CancelListener {
    fun onCancelled()
}
