/*
 * Callback that receives each single character as it is typed.
 */
package ae.branorio.common_ui.customs

interface CharInputListener {
    fun onCharTyped(c : Char)
}
