/*
 * Shows a bottom sheet of document options and reports delete taps through deleteClicks. The
 * layout is inflated with data binding in onCreateView, and onViewCreated then attaches the
 * listeners. The host gets an instance from newInstance and subscribes to deleteClicks.
 */
package com.valdavel.motor.ui.document_list

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.databinding.FragmentDocumentOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.subjects.PublishSubject

class DocumentOptionsSheet: BottomSheetDialogFragment() {

    companion object {
        fun newInstance(): DocumentOptionsSheet {
            val args = Bundle()
            val fragment = DocumentOptionsSheet()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentDocumentOptionsBinding
    /**
     * A PublishSubject replays nothing, so only taps made after the host subscribes reach it.
     */
    val deleteClicks: PublishSubject<Boolean> = PublishSubject.create()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here and read in onViewCreated, which runs after this method.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_document_options, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The row, text and arrow each emit the same true, so a subscriber cannot tell which view
        // was tapped.
        binding.deleteRV.setDebouncedClickListener { deleteClicks.onNext(true) }
        binding.deleteTV.setDebouncedClickListener { deleteClicks.onNext(true) }
        binding.arrowIV.setDebouncedClickListener { deleteClicks.onNext(true) }

        // Lets LiveData used in the layout's bindings follow this fragment's lifecycle.
        binding.lifecycleOwner = this
    }

}
