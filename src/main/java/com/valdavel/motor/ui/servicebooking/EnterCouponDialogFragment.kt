package com.valdavel.motor.ui.servicebooking

import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.utils.ViewUtils
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.e_2
import androidx.fragment.app.d
import com.valdavel.motor.R
import com.valdavel.motor.databinding.ServiceBookingFormBinding
import j.g.b.c.c
import java.util.concurrent.TimeUnit
import l.b.j.b

@SuppressLint("CheckResult")
class EnterCouponDialogFragment : d() {

    init {
        // Result unused
        l.b.q.a.t<Any>()
    }

    /**
     * NONE skips locking, so the first access must stay on one thread; here that is onCreateView.
     */
    private val viewModel: ServiceBookingViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        EnterCouponViewModelProvider(this, null, EnterCouponScopeProvider(this), null)
    )
    private lateinit var binding: ServiceBookingFormBinding
    private var disposable: b? = null

    /**
     * Create a new instance of DialogFragment
     */
    companion object {

        fun newInstance(): EnterCouponDialogFragment {
            val args = Bundle()
            val fragment = EnterCouponDialogFragment()
            fragment.q0(2, 0)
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
        binding = e_2.h(
            inflater,
            R.layout.enter_coupon_dialog,
            container,
            false
        )
        binding.vm = viewModel
        binding.N(this)

        return binding.w()
    }

    override fun onDestroy() {
        // Releases the text-change subscription made in onViewCreated; null if no view was ever
        // created.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Repeated on every start; skipped silently when there is no window.
        g0()?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        o.a.a.a.b.c(activity) { isLocationEnabled ->
            run {
                if (!isLocationEnabled) {
                    ViewUtils.s(binding.couponIV)
                } else {
                    Handler().postDelayed({
                        ViewUtils.i(binding.couponIV)
                    }, 10)
                }
            }
        }

        binding.backButton.setOnClickListener {
            d0()
        }

        binding.submitButton.setOnClickListener {
            // Validates whatever is typed, including empty text.
            viewModel.validateCoupon(binding.bookingEditText.text.toString())
        }

        // Typing validates only codes that getAvailableCoupons contains; any other code waits for
        // the submit button.
        disposable = c.a(binding.bookingEditText)
            .l {
                it.b().toString()
            }
            .g(100, TimeUnit.MILLISECONDS)
            .i()
            .k { true }
            .r(l.b.p.a.b())
            .m(l.b.i.c.a.a())
            .o {
                if (viewModel.getAvailableCoupons().contains(it)) {
                    viewModel.validateCoupon(it)
                }
            }

        // Any non-null coupon response runs d0, the same call as the back button; null is ignored.
        viewModel.couponResponse.i(viewLifecycleOwner) { coupon ->
            run {
                if (coupon != null) {
                    d0()
                }
            }
        }

        viewModel.couponError.i(viewLifecycleOwner,
            EventObserver { error ->
                run {
                    // Only codes 906, 907, 910, 911 and 912 change the label; any other code
                    // leaves the previous text.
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
