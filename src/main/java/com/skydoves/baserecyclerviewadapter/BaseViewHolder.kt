/*
 * Base row holder that makes itself the click and long-click listener of its view when it is
 * constructed, so a subclass only implements bindData, onClick and onLongClick.
 */
package com.skydoves.baserecyclerviewadapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row of a [BaseAdapter]: binds one item and receives the clicks and long clicks of its view.
 */
abstract class BaseViewHolder(private val view: View) :
  RecyclerView.ViewHolder(view), View.OnClickListener, View.OnLongClickListener {

  init {
    view.setOnClickListener(this)
    view.setOnLongClickListener(this)
  }

  @Throws(Exception::class)
  abstract fun bindData(data: Any)

  protected fun view(): View = view

  protected fun context(): Context = view.context
}
