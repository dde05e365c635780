/*
 * Names the sections of an order review, and each constant overrides toString to return its
 * display label. Printing or concatenating a section yields text like "Recommended Services"
 * rather than the constant name.
 */
package ae.branorio.common_ui.util

enum class ReviewSection {
    MILEAGE {
        override fun toString(): String = "Mileage"
    },
    LOCATION {
        override fun toString(): String = "Location"
    },
    SERVICES {
        override fun toString(): String = "Recommended Services"
    },
    ADDITIONAL_SERVICES {
        override fun toString(): String = "Value Added Services"
    },
    DELIVERY {
        override fun toString(): String = "Delivery"
    },
    SUMMARY {
        override fun toString(): String = "Summary"
    },
    CALENDAR {
        override fun toString(): String = "Date Time"
    }
    ;

    /**
     * Declared abstract so every constant must supply its own label.
     */
    abstract override fun toString(): String
}
