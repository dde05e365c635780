/*
 * Keeps the brand filter list in a LiveData and works out each brand's selection scope from its
 * models' isSelected flags. filterBrands prepares an incoming list once. After that, toggleBrand,
 * toggleModel and clearSelections change the same Brand and CarModel objects in place. Only
 * clearSelections reassigns brands, so after a toggle the caller must refresh the view itself.
 */
package com.valdavel.motor.ui.modelfilter

import ae.branorio.common_ui.adapters.BrandModelFilterAdapter
import androidx.lifecycle.MutableLiveData
import app.model.Brand
import app.model.CarModel
import app.model.SelectionScope
import com.valdavel.motor.base.LiveCoroutinesViewModel

class BrandFilterViewModel : LiveCoroutinesViewModel() {

    /**
     * Starts empty, so toggleModel finds no brand until a prepared list has been set.
     */
    val brands = MutableLiveData<List<Brand>>(emptyList())

    /** Clears all selections  */
    fun clearSelections() {
        val currentList = brands.value
        currentList?.forEach { brand ->
            brand.brandSelection = SelectionScope.NONE
            brand.isExpanded = false
            brand.models?.forEach { it.isSelected = false }
        }
        // Reassigns the same list so observers learn of the in-place changes; a null value leaves
        // everything as it was.
        currentList?.let { brands.value = it }
    }

    /** Modifies the brand list based on rules  */
    fun filterBrands(list: List<Brand>?): ArrayList<Brand> {
        // Entries with id -1 are dropped, and a null input gives an empty list.
        val mutatedList = list?.filter {
            it.id != -1
        }?.let { brandList ->
            ArrayList<Brand>().apply {
                // If no brand has a selected model, every model is selected first, so two brands
                // of unselected models both end up ALL; a brand with null models makes this check
                // false.
                if (brandList.all { it.models?.none { t -> t.isSelected } == true }) {
                    brandList.forEach { brand -> brand.models?.forEach { it.isSelected = true } }
                }

                brandList.forEach { bra ->
                    bra.brandSelection =
                        when {
                            // Example: three models with one selected give PARTIAL; an empty model
                            // list counts as ALL and null models as NONE.
                            bra.models?.all { cM -> cM.isSelected } == true
                            -> SelectionScope.ALL

                            bra.models?.any { cM -> cM.isSelected } == true
                            -> SelectionScope.PARTIAL
                            else -> SelectionScope.NONE
                        }

                    bra.isExpanded = bra.brandSelection != SelectionScope.NONE
                    add(bra)
                }
            }
        }
        return mutatedList ?: arrayListOf()
    }

    /** Toggle brand selection  */
    fun toggleBrand(brand: Brand, adapter: BrandModelFilterAdapter?) {
        // PARTIAL and NONE both become ALL, and only ALL becomes NONE; deselecting leaves
        // isExpanded unchanged.
        brand.brandSelection =
            if (brand.brandSelection == SelectionScope.ALL) {
                SelectionScope.NONE
            } else SelectionScope.ALL

        if (brand.brandSelection == SelectionScope.ALL) {
            brand.isExpanded = true
            brand.models?.forEach { it.isSelected = true }
        } else { // if it is none
            brand.models?.forEach { it.isSelected = false }
        }
        adapter?.apply { updateBrand(findBrandPosition(brand), brand) }
    }

    /** Toggle model selection  */
    fun toggleModel(model: CarModel) {
        // The scope is worked out as in filterBrands, but isExpanded is not changed and brands is
        // not reassigned.
        model.isSelected = !model.isSelected
        val brand = brands.value?.find { it.id == model.brandId }
        brand?.apply {
            brandSelection =
                if (models?.all { it.isSelected } == true)
                    SelectionScope.ALL
                else if ((brand.models)?.any { it.isSelected } == true)
                    SelectionScope.PARTIAL
                else SelectionScope.NONE
        }
    }

}
