/*
 * Three-state scope of a selection: all, none or partially selected.
 */
package app.model

enum class SelectionScope {
    ALL, NONE, PARTIAL
}
