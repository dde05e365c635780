/*
 * Shows a bottom sheet whose three tappable views all report the same choice through
 * selectionSubject, which the caller subscribes to. onCreateView inflates the binding, and
 * onViewCreated then wires the click listeners to it, so that order is required. The dialog's
 * window animation is applied once the host activity has been created.
 */
package com.valdavel.motor.ui.notificationcenter

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.databinding.BaseItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotificationOptionsBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BaseItemBinding

    /**
     * A PublishSubject replays nothing, so a subscriber attached after a tap misses it; every tap
     * emits true and nothing here ever emits false.
     */
    val selectionSubject: io.reactivex.subjects.PublishSubject<Boolean> = io.reactivex.subjects.PublishSubject.create<Boolean>()

    companion object {
        // The arguments bundle is empty, so nothing is passed to or restored from arguments.
        fun newInstance(): NotificationOptionsBottomSheet {
            val args = Bundle()
            val fragment = NotificationOptionsBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Safe calls skip the animation quietly if the dialog or its window is null at this point.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_options, container, false)

        return binding.root
    }

    /**
     * Called by lifecycle to set up this fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind views
        binding.deleteRV.setDebouncedClickListener {
            selectionSubject.onNext(true)
        }
        binding.deleteTV.setDebouncedClickListener {
            selectionSubject.onNext(true)
        }
        binding.arrowIV.setDebouncedClickListener {
            selectionSubject.onNext(true)
        }
        binding.lifecycleOwner = this
    }
}
