/*
 * Logs app screen views and user actions as Firebase Analytics events, and for many screens also
 * sets a Medallia SCREEN_NAME parameter before logging. Most methods build an optional Bundle of
 * string parameters and call logEvent with a fixed event name. Every logEvent goes through a
 * nullable FirebaseAnalytics, so a null instance turns those calls into no-ops, while the Medallia
 * calls still run. Four mutable fields hold attribution state that callers set through the public
 * setters. Conversion methods read that state, emit extra dl_ or pn_ events when it matches, and
 * then clear the fields they matched.
 */
package com.valdavel.motor.utils

import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.util.ReviewSection
import android.os.Bundle
import com.valdavel.motor.BuildConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.medallia.digital.mobilesdk.MedalliaDigital
import java.util.Locale

/**
 * Tracks and logs events to Firebase Analytics
 */
class AnalyticsTracker(private val analytics: FirebaseAnalytics?) {

    /**
     * Read only by the pn_ branches of the conversion methods. It is written by setCampaign and by
     * those branches, which reset it to null after logging. A value that no conversion matches
     * stays set until a later match or an explicit setCampaign(null). Methods with a campaign
     * parameter read that parameter, not this field.
     */
    private var campaign: String? = null
    /**
     * Sent as link_id on dl_ events but never tested itself. Only linkType decides whether a dl_
     * event fires, so a linkId set without a matching linkType is never sent.
     */
    private var linkId: String? = null
    /**
     * Each conversion method compares this against its own fixed string ("6", "8", "11" or "12").
     * On a match it clears both linkType and linkId. On a mismatch it leaves them set for
     * whichever method owns that value.
     */
    private var linkType: String? = null
    /**
     * Compared against fixed names such as "booking", "service", "testDrive", "buyOnline" and
     * "financeCalculator". A match sends campaign and category on a pn_ event, or on the base
     * event for the finance calculator, and then clears both.
     */
    private var category: String? = null


    /**
     * Logs a caller-chosen event name with whichever arguments are non-null. The parameters shadow
     * the class fields of the same names, so stored attribution state is neither read nor cleared.
     * With all three arguments null, the event is still logged, with an empty Bundle rather than
     * null.
     */
    fun trackCustomEvent(trackingEventName:String ,campaign: String?, linkId:String?, category: String?){
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign",campaign)
        }
        linkId?.let {
            bundle.putString("link_id",linkId)
        }
        campaign?.let {
            bundle.putString("campaign",campaign)
        }
        category?.let {
            bundle.putString("category", category)
        }
        analytics?.logEvent(trackingEventName,bundle)
    }

    /**
     * Same handling as trackCustomEvent plus a vin key when vin is non-null. Every value comes
     * from the arguments, not the stored fields.
     */
    fun trackCustomEventWithVin(trackingEventName:String ,campaign: String?, linkId:String?, category: String?, vin: String?){
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign",campaign)
        }
        linkId?.let {
            bundle.putString("link_id",linkId)
        }
        campaign?.let {
            bundle.putString("campaign",campaign)
        }
        category?.let {
            bundle.putString("category", category)
        }
        vin?.let {
            bundle.putString("vin", vin)
        }
        analytics?.logEvent(trackingEventName,bundle)
    }


    /**
     * Sends the same three keys as trackCustomEvent, but the parameter order puts linkId before
     * campaign. Positional callers must follow this order, or the two values land under each
     * other's keys.
     */
    fun trackCustomEventWithLinkAndCategory(trackingEventName:String, linkId:String?, campaign: String?, category: String?){
        val bundle = Bundle()
        linkId?.let {
            bundle.putString("link_id",linkId)
        }
        campaign?.let {
            bundle.putString("campaign",campaign)
        }
        category?.let {
            bundle.putString("category", category)
        }
        analytics?.logEvent(trackingEventName,bundle)
    }

    /**
     * Parameterless events pass null instead of a Bundle, so Firebase receives only the event
     * name.
     */
    fun trackOnboardingEnterMobile(){
        analytics?.logEvent("onboarding_enter_mobile",null)
    }

    fun trackOnboardingCompleteProfile(){
        analytics?.logEvent("onboarding_complete_profile",null)
    }


    fun trackDocumentList(){
        analytics?.logEvent("document_list",null)
    }

    fun trackUploadDocumentStepOne(){
        analytics?.logEvent("upload_document_step_one",null)
    }

    fun trackUploadDocumentStepTwo(){
        analytics?.logEvent("upload_document_step_two",null)
    }

    fun trackLogin(){
        analytics?.logEvent("login",null)
    }

    fun trackLogout(){
        analytics?.logEvent("logout",null)
    }

    fun trackDeleteUser(){
        analytics?.logEvent("delete_user",null)
    }

    fun trackMyUsersList(){
        // The Medallia screen name is set before the Firebase event, and it is set even when
        // analytics is null.
        sendMedalliaScreen("My Users","Side Menu")
        analytics?.logEvent("my_users_list",null)
    }

    fun trackAddUser(){
        analytics?.logEvent("add_user",null)
    }

    fun trackReaddUser(){
        analytics?.logEvent("readd_user",null)
    }

    fun trackAddUserSubmit(){
        analytics?.logEvent("add_user_submit",null)
    }

    fun trackNotificationCenter(){
        sendMedalliaScreen("Notification Center","Side Menu")
        analytics?.logEvent("notification_center", null)
    }

    fun trackHome(campaign: String?) {
        // Adds campaign only when the argument is non-null. This is the parameter, not the stored
        // field, so screen tracking never consumes attribution state.
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        sendMedalliaScreen("Home", "Bottom Menu Bar")
        analytics?.logEvent("home", bundle)
    }

    fun trackCars(campaign: String?) {
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        sendMedalliaScreen("Your Cars", "Bottom Menu Bar")
        analytics?.logEvent("cars", bundle)
    }

    fun trackMyFavoritesCars(){
        analytics?.logEvent("my_favorites_cars", null)
    }

    fun trackCarDetails(){
        analytics?.logEvent("car_details", null)
    }

    fun trackProfile(campaign: String?){
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        sendMedalliaScreen("Profile","Side Menu")
        analytics?.logEvent("profile", bundle)
    }

    fun trackProfileEdit() {
        analytics?.logEvent("profile_edit", null)
    }


    fun trackCarEdit() {
        analytics?.logEvent("car_edit", null)
    }

    fun trackPromotion(){
        analytics?.logEvent("promotion", null)
    }

    fun trackPromotionLandingPage(campaign: String?) {
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        sendMedalliaScreen("Offers","Side Menu")
        analytics?.logEvent("promotion_landing_page", bundle)
    }

    /**
     * The default null campaign lets a bare trackService() call log service with an empty Bundle.
     */
    fun trackService(campaign: String? = null) {
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        sendMedalliaScreen("Service","Bottom Menu Bar")
        analytics?.logEvent("service", bundle)
    }

    fun trackBookingEdit() {
        analytics?.logEvent("booking_edit", null)
    }

    fun trackBookingCancel() {
        analytics?.logEvent("booking_cancel", null)
    }

    /**
     * Logs booking_submit first, then up to two attribution events from stored state. Example:
     * with linkType "6" and linkId "abc", dl_booking_submit follows with link_id abc, and both
     * link fields become null. A second booking then logs only booking_submit. The category check
     * is independent, so one call can log all three events.
     */
    fun trackBookingSubmit(location: String?) {
        sendMedalliaScreen("Service Status","Service Booking")
        val bundle = Bundle()
        location?.let {
            bundle.putString("location", location)
        }
        analytics?.logEvent("booking_submit", bundle)
        // Each branch builds its own Bundle that shadows the outer one, so location never appears
        // on the dl_ or pn_ events.
        if (getLinkType() == "6") {
            val bundle = Bundle()
            // No parameter here is named linkId, so this reads the stored field.
            linkId?.let {
                bundle.putString("link_id", linkId)
            }
            analytics?.logEvent("dl_booking_submit", bundle)
            // Clearing here makes link attribution one-shot. Without it, every later booking would
            // also produce dl_booking_submit for the same link.
            setLinkId(null)
            setLinkType(null)
        }
        // Either "booking" or "service" matches. Any other category is left untouched for the
        // method that checks it.
        if (getCategory() == "booking" || getCategory() == "service") {
            val bundle = Bundle()
            campaign?.let {
                bundle.putString("campaign", campaign)
            }
            category?.let {
                bundle.putString("category", category)
            }
            analytics?.logEvent("pn_booking_submit", bundle)
            // Campaign is cleared along with category even though only category was tested.
            setCampaign(null)
            setCategory(null)
        }
    }

    fun trackFindUsMap(campaign: String? = null) {
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        // Like trackService, campaign defaults to null and is added only when given.
        sendMedalliaScreen("Find Us","Bottom Menu Bar")
        analytics?.logEvent("findus_map", bundle)
    }

    fun trackFindUsFilters(){
        analytics?.logEvent("findus_filters", null)
    }

    fun trackBuyOnline(fromBuyOnline: Boolean) {
        // fromBuyOnline only selects the section argument, which sendMedalliaScreen does not
        // forward, so both paths send the same SCREEN_NAME.
        sendMedalliaScreen("Buy Online", if (fromBuyOnline) "Buy Online" else "Bottom Menu Bar")
        analytics?.logEvent("buy_online", null)
    }

    fun trackBuyOnlineFilters(){
        analytics?.logEvent("buy_online_filters", null)
    }

    fun trackEventDetail(campaign: String?){
        // Sends campaign when given but sets no Medallia screen name. The same holds for
        // trackVideo and trackLocationDetails.
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        analytics?.logEvent("event_detail", bundle)
    }

    fun trackVideo(campaign: String?){
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        analytics?.logEvent("video", bundle)
    }

    fun trackLocationDetails(campaign: String?){
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        analytics?.logEvent("location_details", bundle)
    }

    fun trackBuyOnlineSearchBrand(){

        analytics?.logEvent("buy_online_search_brand", null)
    }

    fun trackBuyOnlineModelFilter() {

        analytics?.logEvent("buy_online_model_filter", null)
    }

    //buyOnlineCarListing
    fun trackBuyOnlineCarListing() {

        analytics?.logEvent("buy_online_car_listing", null)
    }


    fun trackBuyOnlineOpenTestDrive(){
        // trackBrandsOpenTestDrive sends the same Medallia screen name, so only the Firebase event
        // name tells the two entry points apart.
        sendMedalliaScreen("Book a Test Drive","Book a Test Drive")
        analytics?.logEvent("buy_online_open_test_drive", null)
    }

    fun trackBuyOnlineSubmitTestDrive(){

        analytics?.logEvent("buy_online_submit_test_drive", null)
    }

    fun trackFollowUsFacebook(){

        analytics?.logEvent("follow_us_facebook", null)
    }

    fun trackFollowUsInstagram(){

        analytics?.logEvent("follow_us_instagram", null)
    }

    //Support
    fun trackSupport(campaign: String? = null){
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        sendMedalliaScreen("Contact Support","Side Menu")
        analytics?.logEvent("support", bundle)
    }

    fun trackSupportLiveChat(campaign: String?){
        // The support contact events send the campaign argument only and set no Medallia screen
        // name, except trackSupportRoadside, which does set one.
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        analytics?.logEvent("support_livechat", bundle)
    }

    fun trackSupportWhatsapp(campaign: String?){
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        analytics?.logEvent("support_whatsapp", bundle)
    }

    fun trackSupportCallUs(campaign: String?){
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        analytics?.logEvent("support_callus", bundle)
    }

    fun trackSupportEmailUs(campaign: String?){
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        analytics?.logEvent("support_emailus", bundle)
    }

    fun trackSupportRoadside(campaign: String?){
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        sendMedalliaScreen("Roadside Assistance","Roadside Assistance")
        analytics?.logEvent("support_roadside", bundle)
    }
    fun trackGatePass(campaign: String? = null){
        // Campaign defaults to null as in trackService, but no Medallia screen name is sent.
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        analytics?.logEvent("gate_pass", bundle)
    }

    /**
     * pn_open event
     */
    fun trackPnOpen(category: String?, campaign: String?) {
        // Reports the open with the given category and campaign without storing them. Later
        // conversions are attributed only if the caller also uses setCategory and setCampaign.
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        category?.let {
            bundle.putString("category", category)
        }
        analytics?.logEvent("pn_open", bundle)
    }

    fun trackPnOpenMedallia(category: String?,
                     campaign: String?,
                     brand: String?,
                     center: String?,
                     location: String?,
                     surveyType: String?,
                     vehicleBrand: String? ) {
        // Campaign and category are omitted when null, but the five survey keys are always
        // present. A null argument is sent as an empty string.
        val bundle = Bundle()

        campaign?.let {
            bundle.putString("campaign", campaign)
        }

        category?.let {
            bundle.putString("category", category)
        }
        // Locale.ROOT lowercasing gives the same key on every device locale. Only VEHICLE_BRAND
        // actually changes, becoming vehicle_brand; the other literals are already lowercase.
        bundle.putString("brand".lowercase(Locale.ROOT),brand ?: "")
        bundle.putString("center".lowercase(Locale.ROOT),center ?: "")
        bundle.putString("location".lowercase(Locale.ROOT),location ?: "")
        bundle.putString("survey_type".lowercase(Locale.ROOT),surveyType ?: "")
        bundle.putString("VEHICLE_BRAND".lowercase(Locale.ROOT),vehicleBrand ?: "")

        analytics?.logEvent("pn_open_medallia", bundle)
    }

    /**
     * pn_medallia_survey_expired event
     */
    fun trackPnMedalliaSurveyExpired(brand: String?,
                  center: String?,
                  location: String?,
                  surveyType: String?,
                  vehicleBrand: String?) {
        // The expired, open and error survey events build this same five-key payload as
        // trackPnOpenMedallia. A key renamed in one must be renamed in all of them to keep the
        // parameter names consistent across these events.
        val bundle = Bundle()
        bundle.putString("brand".lowercase(Locale.ROOT),brand ?: "")
        bundle.putString("center".lowercase(Locale.ROOT),center ?: "")
        bundle.putString("location".lowercase(Locale.ROOT),location ?: "")
        bundle.putString("survey_type".lowercase(Locale.ROOT),surveyType ?: "")
        bundle.putString("VEHICLE_BRAND".lowercase(Locale.ROOT),vehicleBrand ?: "")
        analytics?.logEvent("pn_medallia_survey_expired", bundle)
    }

    fun trackPnMedalliaSurveyOpen(brand: String?,
                  center: String?,
                  location: String?,
                  surveyType: String?,
                  vehicleBrand: String?) {
        // Same payload as the expired event; only the event name differs.
        val bundle = Bundle()
        bundle.putString("brand".lowercase(Locale.ROOT),brand ?: "")
        bundle.putString("center".lowercase(Locale.ROOT),center ?: "")
        bundle.putString("location".lowercase(Locale.ROOT),location ?: "")
        bundle.putString("survey_type".lowercase(Locale.ROOT),surveyType ?: "")
        bundle.putString("VEHICLE_BRAND".lowercase(Locale.ROOT),vehicleBrand ?: "")
        analytics?.logEvent("pn_medallia_survey_open", bundle)
    }

    fun trackPnMedalliaSurveyError(brand: String?,
                   center: String?,
                   location: String?,
                   surveyType: String?,
                   vehicleBrand: String?) {
        // Same payload as the expired event; only the event name differs.
        val bundle = Bundle()
        bundle.putString("brand".lowercase(Locale.ROOT),brand ?: "")
        bundle.putString("center".lowercase(Locale.ROOT),center ?: "")
        bundle.putString("location".lowercase(Locale.ROOT),location ?: "")
        bundle.putString("survey_type".lowercase(Locale.ROOT),surveyType ?: "")
        bundle.putString("VEHICLE_BRAND".lowercase(Locale.ROOT),vehicleBrand ?: "")
        analytics?.logEvent("pn_medallia_survey_error", bundle)
    }

    fun trackExtendWarranty(){
        analytics?.logEvent("extend_warranty", null)

    }
    fun trackExtendWarrantySubmit(){
        analytics?.logEvent("extend_warranty_submit", null)
    }

    /**
     * Dynamic link opening
     */
    fun trackDynamicLinkOpen(category:String?, target: String?){
        // Only logs the open. Category and target are not stored, and target is not among the
        // fields the conversion methods read.
        val bundle = Bundle()
        category?.let { bundle.putString("category", category) }
        target?.let { bundle.putString("target", target)}

        analytics?.logEvent("dynamic_link_open", bundle)
    }

    fun trackAppraisal(campaign: String?, fromBuyOnline: Boolean){
        // fromBuyOnline changes only the unused section argument, so the Medallia screen name is
        // the same either way.
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", campaign)
        }
        sendMedalliaScreen("Vehicle Appraisal", if(fromBuyOnline) "Buy Online" else "Side Menu")
        analytics?.logEvent("appraisal", bundle)
    }

    fun trackAppraisalSubmit(){
        analytics?.logEvent("appraisal_submit", null)
    }

    //App Open
    fun trackAppOpen(){
        // App-level Medallia parameters are set before app_open is logged. They include
        // SCREEN_NAME Home, so this call also sets the initial screen.
        sendMedalliaAppParameters()
        analytics?.logEvent("app_open", null )
    }

    //App Close
    fun trackAppClose(){
        analytics?.logEvent("app_close", null )
    }

    //AskFord
    fun trackAskFord() {
        // The Bundle stays empty, so ask_ford carries no parameters, as if null were passed.
        val bundle = Bundle()
        sendMedalliaScreen("Ask Ford","Side Menu")
        analytics?.logEvent("ask_ford", bundle)
    }

    //Consumer Rights

    fun trackConsumerRights(){
        analytics?.logEvent("consumer_rights", null )
    }

    //Events List
    fun trackEventsList(){
        sendMedalliaScreen("Events","Side Menu")
        analytics?.logEvent("events_list", null )
    }

    //Submit Join Event
    fun trackSubmitJoinEvent(){
        analytics?.logEvent("submit_join_event", null )
    }

    //NCR
    fun trackNcrCarRenting() {
        sendMedalliaScreen("Enterprise Rent a Car","Enterprise Rent a Car")
        analytics?.logEvent("ncr_car_renting", null )

    }

    //Coupons
    fun trackCouponsList() {
        sendMedalliaScreen("My Vouchers","Side Menu")
        analytics?.logEvent("coupons_list", null )
    }

    fun trackAboutUs(){
        sendMedalliaScreen("About Us","Side Menu")
        analytics?.logEvent("aboutus", null )
    }

    //Settings
    fun trackSettings(){
        sendMedalliaScreen("Settings","Side Menu")
        analytics?.logEvent("settings", null )
    }

    //BookingDetails
    fun trackBookingDetails(){
        // Whatever ReviewSection's toString returns for each constant is sent as SCREEN_NAME for
        // these booking steps. Changing that enum changes what Medallia receives.
        sendMedalliaScreen(ReviewSection.SUMMARY.toString(),"Service Booking")
        analytics?.logEvent("booking_details", null )
    }

    fun trackBookingMileage(){
        sendMedalliaScreen(ReviewSection.MILEAGE.toString(),"Service Booking")
        analytics?.logEvent("booking_mileage", null )
    }

    fun trackBookingLocation(){
        sendMedalliaScreen(ReviewSection.LOCATION.toString(),"Service Booking")
        analytics?.logEvent("booking_location", null )
    }

    fun trackBookingDeliveryMethod(){
        sendMedalliaScreen(ReviewSection.DELIVERY.toString(),"Service Booking")
        analytics?.logEvent("booking_delivery_method", null )
    }

    fun trackBookingCalendar(){
        sendMedalliaScreen(ReviewSection.CALENDAR.toString(),"Service Booking")
        analytics?.logEvent("booking_calendar", null)

    }

    //booking_service_recommended
    fun trackBookingServiceRecommended() {
        sendMedalliaScreen(ReviewSection.SERVICES.toString(),"Service Booking")
        analytics?.logEvent("booking_service_recommended", null)
    }

    //booking_service_additional
    fun trackBookingServiceAdditional() {
        sendMedalliaScreen(ReviewSection.ADDITIONAL_SERVICES.toString(),"Service Booking")
        analytics?.logEvent("booking_service_additional", null)
    }

    //ServiceBookingCar
    fun trackServiceBookingCar(location: String?){
        // A null location omits the key, unlike the survey methods, which send an empty string.
        val bundle = Bundle()
        location?.let {
            bundle.putString("location", location)
        }
        analytics?.logEvent("service_booking_car", bundle)
    }

    fun trackVehicleCustomisation() {
        sendMedalliaScreen("Vehicle Customisation","Side Menu")
        analytics?.logEvent("vehicle_customisation", null)
    }

    fun trackVehicleCustomisationSubmit() {
        analytics?.logEvent("vehicle_customisation_submit", null)
    }

    /**
     * Mirrors trackBookingSubmit: link type "6" adds dl_service_booking_guest, and a booking or
     * service category adds pn_service_booking_guest, each clearing the fields it used. Both
     * methods share the same state, so whichever runs first after the setters consumes it. The
     * other then logs only its base event.
     */
    fun trackServiceBookingGuest() {
        analytics?.logEvent("service_booking_guest", null)
        if (getLinkType() == "6") {
            val bundle = Bundle()
            linkId?.let {
                bundle.putString("link_id", linkId)
            }
            analytics?.logEvent("dl_service_booking_guest", bundle)
            setLinkId(null)
            setLinkType(null)
        }
        if (getCategory() == "booking" || getCategory() == "service") {
            val bundle = Bundle()
            campaign?.let {
                bundle.putString("campaign", campaign)
            }
            category?.let {
                bundle.putString("category", category)
            }
            analytics?.logEvent("pn_service_booking_guest", bundle)
            setCampaign(null)
            setCategory(null)
        }

    }

    /**************
     * Brands track events
     *
     ****************/
    fun trackSubmitTestDrive() {
        // Set by either attribution branch. Example: linkType "8" with category "testDrive" logs
        // the dl_ and pn_ events and no plain event. LinkType "6" with category "booking" logs
        // only brands_submit_test_drive and leaves both fields set.
        var dl = false

        if (getLinkType() == "8") {
            val bundle = Bundle()
            linkId?.let {
                bundle.putString("link_id", linkId)
            }
            analytics?.logEvent("dl_brands_submit_test_drive", bundle)
            setLinkId(null)
            setLinkType(null)
            dl = true

        }

        // Checked after the link branch and independently of it, so a link match still allows the
        // pn_ event in the same call.
        if (getCategory() == "testDrive") {
            val bundle = Bundle()
            campaign?.let {
                bundle.putString("campaign", campaign)
            }
            category?.let {
                bundle.putString("category", category)
            }
            analytics?.logEvent("pn_brands_submit_test_drive", bundle)
            setCampaign(null)
            setCategory(null)
            dl = true
        }

        // Reached with dl false only when neither branch matched, so the plain event replaces the
        // attributed ones rather than accompanying them.
        if (!dl)
            analytics?.logEvent("brands_submit_test_drive", null)

    }
    fun trackBrandsSortStockCar() {
        analytics?.logEvent("brands_sort_stock_car", null)
    }
    fun trackBrandsFinanceWebview() {
        analytics?.logEvent("brands_finance_webview", null)
    }

    fun trackBrandsPaymentPersonalDetails() {
        analytics?.logEvent("brands_payment_personal_details", null)
    }

    fun trackBrandsPaymentCreditCard() {
        analytics?.logEvent("brands_payment_credit_card", null)
    }

    fun trackBrandsPaymentBillingAddress() {
        analytics?.logEvent("brands_payment_billing_address", null)
    }

    fun trackBrandsPaymentReviewOrder() {
        analytics?.logEvent("brands_payment_review_order", null)
    }

    fun trackBrandsPurchaseFailure(paymentProvider: String?) {
        // One Bundle is reused for every event here. The dl_ event carries paymentProvider plus
        // link_id. The pn_ event carries paymentProvider, campaign and category, plus link_id if
        // the link branch ran first.
        val bundle = Bundle()
        paymentProvider?.let {
            bundle.putString("paymentProvider", paymentProvider)
        }
        analytics?.logEvent("brands_purchase_failure", bundle)
        // Link type "11" is shared with trackBrandsPurchaseSuccess, and whichever is called first
        // consumes it.
        if (getLinkType() == "11") {
            linkId?.let {
                bundle.putString("link_id", linkId)
            }
            analytics?.logEvent("dl_brands_purchase_failure", bundle)
            setLinkType(null)
            setLinkId(null)
        }
        // brands_purchase_failure has already been logged before campaign and category are put
        // into the shared Bundle.
        if (getCategory() == "buyOnline") {
            campaign?.let {
                bundle.putString("campaign", campaign)
            }
            category?.let {
                bundle.putString("category", category)
            }
            analytics?.logEvent("pn_brands_purchase_failure", bundle)
            setCampaign(null)
            setCategory(null)
        }
    }
    fun trackBrandsPurchaseSuccess(paymentProvider: String?) {
        // Same flow as trackBrandsPurchaseFailure. Because the Bundle is shared, the pn_ event
        // also includes link_id when both branches match.
        val bundle = Bundle()
        paymentProvider?.let {
            bundle.putString("payment_provider", paymentProvider)
        }
        analytics?.logEvent("brands_purchase_success", bundle)
        if (getLinkType() == "11") {
            linkId?.let {
                bundle.putString("link_id", linkId)
            }
            analytics?.logEvent("dl_brands_purchase_success", bundle)
            setLinkType(null)
            setLinkId(null)
        }
        if (getCategory() == "buyOnline") {
            campaign?.let {
                bundle.putString("campaign", campaign)
            }
            category?.let {
                bundle.putString("category", category)
            }
            analytics?.logEvent("pn_brands_purchase_success", bundle)
            setCampaign(null)
            setCategory(null)
        }
    }

    fun trackBrandsBrandServices() {
        analytics?.logEvent("brands_brand_services", null)
    }

    fun trackBrandsPurchaseOptions() {
        analytics?.logEvent("brands_purchase_options", null)
    }

    fun trackBrandsBrandDetails() {
        analytics?.logEvent("brands_brand_details", null)
    }

    fun trackBrandsBrandLocations() {
        analytics?.logEvent("brands_brand_locations", null)
    }

    fun trackBrandsOpenTestDrive() {
        sendMedalliaScreen("Book a Test Drive","Book a Test Drive")
        analytics?.logEvent("brands_open_test_drive", null)
    }

    fun trackBrandsExplore() {
        sendMedalliaScreen("Discover the Latest Models","Discover the Latest Models")
        analytics?.logEvent("brands_explore", null)
    }

    fun trackBrandsStockCar() {
        analytics?.logEvent("brands_stock_car", null)
    }

    fun trackBrandsModelDetails() {
        analytics?.logEvent("brands_model_details", null)

    }

    fun trackBrandsModelBrochure() {
        analytics?.logEvent("brands_model_brochure", null)
    }

    fun trackPnBrandsModelDetails() {
        // Unlike the other pn_ events, this one takes no parameters and neither reads nor clears
        // the stored campaign and category.
        analytics?.logEvent("pn_brands_model_details", null)
    }

    /**************
     * Ferrari track events
     *
     ****************/
    fun trackFerrariDocusign() {
        analytics?.logEvent("ferrari_docusign", null)
    }

    fun trackPnFerrariDocusign() {
        // Logs a pn_ event without reading or clearing the stored attribution state.
        analytics?.logEvent("pn_ferrari_docusign", null)
    }
    fun trackFerrariDocusignOpen() {
        analytics?.logEvent("ferrari_docusign_open", null)
    }
    fun trackFerrariDocusignSuccess() {
        analytics?.logEvent("ferrari_docusign_success", null)
    }
    fun trackFerrariDocusignFailure() {
        analytics?.logEvent("ferrari_docusign_failure", null)
    }
    fun trackFerrariServices() {
        analytics?.logEvent("ferrari_services", null)
    }

    fun trackFerrariServicesPaySuccess() {
        analytics?.logEvent("ferrari_services_pay_success", null)
    }

    fun trackFerrariServicesPayFailure() {
        analytics?.logEvent("ferrari_services_pay_failure", null)
    }

    fun trackFerrariServicesPay() {
        analytics?.logEvent("ferrari_services_pay", null)
    }
    fun trackFerrariStorageServiceHome() {
        analytics?.logEvent("ferrari_storage_service_home", null)
    }
    fun trackFerrariStorageServiceNeedToPay() {
        analytics?.logEvent("ferrari_storage_service_need_to_pay", null)
    }
    fun trackFerrariStorageServiceToPayAction() {
        analytics?.logEvent("ferrari_storage_service_to_pay_action", null)
    }
    fun trackFerrariStorageServiceNeedToSign() {
        analytics?.logEvent("ferrari_storage_service_need_to_sign", null)
    }
    fun trackFerrariStorageServiceToSignAction() {
        analytics?.logEvent("ferrari_storage_service_to_sign_action", null)
    }

    fun trackFerrariPickupRecovery() {
        analytics?.logEvent("ferrari_pickup_recovery", null)
    }

    fun trackFerrariPickupRecoveryPay() {
        analytics?.logEvent("ferrari_pickup_recovery_pay", null)
    }

    fun trackFerrariPickupRecoveryPaySuccess() {
        analytics?.logEvent("ferrari_pickup_recovery_pay_success", null)
    }

    fun trackFerrariPickupRecoveryPayFailure() {
        analytics?.logEvent("ferrari_pickup_recovery_pay_failure", null)
    }

    fun trackFerrariPickupCalendar() {
        analytics?.logEvent("ferrari_pickup_calendar", null)
    }

    fun trackFerrariPickupMileage() {
        analytics?.logEvent("ferrari_pickup_mileage", null)
    }

    fun trackFerrariPickupSummary() {
        analytics?.logEvent("ferrari_pickup_summary", null)
    }
    fun trackFerrariPickupUpsell() {
        analytics?.logEvent("ferrari_pickup_upsell", null)
    }
    fun trackFerrariPickupUpsellSubmit() {
        analytics?.logEvent("ferrari_pickup_upsell_submit", null)
    }
    fun trackFerrariPickupConfirmAppointment() {
        analytics?.logEvent("ferrari_pickup_confirm_appointment", null)
    }
    fun trackFerrariPickupCancelAppointment() {
        analytics?.logEvent("ferrari_pickup_cancel_appointment", null)
    }

    fun trackFerrariDropOffForm() {
        analytics?.logEvent("ferrari_drop_off_form", null)
    }

    fun trackFerrariDropOffFormAction(){
        analytics?.logEvent("ferrari_drop_off_form_action", null)
    }

    /**************
     * Medallia
     *
     ****************/
    fun trackMedalliaSurveyBookingAbandoned(formId: String,
                                            screenName: String,
                                            action: String,
                                            location: String?,
                                            vehicleBrand: String?) {
        // formId, screenName and action are non-nullable and always sent. Location is omitted when
        // null, while vehicle_brand is always present and empty when null. FORM_ID is lowercased
        // to form_id.
        val bundle = Bundle()
        bundle.putString("FORM_ID".lowercase(Locale.ROOT),formId)
        bundle.putString("screen_name",screenName)
        bundle.putString("action",action)
        location?.let {
            bundle.putString("location",location)
        }
        bundle.putString("VEHICLE_BRAND".lowercase(Locale.ROOT), vehicleBrand ?: "")

        analytics?.logEvent("medallia_survey_booking_abandoned", bundle)
    }

    fun trackMedalliaSurveyBookingAbandonedOpen(formId: String,
                                            screenName: String,
                                            action: String,
                                            location: String?,
                                            vehicleBrand: String?) {
        // The abandoned open and error variants and the three confirm events build this identical
        // payload and differ only in event name.
        val bundle = Bundle()
        bundle.putString("FORM_ID".lowercase(Locale.ROOT),formId)
        bundle.putString("screen_name",screenName)
        bundle.putString("action",action)
        location?.let {
            bundle.putString("location",location)
        }
        bundle.putString("VEHICLE_BRAND".lowercase(Locale.ROOT), vehicleBrand ?: "")

        analytics?.logEvent("medallia_survey_booking_abandoned_open", bundle)
    }

    fun trackMedalliaSurveyBookingAbandonedError(formId: String,
                                            screenName: String,
                                            action: String,
                                            location: String?,
                                            vehicleBrand: String?) {
        val bundle = Bundle()
        bundle.putString("FORM_ID".lowercase(Locale.ROOT),formId)
        bundle.putString("screen_name",screenName)
        bundle.putString("action",action)
        location?.let {
            bundle.putString("location",location)
        }
        bundle.putString("VEHICLE_BRAND".lowercase(Locale.ROOT), vehicleBrand ?: "")

        analytics?.logEvent("medallia_survey_booking_abandoned_error", bundle)
    }

    fun trackMedalliaSurveyBookingConfirm(formId: String,
                                            screenName: String,
                                            action: String,
                                            location: String?,
                                            vehicleBrand: String?) {
        val bundle = Bundle()
        bundle.putString("FORM_ID".lowercase(Locale.ROOT),formId)
        bundle.putString("screen_name",screenName)
        bundle.putString("action",action)
        location?.let {
            bundle.putString("location",location)
        }
        bundle.putString("VEHICLE_BRAND".lowercase(Locale.ROOT), vehicleBrand ?: "")

        analytics?.logEvent("medallia_survey_booking_confirm", bundle)
    }

    fun trackMedalliaSurveyBookingConfirmOpen(formId: String,
                                          screenName: String,
                                          action: String,
                                          location: String?,
                                          vehicleBrand: String?) {
        val bundle = Bundle()
        bundle.putString("FORM_ID".lowercase(Locale.ROOT),formId)
        bundle.putString("screen_name",screenName)
        bundle.putString("action",action)
        location?.let {
            bundle.putString("location",location)
        }
        bundle.putString("VEHICLE_BRAND".lowercase(Locale.ROOT), vehicleBrand ?: "")

        analytics?.logEvent("medallia_survey_booking_confirm_open", bundle)
    }

    fun trackMedalliaSurveyBookingConfirmError(formId: String,
                                          screenName: String,
                                          action: String,
                                          location: String?,
                                          vehicleBrand: String?) {
        val bundle = Bundle()
        bundle.putString("FORM_ID".lowercase(Locale.ROOT),formId)
        bundle.putString("screen_name",screenName)
        bundle.putString("action",action)
        location?.let {
            bundle.putString("location",location)
        }
        bundle.putString("VEHICLE_BRAND".lowercase(Locale.ROOT), vehicleBrand ?: "")

        analytics?.logEvent("medallia_survey_booking_confirm_error", bundle)
    }

    fun trackInsuranceEnquiry(){
        analytics?.logEvent("insurance_enquiry", null)
    }

    /**
     * ********************
     * Finance Calculator
     * ********************
     */
    fun trackFinanceCalculatorEvent(trackingEventName: String, currentScreen: String?, isPostSignIn: Boolean) {
        // currentScreen goes under the campaign key, and a matching stored category can overwrite
        // it. Example: currentScreen "summary" with category "financeCalculator" and campaign
        // "spring" logs campaign spring and category financeCalculator. With the stored campaign
        // null, campaign keeps summary.
        val bundle = Bundle()

        currentScreen?.let {
            bundle.putString("campaign",currentScreen)
        }

        // Unlike the other conversion methods, this sends no separate dl_ event. link_id is folded
        // into the single event logged under the caller's name, and the link fields are cleared.
        if (getLinkType() == "12") {
            linkId?.let {
                bundle.putString("link_id",linkId)
            }
            setLinkType(null)
            setLinkId(null)
        }

        // The category test runs after the link test, so one event can carry link_id, campaign and
        // category together.
        if (getCategory() == "financeCalculator") {
            campaign?.let {
                bundle.putString("campaign",campaign)
            }
            category?.let {
                bundle.putString("category",category)
            }
            setCategory(null)
            setCampaign(null)
        }

        // The Medallia screen is set before logEvent. isPostSignIn only picks the section
        // argument.
        sendMedalliaScreen("Finance Calculator",if (isPostSignIn) "Buy Online" else "Side Menu")
        analytics?.logEvent(trackingEventName,bundle)
    }

    // Only the screen name is passed on to Medallia; the section is not used
    private fun sendMedalliaScreen(screenName: String, section: String) {
        // Each call passes a fresh map that holds only SCREEN_NAME. It runs outside the analytics
        // null check, so it happens even when Firebase logging is off.
        MedalliaDigital.setCustomParameters(HashMap<String,Any>().apply {
            this["SCREEN_NAME"] = screenName  })
    }

    /**
     * Sends the app-wide parameters in one map: app type from the build flavor, language from
     * CommonUtils.isArabicLocale(), the platform, a fixed version string and Home as the starting
     * SCREEN_NAME. Private, and called only from trackAppOpen.
     */
    private fun sendMedalliaAppParameters() {

        MedalliaDigital.setCustomParameters(HashMap<String,Any>().apply {
            // The flavor comparison is exact and case-sensitive, so any other flavor gets the
            // second app type.
            this["APP_TYPE"] = if (BuildConfig.FLAVOR == "altayer") "Al Tayer Motors" else "Premier Motors"
            // Any locale that isArabicLocale rejects is reported as English.
            this["APP_LANGUAGE"] = if (CommonUtils.isArabicLocale()) "Arabic" else "English"
            this["DEVICE_PLATFORM"] = "Android"
            this["APP_VERSION"] = "6.2"
            this["SCREEN_NAME"] = "Home"
        })

    }

    /**
     * Tracking state setters
     */
    fun setCampaign(_campaign: String?) {
        // Apart from the conversion branches' resets to null, these setters are the only writers
        // of the attribution fields. Passing null clears a field immediately.
        campaign = _campaign
    }
    fun setLinkId(_linkId: String?) {
        linkId = _linkId
    }
    fun setLinkType(_linkType: String?) {
        linkType = _linkType
    }
    fun setCategory(_category: String?) {
        category = _category
    }

    private fun getCampaign() = campaign
    private fun getLinkId() = linkId
    /**
     * The conversion branches compare linkType and category through these getters but read
     * campaign and linkId as fields directly. Both routes see the same values.
     */
    private fun getLinkType() = linkType
    private fun getCategory() = category

}
