/*
 * Shows an InvitedUser as a pair of texts, name first and phone number second, and reports taps to
 * InvitedUserClickListener with the bound user.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.AbstractPairBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.InvitedUser
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class InvitedUserViewHolder(
    private val view: View,
    private val delegate: InvitedUserClickListener
) :
    BaseViewHolder(view) {

    private lateinit var invitedUser: InvitedUser
    /**
     * Created on first access, and throws IllegalAccessException when the view carries no
     * data-binding layout.
     */
    private val binding: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    /**
     * Cast on each access, so a layout whose binding isn't AbstractPairBinding throws
     * ClassCastException.
     */
    private val binding2: AbstractPairBinding
        get() = binding.value as AbstractPairBinding

    override fun bindData(data: Any) {
        if (data is InvitedUser) {
            invitedUser = data

            val itemBinding = binding2
            itemBinding.setFirst(data.name)
            itemBinding.setSecond(data.phoneNumber)
            itemBinding.executePendingBindings()
        }
    }

    /**
     * Relies on bindData having stored a user, since a tap before that throws because invitedUser
     * is lateinit.
     */
    override fun onClick(view: View?) {
        delegate.onInvitedUserClick(invitedUser, itemView.rootView)
    }
    override fun onLongClick(view: View?): Boolean {
        return false
    }

    interface InvitedUserClickListener {
        fun onInvitedUserClick(invitedUser: InvitedUser, view: View)
    }
}
