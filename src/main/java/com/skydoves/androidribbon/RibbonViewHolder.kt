/*
 * Binds any item as its toString() text and hands the bound item back on click; long clicks are
 * not consumed.
 */
package com.skydoves.androidribbon

import android.view.View
import android.widget.TextView
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

/**
 * Row of [RibbonRecyclerAdapter]: shows the item's text in the row's TextView and reports clicks
 * to the delegate.
 */
class RibbonViewHolder(view: View, private val delegate: Delegate?) : BaseViewHolder(view) {

  interface Delegate {
    fun onItemClick(item: Any)
  }

  /**
   * Set by bindData; a click before the first bind throws UninitializedPropertyAccessException.
   */
  private lateinit var item: Any

  /**
   * When the row view is not a TextView, no text is set, but the item is still kept for clicks.
   */
  override fun bindData(data: Any) {
    item = data
    (view() as? TextView)?.text = data.toString()
  }

  override fun onClick(v: View?) {
    delegate?.onItemClick(item)
  }

  /**
   * Returning false leaves the long click unconsumed.
   */
  override fun onLongClick(v: View?): Boolean = false
}
