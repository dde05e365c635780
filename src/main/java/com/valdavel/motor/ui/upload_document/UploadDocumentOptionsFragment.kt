/*
 * Lets the user pick a car, or the general option, for a document upload, then moves on to the
 * submit screen. Selection state lives in UploadDocumentViewModel, shared through Koin with the
 * host activity. Car taps arrive through onCarClick because the list adapter is given this
 * fragment as its delegate. Two LiveData observers recompute the apply button's enabled state, and
 * whichever fires last decides it.
 */
package com.valdavel.motor.ui.upload_document

import ae.branorio.common_ui.adapters.UploadDocumentOptionsAdapter
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.viewholders.CarDetailsViewHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.model.Car
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.UploadDocumentBinding6
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UploadDocumentOptionsFragment : LabelPopupFragment(), CarDetailsViewHolder.CarDelegate {

    /**
     * Scoped to the activity, so the selection survives moving between fragments that request the
     * same view model.
     */
    private val viewModel: UploadDocumentViewModel by sharedViewModel()

    private lateinit var binding: UploadDocumentBinding6

    private val utils by inject<AnalyticsTracker>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = DataBindingUtil.inflate<UploadDocumentBinding6>(inflater, R.layout.fragment_upload_document_options, container, false).apply {
        binding = this
        viewModel = this@UploadDocumentOptionsFragment.viewModel
        lifecycleOwner = this@UploadDocumentOptionsFragment
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, not once per fragment instance.
        utils.trackUploadDocumentStepOne()

        binding.applyBTN.setDebouncedClickListener {
            findNavController().navigate(R.id.action_uploadDocumentOptionsFragment_to_submitDocumentFragment)
        }

        binding.documentList.adapter = UploadDocumentOptionsAdapter(this)

        // Tapping the general option while it is active clears any selected car
        binding.generalDocumentOption.root.setDebouncedClickListener {
            if (viewModel.initialLoad.value == true) {
                viewModel.clearCarSelection()
                binding.documentList.adapter?.notifyDataSetChanged()
            }
        }

        // The button is enabled only when noCarSelected is true and either initialLoad is true or
        // a car is selected. For example, initialLoad true with noCarSelected false leaves it
        // disabled.
        viewModel.initialLoad.observe(viewLifecycleOwner) {
            binding.applyBTN.apply {
                if (it == true || viewModel.selectedCar.value != null) {
                    if (viewModel.noCarSelected.value == true) {
                        showEnabledState()
                    } else {
                        showDisabledState()
                    }
                } else {
                    showDisabledState()
                }
            }
        }

        // Unlike the observer above, this one ignores noCarSelected: any non-null car, or
        // initialLoad true, enables the button.
        viewModel.selectedCar.observe(viewLifecycleOwner) {
            binding.applyBTN.apply {
                if (it != null || viewModel.initialLoad.value == true) {
                    showEnabledState()
                } else {
                    showDisabledState()
                }
            }
        }

    }

    override fun onCarClick(item: Car, view: View) {
        // The view model holds the selection, and the full refresh makes every row rebind after it
        // changes.
        viewModel.selectCar(item)
        binding.documentList.adapter?.notifyDataSetChanged()
    }
}
