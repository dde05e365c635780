/*
 * Lists three states a load can be in: running, succeeded, failed.
 */
package ae.branorio.common_ui.viewholders

enum class LoadState {
    LOADING, SUCCESS, FAILED
}
