/*
 * Gives each of two constants a fixed submit-enquiry tracking name. The companion converts
 * constants to JSON text and back with Gson, in the same way as FinanceTrackingEvent.
 */
package app.finance.type

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

enum class InsuranceTrackingEvent {
    INSURANCE_SUBMIT_ENQUIRY {
        override fun getInsuranceSubmitEnquiryTrackingName(): String =
            "insurance_submit_enquiry"
    },
    PN_INSURANCE_SUBMIT_ENQUIRY {
        override fun getInsuranceSubmitEnquiryTrackingName(): String =
            "pn_insurance_submit_enquiry"
    };

    abstract fun getInsuranceSubmitEnquiryTrackingName(): String

    companion object {

        /**
         * Gson matches the quoted constant name, so renaming a constant breaks strings already
         * stored.
         */
        fun fromJsonString(value: String): InsuranceTrackingEvent =
            Gson().fromJson(value, object : TypeToken<InsuranceTrackingEvent>() {}.type)

        /**
         * A null argument gives the text null.
         */
        fun toJsonString(financeTrackingEvent: InsuranceTrackingEvent?): String =
            Gson().toJson(financeTrackingEvent)
    }
}
