/*
 * These are the values FilterArgs.filterType can hold: ALL, NEW or PRE_OWNED.
 */
package app.finance.type

enum class ListingCondition {
    ALL,
    NEW,
    PRE_OWNED
}
