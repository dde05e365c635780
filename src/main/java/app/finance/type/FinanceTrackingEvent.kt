/*
 * Gives each constant three tracking names: one for the calculator, one for a submitted enquiry
 * and one for similar cars. The prefixed constants return their own names only when the caller
 * passes true for a first-time event. Otherwise they fall back to FINANCE_CALCULATOR's names, so
 * repeat events all share one name. The companion converts a constant to JSON text and back with
 * Gson.
 */
package app.finance.type

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

enum class FinanceTrackingEvent {
    FINANCE_CALCULATOR {
        override fun getFinanceCalculatorTrackingName(): String =
            "finance_calculator"

        override fun getFinanceCalculatorSubmitEnquiryTrackingName(isFirstTimeForSubmitEnquiry: Boolean): String =
            "finance_calculator_submit_enquiry"

        // The base constant ignores the flag and always returns the same name, so the prefixed
        // constants can call it for repeat events.
        override fun getFinanceSimilarCarsTrackingName(isFirstTimeForSimilarCars: Boolean): String =
            "finance_similar_cars"
    },
    PN_FINANCE_CALCULATOR {
        override fun getFinanceCalculatorTrackingName(): String =
            "pn_finance_calculator"

        // Example: PN_FINANCE_CALCULATOR with true gives pn_finance_calculator_submit_enquiry, and
        // with false gives finance_calculator_submit_enquiry from the base constant.
        override fun getFinanceCalculatorSubmitEnquiryTrackingName(isFirstTimeForSubmitEnquiry: Boolean): String =
            if (isFirstTimeForSubmitEnquiry) "pn_finance_calculator_submit_enquiry"
            else FINANCE_CALCULATOR.getFinanceCalculatorSubmitEnquiryTrackingName(
                isFirstTimeForSubmitEnquiry
            )

        override fun getFinanceSimilarCarsTrackingName(isFirstTimeForSimilarCars: Boolean): String =
            if (isFirstTimeForSimilarCars) "pn_finance_similar_cars"
            else FINANCE_CALCULATOR.getFinanceSimilarCarsTrackingName(isFirstTimeForSimilarCars)
    },
    DL_FINANCE_CALCULATOR {
        override fun getFinanceCalculatorTrackingName(): String =
            "dl_finance_calculator"

        override fun getFinanceCalculatorSubmitEnquiryTrackingName(isFirstTimeForSubmitEnquiry: Boolean): String =
            if (isFirstTimeForSubmitEnquiry) "dl_finance_calculator_submit_enquiry"
            else FINANCE_CALCULATOR.getFinanceCalculatorSubmitEnquiryTrackingName(
                isFirstTimeForSubmitEnquiry
            )

        // This follows the same rule as the submit-enquiry name: only a first-time call keeps the
        // dl_ prefix.
        override fun getFinanceSimilarCarsTrackingName(isFirstTimeForSimilarCars: Boolean): String =
            if (isFirstTimeForSimilarCars) "dl_finance_similar_cars"
            else FINANCE_CALCULATOR.getFinanceSimilarCarsTrackingName(isFirstTimeForSimilarCars)
    };

    /**
     * It takes no flag, so every constant always reports its own calculator name.
     */
    abstract fun getFinanceCalculatorTrackingName(): String

    abstract fun getFinanceCalculatorSubmitEnquiryTrackingName(isFirstTimeForSubmitEnquiry: Boolean): String

    abstract fun getFinanceSimilarCarsTrackingName(isFirstTimeForSimilarCars: Boolean): String

    companion object {
        /**
         * Gson reads and writes an enum as its quoted constant name, e.g. "PN_FINANCE_CALCULATOR",
         * so renaming a constant breaks strings already stored. The text null, an empty string or an
         * unknown name reads back as null.
         */
        fun fromJsonString(value: String): FinanceTrackingEvent? =
            Gson().fromJson(value, object : TypeToken<FinanceTrackingEvent>() {}.type)

        /**
         * Each call builds a new Gson. A null argument gives the text null, which fromJsonString
         * reads back as null.
         */
        fun toJsonString(financeTrackingEvent: FinanceTrackingEvent?): String =
            Gson().toJson(financeTrackingEvent)
    }
}
