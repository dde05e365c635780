/*
 * Bottom sheet that offers a full-info choice and an RFID choice as ClickType values. The fragment
 * passes clickSubject to the layout binding as driveStates, and callers subscribe to that same
 * subject.
 */
package com.valdavel.motor.ui.booktestdriveform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.databinding.FragmentTestDriveOptionsDialogBinding
import io.reactivex.subjects.PublishSubject

class TestDriveOptionsDialogFragment() : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    private lateinit var binding: FragmentTestDriveOptionsDialogBinding
    enum class ClickType {
        CLICK_TYPE_FULL_INFO, CLICK_TYPE_RFID
    }
    /**
     * A PublishSubject replays nothing, so a subscriber only sees values emitted after it
     * subscribes.
     */
    val clickSubject = PublishSubject.create<ClickType>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_test_drive_options_dialog, container, false)
        binding.driveStates = clickSubject
        return binding.root
    }

    companion object {
        fun newInstance(): TestDriveOptionsDialogFragment {
            // The bundle stays empty and only gives the fragment non-null arguments.
            val args = Bundle()
            val fragment = TestDriveOptionsDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
