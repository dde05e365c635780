/*
 * Renders a plain phone-number string as a call label and reports taps with that number to a
 * PhoneNumberListener. Only String items are bound. The number is kept for onClick, so a click
 * before any bind would fail on the lateinit field.
 */
package ae.branorio.common_ui.viewholders

import android.text.BidiFormatter
import android.view.View
import androidx.databinding.DataBindingUtil
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.ImageTextBinding
import ae.branorio.common_ui.util.CommonUtils
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import java.text.MessageFormat

class PhoneNumberViewHolder(private val view: View,private val delegate: PhoneNumberListener):BaseViewHolder(view) {
    private val binding: ImageTextBinding by lazy {
        DataBindingUtil.bind<ImageTextBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private lateinit var phoneNumber : String
    override fun bindData(data: Any) {
        if (data is String){
            phoneNumber = data
            // The formatted number is wrapped by BidiFormatter so it keeps its own direction
            // inside the surrounding text, then inserted into the call title with MessageFormat.
            binding.label = MessageFormat.format(itemView.context.getString(R.string.roadside_assistance_call_title),
                BidiFormatter.getInstance().unicodeWrap(CommonUtils.formatPhoneNumber(phoneNumber,false)))
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View?) {

        val view = itemView.rootView
        delegate.onPhoneClick(phoneNumber,view)
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }

    interface PhoneNumberListener{
        fun onPhoneClick(phoneNumber:String,view: View)
    }

}
