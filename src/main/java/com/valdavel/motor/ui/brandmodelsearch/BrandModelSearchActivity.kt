/*
 * Lets the user type a brand or model query, sends the settled text to BrandModelSearchViewModel
 * and returns the chosen result to the caller. Text changes pass through an Rx chain into
 * queryListener. The view model then searches and fills searchResults, which the layout reads
 * through data binding. A keyword passed to newIntent fills the field and is searched again one
 * second later. Tapping a result sets RESULT_OK with the brand id, model id, brand flag and
 * current text, then finishes.
 */
package com.valdavel.motor.ui.brandmodelsearch

import ae.branorio.common_ui.adapters.BrandModelSearchResultsAdapter
import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.viewholders.TitleViewHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.BrandModelSearchResult
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.BrandModelSearchBinding
import com.valdavel.motor.utils.AnalyticsTracker
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent
import com.jakewharton.rxbinding3.widget.textChangeEvents
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrandModelSearchActivity : BaseActivity(), BackButtonListener, TitleViewHolder.TitleClickListener {

    private val utils: AnalyticsTracker by inject()

    /**
     * Lazy, so the first access in onCreate inflates the layout and installs it as the content
     * view.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<BrandModelSearchBinding>(this, R.layout.activity_brand_model_search)
    }
    private val viewModel: BrandModelSearchViewModel by viewModel()

    /**
     * Null when the intent lacks the extra, and then the field is not filled.
     */
    private val searchKeyword by lazy { intent.getStringExtra(EXTRA_SEARCH_KEYWORD) }

    companion object {
        private const val EXTRA_SEARCH_KEYWORD = "EXTRA_SEARCH_KEYWORD"
        fun newIntent(context: Context, keyword: String? = null): Intent {
            return Intent(context, BrandModelSearchActivity::class.java).also {
                // The extra is added only for a non-null keyword, so searchKeyword reads back null
                // otherwise.
                keyword?.let { text -> it.putExtra(EXTRA_SEARCH_KEYWORD, text) }
            }
        }
    }

    override fun onBackClicked() {
    }

    override fun onEndIconClicked() {
        onBackPressed()
    }

    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()

        binding.lifecycleOwner = this
        binding.searchViewModel = viewModel
        binding.emptyState = this
        setupAdapter()

        // Each text must stay unchanged for 300 ms and differ from the last one let through before
        // it is dispatched. Typing "bm" and then "bmw" within 300 ms sends only "bmw". The
        // subscription is disposed in onDestroy.
        subscription = binding.searchInput.textChangeEvents()
            .map { textOf(it) }
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .filter { isLongEnough(it) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dispatchSearch(it) }

        binding.clearSearchIV.setDebouncedClickListener {
            binding.searchInput.text.clear()
        }

        searchKeyword?.let { keyword ->
            binding.searchInput.setText(keyword)
            binding.searchInput.setSelection(keyword.length)
            // Sends the keyword one second after it is set, separately from the debounce chain, so
            // the same query can reach the view model twice.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    dispatchDelayedSearch(keyword)
                },
                1000,
            )
        }
        // Runs on every onCreate, including recreations.
        utils.trackBuyOnlineSearchBrand()
    }

    override fun onDestroy() {
        // Disposed before super so pending debounced texts no longer reach the view model.
        subscription?.dispose()
        super.onDestroy()
    }

    private fun setupAdapter() {
        binding.resultsList.adapter = BrandModelSearchResultsAdapter(this)
    }

    private fun textOf(event: TextViewTextChangeEvent): String {
        return event.text.toString()
    }

    // Short queries clear the results but still pass through to the view model.
    private fun isLongEnough(text: String): Boolean {
        if (text.length < 2) {
            // debounce emits on a background scheduler and this filter runs before observeOn, so
            // postValue is needed here because setValue needs the main thread.
            viewModel.searchResults.postValue(emptyList())
        }
        return true
    }

    private fun dispatchSearch(text: String) {
        // queryListener only posts the text into the view model's query LiveData.
        viewModel.queryListener(text)
    }

    private fun dispatchDelayedSearch(text: String) {
        viewModel.queryListener(text)
    }

    override fun onTitleClick(brandModel: BrandModelSearchResult?, view: View?) {
        // A null result is ignored and the activity stays open.
        brandModel ?: return
        val intent = Intent()
        intent.putExtra("EXTRA_BRAND_ID", brandModel.brandId)
        intent.putExtra("EXTRA_MODEL_ID", brandModel.id)
        intent.putExtra("EXTRA_IS_BRAND", brandModel.isBrand)
        // Carries the field's text at tap time, which can differ from the last dispatched query
        // while the debounce is still waiting.
        intent.putExtra("EXTRA_SEARCH_KEYWORD", binding.searchInput.text.toString())

        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
