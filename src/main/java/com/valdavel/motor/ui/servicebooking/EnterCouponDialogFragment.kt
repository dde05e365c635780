/*
 * Full-screen dialog where the user enters a coupon code for the ServiceBookingViewModel to
 * validate. The view model is resolved lazily with the host activity as owner, so it is the
 * instance other screens of that activity also get, and it is bound into the layout in
 * onCreateView. Validation starts from the submit button, or automatically once typing pauses on a
 * code from the available list. A non-null coupon response closes the dialog, and recognised error
 * codes write a message into bookingTV.
 */
package com.valdavel.motor.ui.servicebooking

import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.customs.KeyboardEventListener
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.valdavel.motor.R
import com.valdavel.motor.databinding.ServiceBookingFormBinding
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable

@SuppressLint("CheckResult")
class EnterCouponDialogFragment : DialogFragment() {

    init {
        // Result unused
        PublishSubject.create<Any>()
    }

    /**
     * No synchronization is used, and the first read happens in onCreateView on the main thread.
     */
    private val viewModel: ServiceBookingViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        EnterCouponViewModelProvider(this, null, EnterCouponScopeProvider(this), null)
    )
    private lateinit var binding: ServiceBookingFormBinding
    private var disposable: Disposable? = null

    /**
     * Create a new instance of DialogFragment
     */
    companion object {

        fun newInstance(): EnterCouponDialogFragment {
            // The arguments bundle is left empty, so the dialog takes no parameters.
            val args = Bundle()
            val fragment = EnterCouponDialogFragment()
            fragment.setStyle(2, 0)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.enter_coupon_dialog,
            container,
            false
        )
        // Exposes the view model to the layout, and the lifecycle owner lets its LiveData bindings
        // update.
        binding.vm = viewModel
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then, and it stretches the window to
        // fill the screen instead of wrapping content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.let { KeyboardEventListener(it) { isLocationEnabled ->
            run {
                // False shows couponIV at once, and true hides it 10 ms later on the main looper.
                if (!isLocationEnabled) {
                    binding.couponIV.show()
                } else {
                    Handler().postDelayed({
                        binding.couponIV.hide()
                    }, 10)
                }
            }
        } }

        binding.backButton.setOnClickListener {
            dismiss()
        }

        binding.submitButton.setOnClickListener {
            viewModel.validateCoupon(binding.bookingEditText.text.toString())
        }

        // Emits the text only after input has been still for 100 ms and only if it differs from
        // the last value emitted: typing A then AB quickly emits AB once, and pausing again on AB
        // emits nothing.
        disposable = RxTextView.afterTextChangeEvents(binding.bookingEditText)
            .map {
                it.editable().toString()
            }
            .debounce(100, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only codes in the available list are validated automatically, while the submit
                // button validates any text as typed.
                if (viewModel.getAvailableCoupons().contains(it)) {
                    viewModel.validateCoupon(it)
                }
            }

        // Any non-null coupon response runs dismiss, the same call as the back button; null is ignored.
        viewModel.couponResponse.observe(viewLifecycleOwner) { coupon ->
            run {
                if (coupon != null) {
                    dismiss()
                }
            }
        }

        viewModel.couponError.observe(viewLifecycleOwner,
            EventObserver { error ->
                run {
                    // Only these five codes set a label, and any other code returns early and
                    // leaves bookingTV's current text in place.
                    val label = when (error.code) {
                        906 -> R.string.error_invalid_coupon_label
                        907 -> R.string.error_expired_coupon_label
                        910 -> R.string.error_upsell_coupon_label
                        911 -> R.string.error_recommended_coupon_label
                        912 -> R.string.error_in_validity_range_coupon_label
                        else -> return@EventObserver
                    }
                    binding.bookingTV.text = getString(label)
                }
            })
    }
}
