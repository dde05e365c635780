/*
 * Loads the contact details cache-first, then from the network, and sends email enquiries through
 * a contact client. loadContact may deliver the cached contact first, then fetches fresh data,
 * clears the DAO's contact, inserts the new one and delivers it. Its callback can therefore run
 * twice, and its failures reach the caller as strings. sendEmail forwards the form fields and the
 * optional finance or insurance requests, and reports failures as ErrorResponse objects.
 */
package com.valdavel.motor.repository

import ae.branorio.entitiy.database.ContactDao
import app.model.Contact
import app.model.FinanceEmailRequest
import app.model.InsuranceEnquiryRequest
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.ContactApi
import app.api.response2.describeFailure
import app.api.response2.messageOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ContactRepository(
    private val contactClient: ContactApi,
    private val contactDao: ContactDao
) {
    init {
        Timber.d("Injection ContactRepository")
    }

    suspend fun loadContact(
        onContact: (Contact) -> Unit,
        onError: (String) -> Unit,
        useCache: Boolean = true
    ) {
        withContext(Dispatchers.IO) {
            val cachedCarDetails = contactDao.getContact()

            cachedCarDetails?.also {
                // With useCache false the cached value is still read but skipped, so the caller
                // sees only the network result.
                if (useCache)
                    // Only this callback is switched to the main dispatcher; the later network
                    // callback is not wrapped the same way.
                    withContext(Dispatchers.Main) { onContact(it) }
            }

            setLoading(true)
            contactClient.getContactUs {
                setLoading(false)
                if (it is ApiResponse.Success) {
                    val results = it.data ?: return@getContactUs
                    contactDao.apply {
                        // Clearing before inserting leaves only the fresh contact stored; a null
                        // body skips this step and keeps the old cache.
                        clearContact()
                        insertContact(results.results)
                    }
                    onContact(results.results)
                } else if (it is HttpFailure) {
                    onError(it.describeFailure())
                } else if (it is ExceptionFailure) {
                    onError(it.messageOf())
                }
            }
        }
    }

    suspend fun sendEmail(
        name: String,
        email: String,
        phoneNumber: String,
        message: String,
        recipient: String,
        financeEmailRequest: FinanceEmailRequest?,
        insuranceEnquiryRequest: InsuranceEnquiryRequest?,
        onError: (ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) {
        withContext(Dispatchers.IO) {

            contactClient.emailUs(
                name,
                email,
                phoneNumber,
                message,
                recipient,
                financeEmailRequest,
                insuranceEnquiryRequest
            ) {
                // Any success counts as sent, even with a null body; unlike loadContact, this
                // method never calls the loading hook.
                if (it is ApiResponse.Success) {
                    onSuccess()
                } else if (it is HttpFailure) {
                    onError(it.errorResponse)
                } else if (it is ExceptionFailure) {
                    onError(it.error)
                }
            }
        }
    }

    // Loading-state hook; does nothing here.
    fun setLoading(loading: Boolean) {

    }

}
