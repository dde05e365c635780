/*
 * Shows a bottom sheet that lists advisors through AdvisorAdapter and records the one the user
 * picks. The sheet shares FerrariServicesViewModel with its host activity. A click posts the
 * advisor to selectedAdvisorLiveData and closes the sheet. When the sheet opens again, its
 * observer highlights the stored advisor in the list. onCreateView must set the binding before
 * onViewCreated uses it.
 */
package com.valdavel.motor.ui.ferrari_services

import ae.branorio.common_ui.adapters.AdvisorAdapter
import ae.branorio.common_ui.viewholders.SelectableItemViewHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.databinding.FragmentFerrariAdvisorBottomSheetBinding
import app.model.Advisor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FerrariAdvisorBottomSheet: BottomSheetDialogFragment(),
    SelectableItemViewHolder.SelectableItemListener {


    private lateinit var binding: FragmentFerrariAdvisorBottomSheetBinding

    /**
     * Scoped to the activity, so the chosen advisor outlives this sheet and other screens of the
     * same activity can read it.
     */
    private val viewModel: FerrariServicesViewModel by sharedViewModel()

    override fun onItemClick(
        advisor: Advisor,
        view: View
    ) {
        // postValue delivers the value later on the main thread, so dismiss runs before observers
        // see the new advisor.
        viewModel.selectedAdvisorLiveData.postValue(advisor)
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window exists only by this point, so the enter and exit animation style is
        // set here.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog adds the returned view itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_ferrari_advisor_bottom_sheet,
                container,
                false
            )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val advisorAdapter =
            AdvisorAdapter(
                this
            )
        binding.servicesList.adapter = advisorAdapter
        binding.ferrariViewModel = viewModel
        // Lets the layout's binding expressions observe LiveData on the view model.
        binding.lifecycleOwner = this

        // Tied to the view lifecycle, so the observer goes away when the sheet closes. On
        // reopening it marks the advisor picked earlier, and it ignores null.
        viewModel.selectedAdvisorLiveData.observe(viewLifecycleOwner) { advisor ->
            if (advisor != null) {
                (binding.servicesList.adapter as? AdvisorAdapter)?.selectAdvisor(advisor)
            }
        }
    }

}
