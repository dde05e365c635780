/*
 * Binds a BrandModelSearchResult's title into a TitleBinding2 row. On click it hands the last
 * bound result and the window's root view to a TitleClickListener.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.TitleBinding2
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.BrandModelSearchResult
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class TitleViewHolder(view: View, private val delegate: TitleClickListener) : BaseViewHolder(view) {

    private val binding: TitleBinding2 by lazy {
        DataBindingUtil.bind<TitleBinding2>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private lateinit var result: BrandModelSearchResult


    override fun bindData(data: Any) {
        if (data is BrandModelSearchResult) {
            result = data
            binding.title = result.title
            binding.executePendingBindings()
        }

    }

    override fun onClick(v: View?) {
        // Relies on bindData having set result; the lateinit property throws if it is read first.
        delegate.onTitleClick(result, itemView.rootView)
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }

    /**
     * The parameters are nullable, though this holder passes the non-null bound result.
     */
    interface TitleClickListener {
        fun onTitleClick(result: BrandModelSearchResult?, view1: View?)
    }

}
