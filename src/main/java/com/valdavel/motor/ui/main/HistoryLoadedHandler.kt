package com.valdavel.motor.ui.main

import app.model.Offer

class HistoryLoadedHandler(val viewModel: MainActivityViewModel) {

    fun onHistory(items: List<Offer>) {
        viewModel.selectedFilterLive.value = items.isEmpty()
        val offers = ArrayList<Offer>()
        // More than three items: keep the first three and append an entry with id -1
        if (items.size > 3) {
            offers.addAll(items.subList(0, 3))
            // The marker sits fourth, so at most four entries show, e.g. seven items give three
            // plus it.
            offers.add(Offer(-1, "", null, null, 4))
        } else {
            offers.addAll(items)
        }
        viewModel.selectedBodyTypesLive.value = offers
    }
}
