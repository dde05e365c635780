/*
 * Renders a contact entry as a row with title, description, icon and subtitle, and passes the
 * tapped entry to a ContactListener. bindData stores the entry for onClick and picks the
 * description text by how many contact values the entry has. It then flushes the binding.
 */
package ae.branorio.common_ui.viewholders

import android.text.BidiFormatter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.ItemDetailBinding
import ae.branorio.common_ui.util.CommonUtils
import app.model.ContactDetail
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import java.text.MessageFormat

class ContactViewHolder3(private val view: View, private val delegate: ContactListener): BaseViewHolder(view){

    private val binding: ItemDetailBinding by lazy {
        DataBindingUtil.bind<ItemDetailBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private lateinit var contactDetail: ContactDetail

    override fun bindData(data: Any) {
        if (data is ContactDetail){
            contactDetail = data

            binding.title = data.label

            // Entries with no or a single contact value are shown with the call title text
            val type = data.contactValue.isNullOrEmpty() || data.contactValue?.size == 1
            val phone = CommonUtils.formatPhoneNumber(data.value,false)
            // With one or no contact values, the value is formatted as a phone number, wrapped by
            // BidiFormatter so it keeps its own direction inside the surrounding text, and
            // inserted into the call title string. With two or more values, data.value is shown
            // unchanged.
            val description = if (type) {
                MessageFormat.format(itemView.context.getString(R.string.roadside_assistance_call_title), BidiFormatter.getInstance().unicodeWrap(
                    phone))
            } else {
                data.value
            }
            binding.description = description


            // icon holds a drawable resource id, resolved with the row's context; icon and
            // subtitle are assigned only when present.
            data.icon?.let { body ->
                binding.icon =
                    ContextCompat.getDrawable(view.context, body)
            }
            data.image?.let {
                binding.subtitle = it
            }
            binding.executePendingBindings()
        }


    }

    override fun onClick(v: View?) {
        // Needs a prior bindData with a ContactDetail, because contactDetail is lateinit.
        val view = itemView.rootView
        delegate.onContactClick(contactDetail,view)
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }

    interface ContactListener{
        fun onContactClick(contactDetail: ContactDetail,view: View)
    }
}
