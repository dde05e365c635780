/*
 * Two search modes: an initial state and search by name.
 */
package ae.branorio.common_ui.util

enum class SearchType {
    INITIAL,
    NAME;
}
