package com.valdavel.motor.ui.modeldetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.u_2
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
) : u_2(fragment) {

    /**
     * showImages picks the page type for every position: image pages or full detail pages.
     */
    override fun t(position: Int): Fragment {
        return if (showImages) CarModelImageFragment.newInstance(
            modelDetails = modelDetails[position],
        ) else ModelDetailsFragment.newInstance(
            modelDetail = modelDetails[position],
            model = model,
            brand = brand
        )
    }

    /**
     * One page per ModelDetails entry. An empty list gives no pages, and every position must stay
     * below this size.
     */
    override fun d(): Int {
        return modelDetails.size
    }

    /**
     * The page title comes from the entry's tapName, which may be null.
     */
    override fun f(position: Int): CharSequence? {
        return modelDetails[position].tapName
    }
}
