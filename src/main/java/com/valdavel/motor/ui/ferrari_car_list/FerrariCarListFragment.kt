/*
 * Shows the user's cars and bookings grouped by service status, and sends each tap to the next
 * step: a payment page, a signing flow, a pay or sign list reached by navigation, or the services
 * activity. Its view model is shared with the host activity, so selections written here are still
 * there on the next list screen. Taps are ignored while hasNoCars is true, which also keeps the
 * progress bar shown. Signing takes two steps: a car's document URL goes into title, the observer
 * opens the hint screen (request 999), and an OK result from it opens the signing page (request
 * 303). Any OK result for 303 reloads the cars.
 */
package com.valdavel.motor.ui.ferrari_car_list

import ae.branorio.common_ui.adapters.FerrariCarsStatusListAdapter
import ae.branorio.common_ui.adapters.FerrariServiceBookingAdapter
import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.util.PaymentStep
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.viewholders.BookingViewHolder
import ae.branorio.common_ui.viewholders.CarDetailsViewHolder2
import app.api.response.CarDetails
import app.model.ActionStatus
import app.model.Car
import app.model.FerrariBooking
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.FerrariServicesBinding7
import com.valdavel.motor.ui.creditcard.PaymentCreditCardActivity
import com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListViewModel
import com.valdavel.motor.ui.ferrari_services.FerrariServicesActivity
import com.valdavel.motor.ui.paymentform.DocusignHintActivity
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FerrariCarListFragment : LabelPopupFragment(), CarDetailsViewHolder2.CarDetailsListener,
    BookingViewHolder.BookingClickListener {

    private val sessionManager: AnalyticsTracker by inject()
    private lateinit var binding: FerrariServicesBinding7


    /**
     * Scoped to the activity, so returnBookings, pickUpBookings and listType set here can be read
     * by the screens this fragment navigates to.
     */
    private val servicesViewModel: FerrariCarsStatusListViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity())}
    )


    /**
     * Only the first car's URL is used. An empty list or a missing URL writes null, which the
     * title observer ignores.
     */
    private fun handleSelectedCars(cars: ArrayList<CarDetails>) {
        servicesViewModel.title.value = cars.firstOrNull()?.car?.ferrariServiceInfo?.documentToSignUrl
    }

    /**
     * Nothing starts when car is null. The intent also carries the view model's current status and
     * error messages.
     */
    private fun openServiceBooking(car: Car?, carBooking: FerrariBooking, fromBooking: Boolean) {
        car?.let {
            startActivity(
                context?.let { context ->
                    FerrariServicesActivity.createIntent(
                        context,
                        it,
                        carBooking,
                        servicesViewModel.statusMessage.value,
                        servicesViewModel.errorMessage.value,
                        null,
                        fromBooking
                    )
                }
            )
        }
    }

    private fun openStorageBooking(carDetails: CarDetails) {
        // The booking is copied onto the car before the intent is built, so the activity receives
        // it with the car. This changes the shared CarDetails object itself.
        carDetails.car.booking = carDetails.booking
        startActivity(
            context?.let {
                FerrariServicesActivity.createIntent(
                    it,
                    carDetails.car,
                    carDetails.ferrariStorageBooking,
                    servicesViewModel.statusMessage.value,
                    servicesViewModel.errorMessage.value,
                    isSubmit = carDetails.canShowDropOff
                )
            }
        )
    }

    private fun observeViewModel() {
        // A non-empty URL opens the hint screen, unless isEmpty is true. In that case the URL is
        // used up only to set isEmpty back to false. Title is then reset to null, even for an
        // empty string, so LiveData does not deliver the same URL again when the view is
        // recreated.
        servicesViewModel.title.observe(viewLifecycleOwner) {
            it?.let {
                if (it.isNotEmpty()) {
                    if (servicesViewModel.isEmpty.value == true) {
                        servicesViewModel.isEmpty.value = false
                    }else {
                        openDocusignHint(it)
                    }
                }
                servicesViewModel.title.value = null
            }
        }


        // True shows the progress bar. The same flag makes the click handlers ignore taps.
        servicesViewModel.hasNoCars.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.progressBar.show()
            } else {
                binding.progressBar.hide()
            }
        }

        // This only hides the bar. Showing it is left to the hasNoCars observer.
        servicesViewModel.isEmpty.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.progressBar.hide()
            }
        }
    }

    private fun openDocusignHint(documentUrl: String) {
        // Request code 999 is matched in onActivityResult, which reads DOCUMENT_URL from the
        // result.
        startActivityForResult(
            context?.let {
                DocusignHintActivity.newIntent(it, documentUrl, false).setFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            },
            999
        )
    }

    private fun openDocusignSigning(documentUrl: String?) {
        // A null URL does nothing, and then no analytics event is logged. The 303 code is shared
        // with the services payment, so either one reloads the cars on success.
        documentUrl?.let { url ->
            sessionManager.trackFerrariDocusignOpen()
            startActivityForResult(
                context?.let { context ->
                    PaymentCreditCardActivity.newIntent(
                        context,
                        url,
                        null,
                        null,
                        null,
                        PaymentCreditCardActivity.PaymentFlow.DOCUSIGN
                    )
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }, 303
            )
        }

    }

    private fun openPaymentList() {

        // Takes the cars needing payment that don't still need a signature, marks them selected,
        // and copies them into returnBookings. For example, 3 cars with one NEED_TO_SING puts 2 in
        // the list. If there is no grouped data, returnBookings is left alone, but the list type
        // is still set and navigation still happens.
        servicesViewModel.groupedCars.value?.needToPay?.filter { it.car.ferrariServiceInfo?.status != ActionStatus.NEED_TO_SING }?.let { rs ->
            rs.forEach { it.isSelected = true }
            servicesViewModel.returnBookings.value = ArrayList(rs)
        }

        servicesViewModel.listType.value = PaymentStep.NEED_TO_PAY
        findNavController().navigate(R.id.carList_to_payList)

    }

    private fun onNeedToSignClicked() {
        // The reverse filter of openPaymentList: only cars still needing a signature go into
        // pickUpBookings.
        servicesViewModel.groupedCars.value?.needToPay?.filter { it.car.ferrariServiceInfo?.status == ActionStatus.NEED_TO_SING }?.let { rs ->
            rs.forEach { it.isSelected = true }
            servicesViewModel.pickUpBookings.value = ArrayList(rs)
        }
        servicesViewModel.listType.value = PaymentStep.NEED_TO_SING
        findNavController().navigate(R.id.carSignListFragment)
    }

    private fun openServicesPayment(cardDetails: CarDetails?) {
        // The builder has no scheme or path, so it yields only a query string such as
        // ?Accept-Language=en&carIds=42&userId=…, which is appended to the base URL plus the
        // payment path. A null car or id becomes the text "null".
        val uri = Uri.Builder()
            .appendQueryParameter(
                "Accept-Language",
                if (CommonUtils.isArabicLocale()) "ar" else "en"
            )
            .appendQueryParameter("carIds", cardDetails?.car?.id.toString())
            .appendQueryParameter("userId", servicesViewModel.getProfileId())
            .build()

        val url = "https://api.mobileapp.example/" + getString(R.string.ferrari_services_payment) + uri

        var paymentIntent: Intent? = null

        if (context != null) {
            paymentIntent = PaymentCreditCardActivity.newIntent(
                requireContext(),
                url,
                null,
                null,
                null,
                PaymentCreditCardActivity.PaymentFlow.SERVICES_PAYMENT
            )
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        startActivityForResult(paymentIntent, 303)

    }

    /**
     * Only the two status groups react. Every other status falls through without action.
     */
    override fun onStatusClick(ferrariServiceStatus: ActionStatus, view: View) {
        if (servicesViewModel.hasNoCars.value == true) {
            // Do nothing as the items are in the loading state
        } else {
            when (ferrariServiceStatus) {
                ActionStatus.NEED_TO_PAY -> openPaymentList()
                ActionStatus.NEED_TO_SING -> onNeedToSignClicked()
                else -> {
                }
            }
        }
    }

    override fun onCarDetailsClick(item: CarDetails, view: View) {
        if (servicesViewModel.hasNoCars.value == true) {
            // Do nothing as the items are in loading state
        } else {
            // NEED_TO_SING does not open anything directly. It goes through handleSelectedCars,
            // then title, then the observer, which opens the hint screen.
            when (item.car.ferrariServiceInfo?.status) {
                ActionStatus.NEED_TO_PAY -> openServicesPayment(item)
                ActionStatus.NEED_TO_SING -> handleSelectedCars(arrayListOf(item))
                ActionStatus.ACTIVE -> {

                    openStorageBooking(item)

                }
                else -> {
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results are ignored, so the list is not reloaded after backing out.
        if (resultCode == Activity.RESULT_OK) {
            // 303: payment or signing page, 999: Docusign hint screen
            when (requestCode) {
                303 -> {
                    servicesViewModel.loadCars()
                }
                999 -> {
                    val documentUrl = data?.getStringExtra("DOCUMENT_URL")
                    openDocusignSigning(documentUrl)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_ferrari_car_list,
                container,
                false
            )

        // Lets the layout call this fragment's click handlers. The lifecycle owner lets bound
        // LiveData refresh the views.
        binding.listener = this
        binding.viewModel = servicesViewModel
        binding.lifecycleOwner = this

        binding.backButton.setOnClickListener { this.activity?.onBackPressed() }

        // Passes this fragment as the listener, which receives the onStatusClick and
        // onCarDetailsClick callbacks.
        val carAdapter = FerrariCarsStatusListAdapter(this)
        binding.carsRecyclerView.adapter = carAdapter

        binding.carsRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.carsRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        val bookingAdapter = FerrariServiceBookingAdapter(this)
        binding.bookingsRecyclerView.adapter = bookingAdapter
        // The bookings list scrolls sideways. It gets no layout manager if the fragment has no
        // context here.
        context?.let {
            binding.bookingsRecyclerView.layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from any activity started here.
        sessionManager.trackFerrariStorageServiceHome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached here because they use binding from onCreateView and
        // viewLifecycleOwner, which exists only once the view has been created.
        observeViewModel()
    }

    override fun onBookingClick(item: FerrariBooking, view: View) {
        if (servicesViewModel.hasNoCars.value == true) {
           // Do nothing as the items are in the loading state
        } else {
            // fromBooking is true only on this path. The status-based entry to the services
            // activity goes through openStorageBooking instead.
            openServiceBooking(item.car, item, true)
        }

    }

}
