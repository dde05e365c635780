/*
 * View, Group and keyboard helpers for visibility, fading, click handling, margins and scrolling.
 * Each fade animates alpha over 200 ms on the view's own ViewPropertyAnimator, which every
 * animate() call on that view shares. The hide and invisible variants set visibility from the
 * animator's end listener. The Group helpers find each referenced view by id from the root view.
 */
package ae.branorio.common_ui.extensions

import ae.branorio.common_ui.R
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.constraintlayout.widget.Group
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * Every referenced id must resolve to a view in the same root hierarchy.
 */
fun Group.setOnClickListenerForAll(listener: (View) -> Unit) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}

/**
 * throttleFirst lets the first click through and drops the rest for the window. For example, with
 * 600 ms, taps at 0, 300 and 700 ms run the action at 0 and 700 ms.
 */
fun View.setDebouncedClickListener(
    durationMillis: Long = 600L,
    action: () -> Unit,
) {
    RxView.clicks(this)
        .throttleFirst(durationMillis, TimeUnit.MILLISECONDS)
        .subscribe { action() }
}

/**
 * Cancels a running fade and clears its listener so a later end callback cannot hide the view.
 * show() comes last, so the view ends up visible even if cancelling fired that callback. Alpha
 * rises from its current value.
 */
fun View.fadeIn() {
    animate().cancel()
    animate().setListener(null)
    animate()
        .alpha(1f)
        .setDuration(200)
        .start()

    show()
}

/**
 * The listener stays on the shared animator after this run, which is why fadeIn clears it before
 * animating.
 */
fun View.fadeOutAndHide() {
    animate()
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                hide()
            }
        })
        .alpha(0f)
        .setDuration(200)
        .start()
}

/**
 * Same as fadeOutAndHide, but INVISIBLE keeps the view's layout space.
 */
fun View.fadeOutAndMakeInvisible() {
    animate()
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                makeInvisible()
            }
        })
        .alpha(0f)
        .setDuration(200)
        .start()
}

fun View.hide() {
    this.visibility = View.GONE
}

/**
 * There is no start() call, because ViewPropertyAnimator starts on its own on the next frame.
 * Visibility is not changed.
 */
fun View.animateFadeOut() {
    this.animate()
        .alpha(0f)
        .setDuration(200)
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun Group.setEnabledForAll(enabled: Boolean) =
    referencedIds.forEach { id -> rootView.findViewById<View>(id).isEnabled = enabled }

/**
 * Left, right and bottom margins are set to 0. The existing params must be MarginLayoutParams, or
 * the cast throws. Assigning the params back requests a new layout.
 */
fun View.setTopMargin(topMargin: Int) {
    val params: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(0, topMargin, 0, 0)
    layoutParams = params
}

/**
 * Toggling shows the soft keyboard when it is hidden and hides it when it is shown.
 */
fun View.toggleKeyboard() = (context.getSystemService(
    Context.INPUT_METHOD_SERVICE,
) as InputMethodManager)
    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

fun View.playAnimation() {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.button_animation))
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.animateFadeIn() {
    this.animate()
        .alpha(1f)
        .setDuration(200)
}

/**
 * Mirrors the side icons for right-to-left text.
 */
fun TextView.rotateIcon() = compoundDrawablesRelative.filterNotNull().forEach { it.isAutoMirrored = true }

/**
 * Closes the keyboard before the drawer slides in.
 */
fun DrawerLayout.startExitDrawer() = hideKeyboard()

/**
 * Jumps straight to the vertical offset, with x fixed at 0 and no smooth scrolling.
 */
fun NestedScrollView.scrollToOffset(offset: Int) = scrollTo(0, offset)
