/*
 * Supplies the pages of a model-details pager, one per ModelDetails entry, each titled by its
 * tapName. The showImages flag set at construction picks the page kind for every position: an
 * image-only page, or a full details page that also receives the shared model and brand.
 */
package com.valdavel.motor.ui.modeldetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.model.Brand
import app.model.CarModel
import app.model.ModelDetails
import java.util.ArrayList

class ModelDetailsPagerAdapter(
    fragment: FragmentManager,
    private val modelDetails: ArrayList<ModelDetails>,
    private val model: CarModel,
    private val brand: Brand,
    private var showImages: Boolean,
) : FragmentStatePagerAdapter(fragment) {

    override fun getItem(position: Int): Fragment {
        return if (showImages) CarModelImageFragment.newInstance(
            modelDetails = modelDetails[position],
        ) else ModelDetailsFragment.newInstance(
            carModelDetails = modelDetails[position],
            carModel = model,
            carBrand = brand
        )
    }

    override fun getCount(): Int {
        return modelDetails.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return modelDetails[position].tapName
    }
}
