/*
 * Pairs each loan type with the lowercase string that getString returns for it.
 */
package app.finance.type

enum class LoanType {
    FIXED_RATE {
        override fun getString(): String = "fixed"
    },
    BALLOON {
        override fun getString(): String = "balloon"
    };

    abstract fun getString(): String
}
