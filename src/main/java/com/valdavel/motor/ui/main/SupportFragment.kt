/*
 * Shows contact buttons inside a SupportActivity and turns each tap, or a support type preset by
 * that activity, into one contact route: a dial intent, a WhatsApp launch, a chat session, or
 * ContactActivity listing the choices. The Contact in viewModel.couponDetailLive drives
 * everything: the host's contact is copied there when the view is created, an observer enables or
 * hides buttons from it, and each action reads it to decide whether exactly one entry allows a
 * direct action. A global layout listener switches the motion scene as content height changes.
 * Many routes end with finishHostSupport, which clears the host's event names.
 */
package com.valdavel.motor.ui.main

import ae.branorio.common_ui.customs.ExecutableCallback
import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.api.response.UserType
import app.model.Contact
import app.model.SupportContactType
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ServiceBookingBinding8
import com.valdavel.motor.ui.contact.ContactActivity
import com.valdavel.motor.ui.support.SupportActivity
import com.valdavel.motor.ui.support.SupportType
import com.valdavel.motor.utils.AnalyticsTracker
import com.valdavel.motor.utils.FirebaseMessagingService
import l.c.a.f_2
import l.c.a.g_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SupportFragment : LabelPopupFragment() {

    /**
     * Assigned in onCreateView and read by every view-touching method, including onDestroy, so
     * nothing may use it before onCreateView runs.
     */
    private lateinit var binding: ServiceBookingBinding8
    private val gson: com.google.gson.Gson by inject()
    private val preferences: AnalyticsTracker by inject()
    private val messagingService: FirebaseMessagingService by inject()
    private val viewModel: MainActivityViewModel by viewModel()
    private lateinit var callSlideInAnimation: Animation
    private lateinit var whatsappSlideInAnimation: Animation
    private lateinit var chatSlideInAnimation: Animation
    private lateinit var roadsideSlideInAnimation: Animation
    private lateinit var mailSlideInAnimation: Animation

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support, container, false)
        // The host must be a SupportActivity; this unchecked cast throws ClassCastException
        // otherwise.
        val contact = (activity as SupportActivity).contact
        contact?.let {
            // Copies the host's contact into the view model so the observer and every action read
            // one source; a null contact leaves the current value untouched.
            viewModel.couponDetailLive.value = contact
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onResume() {
        super.onResume()

        val supportEventName = (activity as SupportActivity).getTargetEventName()
        // When the host has a target event name, the screen view is tracked under the campaign
        // event name; otherwise it is tracked without a name.
        if (!supportEventName.isNullOrEmpty()) {
            preferences.trackSupport((activity as SupportActivity).getCampaignEventName())
        } else {
            preferences.trackSupport()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set to null when the activity does not implement ExecutableCallback.
        if (activity != null) binding.viewModel =
            activity as? ExecutableCallback
        binding.lifecycleOwner = this
        startAnimations()
        bindClickListeners()
        // Runs once per view creation and may launch another screen at once; it reads the contact
        // copied in onCreateView, since observation starts only afterwards.
        handleSupportType()

        // Resetting forces the first layout of a recreated view to load a scene, even if it
        // matches the scene loaded before.
        toolbarSceneId = null
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            globalLayoutListener
        )

        observeSupportData()
    }

    private fun handleSupportType() {
        (activity as? SupportActivity)?.supportType?.let {
            when (it) {
                SupportType.SUPPORT_CHAT -> startChat()
                SupportType.SUPPORT_CALL -> callPhone()
                SupportType.SUPPORT_MAIL -> sendEmail()
                SupportType.SUPPORT_ROADSIDE -> callRoadside()
                SupportType.WHATSAPP -> openWhatsApp()
                else -> {}
            }
        }
    }

    /**
     * Last loaded scene id: 0 means no scene, and null means nothing loaded yet.
     */
    private var toolbarSceneId: Int? = null

    // The collapsing toolbar scene is only used when the content is taller than the scroll view.
    // Loading a scene lays the view out again, so a scene is loaded only when it changes.
    private fun updateToolbarScene() {
        // Example: a 1800 px container in a 1500 px scroll view loads the collapsing scene, while
        // a 1200 px container loads 0.
        val containerHeight = binding.container.height
        val scrollViewHeight = binding.scrollView.height
        val sceneId =
            if (containerHeight <= scrollViewHeight) 0 else R.xml.scene_support_collapsing_toolbar
        if (sceneId == toolbarSceneId) return
        toolbarSceneId = sceneId
        binding.motionLayout.loadLayoutDescription(sceneId)
    }

    /**
     * Read fresh on each call, so actions always see the latest observed contact.
     */
    private fun getSupportData(): Contact? =
        viewModel.couponDetailLive.value

    /**
     * Button roles by name: primary calls, cancel starts chat, continue opens WhatsApp, submit
     * calls roadside, secondary emails.
     */
    private fun bindClickListeners() {
        binding.primaryButton.setOnClickListener { callPhone() }
        binding.cancelButton.setOnClickListener { startChat() }
        binding.continueButton.setOnClickListener { openWhatsApp() }
        binding.submitButton.setOnClickListener { callRoadside() }
        binding.secondaryButton.setOnClickListener { sendEmail() }
    }

    private fun observeSupportData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; a null contact
        // leaves the buttons as they were.
        viewModel.couponDetailLive.observe(viewLifecycleOwner, Observer {
            updateButtons(it)
        })
    }

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on every layout pass; the early return in updateToolbarScene keeps an unchanged
        // scene from being reloaded.
        updateToolbarScene()
    }

    /**
     * Null when the host is not a SupportActivity.
     */
    private fun getSupportSubject() = (activity as? SupportActivity)?.getCampaignEventName()

    private fun updateButtons(item: Contact?) {
        item?.let {
            // Empty channels are disabled but stay visible, except WhatsApp, which is also hidden.
            if (it.phoneNumbers.isNullOrEmpty()) {
                binding.primaryButton.disable()
            } else {
                binding.primaryButton.enable()
            }

            if (it.whatsApps.isNullOrEmpty()) {
                binding.continueButton.disable()
                binding.continueButton.hide()
            } else {
                binding.continueButton.enable()
                binding.continueButton.show()
            }

            // Roadside stays enabled if either the with-warranty or the without-warranty list has
            // an entry.
            if (it.roadAssistantsWithoutWarranty.isNullOrEmpty() && it.roadAssistantsWithWarranty.isNullOrEmpty()) {
                binding.submitButton.disable()
            } else {
                binding.submitButton.enable()
            }

            if (it.emails.isNullOrEmpty()) {
                binding.secondaryButton.disable()
            } else {
                binding.secondaryButton.enable()
            }
        }
    }

    private fun sendEmail() {
        // Email never dials directly; it always opens ContactActivity with the email title.
        startContact(
            SupportContactType.toJsonString(
                gson, SupportContactType.SUPPORT_DETAILS_EMAIL_TITLE
            )
        )
    }

    private fun openWhatsApp() {
        context?.let { ctx ->
            val supportData = getSupportData()
            // Exactly one WhatsApp number opens directly; zero, several or missing data go to the
            // ContactActivity list.
            if (supportData?.whatsApps?.size == 1) {
                getSupportData()?.whatsApps?.get(0)?.value?.let { whatsappNumber ->
                    val phoneNumber = whatsappNumber.trimStart('+')
                    val startedSuccessfully = CommonUtils.openWhatsApp(phoneNumber, ctx)
                    // A failed launch shows an error toast, and tracking below still runs.
                    if (!startedSuccessfully) {
                        (activity as? BaseActivity)?.showToast(
                            R.string.help_support_title,
                            R.string.help_support_whats_up_error,
                            R.drawable.ic_toast_wrong
                        )
                    }
                    // Track whatsapp event
                    val supportEventName = (activity as SupportActivity).getTargetEventName()
                    // Tracking and clearing happen only when the host has a target event name.
                    if (!supportEventName.isNullOrEmpty()) {
                        preferences.trackSupportWhatsapp((activity as SupportActivity).getCampaignEventName())
                        finishHostSupport()
                    }
                }
            } else {
                startContact(
                    SupportContactType.toJsonString(
                        gson, SupportContactType.SUPPORT_DETAILS_WHATSAPP_TITLE
                    )
                )
            }
        }
    }

    private fun startAnimations() {
        context?.let { ctx ->
            callSlideInAnimation = AnimationUtils.loadAnimation(ctx, R.anim.slide_in_left)
            whatsappSlideInAnimation = AnimationUtils.loadAnimation(ctx, R.anim.slide_in_left)
            chatSlideInAnimation = AnimationUtils.loadAnimation(ctx, R.anim.slide_in_left)
            roadsideSlideInAnimation = AnimationUtils.loadAnimation(ctx, R.anim.slide_in_left)
            mailSlideInAnimation = AnimationUtils.loadAnimation(ctx, R.anim.slide_in_left)

            // Offsets stagger the slide-ins 100 ms apart: call, WhatsApp, chat, roadside, then
            // mail.
            callSlideInAnimation.startOffset = 100
            whatsappSlideInAnimation.startOffset = 200
            chatSlideInAnimation.startOffset = 300
            roadsideSlideInAnimation.startOffset = 400
            mailSlideInAnimation.startOffset = 500

            binding.primaryButton.startAnimation(callSlideInAnimation)
            binding.continueButton.startAnimation(whatsappSlideInAnimation)
            binding.cancelButton.startAnimation(chatSlideInAnimation)
            binding.submitButton.startAnimation(roadsideSlideInAnimation)
            binding.secondaryButton.startAnimation(mailSlideInAnimation)
        }
    }

    /**
     * Every caller passes the JSON string from SupportContactType.toJsonString as selectedBrand.
     */
    private fun startContact(
        selectedBrand: String
    ) {
        // Null when the host is not a SupportActivity.
        val brands = (activity as? SupportActivity)?.brands
        activity?.let {
            startActivity(
                ContactActivity.launcher.buildIntent(
                    it,
                    selectedBrand,
                    getSupportData(),
                    (it as? SupportActivity)?.consumeInsuranceEmailId(),
                    brands,
                    eventName = (it as? SupportActivity)?.getCampaignEventName(),
                    vin = (it as? SupportActivity)?.vin
                )
            )

            // Host event names are cleared once ContactActivity has been started.
            finishHostSupport()
        }
    }

    private fun callRoadside() {

        val supportData = getSupportData()
        // Cases in order: with=[A], without=[] dials A; with=[A], without=[B] opens the list;
        // with=[], without=[B] dials B; anything else, such as with=[A,C], opens the list.
        if (
            (supportData?.roadAssistantsWithWarranty?.size == 1) &&
            (getSupportData()?.roadAssistantsWithoutWarranty.isNullOrEmpty())
        ) {
            getSupportData()?.roadAssistantsWithWarranty?.get(0)?.value?.let {
                val supportSubject = getSupportSubject()
                if (supportSubject != null) {
                    preferences.trackSupportRoadside(supportSubject)
                }
                // ACTION_DIAL opens the dialer with the number filled in; it places no call, so no
                // call permission is needed.
                finishHostSupport()
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
            }
            return
        }

        if (getSupportData()?.roadAssistantsWithoutWarranty?.size == 1) {
            // Plain let, not ?.let, so a null list still reaches isNullOrEmpty and falls through
            // to dialing.
            getSupportData()?.roadAssistantsWithWarranty.let {
                if (!it.isNullOrEmpty()) {
                    startContact(
                        SupportContactType.toJsonString(
                            gson, SupportContactType.SUPPORT_DETAILS_ROADSIDE_TITLE
                        )
                    )
                    return
                }
            }
            getSupportData()?.roadAssistantsWithoutWarranty?.get(0)?.value?.let {
                val supportSubject = getSupportSubject()
                if (supportSubject != null) {
                    preferences.trackSupportRoadside(supportSubject)
                }

                finishHostSupport()
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
            }
        } else {
            startContact(
                SupportContactType.toJsonString(
                    gson, SupportContactType.SUPPORT_DETAILS_ROADSIDE_TITLE
                )
            )
        }
    }

    private fun callPhone() {
        val supportData = getSupportData()
        // One phone number dials directly; zero, several or missing data open the ContactActivity
        // list.
        if (supportData?.phoneNumbers?.size == 1) {

            getSupportData()?.phoneNumbers?.get(0)?.value?.let {
                val supportSubject = getSupportSubject()
                if (supportSubject != null) {
                    preferences.trackSupportCallUs(supportSubject)
                    // Event names are cleared only when a subject exists, yet the dialer opens
                    // either way.
                    finishHostSupport()
                }
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
            }
        } else {
            startContact(
                SupportContactType.toJsonString(
                    gson, SupportContactType.SUPPORT_DETAILS_CALL_TITLE
                )
            )
        }
    }

    private fun startChat() {
        context?.let {

            g_2.a("YOUR_CHAT_ACCOUNT_ID").a()
            // Non-guest users get a configuration carrying the car details' id, plus email and
            // phone when present; guests get the plain one.
            val chatConfig = if (viewModel.userType.value != UserType.GUEST) {
                g_2.a()
                    .apply {
                        b("YOUR_CHAT_ACCOUNT_ID")
                        c(viewModel.getCarDetails()?.id.toString())
                    }
                    .a()
                    .also { user_ ->
                        viewModel.getCarDetails()?.email?.let {
                            user_.w(it)
                        }
                        viewModel.getCarDetails()?.phoneNumber?.let {
                            user_.B(it)
                        }
                    }
            } else {
                g_2.a("YOUR_CHAT_ACCOUNT_ID").a()
            }

            chatConfig.u("YOUR_CHAT_CONFIG_ID")
            chatConfig.s(
                "language",
                if (CommonUtils.isArabicLocale()) "ar" else "eng",
                g_2.d.USER
            )

            // The push token is passed only when it is non-null and non-empty.
            messagingService.pushToken?.let {
                if (it.isNotEmpty()) {
                    chatConfig.t(it)
                }
            }

            val intent = f_2(it, chatConfig)
            intent.c()
            // Host event names are cleared after the chat has been launched.
            finishHostSupport()
        }
    }

    /**
     * Does nothing when the host is not a SupportActivity.
     */
    private fun finishHostSupport() = (activity as? SupportActivity)?.clearEventNames()

}
