/*
 * Callback with one no-argument method that runs a piece of work.
 */
package ae.branorio.common_ui.customs

interface ExecutableCallback {
    fun execute()
}
