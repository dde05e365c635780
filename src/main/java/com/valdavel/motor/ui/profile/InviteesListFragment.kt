/*
 * Shows the invited users for the profile flow and routes taps and results through a
 * ProfileViewModel shared with the host activity. After the view is created it requests the
 * invited users, attaches an adapter that reports taps back here, and observes four view-model
 * events that navigate, show toasts or open a dialog. The host must be a ProfileActivity, whose
 * invite mode sets the loading flag and decides what the end icon does.
 */
package com.valdavel.motor.ui.profile

import ae.branorio.common_ui.adapters.InvitedAdapter
import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.viewholders.InvitedUserViewHolder.InvitedUserClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.model.InvitedUser
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ProfileListBinding
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InviteesListFragment : LabelPopupFragment(), BackButtonListener, InvitedUserClickListener {

    private lateinit var binding: ProfileListBinding

    /**
     * Koin's sharedViewModel returns the activity-scoped instance, the same one ProfileActivity
     * obtains, so events and the selected user set here are visible to the activity.
     */
    private val viewModel: ProfileViewModel by sharedViewModel()

    private val tracker: AnalyticsTracker by inject()

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // do not pile up when onViewCreated runs again.
        viewModel.inviteSentEvent.observe(viewLifecycleOwner, Observer(::onInviteNavigate))
        viewModel.inviteErrorEvent.observe(viewLifecycleOwner, Observer(::showCarNotFoundError))
        viewModel.reInviteSuccessEvent.observe(viewLifecycleOwner, Observer(::showInviteSuccess))
        viewModel.updateSuccessEvent.observe(viewLifecycleOwner, Observer(::showSuccessDialog))
    }

    private fun onInviteNavigate(event: Event<Boolean>?) {
        // Each handler acts only when getContentIfNotHandled yields true; a null event or any
        // other content is ignored.
        if (event?.getContentIfNotHandled() == true) {
            findNavController().navigate(R.id.next_action_invite_new_user)
        }
    }

    private fun showCarNotFoundError(event: Event<Boolean>?) {
        if (event?.getContentIfNotHandled() == true) {
            (activity as? BaseActivity)?.showToast(
                R.string.home_cars_empty_error,
                R.string.error_car_not_found_msg
            )
        }
    }

    private fun showInviteSuccess(event: Event<Boolean>?) {
        if (event?.getContentIfNotHandled() == true) {
            (activity as? BaseActivity)?.showToast(R.string.success, R.string.invite_user_succsess_message,R.drawable.ic_toast_correct)
        }
    }

    private fun showSuccessDialog(event: Event<Boolean>?) {
        if (event?.getContentIfNotHandled() == true) {
            DeleteInvitedDialogFragment.newInstance()
                .show(
                    childFragmentManager,
                    DeleteInvitedDialogFragment::class.java.name
                )
        }
    }

    private fun onInviteClicked(view: View) {
        // The button does not navigate itself: it posts to inviteSentEvent, and the observer in
        // observeViewModel turns that into navigation via onInviteNavigate.
        viewModel.inviteSentEvent.value = Event(true)
    }

    private fun showInviteDialog() {
        InvitedOptionsBottomSheet.newInstance()
            .show(childFragmentManager, InvitedOptionsBottomSheet::class.java.name)
    }

    private fun setupAdapter() {
        binding.recyclerView.adapter = InvitedAdapter(this)
    }

    override fun onInvitedUserClick(user: InvitedUser, view: View) {
        // Stores the tapped user in the shared view model before opening the options sheet; if
        // selectedUser is null the assignment is skipped but the sheet still opens.
        viewModel.selectedUser?.value = user
        showInviteDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_invitees_list,
            container,
            false
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.backListener = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getInvitedUsers()
        setupAdapter()
        observeViewModel()
        tracker.trackMyUsersList()
        // Hard cast: the fragment needs a ProfileActivity host and throws ClassCastException
        // otherwise. In invite mode the loading flag starts out true.
        binding.isLoading = (activity as ProfileActivity).isInviteMode
        binding.actionButton.setOnClickListener(::onInviteClicked)
    }

    override fun onEndIconClicked() {
        // In invite mode the whole activity closes; otherwise only the current destination is
        // popped from the profile navigation stack.
        if((activity as ProfileActivity).isInviteMode){
            activity?.finish()
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onBackClicked() {

    }
}
