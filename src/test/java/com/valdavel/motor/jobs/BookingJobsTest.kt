package com.valdavel.motor.jobs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valdavel.motor.AppTestRunner
import com.valdavel.motor.Backend
import com.valdavel.motor.R
import com.valdavel.motor.databinding.BookingFormBinding
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.ui.main.ServiceFragment
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The service booking jobs (JOBS.md J6, J7, J8) from the Service tab, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class BookingJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun j7_aGuestSendsTheServiceRequestForm() {
        val main = startApp()
        val service = serviceTab(main)
        val screen = DataBindingUtil.findBinding<BookingFormBinding>(service.requireView())!!
        screen.priceText.performClick() // proceed as a guest
        idle()
        val form = screen.bookingForm
        form.nameET.editText.setText("Huda Karim")
        form.emailET.editText.setText("huda@mail.example")
        pick(form.chooseBrandDropDown, "Aurelio")
        pick(form.chooseLocationDropDown, "Al Quoz Service Centre")
        form.chooseModelET.editText.setText("Strada")
        form.plateNumberET.editText.setText("K 48213")
        form.mileageET.editText.setText("18500")
        form.label3View.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            datePicker.updateDate(2030, 0, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        val time = service.childFragmentManager.findFragmentByTag(TimePickerDialog::class.java.simpleName) as TimePickerDialog
        time.requireDialog().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        form.countryPicker.setCountryForNameCode("ae")
        form.editTextCarrierNumber.requestFocus()
        form.editTextCarrierNumber.setText("50 111") // too short: checked when the field loses focus
        form.nameET.editText.requestFocus()
        screen.statusText.performClick()
        idle()
        assertEquals(service.getString(R.string.pos_phone_error_info), form.hintText.text.toString())
        assertTrue(forms().none { "Huda Karim" in it })

        form.editTextCarrierNumber.requestFocus()
        form.editTextCarrierNumber.setText("50 111 2233")
        form.nameET.editText.requestFocus()
        screen.statusText.performClick()
        val sent = waitFor("the stand-in to hold the request") { forms().firstOrNull { "Huda Karim" in it } }
        assertTrue(sent, listOf("\"phoneNumber\": \"+971501112233\"", "\"locationId\": \"1\"", "\"brandId\": \"1\"", "\"serviceDate\": \"2030-01-15").all { it in sent })
    }

    private fun serviceTab(main: MainActivity): ServiceFragment {
        views(main.window.decorView).filterIsInstance<BottomNavigationView>().single().selectedItemId = R.id.service_dest
        return waitFor("the Service tab") { main.supportFragmentManager.findFragmentByTag("f2")?.takeIf { it.view != null } as ServiceFragment? }
    }

    /** Opens a dropdown's popup and taps the entry with this label. */
    private fun pick(dropdown: View, label: String) {
        waitFor("$label to be offered") {
            dropdown.performClick()
            idle()
            shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.let { content ->
                views(content).firstOrNull { (it as? TextView)?.text == label }
            }
        }.performClick()
        idle()
    }

    /** The forms the stand-in has stored, one JSON body a line of its log. */
    private fun forms() = File(System.getProperty("motor.backend.log")).readLines().filter { it.startsWith("FORM service-request") }
}
