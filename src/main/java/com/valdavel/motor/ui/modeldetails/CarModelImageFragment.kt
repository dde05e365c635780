/*
 * Displays one model-details entry as an image page. The entry travels into the fragment's
 * arguments Bundle through the companion factory, is read back lazily on first access, and is
 * handed to the data-binding layout when the view is built.
 */
package com.valdavel.motor.ui.modeldetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.model.ModelDetails
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ImageBinding

class CarModelImageFragment : LabelPopupFragment() {

    private lateinit var binding: ImageBinding

    private val modelDetails: ModelDetails? by lazy {
        // Null when the fragment was created without arguments or without this key; the binding
        // then receives null.
        arguments?.getParcelable("EXTRA_KEY_CAR_MODEL_DETAILS")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_model_img, container, false)
        binding.setImageItem(modelDetails)
        return binding.root
    }

    companion object {
        fun newInstance(modelDetails: ModelDetails): CarModelImageFragment {
            val fragment = CarModelImageFragment()
            val args = Bundle().apply {
                // The key must match the one read in modelDetails, or the fragment shows nothing.
                putParcelable("EXTRA_KEY_CAR_MODEL_DETAILS", modelDetails)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
