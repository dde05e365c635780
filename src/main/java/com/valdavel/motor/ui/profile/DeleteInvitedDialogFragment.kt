/*
 * Confirms deletion of an invited user in a full-screen, frameless dialog that shares
 * ProfileViewModel with the hosting activity. The positive button sends the selected user to
 * deleteInvitedUserRequest. The dialog then follows two LiveData streams from the same view model:
 * isDeleteLoading swaps the button for a progress bar, and deleteSuccessEvent shows a toast,
 * reloads the invited users and closes the dialog.
 */
package com.valdavel.motor.ui.profile

import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.util.Event
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.ProfileBinding4
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DeleteInvitedDialogFragment : DialogFragment() {
    private lateinit var binding: ProfileBinding4

    /**
     * Koin's sharedViewModel scopes this to the activity, so selectedUser and the invited-user
     * list are the same instances the activity's other fragments see.
     */
    private val viewModel: ProfileViewModel by sharedViewModel()
    private val utils: AnalyticsTracker by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ProfileBinding4>(inflater, R.layout.delete_invited_dialog, container, false).apply {
            lifecycleOwner = this@DeleteInvitedDialogFragment
            profileViewModel = viewModel
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        // This runs in onStart, once the dialog exists, so its window can be stretched to match
        // the parent in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            editButton.setOnClickListener { onNegativeClicked(it) }
            positiveBtn.setOnClickListener { onPositiveClicked(it) }
        }

        viewModel.isDeleteLoading.observe(viewLifecycleOwner, this::updateProgressState)
        viewModel.deleteSuccessEvent.observe(viewLifecycleOwner, this::onDeleteInviteResult)
    }

    private fun onPositiveClicked(view: View) {
        // Nothing happens when no user is selected, and the analytics event is logged only when a
        // delete request is actually sent.
        viewModel.selectedUser?.value?.let {
            utils.trackDeleteUser()
            viewModel.deleteInvitedUserRequest(it)
        }
    }

    private fun onNegativeClicked(view: View) = dismiss()

    private fun updateProgressState(isLoading: Boolean?) {
        when (isLoading) {
            true -> {
                binding.positiveBtn.hide()
                binding.progressBar.show()
            }
            false -> {
                binding.positiveBtn.show()
                binding.progressBar.hide()
            }
            // A null loading value leaves the button and progress bar as they are.
            null -> Unit
        }
    }

    private fun onDeleteInviteResult(event: Event<Boolean>?) {
        // Only a true result is acted on, and false or null leaves the dialog open.
        // getInvitedUsers reloads the list in the shared view model before the dialog closes.
        if (event?.getContentIfNotHandled() == true) {
            (activity as? BaseActivity)?.showToast(
                R.string.success,
                R.string.invite_user_delete_succsess_message, R.drawable.ic_toast_correct
            )

            viewModel.getInvitedUsers()
            dismiss()
        }
    }

    companion object {
        fun newInstance() = DeleteInvitedDialogFragment().apply {
            arguments = Bundle()
            // The dialog is frameless with no custom theme. It can be cancelled by back and,
            // through onStart, by touching outside.
            setStyle(STYLE_NO_FRAME, 0)
            isCancelable = true
        }
    }
}
