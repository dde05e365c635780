/*
 * Request body for an email enquiry that Gson serializes. The insurance details go under the JSON
 * key "insurance", even though the property is named insuranceEnquiry. Every field may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class EmailRequest(
        @SerializedName("name")
        val name: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("phoneNumber")
        val phoneNumber: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("recipientEmail")
        val recipientEmail: String?,
        @SerializedName("finance")
        val finance: FinanceEmailRequest?,
        @SerializedName("insurance")
        val insuranceEnquiry: InsuranceEnquiryRequest?
)
