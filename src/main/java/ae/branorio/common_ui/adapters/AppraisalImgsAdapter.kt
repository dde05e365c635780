/*
 * Shows ImageUploader entries in one section, each inflated from upload_image and bound by
 * ImageItemViewHolder2, which gets no listener. setImages replaces the whole list and redraws it.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.ImageItemViewHolder2
import ae.branorio.common_ui.viewholders.ImageUploader
import android.view.View
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class AppraisalImgsAdapter constructor() : BaseAdapter() {

    init {
        addSection(ArrayList<ImageUploader>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.upload_image
    }

    /**
     * Clears before adding, so an empty list leaves the view empty.
     */
    fun setImages(items: List<ImageUploader>) {
        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, view: View): ImageItemViewHolder2 {
        return ImageItemViewHolder2(view)
    }
}
