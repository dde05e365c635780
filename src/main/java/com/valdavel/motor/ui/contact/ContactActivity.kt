/*
 * Sends an enquiry e-mail through the view model and, for some types, lists phone or WhatsApp
 * numbers to call. buildIntent packs its arguments into extras, some as Gson JSON. onCreate reads
 * them back to set the title, the number list, the recipient and any finance request. For a
 * signed-in user the form is prefilled from the profile, and sendEmail falls back to profile
 * values for fields left blank; the screen closes once the view model reports the e-mail sent.
 */
package com.valdavel.motor.ui.contact

import ae.branorio.common_ui.adapters.RoadsideAdapter
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.viewholders.ContactViewHolder3
import ae.branorio.common_ui.util.EventObserver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.Brand
import app.model.Contact
import app.model.ContactDetail
import app.model.FinanceEmailRequest
import app.model.InsuranceEnquiryRequest
import app.model.SupportContactType
import com.google.gson.Gson
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.ContactBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * E-mail enquiry form (general, finance or insurance): name, e-mail, phone and message are sent to
 * the recipient chosen from the contact's e-mail list.
 */
class ContactActivity : BaseActivity(), ContactViewHolder3.ContactListener {

    private val viewModel: ContactActivityViewModel by viewModel()
    /**
     * setContentView runs on first access, the lifecycleOwner line in onCreate, so
     * setTransparentStatusBar runs before the layout is inflated.
     */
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

        /**
         * A null emailId is stored as -1, the same default onCreate reads with, so both mean no
         * chosen e-mail; brands and the finance request are stored as JSON only when they are
         * non-null.
         */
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
        // The title is a SupportContactType as JSON; it also picks the numbers listed
        val type = intent.getStringExtra(EXTRA_TITLE)?.let { runCatching { SupportContactType.fromJsonString(Gson(), it) }.getOrNull() }
        binding.setTitle(type?.getDisplayName(this) ?: intent.getStringExtra(EXTRA_TITLE))
        binding.setContact(viewModel)
        binding.header.setContactViewModel(viewModel)
        binding.header.setUserProfile(profile())
        // The binding's isEditable locks the fields and fills them from the profile
        binding.header.setIsEditable(profile() != null)
        // The form's views by what they show: fullNameLabel the name, fullNameInput the phone
        // number, emailLabel the e-mail and emailInput the message
        binding.header.countryCodePicker.registerCarrierNumberEditText(binding.header.fullNameInput)
        profile()?.let { binding.header.countryCodePicker.setFullNumber(it.phoneNumber) }
        // A finance request in the intent is decoded from JSON into the view model's
        // getSelectedBrand value.
        intent.getStringExtra(EXTRA_EMAIL_REQUEST)?.let {
            viewModel.getSelectedBrand().value = Gson().fromJson(it, FinanceEmailRequest::class.java)
        }
        // The recipient is the e-mail with the given id, else the contact's first e-mail.
        val contact = intent.getParcelableExtra<Contact>(EXTRA_CONTACT)
        val emailId = intent.getIntExtra(EXTRA_EMAIL_ID, -1)
        // For example, with e-mails whose ids are 3 and 7, emailId 7 picks the second and -1 picks
        // the first; a null contact or an empty list leaves the recipient empty.
        val recipient = contact?.emails?.find { it.id == emailId } ?: contact?.emails?.firstOrNull()
        binding.contactList.adapter = RoadsideAdapter(this).apply {
            // Roadside fills two groups, index 0 with the numbers covered by warranty and index 1
            // with the rest; call and WhatsApp fill only index 0, and other types leave the list
            // empty.
            when (type) {
                SupportContactType.SUPPORT_DETAILS_ROADSIDE_TITLE -> {
                    setContactDetails(0, contact?.roadAssistantsWithWarranty.orEmpty())
                    setContactDetails(1, contact?.roadAssistantsWithoutWarranty.orEmpty())
                }
                SupportContactType.SUPPORT_DETAILS_CALL_TITLE -> setContactDetails(0, contact?.phoneNumbers.orEmpty())
                SupportContactType.SUPPORT_DETAILS_WHATSAPP_TITLE -> setContactDetails(0, contact?.whatsApps.orEmpty())
                else -> Unit
            }
        }
        viewModel.getSelectedRecipient().value = recipient?.value.orEmpty()
        viewModel.getSendEmailResult().observe(this, EventObserver { showErrorResponse(it) })
        // Only a true value closes the screen.
        viewModel.isEmailSent().observe(this) { sent -> if (sent) finish() }
        binding.actionButton.setOnClickListener { sendEmail() }
        binding.iconImage.setOnClickListener { finish() }
        viewModel.loadBrands()
    }

    /** The signed-in user's profile; a guest types name, phone and e-mail. */
    private fun profile() = viewModel.getProfile()?.takeIf { viewModel.isLoggedIn() }

    private fun sendEmail() {
        val profile = profile()
        val name = binding.header.fullNameLabel.text
        val email = binding.header.emailLabel.text
        // A blank name becomes the profile's first and last names joined by a space, skipping null
        // parts, and stays empty for a guest. E-mail and phone fall back the same way, while the
        // message has no fallback. A VIN extra turns the request into an insurance enquiry.
        viewModel.sendEmail(
            name.ifBlank { listOfNotNull(profile?.firstName, profile?.lastName).joinToString(" ") },
            email.ifBlank { profile?.email.orEmpty() },
            binding.header.countryCodePicker.fullNumberWithPlus.orEmpty().ifBlank { profile?.phoneNumber.orEmpty() },
            binding.header.emailInput.text.toString(),
            viewModel.getSelectedRecipient().value.orEmpty(),
            intent.getStringExtra(EXTRA_VIN)?.let { InsuranceEnquiryRequest(it) }
        )
    }

    // A detail with several numbers lets the user pick one; a single number is dialled (or opened in WhatsApp)
    override fun onContactClick(contactDetail: ContactDetail, view: View) {
        val numbers = contactDetail.contactValue.orEmpty()
        // Several numbers open a picker dialog titled with the detail's label; the type check is
        // an exact, case-sensitive match on whatsapp.
        if (numbers.size > 1) {
            RoadsideContactDialog.newInstance(ArrayList(numbers), contactDetail.label.orEmpty()).show(supportFragmentManager, null)
        } else if (contactDetail.type == "whatsapp") {
            // trimStart drops every leading plus, so +123 becomes 123.
            CommonUtils.openWhatsApp(contactDetail.value.orEmpty().trimStart('+'), this)
        } else {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${contactDetail.value}")))
        }
    }
}
