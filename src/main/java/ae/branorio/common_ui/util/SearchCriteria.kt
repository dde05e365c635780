/*
 * Three search modes: an initial state, by name, and by plate.
 */
package ae.branorio.common_ui.util

enum class SearchCriteria {
    INITIAL,
    NAME,
    PLATE;
}
