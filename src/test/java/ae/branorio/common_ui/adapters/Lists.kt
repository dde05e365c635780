/*
 * Shared helpers for the adapter tests. onScreen puts an adapter into a real activity window, rows
 * then drains the main looper so that layout and bindings run, and shown reads the texts a user
 * would see. rows must be called after every bind, because until the looper runs no view holder
 * exists.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A RecyclerView holding [adapter] in an activity's window, in a scroll view so that every row is laid out however tall. */
internal fun onScreen(adapter: RecyclerView.Adapter<*>): RecyclerView {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    return RecyclerView(ContextThemeWrapper(activity, R.style.AppTheme)).also {
        it.layoutManager = LinearLayoutManager(it.context)
        it.adapter = adapter
        // Inside a NestedScrollView the RecyclerView is measured without a height limit, so a
        // holder exists for every position and not only for those that fit the screen.
        activity.setContentView(NestedScrollView(activity).apply { addView(it) })
    }
}

/** Lets the pending layout and bindings run, then gives the rows' item views. */
internal fun RecyclerView.rows(): List<View> {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    // Throws on any position without a bound holder, so a missing row fails here.
    return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
}

/** The texts a user sees in [v]: those of visible text views under visible parents. */
internal fun shown(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
    else -> emptyList()
}
