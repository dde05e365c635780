/*
 * Three payment stages, each overriding toString to return a spaced display label instead of its
 * constant name.
 */
package ae.branorio.common_ui.util

enum class PaymentStep {
    CAR_LIST {
        override fun toString(): String = "CAR LIST"
    },
    NEED_TO_SING {
        override fun toString(): String = "NEED TO Sign"
    },
    NEED_TO_PAY {
        override fun toString(): String = "NEED TO PAY"
    },

}
