/*
 * Binds a notification to a card that shows its read state, title, formatted creation date, body
 * and image URL. Clicks and long clicks arrive through the BaseViewHolder callbacks and forward
 * the stored notification and the root view to the NotificationClickListener. Both callbacks read
 * notificationObject, which is lateinit, so bindData must run with a notification before either
 * callback fires.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.CardHeaderBinding
import ae.branorio.common_ui.util.DateUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.model.NotificationObject
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class NotificationViewHolder(view: View, private val delegate: NotificationClickListener) :
    BaseViewHolder(view) {

    private val bindingLazy: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private val binding: CardHeaderBinding
        get() = bindingLazy.value as CardHeaderBinding

    private lateinit var notificationObject: NotificationObject

    override fun bindData(data: Any) {
        if (data is NotificationObject) {
            notificationObject = data

            // The selected state mirrors the read flag.
            binding.selected = notificationObject.read
            // The notification's title fills the footer slot and its body fills the title slot.
            binding.footer = notificationObject.title
            binding.subtitle = DateUtils.formatLongDay(notificationObject.createdAt)
            binding.title = notificationObject.body
            binding.caption = notificationObject.imageUrl
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View?) {
        delegate.onNotificationClick(notificationObject, itemView.rootView)
    }

    override fun onLongClick(v: View?): Boolean {
        delegate.onNotificationLongClick(notificationObject, itemView.rootView)
        // Returning true consumes the long press, so it does not also count as a click.
        return true
    }

    interface NotificationClickListener {
        fun onNotificationClick(notification: NotificationObject, view: View)
        fun onNotificationLongClick(notification: NotificationObject, view: View)
    }
}
