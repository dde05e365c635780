/*
 * Stops loading, then gives separate copied lists of the search results to the favourite state and
 * to updateBrandList, and may signal the body dialog.
 */
package com.valdavel.motor.ui.main

import ae.branorio.common_ui.util.Event
import app.api.response.BrandResponse
import app.model.Brand

class SearchResultsHandler(val viewModel: MainActivityViewModel, val showBodyDialog: Boolean) {

    fun onSearch(response: BrandResponse?) {
        viewModel.loadingLive.value = false
        // let is called without a safe call, so it runs even for a null response; the check inside
        // then yields null instead of a list.
        viewModel.favouriteState.value = response?.results.let {
            if (null != it) {
                ArrayList<Brand>(
                    it.size
                ).apply {
                    for (brand in it)
                        add(brand.copy())
                }
            } else {
                null
            }
        }

        // A second list is built rather than reusing the first, so the two receivers never share
        // one list object.
        viewModel.updateBrandList(response?.results.let {
            if (null != it) {
                ArrayList<Brand>(
                    it.size
                ).apply {
                    for (brand in it)
                        add(brand.copy())
                }
            } else {
                null
            }
        })

        // Fires whenever the handler was built with showBodyDialog true, even for a null or empty
        // response.
        if (showBodyDialog) {
            viewModel.bodyDialogLive.value = Event(true)
        }
    }
}
