/*
 * Stores items in a list of sections and maps each flat RecyclerView position onto a section and
 * row. Positions count items section by section, so item count, view type and binding agree only
 * while the sections stay unchanged. The layout id a subclass returns becomes the view type, which
 * RecyclerView passes back to onCreateViewHolder to inflate. Adding items only changes the lists,
 * so callers must notify the adapter themselves.
 */
package com.skydoves.baserecyclerviewadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder>(), LifecycleObserver {

  private val sections = ArrayList<MutableList<Any>>()

  /**
   * Returns the live list, so changes made through it shift positions directly.
   */
  fun sections(): MutableList<MutableList<Any>> = sections

  private fun inflateView(parent: ViewGroup, type: Int): View =
    LayoutInflater
      .from(parent.context)
      .inflate(type, parent, false)

  private fun findSectionRow(position: Int): SectionRow {
    var matchedItemRow = 0
    val metadata = SectionRow()
    for (items in sections) {
      for (item in items) {
        // With section sizes 2 and 3 and position 3, the scan passes both items of section 0 and
        // one of section 1, then returns after three nextRow calls and one nextSection call.
        if (matchedItemRow == position) return metadata
        ++matchedItemRow
        // move to the next item in this section
        metadata.nextRow()
      }
      // move to the next section
      metadata.nextSection()
    }

    // Reached when position is negative or at least getItemCount(); empty sections add no
    // positions.
    throw RuntimeException("Position $position not found in sections")
  }

  override fun getItemCount(): Int {
    return sections.map { it.size }
        .sum()
  }

  override fun getItemViewType(position: Int): Int {
    val sectionRow = findSectionRow(position)
    return layout(sectionRow)
  }

  protected abstract fun layout(sectionRow: SectionRow): Int

  fun <T : Any> addItemListOnSection(section: Int, items: List<T>) {
    // Throws IndexOutOfBoundsException when no section exists at that index.
    sections[section].addAll(ArrayList<Any>(items))
  }

  fun addItemOnSection(section: Int, item: Any) {
    sections[section].add(item)
  }

  fun <T : Any> addSection(section: List<T>) {
    // Copies the list, so later changes to the caller's list don't reach the adapter.
    sections.add(ArrayList<Any>(section))
  }

  /**
   * This also removes any initial empty section, so addItemOnSection(0, …) then throws.
   */
  fun clearSections() {
    sections.clear()
  }

  protected fun getItem(position: Int): Any {
    val row = findSectionRow(position)
    return getItemAt(row)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroyed() {
    clearSections()
  }

  protected fun getItemAt(sectionRow: SectionRow): Any {
    // section index, then item index within that section
    return sections[sectionRow.section()][sectionRow.row()]
  }

  override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
      val data = getItem(position)
      // Exceptions from bindData are printed and swallowed, but a bad position still throws from
      // getItem above.
      try{
          viewHolder.bindData(data)
      }catch(e:Exception){
          e.printStackTrace()
      }

  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, layout: Int): BaseViewHolder {
    return viewHolder(layout, inflateView(viewGroup, layout))
  }

  override fun onViewAttachedToWindow(holder: BaseViewHolder) {
    super.onViewAttachedToWindow(holder)
  }

  override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
    super.onViewDetachedFromWindow(holder)
  }

  protected abstract fun viewHolder(layout: Int, view: View): BaseViewHolder
}
