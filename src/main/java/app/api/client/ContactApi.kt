/*
 * Sends contact-page queries and email enquiries to ContactUsApi asynchronously, and reports each
 * outcome as one ApiResponse.
 */
package app.api.client

import app.api.ContactUsApi
import app.api.response.ContactResponse
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.EmailRequest
import app.model.FinanceEmailRequest
import app.model.InsuranceEnquiryRequest

class ContactApi(private val service: ContactUsApi) {

    fun getContactUs(onResult: (ApiResponse<ContactResponse>) -> Unit) {
        service.getContactUs().enqueueCall(onResult)
    }

    fun emailUs(
        name: String,
        email: String,
        phoneNumber: String,
        message: String,
        recipient: String,
        financeEmailRequest: FinanceEmailRequest? = null,
        insuranceEnquiryRequest: InsuranceEnquiryRequest? = null,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        // The fields go into EmailRequest by position, so their order here must match that type's
        // constructor. The finance and insurance parts stay null unless the caller supplies them.
        service.emailUs(
            EmailRequest(
                name,
                email,
                phoneNumber,
                message,
                recipient,
                financeEmailRequest,
                insuranceEnquiryRequest
            )
        ).enqueueCall(onResult)
    }


}
