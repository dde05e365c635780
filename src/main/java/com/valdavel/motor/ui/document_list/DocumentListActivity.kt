/*
 * Shows a car's documents in a list and lets the user open, delete and upload them, while the view
 * model does the loading and deleting. onCreate binds the layout to the view model and to this
 * activity as the click delegate, reads an optional car passed as a JSON string, then starts the
 * first load. The list reloads on that first call, on a pull to refresh, and when the upload
 * screen returns RESULT_OK. Tapping a document opens its link in another app, and a long press
 * shows an options sheet whose delete action removes the document.
 */
package com.valdavel.motor.ui.document_list

import ae.branorio.common_ui.adapters.DocumentAdapter
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.viewholders.DocumentViewHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import app.model.Car
import app.model.Document
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.DocumentListBinding
import com.valdavel.motor.ui.upload_document.UploadDocumentActivity
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DocumentListActivity : BaseActivity(), DocumentViewHolder.DocumentDelegate {
    /**
     * This is lazy, so the layout becomes the content view on first access. That access happens in
     * onCreate after super.onCreate.
     */
    private val binding by lazy { DataBindingUtil.setContentView<DocumentListBinding>(this, R.layout.activity_document_list) }
    private val viewModel: DocumentListViewModel by viewModel()
    private var preSelectedCar: String? = null
    private var selectedCar: Car? = null

    private val preferenceHelper: AnalyticsTracker by inject()

    /**
     * This is registered as a field initializer because result launchers must be registered before
     * the activity is started. The callback passes the result to onUploadResult.
     */
    private val uploadLauncher = registerForActivityResult(StartActivityForResult()) {
        onUploadResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        preferenceHelper.trackDocumentList()

        binding.delegate = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The extra holds the car as a JSON string. It is parsed into selectedCar here, and the
        // raw string is later passed unchanged to the upload screen.
        preSelectedCar = intent?.getStringExtra(EXTRA_PRE_SELECTED_CAR)
        preSelectedCar?.let {
            val car = Car.fromJsonString(it)
            selectedCar = car
        }

        binding.closeIV.setDebouncedClickListener {
            onBackPressed()
        }

        selectedCar?.let {
            binding.messageTV.text = getString(R.string.car_details_car_document_title)
            // This is set before loadDocuments is called below, so the car is already in the view
            // model at the first load.
            viewModel.car.value = it
        }

        binding.documentRV.adapter = DocumentAdapter(this)

        binding.applyBTN.setDebouncedClickListener {
            uploadLauncher.launch(UploadDocumentActivity.createIntent(this, preSelectedCar))
        }

        viewModel.loadDocuments()

        // This only turns the refresh indicator off when loading ends; nothing here turns it on.
        viewModel.isLoading.observe(this) {
            onRefreshStateChanged(it)
        }

        binding.refreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }
    }

    override fun onDocumentClick(document: Document, view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(document.link)
        startActivity(intent)
    }

    override fun onDocumentLongClick(document: Document, view: View) {
        val documentOptionDialog = DocumentOptionsSheet.newInstance()
        documentOptionDialog.show(supportFragmentManager, DocumentOptionsSheet::class.java.name)
        // Each long press creates a new sheet and a new subscription. A delete click closes that
        // sheet and deletes the document that was pressed.
        documentOptionDialog.deleteClicks.subscribe {
            documentOptionDialog.dismiss()
            viewModel.deleteDocument(document)
        }
    }

    private fun onUploadResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            viewModel.loadDocuments()
        }
    }

    private fun onRefreshStateChanged(loading: Boolean): Unit {
        if (!loading) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun onRefreshRequested(): Unit {
        viewModel.loadDocuments()
    }

    companion object IntentFactory {
        private const val EXTRA_PRE_SELECTED_CAR = "EXTRA_PRE_SELECTED_CAR"

        /**
         * Creates an Intent for starting the DocumentListActivity.
         *
         * @param context The context of the current activity or application.
         * @param preSelectedCar (Optional) The car to pre-select for the document list.
         * @return An Intent that can be used to start the DocumentListActivity.
         */
        fun createIntent(
            context: Context,
            preSelectedCar: String? = null
        ): Intent {
            val intent = Intent(context, DocumentListActivity::class.java)
            // A null car is stored as a null extra, so getStringExtra returns null and no car is
            // preselected.
            intent.putExtra(EXTRA_PRE_SELECTED_CAR, preSelectedCar)
            return intent
        }
    }
}
