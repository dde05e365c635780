/*
 * Callback with no arguments, signalling that some work has completed.
 */
package ae.branorio.common_ui.customs

interface CompletionListener {
    fun onComplete()
}
