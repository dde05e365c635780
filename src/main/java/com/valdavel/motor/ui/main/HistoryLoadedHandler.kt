package com.valdavel.motor.ui.main

import app.model.OfferItem

class HistoryLoadedHandler(val viewModel: MainActivityViewModel) {

    fun onHistory(items: List<OfferItem>) {
        viewModel.selectedFilterLive.value = items.isEmpty()
        val offers = ArrayList<OfferItem>()
        // More than three items: keep the first three and append an entry with id -1
        if (items.size > 3) {
            offers.addAll(items.subList(0, 3))
            // The marker sits fourth, so at most four entries show, e.g. seven items give three
            // plus it.
            offers.add(OfferItem(-1, "", null, null, 4))
        } else {
            offers.addAll(items)
        }
        viewModel.selectedBodyTypesLive.value = offers
    }
}
