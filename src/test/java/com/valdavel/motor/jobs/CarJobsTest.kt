/*
 * Drives the car-details flows of the app end to end under Robolectric. Each test signs in an
 * owner, opens one of their cars from the Cars tab through openCar, taps through dialogs, sheets
 * and started activities, and then checks both the screens and the lines the backend wrote to its
 * log file. forms and backendLog read that log by line prefix, so tests count the matching lines
 * before acting and look only at lines added after. picked, uploadFile and photo feed files back
 * as if a picker had returned them, by answering the screen's pending activity result with a
 * content URI.
 */
package com.valdavel.motor.jobs

import ae.branorio.common_ui.adapters.CarsAdapter
import ae.branorio.common_ui.adapters.DocumentAdapter
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.api.response.AvailableTimesResponse
import app.model.AvailableTimesRequest
import app.model.Booking
import app.model.Car
import app.model.Contact
import app.model.CreateBookingRequest
import app.model.ServiceBooking
import app.model.ServiceBookingOptions
import app.model.ServiceLocationsResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valdavel.motor.R
import com.valdavel.motor.databinding.ActivityCarDetailsBinding
import com.valdavel.motor.databinding.CarDetailsFormBinding
import com.valdavel.motor.databinding.ExtendWarrantyBinding
import com.valdavel.motor.databinding.FragmentCarDetailsOptionsDialogBinding
import com.valdavel.motor.databinding.UploadDocumentBinding3
import com.valdavel.motor.databinding.UploadDocumentBinding5
import com.valdavel.motor.repository.BookingRepository
import com.valdavel.motor.ui.booking.ServiceStatusActivity
import com.valdavel.motor.ui.cardetails.CarDetailsActivity
import com.valdavel.motor.ui.cardetails.CarDetailsOptionsDialog
import com.valdavel.motor.ui.cardetails.CarDetailsViewModel
import com.valdavel.motor.ui.cardetails.EditCarDetailsDialog
import com.valdavel.motor.ui.contact.ContactActivity
import com.valdavel.motor.ui.document_list.DocumentListActivity
import com.valdavel.motor.ui.extendwarrantyform.ExtendWarrantyActivity
import com.valdavel.motor.ui.ferrari_services.FerrariServicesActivity
import com.valdavel.motor.ui.gatepass.GatePassActivity
import com.valdavel.motor.ui.upload_document.SubmitDocumentFragment
import com.valdavel.motor.ui.upload_document.UploadDocumentActivity
import com.valdavel.motor.ui.upload_document.UploadDocumentBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

/** The car jobs (JOBS.md J4, J5, J22, J32) from the Cars tab, against the backend stand-in. */
class CarJobsTest : JobTest() {

    /** The Cars tab of the signed-in owner (seed.json [phone], [count] cars), then the details of its car at [position]. */
    private fun openCar(position: Int, phone: String = "+971503100001", count: Int = 2): CarDetailsActivity {
        // Signing in comes before startApp, so the main screen opens as this owner.
        signIn(phone)
        val main = startApp()
        // single() throws unless the screen holds exactly one bottom navigation bar; setting its
        // selected item switches to the cars tab as a tap would.
        views(main).filterIsInstance<BottomNavigationView>().single().selectedItemId = R.id.cars_dest
        // The block yields null until the cars list exists and its adapter holds exactly count
        // items, so a list still loading (for example 1 of 2 cars) is never used.
        val cars = waitFor("the owner's $count cars") { list<CarsAdapter>(main.window.decorView)?.takeIf { it.adapter!!.itemCount == count } }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which the
        // !! below would turn into a crash, so the row is scrolled into view and the looper run
        // first.
        cars.scrollToPosition(position)
        idle()
        tap(cars.findViewHolderForAdapterPosition(position)!!.itemView)
        // next hands back the activity the tap started, typed as the car details screen.
        return next(CarDetailsActivity::class.java)
    }

    /** The forms the stand-in stored, as it logs them ("FORM kind #n from user id: body"). */
    private fun forms(kind: String) = backendLog().filter { it.startsWith("FORM $kind ") }

    /**
     * The log's path comes from the system property motor.backend.log; the whole file is read
     * again on each call, so every check sees all lines written so far, older ones included.
     */
    private fun backendLog() = File(System.getProperty("motor.backend.log")).readLines()

    /**
     * Depth-first: each fragment comes before its own child fragments, so sheets and dialogs
     * hosted inside other fragments are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Only a fragment whose view exists counts, so one that is added but not yet created does not
     * have requireView called on it; the reified type supplies both the filter and the wait's
     * label.
     */
    private inline fun <reified F : Fragment> fragment(screen: FragmentActivity): F =
        waitFor(F::class.java.simpleName) { fragments(screen.supportFragmentManager).filterIsInstance<F>().firstOrNull { it.view != null } }

    /** A file the user picks, as a content URI of the app's file provider (set up again: it caches the last test's folders). */
    private fun picked(name: String, bytes: ByteArray): Intent {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // After the cache is cleared, a new provider is attached with the manifest's info for this
        // authority; grantUriPermissions is forced on because FileProvider refuses to attach
        // without it.
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(app.packageManager.resolveContentProvider("com.valdavel.motor.provider", 0)!!.apply { grantUriPermissions = true })
        // The file goes in the app's external Pictures folder, made first if missing; a later call
        // with the same name overwrites it.
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        // Only the data URI is set, which is the shape of result a picker returns to the screen.
        return Intent().setData(FileProvider.getUriForFile(app, "com.valdavel.motor.provider", file))
    }

    /** Picks a file through the upload screen's sheet (the "file" option) and returns it as the picker would. */
    private fun uploadFile(screen: UploadDocumentActivity, form: UploadDocumentBinding3, file: Intent) {
        // Waiting 700 ms, just over that window, lets two uploads in a row each get their tap
        // through.
        Thread.sleep(700) // the button takes one tap in 600 ms
        tap(form.uploadDocumentBTN.root)
        // The sheet's file option starts the picker for a result; the next line takes that pending
        // request off the queue and answers it with RESULT_OK and the given file.
        tap(DataBindingUtil.findBinding<UploadDocumentBinding5>(fragment<UploadDocumentBottomSheet>(screen).requireView())!!.uploadLayout)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, file)
        // Runs queued main-thread work, so the screen has handled the picked file before the next
        // upload or check.
        idle()
    }

    /**
     * A 40 by 20 pixel solid blue image, compressed to JPEG at quality 90, so the bytes are a real
     * image that decodes.
     */
    private fun photo() = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    @Test
    fun j4_aChangedColourIsReportedWithPhotosOfTheRegistrationCard() {
        // Granted up front, so the photo pickers start without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val details = openCar(0)
        // the edit dialog closes itself while the view model loads, which fetching the car's details also sets
        waitFor("the car's details") { details.getViewModel<CarDetailsViewModel>().loading.value?.takeIf { !it } }
        tap(details.findViewById(R.id.moreOptionsIV))
        // The options sheet's view is found through its fragment, then its binding through
        // DataBindingUtil.
        val options = DataBindingUtil.findBinding<FragmentCarDetailsOptionsDialogBinding>(fragment<CarDetailsOptionsDialog>(details).requireView())!!
        options.executePendingBindings() // drawn, as a user sees it: its items have their listeners
        assertEquals("Edit car details", options.carPlateNumberTitle.text.toString()) // the option the user picks by its word
        tap(options.carItemToolbar)
        val dialog = fragment<EditCarDetailsDialog>(details)
        val form = DataBindingUtil.findBinding<CarDetailsFormBinding>(dialog.requireView())!!
        tap(form.titleText) // the colour has changed
        tap(form.positiveBtn) // no photos yet: nothing is sent
        // The form's view model holds the two photo URLs as observable values, filled once each
        // upload is accepted.
        val photos = form.carDetailsViewModel!!
        // Each pass taps one upload slot and answers the picker request it started on the details
        // activity with a fresh JPEG, then waits for that slot's URL to become non-empty;
        // secondaryUpload fills frontUrl and primaryUpload fills backUrl.
        for ((upload, url) in listOf(form.secondaryUpload to photos.frontUrl, form.primaryUpload to photos.backUrl)) {
            tap(upload)
            shadowOf(details).receiveResult(shadowOf(details).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked("card.jpg", photo()))
            waitFor("the photo's URL at the stand-in") { url.value?.takeIf { it.isNotEmpty() } }
        }
        // With no ticket logged yet, the ticket found below must come from the next submit and not
        // from the earlier tap without photos.
        assertTrue(backendLog().none { it.startsWith("TICKET for car 3101") })
        val images = "\"images\": [\"${photos.frontUrl.value}\", \"${photos.backUrl.value}\"]" // read before the sent form is cleared
        tap(form.positiveBtn)
        val ticket = waitFor("the ticket") { backendLog().firstOrNull { it.startsWith("TICKET for car 3101") } }
        // The ticket must flag the colour change and list both URLs in front-then-back order; on
        // failure the ticket line is printed.
        assertTrue(ticket, "\"hasColorChanged\": true" in ticket && images in ticket)
        // The details screen's result code turns RESULT_OK once the update goes through.
        waitFor("the car updated") { shadowOf(details).resultCode.takeIf { it == Activity.RESULT_OK } }
        waitFor("the edit dialog to close") { dialog.isAdded.takeIf { !it } }
        // Waiting for the contact value means the Contact us option has data to pass on when it is
        // tapped.
        waitFor("the contacts") { details.getViewModel<CarDetailsViewModel>().contact.value }
        tap(details.findViewById(R.id.moreOptionsIV))
        val sheet = DataBindingUtil.findBinding<FragmentCarDetailsOptionsDialogBinding>(fragment<CarDetailsOptionsDialog>(details).requireView())!!
        sheet.executePendingBindings()
        assertEquals("Contact us", sheet.carBrandTitle.text.toString())
        tap(sheet.carBrandTitle)
        val contact = next(ContactActivity::class.java).intent.getParcelableExtra<Contact>("EXTRA_CONTACT")
        // The emails of the contact handed to the contact screen are compared in order.
        assertEquals(listOf("care@dealer.example", "finance@dealer.example"), contact?.emails?.map { it.value }) // seed.json's contacts
    }

    @Test
    fun j4_aConciergeCarsDetailsOpenItsBookingAndItsConciergeServicesAndARecalledCarsItsRecall() {
        signIn("+971503300001") // seed.json: owns the concierge brand's car 3301
        // The booking repository is fetched from Koin's global container to set up a booking
        // before the screens open.
        val bookings = GlobalContext.get().get<BookingRepository>()
        // Each ok call turns a success/failure callback pair into a value; single() requires that
        // the owner has exactly one car.
        val car = ok<ServiceBooking> { ok, fail -> bookings.getServiceBooking(fail, ok) }.userCars!!.single()
        val location = ok<ServiceLocationsResult> { ok, fail -> bookings.getLocations(car.carId, fail, ok) }.availableLocations!!.dubai!!.first()
        // The first location in Dubai and the first recommended service are fed into the time
        // query, and the first slot of the first period of the first day is booked.
        val services = ok<ServiceBookingOptions> { ok, fail -> bookings.getServiceOptions(car.carId, null, location.altayerId, fail, ok) }.recommendedServices.take(1)
        val slot = ok<AvailableTimesResponse> { ok, fail ->
            bookings.getAvailableTimes(AvailableTimesRequest(services, null, car.altayerBrandId, location.altayerId!!, car.vehicleUuid!!), fail, ok)
        }.availableDays.first().periods.first().timeslots.first()
        val booked = ok<Booking> { ok, fail ->
            bookings.createBooking(CreateBookingRequest("3300", null, slot.endDateTime, slot.startDateTime, car, location, services, null, null, null), null, fail, ok)
        }
        // The count is 1 because this owner has a single car.
        val details = openCar(0, "+971503300001", 1)
        val sections = binding<ActivityCarDetailsBinding>(details)
        tap(waitFor("the car's booking") { sections.bookingStatus.root.takeIf { it.visibility == View.VISIBLE } })
        // The status screen gets the booking as JSON under BOOK_INFO; it is parsed back and its id
        // must match the one just created.
        assertEquals(booked.id, Booking.fromJsonString(next(ServiceStatusActivity::class.java).intent.getStringExtra("BOOK_INFO")!!)?.id)
        assertEquals(View.GONE, sections.recallStatus.getRoot().visibility) // this car has no recall
        // Waits for canShowDropOff to have a value; the concierge screen later receives it as
        // CAN_SHOW_DROP_OFF, which must be true.
        waitFor("the drop-off offered") { details.getViewModel<CarDetailsViewModel>().canShowDropOff.value }
        assertEquals(View.VISIBLE, sections.conciergeServices.root.visibility)
        sections.conciergeServices.carCard.performClick()
        val concierge = next(FerrariServicesActivity::class.java).intent
        assertEquals(3301, Car.fromJsonString(concierge.getStringExtra("CAR_INFO")!!).id)
        assertTrue(concierge.getBooleanExtra("CAN_SHOW_DROP_OFF", false))
        // Signs in a second owner and starts the app again within the same test.
        val recalled = openCar(0, "+971501234567") // seed.json: car 501's recall has a link
        waitFor("the car's details") { recalled.getViewModel<CarDetailsViewModel>().loading.value?.takeIf { !it } }
        val recall = binding<ActivityCarDetailsBinding>(recalled).recallStatus
        assertEquals("Read the recall notice", recall.subtitleText.text.toString())
        tap(recall.root) // the layer over the card that takes its taps
        // Started activities are drained from the queue until the first ACTION_VIEW intent;
        // anything started before it is skipped, and null is compared if there is none.
        assertEquals("https://dealer.example/recall/501", generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.dataString)
    }

    @Test
    fun j5_gatePassOfACarInTheWorkshop() {
        val details = openCar(0)
        val sections = binding<ActivityCarDetailsBinding>(details)
        // The car card's texts must be exactly these two, in order.
        assertEquals(listOf("Kestrane K3", "2022 D-51730 Grey"), texts(sections.carDetails.root))
        tap(sections.gatePass.cardView)
        val pass = texts(next(GatePassActivity::class.java).window.decorView)
        // Each expected string must appear among the pass screen's texts; on failure all of them
        // are printed.
        assertTrue(pass.toString(), listOf("GP-7", "Hamad Rashed", "90412", "Kestrane - Body shop", "Operator: ADV-02").all { it in pass })
    }

    @Test
    fun j22_warrantyExtensionOfACarIsSentWithItsMileage() {
        val details = openCar(0)
        // zipWithNext joins each text with the next one, so a label and its value in neighbouring
        // views match as one row string.
        assertTrue("Warranty until 2027-02-20" in texts(binding<ActivityCarDetailsBinding>(details).extendWarranty.root).zipWithNext { a, b -> "$a $b" }) // the card's row
        binding<ActivityCarDetailsBinding>(details).extendWarranty.cardView.performClick()
        val form = next(ExtendWarrantyActivity::class.java)
        val fields = binding<ExtendWarrantyBinding>(form).formFieldsLayout
        waitFor("the owner's name") { fields.fullInfoLayout.nameET.text.takeIf { it.isNotBlank() } }
        // Only form lines logged after this count are checked below.
        val sent = forms("extend-warranty").size
        fields.fullInfoLayout.mileageET.editText.setText("40000") // below the car's 40100 km
        // The terms box and both contact toggles are set, so the only thing wrong with the first
        // attempt is the mileage.
        tap(fields.termsCheckbox)
        tap(fields.phoneToggle)
        tap(fields.emailToggle)
        idle()
        // Tapping the title view is what sends the form in this test.
        tap(binding<ExtendWarrantyBinding>(form).titleView)
        idle()
        // The count is unchanged: the mileage below the car's known value sent nothing.
        assertEquals(sent, forms("extend-warranty").size)
        fields.fullInfoLayout.mileageET.editText.setText("41250")
        idle()
        tap(binding<ExtendWarrantyBinding>(form).titleView)
        // drop(sent) skips the lines counted before, so the first one left is this submission's
        // form.
        val line = waitFor("the form at the stand-in") { forms("extend-warranty").drop(sent).firstOrNull() }
        // The body must carry the car's id, the typed mileage under the body's own key milage, and
        // the contact ways in phone-then-email order.
        assertTrue(line, "\"carId\": 3101" in line && "\"milage\": \"41250\"" in line && "[\"phone\", \"email\"]" in line)
    }

    @Test
    fun j22_warrantyExtensionOfACarWithNoKnownMileageIsSentWithTheTypedMileage() {
        val details = openCar(0, "+971505300001", 10) // seed.json: the fleet's cars have no last known mileage
        // Waits until the car has loaded before its warranty card is clicked.
        waitFor("the car") { details.getViewModel<CarDetailsViewModel>().car.value }
        binding<ActivityCarDetailsBinding>(details).extendWarranty.cardView.performClick()
        val form = next(ExtendWarrantyActivity::class.java)
        val fields = binding<ExtendWarrantyBinding>(form).formFieldsLayout
        waitFor("the owner's name") { fields.fullInfoLayout.nameET.text.takeIf { it.isNotBlank() } }
        val sent = forms("extend-warranty").size
        // With no known mileage there is no lower bound to check, so this value is sent on the
        // first try.
        fields.fullInfoLayout.mileageET.editText.setText("15000")
        tap(fields.termsCheckbox)
        tap(fields.phoneToggle)
        idle()
        tap(binding<ExtendWarrantyBinding>(form).titleView)
        val line = waitFor("the form at the stand-in") { forms("extend-warranty").drop(sent).firstOrNull() }
        // Only the mileage is checked; just the phone toggle was set.
        assertTrue(line, "\"milage\": \"15000\"" in line)
    }

    @Test
    fun j32_aCarsDocumentUploadedFromItsDetailsIsListed() {
        // The owner's second car.
        val details = openCar(1)
        assertEquals(View.GONE, binding<ActivityCarDetailsBinding>(details).gatePass.root.visibility) // this car has no gate pass
        binding<ActivityCarDetailsBinding>(details).viewDocuments.cardView.performClick()
        val documents = next(DocumentListActivity::class.java)
        idle()
        // The apply button is found by id among the list screen's views.
        tap(views(documents).first { it.id == R.id.applyBTN })
        val upload = next(UploadDocumentActivity::class.java)
        val form = DataBindingUtil.findBinding<UploadDocumentBinding3>(fragment<SubmitDocumentFragment>(upload).requireView())!!
        idle()
        // single() requires exactly one of the front and back cards to be shown; its texts are
        // then read.
        val card = texts(listOf(form.frontDocumentCard.root, form.backDocumentCard.root).single { it.isShown })
        assertTrue(card.toString(), "Aurelio Aurelio Terra X" in card) // the car's brand and model
        uploadFile(upload, form, picked("licence.txt", "not a pdf".toByteArray())) // not a PDF: refused
        uploadFile(upload, form, picked("registration.pdf", "%PDF-1.4 registration".toByteArray()))
        // No file upload line names the refused text file.
        assertTrue(backendLog().none { it.startsWith("FILE ") && "licence.txt" in it })
        // The last file upload logged must be the PDF.
        waitFor("the uploaded file") { backendLog().lastOrNull { it.startsWith("FILE ") }?.takeIf { "registration.pdf" in it } }
        val row = waitFor("the file's row") { texts(form.uploadedDocument.root).takeIf { "registration.pdf" in it } }
        // The row's first text is the file name, and none of its texts starts with http.
        assertTrue(row.toString(), row.first() == "registration.pdf" && row.none { it.startsWith("http") }) // its name, no web address
        waitFor("the file's picture") { form.uploadedDocument.serviceSelectedIcon.drawable }
        // The label is set between gaining and losing focus, the way a user types it.
        form.documentLabel.editText.requestFocus()
        form.documentLabel.editText.setText("Registration card")
        form.documentLabel.editText.clearFocus()
        tap(form.applyBTN)
        // The block yields null until the upload screen is finishing.
        waitFor("the upload screen to close") { upload.isFinishing.takeIf { it } }
        // The list's pending request is answered with the upload screen's result code and no data,
        // as its activity result.
        shadowOf(documents).receiveResult(shadowOf(documents).nextStartedActivityForResult.intent, shadowOf(upload).resultCode, null)
        val listed = waitFor("the listed document") { list<DocumentAdapter>(documents.window.decorView)?.takeIf { it.adapter!!.itemCount == 1 } }
        // The one listed document is titled with the label typed above.
        assertEquals("Registration card", texts(listed).first())
    }
}
