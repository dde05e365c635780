/*
 * Presents a bottom sheet whose only output is the public subject: the inflated binding receives
 * it as its viewModel, so the layout can emit ClickType values that a caller subscribed to subject
 * receives.
 */
package com.valdavel.motor.ui.upload_document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.databinding.UploadDocumentBinding5
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.subjects.PublishSubject

class UploadDocumentBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: UploadDocumentBinding5

    /**
     * A PublishSubject delivers only events emitted after subscription, so callers must subscribe
     * before the user taps an option.
     */
    val subject = PublishSubject.create<ClickType>()

    enum class ClickType {
        CLICK_TYPE_FILE,
        CLICK_TYPE_PHOTO
    }

    companion object {
        fun newInstance(): UploadDocumentBottomSheet {
            val args = Bundle()
            val instance = UploadDocumentBottomSheet()
            instance.arguments = args
            return instance
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = DataBindingUtil.inflate<UploadDocumentBinding5>(inflater, R.layout.fragment_bottom_sheet_upload_document_options, container, false).apply {
        binding = this
        viewModel = this@UploadDocumentBottomSheet.subject
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned binding, so the lateinit field is set here.
        binding.lifecycleOwner = this
    }
}
