/*
 * Hosts the support screen and reads its settings from intent extras that createIntent writes: a
 * support type, a contact, a VIN, an insurance e-mail id, a brands list sent as JSON and decoded
 * with the injected Gson, and two event names. Most values are lazy and read their extra on first
 * access. The event names are copied into mutable fields in onCreate so they can later be cleared.
 * Callers read the values through public properties and getters, and the insurance id is handed
 * out once through consumeInsuranceEmailId.
 */
package com.valdavel.motor.ui.support

import ae.branorio.common_ui.customs.ExecutableCallback
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.model.Brand
import app.model.Contact
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.ui.main.MainActivityViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Type

class SupportActivity : BaseActivity(), ExecutableCallback {
    private val service by inject<Gson>()

    /**
     * The safe cast gives null when the extra is missing or holds another type.
     */
    val supportType: SupportType? by lazy {
        intent.getSerializableExtra("EXTRA_SUPPORT_TYPE") as? SupportType
    }
    val contact: Contact? by lazy {
        intent.getParcelableExtra<Parcelable>("EXTRA_CONTACT") as? Contact
    }
    private var campaignEventName: String? = null
    private var targetEventName: String? = null
    private val viewModel by viewModel<MainActivityViewModel>()

    // Insurance Email section
    val vin: String? by lazy {
        intent.getStringExtra("VIN")
    }

    /**
     * getIntExtra falls back to -1, so this value is never null despite its type, and a missing id
     * reads as -1.
     */
    private val insuranceEmailId: Int? by lazy {
        intent.getIntExtra("INSURANCE_EMAIL_ID", -1)
    }

    val brands: List<Brand>? by lazy {
        intent.getStringExtra("EXTRA_BRANDS_LIST")
            ?.let { json ->

                val type: Type = object :
                    TypeToken<List<Brand>>() {}.type

                service.fromJson<List<Brand>>(json, type)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)

        // Before onCreate runs, both getters return null; clearEventNames resets them to null
        // again.
        campaignEventName = intent.getStringExtra("EXTRA_CAMPAIGN_EVENT_NAME")
        targetEventName = intent.getStringExtra("EXTRA_TARGET_EVENT_NAME")
    }

    fun getCampaignEventName(): String? = campaignEventName

    // ───────── getters ─────────
    private var insuranceEmailPending = true

    // Hands out the insurance e-mail id only on the first call
    fun consumeInsuranceEmailId(): Int? =
        if (insuranceEmailPending) {
            // The flag is cleared before the id is returned, so every later call on this instance
            // gets null, while a new instance starts with the flag true again.
            insuranceEmailPending = false
            insuranceEmailId
        } else null

    fun getTargetEventName(): String? = targetEventName

    fun clearEventNames() {
        campaignEventName = null
        targetEventName = null
    }

    /**
     * Meets ExecutableCallback by closing the screen.
     */
    override fun execute() {
        finish()
    }

    companion object {
        fun createIntent(
            context: Context,
            supportType: SupportType?,
            contact: Contact?,
            campaignEventName: String?,
            targetEventName: String?,
            brandsJson: String?,
            insuranceEmailId: Int?,
            vin: String?
        ) = Intent(context, SupportActivity::class.java).apply {
            // Each extra is written only when non-null, and its key must match the one read above.
            supportType?.let { putExtra("EXTRA_SUPPORT_TYPE", it) }
            contact?.let { putExtra("EXTRA_CONTACT", it) }
            campaignEventName?.let { putExtra("EXTRA_CAMPAIGN_EVENT_NAME", it) }
            targetEventName?.let { putExtra("EXTRA_TARGET_EVENT_NAME", it) }
            brandsJson?.let { putExtra("EXTRA_BRANDS_LIST", it) }
            insuranceEmailId?.let { putExtra("INSURANCE_EMAIL_ID", it) }
            vin?.let { putExtra("VIN", it) }
        }
    }
}
