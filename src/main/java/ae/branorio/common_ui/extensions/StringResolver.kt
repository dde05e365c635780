/*
 * Resolves string resources through the item view's context, so that view's configuration applies.
 */
package ae.branorio.common_ui.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getString2(resId: Int): String {
    return itemView.context.getString(resId)
}

/**
 * variableString fills the resource's format arguments as a single argument.
 */
fun RecyclerView.ViewHolder.getStringWithArgs(resId: Int, variableString: Any): String {
    return itemView.context.getString(resId, variableString)
}
