/*
 * Shows a vertical, page-snapping list of events bound to EventsViewModel and opens a details
 * screen when an event is tapped. onCreate inflates the layout through the lazy binding, connects
 * the view model, then wires up the list and the pull-to-refresh control. A swipe asks the view
 * model to fetch from the backend, and the refresh spinner is cleared once the view model's
 * loading flag returns to false.
 */
package com.valdavel.motor.ui.events_list_activity

import ae.branorio.common_ui.adapters.EventsAdapter
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.model.Event
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.EventsListBinding
import com.valdavel.motor.ui.events_list_activity.event_details.EventDetailsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventsListActivity : BaseActivity(), EventsAdapter.OnEventClickListener {

    override fun onEventClick(event: Event?, view: View) {
        // Taps that deliver a null event are ignored, so no details screen is opened.
        event ?: return
        startActivity(EventDetailsActivity.createIntent(this, event))
    }

    private val viewModel: EventsViewModel by viewModel()

    /**
     * Lazy, so the layout is inflated and set as the content view on first access, which is the
     * lifecycleOwner assignment in onCreate after super.onCreate.
     */
    private val binding by lazy { DataBindingUtil.setContentView<EventsListBinding>(this, R.layout.activity_events_list) }

    companion object Navigator {

        fun createIntent(context: Context): Intent = Intent(context, EventsListActivity::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTransparentStatusBar()

        // Set before the view model is attached, so LiveData used by the layout is observed with
        // this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.eventsViewModel = viewModel
        binding.executePendingBindings()

        binding.headerImage.setOnClickListener(::onBackButtonClick)

        setupRecyclerView()

        observeViewModel()
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    private fun setupRecyclerView() {
        val eventsAdapter = EventsAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.eventsList.apply {
            layoutManager = linearLayoutManager
            adapter = eventsAdapter
        }
        // Makes scrolling settle on one item after each fling, like pages.
        PagerSnapHelper().attachToRecyclerView(binding.eventsList)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, ::onLoadingChanged)
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
    }

    private fun onLoadingChanged(loading: Boolean) {
        // This only turns the spinner off, because the swipe gesture turns it on; a load started
        // from the view model's init therefore shows no spinner.
        if (!loading) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun onRefresh() {
        viewModel.fetchEventsFromBackend()
    }

}
