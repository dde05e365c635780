/*
 * Callback that receives a Car item together with the View it came from.
 */
package ae.branorio.common_ui.util

import android.view.View
import app.model.Car

interface ItemActionListener {
    fun onItemAction(item: Car, view: View)

}
