/*
 * Callback that receives a chosen piece of text through onSelected.
 */
package ae.branorio.common_ui.util

interface TextSelectionCallback {
    fun onSelected(text: String)
}
