/*
 * Lets the user pick a PDF or a gallery image as a vehicle document, copy it into a local file,
 * upload it, and then submit the form through a shared view model. The upload button opens a
 * bottom sheet, and its choice starts one of two activity-result launchers. Their callbacks
 * resolve a display name, store the local copy in compressedFile (compressing images first) and
 * call uploadDocument. The view model fields uploading, documentNumber, expiryDate and issuerError
 * carry the upload state, and updateHeader redraws the document card from them. Submitting is a
 * separate step: the apply button calls submitDocument, and observers of submitting, submitResult
 * and submitError drive the spinner, the success exit and error display.
 */
package com.valdavel.motor.ui.upload_document

import timber.log.Timber
import ae.branorio.common_ui.customs.SpanBuilder
import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.UriFileHelper
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.UploadDocumentBinding3
import com.valdavel.motor.ui.booktestdriveform.TestDriveOptionsDialogFragment
import com.valdavel.motor.utils.AnalyticsTracker
import com.valdavel.motor.utils.FinishListener
import app.api.response.ErrorResponse
import id.zelory.compressor.Compressor
import java.io.File
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SubmitDocumentFragment : LabelPopupFragment() {

    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so form and upload state
     * are shared with other fragments of that activity.
     */
    private val viewModel: UploadDocumentViewModel by sharedViewModel()

    private val utilsManager by inject<AnalyticsTracker>()

    /**
     * Assigned in onCreateView; every helper that touches the views assumes onCreateView has
     * already run.
     */
    private lateinit var binding: UploadDocumentBinding3

    /**
     * Holds the last local file handed to the upload. It is lateinit, so the result handlers check
     * isInitialized before reading it.
     */
    lateinit var compressedFile: File

    /**
     * Both launchers are registered as field initializers because registerForActivityResult must
     * be called before the fragment reaches STARTED.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onGalleryResult(result) }

    private val filesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onFilesResult(result) }

    /**
     * Copies the label's current text into viewModel.issueDate each time the focus LiveData emits.
     * The Boolean it receives is not consulted.
     */
    private fun pushDocumentNumber(value: Boolean?) {
        viewModel.issueDate.value = binding.documentLabel.text
    }

    /**
     * Driven by canSubmit: the apply button is enabled only when canSubmit is exactly true, and
     * null or false disables it.
     */
    private fun setLoadingVisible(value: Boolean?) {
        if (value == true) {
            binding.applyBTN.showEnabledState()
        } else {
            binding.applyBTN.showDisabledState()
        }
    }

    private fun setApplyLoading(value: Boolean?) {
        if (value == true) {
            binding.applyBTN.showLoading()
        } else {
            binding.applyBTN.hideLoading()
        }
    }

    private fun handleUploadResult(event: Event<Boolean>?) {
        // Acts only when getContentIfNotHandled yields a value, and only on true. A false result
        // changes nothing on screen.
        event?.getContentIfNotHandled()?.let {
            if (it) {
                (activity as? BaseActivity)?.showToast(R.string.document_uploaded_successfully_title, R.string.service_booking_sentl_message ,R.drawable.ic_toast_correct)
                viewModel.refreshAppUser()
                viewModel.refreshCars()
                // RESULT_OK is set before finish so the caller receives it when this activity
                // closes.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    private fun handleUploadError(error: ErrorResponse?) {
        error?.let {
            (activity as? BaseActivity)?.showErrorResponse(it)
        }
    }

    private fun launchPdfPicker() {
        // The MIME filter only narrows what the picker offers, so onFilesResult still checks the
        // returned type.
        val filesIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "application/pdf"
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf"))
        }
        filesLauncher.launch(filesIntent)
    }

    private fun launchGalleryPicker() {
        val photoPickerIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        val chosenIntent = Intent.createChooser(photoPickerIntent, "gallery")
        galleryLauncher.launch(chosenIntent)
    }

    private fun showUploadOptions() {
        val dialog = UploadDocumentBottomSheet.newInstance()
        // The sheet is tagged with the class name of TestDriveOptionsDialogFragment, not with its
        // own class name.
        dialog.show(parentFragmentManager, TestDriveOptionsDialogFragment::class.java.name)
        dialog.subject.subscribe { type ->
            onUploadOptionSelected(dialog, type)
        }
    }

    private fun onUploadOptionSelected(
        bottomSheet: UploadDocumentBottomSheet,
        type: UploadDocumentBottomSheet.ClickType?
    ) {
        when (type) {
            UploadDocumentBottomSheet.ClickType.CLICK_TYPE_FILE -> {
                launchPdfPicker()
            }

            UploadDocumentBottomSheet.ClickType.CLICK_TYPE_PHOTO -> {
                launchGalleryPicker()
            }

            else -> {}
        }
        // The sheet is dismissed for every emitted value, including null or an unmatched type that
        // launches nothing.
        bottomSheet.dismiss()
    }

    private fun resolveFileName(resolver: ContentResolver, uri: Uri): String {
        val fileName: String?
        if (uri.toString().startsWith("content://")) {
            var cursor: Cursor? = null
            try {
                cursor = resolver.query(uri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    // The cursor is closed on every path: here after reading, in the else branch,
                    // or in the catch block.
                    cursor.close()
                } else {
                    cursor?.close()
                    return "-"
                }
            } catch (e: Exception) {
                Timber.e(e)
                cursor?.close()
                return "-"
            }
        } else {
            return "-"
        }
        return fileName ?: "-"
    }

    private fun bindCarInfo() {
        val context = context ?: return
        val spanBuilder = SpanBuilder()
        // A brand and model of "A" and "B" give "A B " with a trailing space, and a null name
        // contributes an empty string. The brand and model are drawn in black, and the year and
        // colour part in lightBlackAlpha66.
        val brandModel = String.format("%s %s ", viewModel.selectedCar.value?.brand?.name ?: "", viewModel.selectedCar.value?.model?.name ?: "")
        spanBuilder.append(
            brandModel,
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.black))
        )
        spanBuilder.append(
            " • ${viewModel.selectedCar.value?.modelYear} • ${viewModel.selectedCar.value?.colorDescription}",
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.lightBlackAlpha66))
        )
        binding.uploadedDocument.carInfoTV.text = spanBuilder.build()
    }

    private fun uploadDocument(pdf: Boolean, file: File) {
        // The uploading flag blocks the upload button's click handler until one of the two
        // callbacks clears it.
        viewModel.uploading.value = true
        viewModel.uploadDocument(pdf, file, object : FinishListener {
            override fun onResponse(errorResponse: ErrorResponse) {
                viewModel.uploading.value = false
                // On failure the stored document URL is cleared, so a previous upload no longer
                // counts.
                viewModel.documentNumber.value = ""
                (activity as? BaseActivity)?.showErrorResponse(errorResponse)
                Timber.e(errorResponse.message)
            }

            override fun onFinish(url: String, expire: String?) {
                viewModel.uploading.value = false
                // On success the returned URL becomes documentNumber and the expiry goes into
                // expiryDate before the header is redrawn.
                viewModel.documentNumber.value = url
                viewModel.expiryDate.value = expire
                updateHeader()
                Timber.d(url)
            }
        })
    }

    private fun uploadPdfFile(file: File) {
        uploadDocument(true, file)
    }

    private fun uploadImageFile(file: File) {
        uploadDocument(false, file)
    }

    private fun bindCarDetails() {
        // Returns without touching the card when no car is selected, so the card keeps whatever it
        // showed before.
        val car = viewModel.selectedCar.value ?: return
        binding.backDocumentCard.apply {
            setButtonText(String.format("%s %s", car.brand?.name ?: "", car.model?.name ?: ""))
            // For example, modelYear M and colour C render as "M • C".
            setSubtitle(String.format("%s • %s", car.modelYear, car.colorDescription))
            setDetail(car.brand?.image ?: "")
        }
    }

    private fun updateHeader() {
        // issuerError holds the picked file's display name, set by the result handlers before the
        // upload starts.
        binding.uploadedDocument.setPrimaryText(viewModel.issuerError.value)
        binding.uploadedDocument.setTertiaryText(viewModel.expiryDate.value)
        // The secondary line shows the moment of redraw, formatted by DateUtils, not a date from
        // the server.
        binding.uploadedDocument.setSecondaryText(DateUtils.formatDateDubai(Calendar.getInstance().time))
        if (viewModel.selectedCar.value != null) {
            binding.uploadedDocument.carInfoTV.show()
            bindCarInfo()
        } else {
            binding.uploadedDocument.carInfoTV.hide()
        }
    }

    private fun clearDocument() {
        // Only the view model is cleared here; the header is not redrawn by this method.
        viewModel.clearFormFields()
    }

    private fun onFilesResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Runs in lifecycleScope, so the work is cancelled if the fragment is destroyed before
            // it starts or completes.
            lifecycleScope.launch {
                result.data?.data?.let { uri ->
                    if (activity?.contentResolver != null) {
                        // The type comes from the ContentResolver, so a non-PDF returned despite
                        // the picker filter gets the "not supported" toast instead of an upload.
                        if (requireActivity().contentResolver.getType(uri)
                                .equals("application/pdf")
                        ) {
                            try {
                                viewModel.issuerError.value =
                                    resolveFileName(requireActivity().contentResolver, uri)
                                // PDFs are copied as they are without compression; a null copy
                                // result leaves compressedFile unchanged.
                                UriFileHelper.copyFileFromUri(uri, requireActivity())?.let {
                                    compressedFile = it
                                }
                                // Guards the first pick, when no file has ever been assigned and
                                // reading the lateinit would throw.
                                if (::compressedFile.isInitialized) {
                                    uploadPdfFile(compressedFile)
                                }
                            } catch (ex: IOException) {
                                ex.printStackTrace()
                            }
                        } else {
                            (activity as? BaseActivity)?.showToast(R.string.error_document_not_supported_title, R.string.error_document_not_supported_msg)
                        }
                    }
                }
            }
        }
    }

    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch {
                result.data?.data?.let { uri ->
                    if (activity?.contentResolver != null) {
                        try {
                            viewModel.issuerError.value =
                                resolveFileName(requireActivity().contentResolver, uri)
                            // The decoded bitmap is only passed to setPreviewBitmap; the upload
                            // uses the copied file.
                            val bitmap = MediaStore.Images.Media.getBitmap(
                                requireActivity().contentResolver,
                                uri
                            )
                            setPreviewBitmap(bitmap)
                            UriFileHelper.copyGalleryImage(uri, requireActivity())?.let {
                                // The copied image goes through Compressor with its default
                                // settings, and the result is what gets uploaded as a non-PDF.
                                compressedFile = Compressor.compress(requireContext(), it)
                            }
                            if (::compressedFile.isInitialized) {
                                uploadImageFile(compressedFile)
                            }
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    // The picked image is not previewed on this screen.
    fun setPreviewBitmap(bitmap: Bitmap?) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets LiveData bound in the layout update while this fragment's
        // lifecycle is active.
        binding = DataBindingUtil.inflate<UploadDocumentBinding3>(
            inflater, R.layout.fragment_submit_document, container, false
        ).apply {
            uploadViewModel = viewModel
            lifecycleOwner = this@SubmitDocumentFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records the step-two analytics event each time the view is created, including after
        // recreation.
        utilsManager.trackUploadDocumentStepTwo()

        bindCarDetails()
        binding.uploadDocumentBTN.root.setDebouncedClickListener {
            // Opens the options only when uploading is exactly false, so a null value also blocks
            // it.
            if (viewModel.uploading.value == false)
                showUploadOptions()
        }
        binding.documentLabel.onFocused().observe(viewLifecycleOwner) {
            pushDocumentNumber(it)
        }
        viewModel.canSubmit.observe(
            viewLifecycleOwner,
            this::setLoadingVisible
        )
        binding.uploadedDocument.deleteIV.setDebouncedClickListener {
            clearDocument()
        }
        binding.applyBTN.setDebouncedClickListener {
            // The button is disabled at once, before submitting emits, to keep repeated taps from
            // sending twice. canSubmit can enable it again later.
            binding.applyBTN.showDisabledState()
            viewModel.submitDocument()

        }
        // submitting toggles the spinner, while canSubmit separately controls whether the button
        // is enabled.
        viewModel.submitting.observe(viewLifecycleOwner, this::setApplyLoading)
        viewModel.submitResult.observe(viewLifecycleOwner, this::handleUploadResult)
        viewModel.submitError.observe(viewLifecycleOwner, this::handleUploadError)
    }
}
