/*
 * Adds label-value popups and keyboard dismissal to fragments that extend this class.
 * createLabelPopup fills a RecyclerView popup with the given items and sets a click listener on
 * the anchor view. The popup opens only on later clicks, and each click first runs the caller's
 * callback. attachTouchListeners walks a view tree so that touching any view other than an
 * EditText hides the keyboard.
 */
package com.valdavel.motor.base

import ae.branorio.common_ui.adapters.LabelValueAdapter
import ae.branorio.common_ui.customs.CustomLabeledDropdown
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.viewholders.LabelViewHolder
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.model.LabelValue
import com.valdavel.motor.R

abstract class LabelPopupFragment : Fragment() {

    private fun showPopupOnClick(
        onViewClickListener: () -> Unit, parentView: View,
        popupWindow: PopupWindow, view: View
    ) {
        onViewClickListener()
        // A CustomLabeledDropdown is anchored at its inner text view rather than its whole frame.
        // In both cases the popup sits 2dp up, overlapping the anchor slightly, and is aligned to
        // the anchor's end edge.
        if (parentView is CustomLabeledDropdown) {
            popupWindow.showAsDropDown(
                parentView.getTextView(),
                0,
                dpToPxInt(-2),
                Gravity.END
            )
        } else {
            popupWindow.showAsDropDown(
                parentView,
                0,
                dpToPxInt(-2),
                Gravity.END
            )
        }
    }

    private fun hideKeyboardOnTouch(view: View?, event: MotionEvent?): Boolean {
        view?.let { it.hideKeyboard() }
        // Do not consume the touch, let the view handle it as usual
        return false
    }

    fun createLabelPopup(
        items: List<LabelValue>,
        view: View,
        delegate: LabelViewHolder.LabelClickListener,
        onViewClickListener: () -> Unit
    ): PopupWindow? {
        // Returns null, with no listener set, when the list is empty or the fragment has no
        // context.
        if (items.isNotEmpty() && context != null) {
            val context = context ?: return null

            val popupView =
                LayoutInflater.from(context).inflate(R.layout.label_value_popup_window, null)

            val popupWindow = PopupWindow(
                popupView,
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            val recyclerView = popupView.findViewById<View>(R.id.itemsRecyclerView) as RecyclerView
            val adapter = LabelValueAdapter(delegate)
            adapter.updateLabelValues(items)
            recyclerView.adapter = adapter

            // Together these let a touch outside the popup or the back key close it.
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true

            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // This replaces any click listener already on view, and the same popup instance is
            // shown again on every click.
            view.setOnClickListener { parentView ->
                showPopupOnClick(
                    onViewClickListener,
                    view,
                    popupWindow,
                    parentView
                )
            }
            return popupWindow
        }
        return null
    }

    open fun attachTouchListeners(view: View) {
        // EditText is skipped so that tapping a field does not hide the keyboard it opens.
        // Containers get the listener too, before their children are visited.
        if (view !is EditText) {
            view.setOnTouchListener { v, event ->
                hideKeyboardOnTouch(v, event)
            }
        }

        //If a layout container, iterate over children
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                attachTouchListeners(innerView)
            }
        }
    }
}
