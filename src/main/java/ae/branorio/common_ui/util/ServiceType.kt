/*
 * Eleven constants, each overriding toString with a display label that varies in case and spacing.
 * DROP_OFF returns its own constant name, so for it toString and name agree. Any code that shows,
 * compares or stores these labels depends on the exact strings below.
 */
package ae.branorio.common_ui.util

enum class ServiceType {
    FERRARI_SERVICES {
        override fun toString(): String = "Ferrari Services"
    },
    UPSELL_SERVICES {
        override fun toString(): String = "Upsell services"
    },
    MILEAGE {
        override fun toString(): String = "Mileage"
    },
    RECOVERY {
        override fun toString(): String = "Recovery"
    },
    RECOVERY_MAP {
        override fun toString(): String = "Recovery Map"
    },
    CALENDAR {
        override fun toString(): String = "Calendar"
    },
    STORAGE_UPSELL_SERVICES {
        override fun toString(): String = "Storage Upsell services"
    },
    STORAGE_SERVICE {
        override fun toString(): String = "Storage Service"
    },
    SUMMARY {
        override fun toString(): String = "Summary"
    },
    SHOW_SUMMARY {
        override fun toString(): String = "Show Summary"
    },
    DROP_OFF  {
        override fun toString(): String = "DROP_OFF"
    },

}
