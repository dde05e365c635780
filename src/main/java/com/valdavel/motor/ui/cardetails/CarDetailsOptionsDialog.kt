/*
 * Shows a bottom sheet of car detail options and reports taps as ClickType values on an RxJava
 * PublishSubject. The subject is handed to the layout's data binding in onCreateView, and callers
 * reach it through getClickSubject. A PublishSubject delivers only to observers subscribed at
 * emission time, so a caller must subscribe before the user can tap.
 */
package com.valdavel.motor.ui.cardetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.databinding.FragmentCarDetailsOptionsDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.subjects.PublishSubject

class CarDetailsOptionsDialog : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentCarDetailsOptionsDialogBinding
    /**
     * One subject per dialog instance; it lives as long as the fragment, so subscriptions made
     * before the view exists still receive later emissions.
     */
    private val clickSubject: PublishSubject<ClickType> = PublishSubject.create()

    companion object Factory {

        fun newInstance(): CarDetailsOptionsDialog {
            val bundle = Bundle()
            val fragment =
                CarDetailsOptionsDialog()
            // The bundle is empty, but setting it still gives the fragment non-null arguments.
            fragment.arguments = bundle
            return fragment
        }
    }

    enum class ClickType {
        CLICK_TYPE_EDIT,
        CLICK_TYPE_CONTACT
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_car_details_options_dialog,
            container,
            false
        )

        // The layout gets the subject itself rather than a listener, so events reach callers only
        // through this stream.
        binding.items = clickSubject

        return binding.root
    }

    fun getClickSubject(): PublishSubject<ClickType> {
        return clickSubject
    }

}
