/*
 * Ascending and descending sorts by age, mileage or price, plus NONE.
 */
package ae.branorio.common_ui.util

enum class SortOption {
    AGE_ASCENDING,
    AGE_DESCENDING,
    MILEAGE_ASCENDING,
    MILEAGE_DESCENDING,
    PRICE_ASCENDING,
    PRICE_DESCENDING,
    NONE;
}
