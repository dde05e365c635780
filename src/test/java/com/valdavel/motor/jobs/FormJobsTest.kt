/*
 * Drives the app's request forms, the find-us list and the support screens end to end under
 * Robolectric, starting each scenario from the app's launch and checking what gets logged on the
 * backend side. Each test clicks a drawer, tab or push entry, follows the next started activity,
 * fills its data-bound fields, and reads the submitted form back through forms, which filters the
 * file named by the motor.backend.log system property by kind. The private helpers act out
 * gestures Robolectric does not perform by itself: laying out a list, choosing from a popup,
 * leaving a field and confirming a time picker.
 */
package com.valdavel.motor.jobs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valdavel.motor.databinding.AbstractBookTestDriveBinding
import com.valdavel.motor.databinding.AppraisalFormBinding
import com.valdavel.motor.databinding.BookTestDriveBinding
import ae.branorio.common_ui.adapters.LocationAdapter
import com.valdavel.motor.databinding.ContactBinding
import com.valdavel.motor.databinding.MainActivityBinding
import com.valdavel.motor.databinding.ServiceBookingBinding8
import com.valdavel.motor.ui.contact.ContactActivity
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.ui.splash.SplashActivity
import com.valdavel.motor.ui.support.SupportActivity
import org.robolectric.Robolectric
import com.valdavel.motor.databinding.MainBinding
import com.valdavel.motor.databinding.MainScreenBinding
import com.valdavel.motor.databinding.MainScreenBinding2
import com.valdavel.motor.databinding.TabbedLayoutBinding
import com.valdavel.motor.ui.main.FiltersBottomSheetFragment
import com.valdavel.motor.ui.main.FindUsFragment
import com.valdavel.motor.ui.main.LocationDetailsFragment
import com.valdavel.motor.ui.main.PosFragment
import app.model.PosLocationType
import androidx.fragment.app.findFragment
import com.valdavel.motor.databinding.MiniBarBinding
import com.valdavel.motor.ui.apprairsalform.AppraisalFormActivity
import com.valdavel.motor.ui.booktestdrive.BookTestDriveMapActivity
import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormActivity
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.valdavel.motor.R
import com.valdavel.motor.databinding.VehicleCustomizationBinding
import com.valdavel.motor.ui.vehiclecustomizationform.VehicleCustomizationFormActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import ae.branorio.common_ui.binding2.AbstractToggleBinding
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import androidx.core.content.FileProvider

/** The request forms, find us and support (JOBS.md J20, J21, J23, J24, J25, J26) from the app's start. */
class FormJobsTest : JobTest() {

    /**
     * A signed-in user opens the customisation form from the drawer, picks both contact buttons,
     * and accepts the terms between two taps on the footer text.
     */
    @Test
    fun j23ACustomisationRequestFromTheDrawerReachesTheStandIn() {
        signIn("+971506100231")
        val main = startApp()
        main.findViewById<View>(R.id.vehicleCustomizationTV).performClick()
        val screen = next(VehicleCustomizationFormActivity::class.java)
        val form = binding<VehicleCustomizationBinding>(screen)
        idle()
        form.header.fullInfoLayout.nameET.editText.setText("Mira Haddad")
        form.header.fullInfoLayout.emailET.editText.setText("mira@example.com")
        form.header.messageET.setText("Matte wrap and tinted windows")
        tap(form.header.phoneContactButton)
        tap(form.header.emailContactButton)
        // The footer is tapped before and after the terms box is ticked. The check below only
        // looks for the last matching line, so the test does not require the first tap to be
        // refused.
        tap(form.footerText)
        tap(form.header.termsCheckbox)
        tap(form.footerText)
        // lastOrNull gives null until a logged line names the user, so the lambda yields nothing
        // until the form has been written.
        val sent = waitFor("the customisation form") { forms("vehicle-customization").lastOrNull { "Mira Haddad" in it } }
        // The body must hold the message and both contact choices, in the printed JSON array text,
        // phone first and email second, as the buttons were tapped above.
        assertTrue(sent, "Matte wrap" in sent && "[\"phone\", \"email\"]" in sent)
    }

    @Test
    fun j23ACustomisationRequestWhoseEmailIsTypedBeforeTheNameIsSent() {
        signIn("+971506100232")
        val main = startApp()
        main.findViewById<View>(R.id.vehicleCustomizationTV).performClick()
        val form = binding<VehicleCustomizationBinding>(next(VehicleCustomizationFormActivity::class.java))
        idle()
        // The fields are filled in the reverse of the test above, and no contact button is tapped.
        // The test passes only if a form naming the user is logged.
        form.header.fullInfoLayout.emailET.editText.setText("nadia@example.com")
        form.header.fullInfoLayout.nameET.editText.setText("Nadia Karam")
        tap(form.header.termsCheckbox)
        tap(form.footerText)
        waitFor("the customisation form") { forms("vehicle-customization").lastOrNull { "Nadia Karam" in it } }
    }

    @Test
    fun j20ATestDriveBookedFromHomeWithItsAddressFromTheMap() {
        val main = startApp() // a guest, who types the phone
        // The home tab is found by the MainBinding on a top-level fragment's root view, polled
        // until one is attached.
        val home = waitFor("the home tab") { main.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.let { v -> DataBindingUtil.findBinding<MainBinding>(v) } } }
        home.actionsView.fifthSlideLayout.performClick()
        // The options sit in a child fragment, so each top-level fragment's childFragmentManager
        // is flattened before looking for a MiniBarBinding.
        val options = waitFor("the test drive options") { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstNotNullOfOrNull { it.view?.let { v -> DataBindingUtil.findBinding<MiniBarBinding>(v) } } }
        assertEquals("Book with full details", options.titleText.text.toString()) // the option the user picks by its word
        tap(options.titleText.parent as View) // the row that holds the word
        val screen = next(BookTestDriveFormActivity::class.java)
        val form = binding<BookTestDriveBinding>(screen).formFieldsLayout
        val fields = form.fullInfoLayout
        // pick waits for each dropdown to be enabled before opening it, so these calls run in the
        // order a user fills them.
        pick(fields.chooseBrandDropDown, "Kestrane")
        pick(fields.chooseModelDropDown, "Kestrane K3")
        pick(fields.chooseBranchDropDown, "Mussafah Centre")
        fields.nameET.editText.setText("Omar Said")
        // This address has no @ and stays invalid until after the first submit below.
        fields.emailET.editText.setText("omar.example.com")
        fields.countryCodePicker.setCountryForNameCode("AE")
        val phone = fields.editTextCarrierNumber
        typeAndLeave(phone, "5061") // too short: refused once it loses focus
        fields.addressDetailsET.editText.setText("Villa 12, Street 4")
        // Tapping the contact field leads to a time picker, answered with 10:30 through
        // timePicked, with no date dialog handled in between.
        tap(fields.editTextContactDate)
        timePicked(screen, 10, 30)
        tap(fields.editTextDriveDate)
        // One day is added to now, and the rollover crosses month ends: 31 January gives month 1,
        // day 1. Calendar.MONTH is zero-based like DatePickerDialog's month, so the values pass
        // through unchanged.
        val tomorrow = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Once the drive date is confirmed, a time picker follows, answered with 11:00.
        timePicked(screen, 11, 0)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION) // allowed, with no location fix to be had
        tap(fields.chooseLocationTV)
        // Peeking reads the map launch without removing it from the started list, so next can
        // still follow it. The same intent is kept to match the result handed back below.
        val mapIntent = shadowOf(screen).peekNextStartedActivityForResult().intent
        val map = next(BookTestDriveMapActivity::class.java)
        val picker = binding<AbstractBookTestDriveBinding>(map)
        tap(picker.fab)
        // The submit button is polled until it is enabled, after the fab tap, before it is tapped.
        tap(waitFor("the address of the map's centre") { picker.submitButton.takeIf { it.isEnabled } })
        // Robolectric does not return a finished activity's result by itself, so the map's result
        // code and intent are delivered to the form for the recorded request.
        shadowOf(screen).receiveResult(mapIntent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        // The chosen location must now read as a distance, with "km from" in its text.
        assertTrue(fields.chooseLocationTV.text.toString(), "km from" in fields.chooseLocationTV.text)
        // The phone choice's laid-out height must be at least 48 pixels.
        assertTrue("the contact choices at a finger's height", form.checkBoxPhone.height >= 48)
        tap(form.checkBoxPhone)
        tap(form.ivCheckbox)
        val submit = binding<BookTestDriveBinding>(screen).submitTV
        // The first submit carries an invalid email and a too-short phone. The second fixes the
        // email. Only after the phone is retyped may a form be sent.
        tap(submit)
        fields.emailET.editText.setText("omar@example.com")
        tap(submit)
        typeAndLeave(phone, "506100201")
        tap(submit)
        val sent = waitFor("the test drive request") { forms("test-drive").lastOrNull { "Omar Said" in it } }
        // The body must hold the chosen model, the branch's location id, a latitude starting 25.2
        // and the typed address.
        assertTrue(sent, listOf("Kestrane K3", "\"atmLocationId\": \"3\"", "\"lat\": 25.2", "Villa 12").all { it in sent })
        // The earliest matching form already carries the full number, so no request went out with
        // the four digits typed first.
        forms("test-drive").first { "Omar Said" in it }.let { assertTrue(it, "971506100201" in it) } // not the short number typed first
        // Exactly one request names the user, although submit was tapped three times.
        assertEquals(1, forms("test-drive").count { "Omar Said" in it })
    }

    /**
     * A guest fills the appraisal form, is refused with a short phone, and sends once the number
     * is valid.
     */
    @Test
    fun j21AGuestsAppraisalFromTheDrawerIsSentOnceThePhoneIsValid() {
        val main = startApp()
        main.findViewById<View>(R.id.appraisalTV).performClick()
        val screen = next(AppraisalFormActivity::class.java)
        val form = binding<AppraisalFormBinding>(screen)
        val fields = form.formFieldsLayout.fullInfoLayout
        fields.brandInput.editText.setText("Norvane")
        fields.modelInput.editText.setText("Norvane Sport")
        fields.colorET.editText.setText("Silver")
        fields.yearET.editText.setText("2019")
        fields.mileageET.editText.setText("64000")
        pick(fields.conditionDropDown, "Good")
        pick(fields.intendedBrandDropDown, "Kestrane")
        pick(fields.chooseLocationDropDown, "Mussafah Centre")
        fields.nameET.editText.setText("Lina Farah")
        fields.emailET.editText.setText("lina@example.com")
        fields.countryCodePicker.setCountryForNameCode("AE")
        val phone = fields.editTextCarrierNumber
        typeAndLeave(phone, "5061")
        // Losing focus with four digits must put the phone error string from resources into the
        // info line.
        assertEquals(app.getString(R.string.pos_phone_error_info), fields.phoneInfoTV.text.toString())
        tap(form.formFieldsLayout.callETC)
        tap(form.formFieldsLayout.agreementsButton)
        idle()
        // This send happens while the phone is still too short.
        tap(form.sendButton)
        typeAndLeave(phone, "506100301")
        tap(form.sendButton)
        val sent = waitFor("the appraisal request") { forms("appraisal").lastOrNull { "Norvane Sport" in it } }
        // The condition picked as "Good" must appear lower-cased in the body, next to the full
        // number and the mileage.
        assertTrue(sent, listOf("971506100301", "\"mileage\": \"64000\"", "good").all { it in sent })
        // Two taps on send must yield exactly one logged appraisal.
        assertEquals(1, forms("appraisal").count { "Norvane Sport" in it })
    }

    /**
     * A photo returned from the picker must appear as a bitmap in the first tile of the car images
     * list.
     */
    @Test
    fun j21APhotoPickedForTheAppraisalShowsInItsTile() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        startApp().findViewById<View>(R.id.appraisalTV).performClick()
        val screen = next(AppraisalFormActivity::class.java)
        val tiles = binding<AppraisalFormBinding>(screen).formFieldsLayout.fullInfoLayout.carImagesRV
        // Builds a tile's binding on demand, waiting until the view holder at that position
        // exists. A missing binding throws at the !!.
        val tile = { position: Int -> DataBindingUtil.findBinding<AbstractToggleBinding>(waitFor("tile $position") { tiles.findViewHolderForAdapterPosition(position) }.itemView)!! }
        tap(tile(0).avatarView) // the add tile
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(app.packageManager.resolveContentProvider("com.valdavel.motor.provider", 0)!!.apply { grantUriPermissions = true })
        // The pictures directory may not exist yet, hence mkdirs. A 40 by 20 solid blue bitmap is
        // written as a JPEG at quality 90.
        val photo = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "car.jpg").apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The pending picker request is answered with RESULT_OK and a content URI for the file,
        // built through the provider's authority.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(app, "com.valdavel.motor.provider", photo)))
        // Two items are expected once the photo is added, counting the add tile tapped above.
        waitFor("the photo's tile") { tiles.adapter!!.itemCount.takeIf { it == 2 } }
        idle()
        // Position 0 is read again after the list grows, and must show a BitmapDrawable with a
        // bitmap.
        assertTrue("the picked photo in its tile", (tile(0).avatarView.drawable as? BitmapDrawable)?.bitmap != null)
    }

    @Test
    fun j24FindUsListsTheBranchesFiltersThemByPreOwnedCarsAndOpensOne() {
        val main = startApp()
        binding<MainActivityBinding>(main).bottomNavigation.findViewById<View>(R.id.findus_dest).performClick()
        val findUs = waitFor("the find-us tab") { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<FindUsFragment>().firstOrNull()?.view }
        // The list counts as loaded only when its item count equals the number of locations in the
        // seed data.
        val branches = waitFor("the branches") { list<LocationAdapter>(findUs)?.takeIf { it.adapter!!.itemCount == seed["locations"].asJsonArray.size() } }
        val strip = DataBindingUtil.findBinding<MainScreenBinding2>(findUs)!!.menuList
        // Each chip must hold a single text. Waiting for more than one chip avoids reading the
        // strip before it fills.
        assertEquals(listOf("Aurelio", "Kestrane", "Norvane", "Velloro"), waitFor("the brands' chips side by side") { (0 until strip.childCount).map { texts(strip.getChildAt(it)).single() }.takeIf { it.size > 1 } })
        tap(DataBindingUtil.findBinding<MainScreenBinding2>(findUs)!!.profileImage)
        val sheet = waitFor("the filters") { main.supportFragmentManager.fragments.filterIsInstance<FiltersBottomSheetFragment>().firstOrNull()?.view }
        val filters = views(sheet).filterIsInstance<RecyclerView>().first()
        // The filter row is found by its text among the sheet list's laid-out children, then
        // tapped.
        tap(waitFor("the sheet's filters on screen") { (0 until filters.childCount).map { filters.getChildAt(it) }.firstOrNull { "Pre-owned cars" in texts(it) } })
        tap(DataBindingUtil.findBinding<MainScreenBinding>(sheet)!!.refreshButton)
        // After refresh, exactly two branches must remain, in this order.
        val shown = waitFor("the branches with pre-owned cars") { rows(branches).map { texts(it) }.takeIf { it.size == 2 } }
        assertTrue(shown.toString(), shown[0].contains("Mussafah Centre") && shown[1].contains("Industrial Area Centre"))
        rows(branches)[1].performClick()
        val details = waitFor("the branch's points of service") { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<LocationDetailsFragment>().firstOrNull()?.view }
        val location = DataBindingUtil.findBinding<TabbedLayoutBinding>(details)!!
        assertEquals("Industrial Area Centre", location.data!!.name)
        assertEquals(listOf(PosLocationType.POS_SHOWROOM), location.data!!.pointOfServices.map { it.type })
        // This call is used only for its measure and layout of the pager's first page. The
        // returned rows are discarded.
        rows(location.viewPager.getChildAt(0) as RecyclerView)
        waitFor("the showroom's page") { details.findFragment<LocationDetailsFragment>().childFragmentManager.fragments.filterIsInstance<PosFragment>().singleOrNull() }
        // A second MainActivity is built from the same intent and set up, so the rotation below
        // acts on a fresh host.
        val turning = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup()
        binding<MainActivityBinding>(turning.get()).bottomNavigation.findViewById<View>(R.id.findus_dest).performClick()
        // This is re-evaluated on each call, so after recreate it reads the fragments of the new
        // activity instance.
        fun lists() = turning.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<FindUsFragment>()
        waitFor("the find-us list") { lists().singleOrNull() }
        turning.recreate() // the device turned: the list is not stacked twice
        idle()
        assertEquals(1, lists().size)
    }

    /**
     * From the drawer's support entry, the test calls, opens WhatsApp, then opens the roadside
     * list and calls its second number.
     */
    @Test
    fun j25SupportCallsWhatsAppsChatsAndListsTheRoadsideNumbers() {
        val main = startApp()
        binding<MainActivityBinding>(main).navView.supportTV.performClick()
        val support = next(SupportActivity::class.java)
        val buttons = DataBindingUtil.findBinding<ServiceBookingBinding8>(support.supportFragmentManager.fragments.single().requireView())!!
        // The primary button is polled until enabled, once the contacts have loaded, and its tap
        // must start a tel: intent.
        tap(waitFor("the support contacts") { buttons.primaryButton.takeIf { it.isEnabled } })
        assertEquals("tel:+97148000000", shadowOf(app).nextStartedActivity.dataString)
        // Registering a package with this name makes the app see WhatsApp as installed for the
        // next tap.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        tap(buttons.continueButton)
        // The WhatsApp launch must carry the number as a jid extra.
        assertEquals("971500001111@s.whatsapp.net", shadowOf(app).nextStartedActivity.getStringExtra("jid"))
        tap(buttons.cancelButton)
        // Cancel is tapped first, then submit, which must open the roadside contact list.
        tap(buttons.submitButton)
        val roadside = next(ContactActivity::class.java)
        assertEquals(app.getString(R.string.support_details_roadside_title), binding<ContactBinding>(roadside).titleText.text.toString())
        val numbers = rows(binding<ContactBinding>(roadside).contactList)
        // The first text of each row names the number, in the order the list lays them out.
        assertEquals(listOf("Roadside (in warranty)", "Roadside"), numbers.map { texts(it).first() })
        numbers[1].performClick()
        assertEquals("tel:+97148000099", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun j25ARoadsidePushAtStartListsTheRoadsideNumbers() {
        ranBefore() // a push reaches an app that has run
        // The app's own launch intent gets extras that route to the roadside support target.
        val push = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("category", "support").putExtra("target", "roadside")
        Robolectric.buildActivity(SplashActivity::class.java, push).setup()
        // The push must lead from splash to MainActivity, then straight to the contact list, with
        // no tap in between.
        next(MainActivity::class.java)
        val roadside = next(ContactActivity::class.java)
        assertEquals(2, rows(binding<ContactBinding>(roadside).contactList).size)
        tap(binding<ContactBinding>(roadside).iconImage) // the close button
        // The close icon must finish the contact screen.
        assertTrue(roadside.isFinishing)
    }

    /**
     * A guest's email enquiry is refused while the address is invalid, then logged once it is
     * corrected.
     */
    @Test
    fun j26AGuestsEmailEnquiryFromSupportReachesTheRecipient() {
        val main = startApp()
        binding<MainActivityBinding>(main).navView.supportTV.performClick()
        val support = next(SupportActivity::class.java)
        val buttons = DataBindingUtil.findBinding<ServiceBookingBinding8>(support.supportFragmentManager.fragments.single().requireView())!!
        tap(waitFor("the support contacts") { buttons.secondaryButton.takeIf { it.isEnabled } })
        val screen = next(ContactActivity::class.java)
        val form = binding<ContactBinding>(screen)
        assertEquals(app.getString(R.string.support_details_email_title), form.titleText.text.toString())
        assertEquals("", form.header.fullNameLabel.text)
        form.header.fullNameLabel.editText.setText("Hana Karim")
        form.header.countryCodePicker.setCountryForNameCode("AE")
        form.header.fullNameInput.setText("506100261")
        form.header.emailLabel.editText.setText("hana.example.com")
        form.header.emailInput.setText("When is my car's next service due?")
        // The address has no @, so a toast is expected and no enquiry may be logged.
        tap(form.actionButton)
        waitFor("the stand-in's refusal") { ShadowToast.getLatestToast() }
        assertTrue(forms("email-us").none { "Hana Karim" in it })
        form.header.emailLabel.editText.setText("hana@example.com")
        tap(form.actionButton)
        val sent = waitFor("the enquiry") { forms("email-us").lastOrNull { "Hana Karim" in it } }
        // The logged enquiry must carry the phone with the +971 prefix from the AE picker, the
        // address, the question and a recipient address.
        assertTrue(sent, listOf("+971506100261", "hana@example.com", "next service", "care@dealer.example").all { it in sent })
    }

    @Test
    fun j26AnInsurancePushOpensTheEnquiryForItsCar() {
        signIn("+971501234567") // seed.json: Sara Al Mansoori, whose profile fills the form
        val push = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("category", "support")
            .putExtra("target", "email").putExtra("insuranceEmailId", "1").putExtra("vin", "KES21HB0000000104")
        Robolectric.buildActivity(SplashActivity::class.java, push).setup()
        next(MainActivity::class.java)
        next(SupportActivity::class.java)
        val form = binding<ContactBinding>(next(ContactActivity::class.java))
        form.header.emailInput.setText("Insurance quote")
        tap(form.actionButton)
        val sent = waitFor("the insurance enquiry") { forms("email-us").lastOrNull { "Insurance quote" in it } }
        // The signed-in user's phone must reach the body without being typed on this form.
        assertTrue(sent, "+971501234567" in sent)
        // The vin must appear nested under an insurance object in the logged JSON.
        assertTrue(sent, "\"insurance\": {\"vin\": \"KES21HB0000000104\"}" in sent)
    }

    /** The item views of a list, laid out as on a screen. */
    private fun rows(list: RecyclerView): List<View> {
        // A MeasureSpec of 0 means UNSPECIFIED. Laying out in a 1000 by 4000 box binds only the
        // children that fit, so long lists return only their first rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Picks the label in the dropdown's popup, once the dropdown has its list. */
    /** Types into a field and moves off it, so its check on focus loss runs. */
    private fun typeAndLeave(field: EditText, text: String) {
        // Focus is taken before the text is set and cleared after, so the field's focus-loss check
        // sees the new value.
        field.requestFocus()
        field.setText(text)
        field.clearFocus()
    }

    /**
     * The dropdown's choices open in a popup list, and the first row whose texts contain the label
     * is clicked.
     */
    private fun pick(dropdown: View, label: String) {
        tap(waitFor("the choices of $label") { dropdown.takeIf { it.isEnabled } })
        // The popup is read from the latest popup window's itemsRecyclerView. A label with no
        // matching row throws from first.
        rows(shadowOf(app).latestPopupWindow!!.contentView.findViewById(R.id.itemsRecyclerView)).first { label in texts(it) }.performClick()
        // Idling lets the selection settle before the next field is touched.
        idle()
    }

    /** Sets the time on the time picker the screen shows, as its OK button does. */
    private fun timePicked(screen: AppCompatActivity, hour: Int, minute: Int) {
        // Idling first lets the picker's dialog fragment be added before the search.
        idle()
        // last takes the most recently added picker when more than one is attached.
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<TimePickerDialog>().last()
        // The listener is called directly with seconds set to 0, as the picker's own confirm
        // would.
        picker.onTimeSetListener.onTimeSet(picker, hour, minute, 0)
        // Dismissing removes this picker, so a later call's last() finds the new one rather than
        // this one.
        picker.dismiss()
        idle()
    }

    /** The forms the stand-in holds, one line each as its log prints them (kind, user, body). */
    private fun forms(kind: String) = File(System.getProperty("motor.backend.log")).readLines().filter { it.startsWith("FORM $kind ") }
}
