/*
 * Runs a full-screen dialog for editing car details stored in a view model shared with the host
 * activity. The user toggles two colour flags and supplies front and back photos, taken by camera
 * or picked from the gallery. Each photo is compressed and uploaded for the side held in
 * frontSide, and the returned URL is stored in frontUrl or backUrl. Submit calls
 * viewModel.onComplete only once both URLs are set and at least one flag is true. Loading and
 * error updates from the view model reset the shared state, emit on refreshSubject and dismiss the
 * dialog.
 */
package com.valdavel.motor.ui.cardetails

import ae.branorio.common_ui.customs.CompletionListener
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.UriFileHelper
import ae.branorio.common_ui.extensions.makeInvisible
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.extensions.show
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.api.response.ErrorResponse
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.CarDetailsFormBinding
import com.valdavel.motor.utils.AnalyticsTracker
import com.valdavel.motor.utils.FinishListener
import id.zelory.compressor.Compressor
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class EditCarDetailsDialog : DialogFragment(), CompletionListener {

    companion object Factory {
        /**
         * Builds the dialog frameless and cancelable by back or outside touch, with an empty
         * arguments bundle.
         */
        fun createInstance(): EditCarDetailsDialog {
            val args = Bundle()
            val fragment = EditCarDetailsDialog()
            fragment.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
            fragment.isCancelable = true
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: CarDetailsFormBinding
    /**
     * Scoped to the activity, so flags, URLs and upload states outlive this dialog; clearForm
     * resets them before each dismiss.
     */
    private val viewModel by sharedViewModel<CarDetailsViewModel>()
    private val uploadHelper: AnalyticsTracker by inject()

    /**
     * Emits true when the view model reports loading and false on an error. As a PublishSubject it
     * reaches only subscribers attached before the emission.
     */
    val refreshSubject: io.reactivex.subjects.PublishSubject<Boolean> = io.reactivex.subjects.PublishSubject.create()

    /**
     * Set each time the picker opens, even if the user then picks from the gallery; read only when
     * the result carries no data URI.
     */
    var imageUri: Uri? = null
    /**
     * First the empty camera target file, then replaced by the compressed copy that gets uploaded.
     * Reading it before any assignment throws, hence the isInitialized check after a result.
     */
    lateinit var compressedFile: File
    var selectedBitmap: Bitmap? = null
    /**
     * Chooses the target for the next result and upload: true means secondaryUpload and frontUrl,
     * false means primaryUpload and backUrl. Upload callbacks read it when they fire, not when the
     * upload started.
     */
    private var frontSide: Boolean = true

    @SuppressLint("QueryPermissionsNeeded", "InflateParams")
    private fun createCameraIntent(): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no context or no camera app, the bare intent is returned with no EXTRA_OUTPUT, and
        // imageUri and compressedFile keep their old values.
        intent.resolveActivity(context?.packageManager ?: return intent)?.let {
            // Create the File where the photo should go
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                null
            } ?: return intent
            // Continue only if the File was successfully created
            photoFile?.let { file ->
                imageUri = context?.let { ctx -> FileProvider.getUriForFile(ctx, "com.valdavel.motor.provider", file) }
                // Kept so onActivityResult can compress the file the camera writes into.
                compressedFile = file
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            }
        }
        return intent
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // If this is null, File.createTempFile falls back to the system temp directory.
        val storageDir: File? =
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile appends a random part to the prefix, so two shots in the same second
        // still get distinct files.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
            setCompressedPath(absolutePath)
        }
    }

    fun setCompressedPath(path: String) {
        // The path is not stored.
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.edit_car_details_dialog, container, false)

        // Lets LiveData-backed expressions in the layout update while the fragment is alive.
        binding.setLifecycleOwner(this)
        // Snapshot of the car at inflation; later changes to viewModel.car are not rebound here.
        binding.formData = viewModel.car.value
        binding.carDetailsViewModel = viewModel
        binding.uploadState = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; it stretches the frameless
        // dialog to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uploadHelper.trackCarEdit()
        observeLoading()
        observeErrors()
        binding.titleText.setOnClickListener { onColorFlagClicked() }
        binding.firstPreview.setOnClickListener { onColorFlagTapped() }
        binding.secondPreview.setOnClickListener { onPlateFlagClicked() }
        binding.subtitleText.setOnClickListener { onPlateFlagTapped() }
        binding.secondaryUpload.setOnClickListener { onFrontUploadClicked() }
        binding.primaryUpload.setOnClickListener { onBackUploadClicked() }
        binding.cancelButton.setOnClickListener { onCancelClicked() }
        binding.positiveBtn.setOnClickListener { onSubmitClicked() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any request that returns OK is handled here.
        if (resultCode == Activity.RESULT_OK) {
            context?.let { con ->
                viewLifecycleOwner.lifecycleScope.launch {
                    val imageResult = data?.data
                    // A null data URI is taken as a camera result written to imageUri; otherwise
                    // the URI is a gallery pick, copied into a file before compressing.
                    if (imageResult == null) {
                        if (imageUri != null) {
                            selectedBitmap = MediaStore.Images.Media.getBitmap(con.contentResolver, imageUri)
                            compressedFile = Compressor.compress(con, compressedFile)
                        }
                    } else {
                        try {
                            selectedBitmap = MediaStore.Images.Media.getBitmap(con.contentResolver, imageResult)
                            activity?.let {
                                UriFileHelper.copyGalleryImage(imageResult, it)?.run {
                                    compressedFile = Compressor.compress(con, this)
                                }
                            }
                        } catch (e: IOException) {
                            // A failed decode or copy leaves selectedBitmap and compressedFile as
                            // they were, so a previous image may be shown and uploaded again.
                            e.printStackTrace()
                        }
                    }
                    selectedBitmap?.let {
                        (if (frontSide) binding.secondaryUpload else binding.primaryUpload).setImageBitmap(it)
                    }
                    if (::compressedFile.isInitialized) {
                        showAndUpload(compressedFile)
                    }
                }
            }
        }
    }

    /**
     * Re-uploads the current compressedFile for the current side; compressedFile must already be
     * set.
     */
    override fun onComplete() {
        showAndUpload(compressedFile)
    }

    private fun observeLoading() {
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
    }

    private fun observeErrors() {
        viewModel.errors.observe(viewLifecycleOwner, EventObserver {
            // Restores the submit button hidden by onSubmitClicked, then reports the error, emits
            // false and clears and dismisses.
            binding.progressBar.makeInvisible()
            binding.positiveBtn.show()
            (activity as? BaseActivity)?.showErrorResponse(it)
            refreshSubject.onNext(false)
            clearForm()
        })
    }

    private fun onLoadingChanged(show: Boolean) {
        // The progress bar is hidden on every change. A true value emits on refreshSubject and
        // dismisses through clearForm.
        binding.progressBar.makeInvisible()
        if (show) {
            refreshSubject.onNext(true)
            clearForm()
        }
    }

    private fun onColorFlagClicked() {
        // Does nothing while the flag is null; postValue applies the toggle on the main thread
        // later.
        viewModel.redColor.value?.let { viewModel.redColor.postValue(!it) }
    }

    fun checkPermissionsAndPick() {
        context?.let {
            // Picks only when all three permissions are granted; otherwise it returns without
            // asking.
            if (hasPermissions(it, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                launchImagePicker()
            }
        }
    }

    private fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        // Stops at the first permission not granted; an empty list counts as granted.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun launchImagePicker() {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val takePhotoIntent = createCameraIntent()
        // The gallery intent is the chooser's main target and the camera intent is offered
        // alongside it.
        val intentChooser = Intent.createChooser(galleryIntent, "gallery")
        intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePhotoIntent))
        startActivityForResult(intentChooser, 9900)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onPermissionsResult(requestCode, grantResults)
    }

    private fun showAndUpload(file: File) {
        (if (frontSide) {
            // Marks the side busy so the front and back upload buttons ignore taps until the
            // callback clears it.
            viewModel.uploadingFront.value = true
            binding.secondaryUpload
        } else {
            viewModel.uploadingBack.value = true
            binding.primaryUpload
        }).setIsError(false)
        uploadFile(file)
    }

    private fun uploadFile(file: File) {
        viewModel.uploadFile(file, object : FinishListener {
            override fun onFinish(url: String, message: String?) {
                System.out.print(url)
                // Example: a front upload starts, the user cannot switch sides while it runs, so
                // frontSide is still true when the URL arrives and it goes to frontUrl.
                if (frontSide) {
                    viewModel.frontUrl.value = url
                    viewModel.uploadingFront.value = false
                    binding.secondaryUpload.setIsError(false)
                    binding.secondaryUpload
                } else {
                    viewModel.backUrl.value = url
                    viewModel.uploadingBack.value = false
                    binding.primaryUpload.setIsError(false)
                    // Whichever view was chosen also loses the empty-field marker set by a failed
                    // submit.
                    binding.primaryUpload
                }.setIsEmptyError(false)
            }

            override fun onResponse(response: ErrorResponse) {
                System.out.print(response.message)
                if (frontSide) {
                    viewModel.uploadingFront.postValue(false)
                    binding.secondaryUpload
                } else {
                    viewModel.uploadingBack.value = false
                    binding.primaryUpload
                }.setIsError(true)
            }

        })
    }

    private fun onSubmitClicked() {
        var hasColorInfo = false
        // hasColorInfo becomes true only if the block runs with at least one flag true; for
        // example, redColor false and platesColor true passes.
        letAll2(viewModel.redColor.value, viewModel.platesColor.value) { c, p ->
            if (c || p) {
                hasColorInfo = true
            }
        }
        if (!hasColorInfo) {
            (activity as? BaseActivity)?.showToast(R.string.error_missing_data_title, R.string.error_missing_data_msg)
        }
        // Both URLs must be non-blank; for example, frontUrl "" and backUrl set blocks submit and
        // marks only the front view as empty.
        if (!viewModel.frontUrl.value.isNullOrBlank()
                && !viewModel.backUrl.value.isNullOrBlank()
                && hasColorInfo) {
            binding.progressBar.show()
            binding.positiveBtn.makeInvisible()
            viewModel.onComplete()
        }

        // These markers are set whether or not submit went ahead, flagging each missing photo.
        if (viewModel.frontUrl.value.isNullOrBlank()) {
            binding.secondaryUpload.setIsEmptyError(true)
        }
        if (viewModel.backUrl.value.isNullOrBlank()) {
            binding.primaryUpload.setIsEmptyError(true)
        }
    }

    private fun onCancelClicked() {
        clearForm()
    }

    /**
     * Resets the activity-scoped state to defaults so the next dialog starts empty, then
     * dismisses. Every exit path goes through here.
     */
    private fun clearForm() {
        viewModel.redColor.value = false
        viewModel.platesColor.value = false
        viewModel.uploadingFront.value = false
        viewModel.uploadingBack.value = false
        viewModel.frontUrl.value = ""
        viewModel.backUrl.value = ""
        binding.secondaryUpload.setIsError(false)
        binding.primaryUpload.setIsError(false)
        binding.secondaryUpload.setIsEmptyError(false)
        binding.primaryUpload.setIsEmptyError(false)
        dismiss()
    }

    private fun onPlateFlagClicked() {
        viewModel.platesColor.value?.let { viewModel.platesColor.value = !it }
    }

    private fun onColorFlagTapped() {
        viewModel.redColor.value?.let { viewModel.redColor.postValue(!it) }
    }

    private fun onPlateFlagTapped() {
        viewModel.platesColor.value?.let { viewModel.platesColor.value = !it }
    }

    private fun onBackUploadClicked() {
        letAll2(viewModel.uploadingFront.value, viewModel.uploadingBack.value) { f, b ->
            if (f.not() && b.not() && viewModel.frontUrl.value?.isNotEmpty() == true) {
                frontSide = false
                requestPermissionsIfNeeded()
            }
        }
    }

    private fun onFrontUploadClicked() {
        // Any tap while either side is uploading is ignored.
        letAll2(viewModel.uploadingFront.value, viewModel.uploadingBack.value) { f, b ->
            if (f.not() && b.not()) {
                frontSide = true
                requestPermissionsIfNeeded()
            }
        }
    }
}
