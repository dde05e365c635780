package com.skydoves.androidribbon

import android.view.View
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class RibbonRecyclerAdapter(private val delegate: RibbonViewHolder.Delegate? = null): BaseAdapter() {


  /**
   * This empty section lets addItemOnSection(0, …) succeed before any addSection call.
   */
  init {
    // Start with one empty section.
    addSection(arrayListOf<String>())
  }

  /**
   * Every row gets this same view type, which BaseAdapter inflates as a layout resource.
   */
  override fun layout(sectionRow: SectionRow): Int {
    return android.R.layout.simple_list_item_1
  }

  override fun viewHolder(layout: Int, view: View): BaseViewHolder {
    return RibbonViewHolder(view,delegate)
  }

}
