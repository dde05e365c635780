/*
 * Error codes where each constant must implement toSting, returning its lowercase code.
 */
package ae.branorio.common_ui.util

enum class  TabbyErrorCode {
    TABBY_ORDER_AMOUNT_TOO_HIGH {
        override fun toSting(): String = "order_amount_too_high"
    };

    abstract fun toSting(): String
}
