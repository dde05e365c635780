package com.skydoves.androidribbon

import android.view.View
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class RibbonRecyclerAdapter(private val delegate: e_2.a? = null): BaseAdapter() {


  /**
   * This empty section lets addItem(0, …) succeed before any addSection call.
   */
  init {
    // Start with one empty section.
    addSection(arrayListOf<String>())
  }

  /**
   * Every row gets this same view type, which BaseAdapter inflates as a layout resource.
   */
  override fun getSectionRowViewType(sectionRow: SectionRow): Int {
    return b.a
  }

  override fun createViewHolder(layout: Int, view: View): BaseViewHolder {
    return e_2(view,delegate)
  }

}
