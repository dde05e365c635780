/*
 * Shows the models of the brand marked selected in the view model it shares with its host
 * activity's fragments, and stores a tapped model there before navigating, so the next screen can
 * read it.
 */
package com.valdavel.motor.ui.buycar

import ae.branorio.common_ui.adapters.ModelAdapter
import ae.branorio.common_ui.viewholders.ImageItemViewHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.model.CarModel
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.FragmentBrowseModelsBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * BuyCarActivity's start (fragment_browse_models): the models of the brand it was given; a model
 * opens car_model_dest.
 */
class BrowseModelsFragment : LabelPopupFragment(), ImageItemViewHolder.ImageClickListener {

    private val viewModel by sharedViewModel<BuyCarViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<FragmentBrowseModelsBinding>(inflater, R.layout.fragment_browse_models, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ModelAdapter(this)
        view.findViewById<RecyclerView>(R.id.modelsList).adapter = adapter
        // On every change to the stock list, models are requested for the first brand with
        // isSelected set; if no brand is selected, the list keeps its previous models.
        viewModel.getStockCarsLiveData().observe(viewLifecycleOwner) { brands ->
            brands?.firstOrNull { it.isSelected }?.let { viewModel.getModels(it.id) }
        }
        viewModel.modelsLiveData.observe(viewLifecycleOwner) { adapter.updateModels(it) }
    }

    override fun onItemClick(item: Any, view: View) {
        if (item is CarModel) {
            // Set before navigating, so the destination finds the model already in the shared view
            // model; items that are not a CarModel are ignored.
            viewModel.modelLiveData.value = item
            findNavController().navigate(R.id.car_model_dest)
        }
    }
}
