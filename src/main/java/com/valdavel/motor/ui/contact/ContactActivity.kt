package com.valdavel.motor.ui.contact

import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.util.EventObserver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.model.Brand
import app.model.Contact
import app.model.FinanceEmailRequest
import app.model.InsuranceEnquiryRequest
import com.google.gson.Gson
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.ContactBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * E-mail enquiry form (general, finance or insurance): name, e-mail, phone and message are sent to
 * the recipient chosen from the contact's e-mail list.
 */
class ContactActivity : BaseActivity() {

    private val viewModel: ContactActivityViewModel by viewModel()
    private val binding: ContactBinding by lazy {
        DataBindingUtil.setContentView<ContactBinding>(this, R.layout.activity_contact)
    }

    companion object launcher {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_CONTACT = "EXTRA_CONTACT"
        private const val EXTRA_EMAIL_ID = "EXTRA_EMAIL_ID"
        private const val EXTRA_BRANDS_LIST = "EXTRA_BRANDS_LIST"
        private const val EXTRA_EVENT_NAME = "EXTRA_EVENT_NAME"
        private const val EXTRA_EMAIL_REQUEST = "EXTRA_EMAIL_REQUEST"
        private const val EXTRA_TRACKING_NAME = "EXTRA_TRACKING_NAME"
        private const val EXTRA_DYNAMIC_LINK = "EXTRA_DYNAMIC_LINK"
        private const val EXTRA_PN_CATEGORY = "EXTRA_PN_CATEGORY"
        private const val EXTRA_VIN = "EXTRA_VIN"

        fun buildIntent(
            context: Context,
            title: String?,
            contact: Contact?,
            emailId: Int? = null,
            brands: List<Brand>? = null,
            eventName: String? = null,
            emailRequest: FinanceEmailRequest? = null,
            trackingName: String? = null,
            dynamicLink: String? = null,
            pnCategory: String? = null,
            vin: String? = null
        ): Intent = Intent(context, ContactActivity::class.java)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_CONTACT, contact)
            .putExtra(EXTRA_EMAIL_ID, emailId ?: -1)
            .putExtra(EXTRA_BRANDS_LIST, brands?.let { Gson().toJson(it) })
            .putExtra(EXTRA_EVENT_NAME, eventName)
            .putExtra(EXTRA_EMAIL_REQUEST, emailRequest?.let { Gson().toJson(it) })
            .putExtra(EXTRA_TRACKING_NAME, trackingName)
            .putExtra(EXTRA_DYNAMIC_LINK, dynamicLink)
            .putExtra(EXTRA_PN_CATEGORY, pnCategory)
            .putExtra(EXTRA_VIN, vin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        binding.lifecycleOwner = this
        binding.setTitle(intent.getStringExtra(EXTRA_TITLE))
        binding.setContact(viewModel)
        binding.header.setContactViewModel(viewModel)
        binding.header.setUserProfile(viewModel.getProfile())
        binding.header.setIsEditable(!viewModel.hasProfile())
        intent.getStringExtra(EXTRA_EMAIL_REQUEST)?.let {
            viewModel.getSelectedBrand().value = Gson().fromJson(it, FinanceEmailRequest::class.java)
        }
        // The recipient is the e-mail with the given id, else the contact's first e-mail.
        val contact = intent.getParcelableExtra<Contact>(EXTRA_CONTACT)
        val emailId = intent.getIntExtra(EXTRA_EMAIL_ID, -1)
        val recipient = contact?.emails?.find { it.id == emailId } ?: contact?.emails?.firstOrNull()
        viewModel.getSelectedRecipient().value = recipient?.value.orEmpty()
        viewModel.getSendEmailResult().observe(this, EventObserver { showErrorResponse(it) })
        viewModel.isEmailSent().observe(this) { sent -> if (sent) finish() }
        binding.actionButton.setOnClickListener { sendEmail() }
        viewModel.loadBrands()
    }

    private fun sendEmail() {
        val profile = viewModel.getProfile()
        val name = binding.header.fullNameInput.text.toString()
        val email = binding.header.emailInput.text.toString()
        viewModel.sendEmail(
            name.ifBlank { listOfNotNull(profile?.firstName, profile?.lastName).joinToString(" ") },
            email.ifBlank { profile?.email.orEmpty() },
            binding.header.countryCodePicker.fullNumberWithPlus.orEmpty().ifBlank { profile?.phoneNumber.orEmpty() },
            binding.header.messageText.text.toString(),
            viewModel.getSelectedRecipient().value.orEmpty(),
            intent.getStringExtra(EXTRA_VIN)?.let { InsuranceEnquiryRequest(it) }
        )
    }
}
