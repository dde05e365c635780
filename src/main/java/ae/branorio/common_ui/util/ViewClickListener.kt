/*
 * Single-method callback that receives the View that was clicked.
 */
package ae.branorio.common_ui.util

import android.view.View

interface ViewClickListener {
  fun onViewClick(view: View)

}
