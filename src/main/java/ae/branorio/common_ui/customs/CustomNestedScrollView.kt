/*
 * An open NestedScrollView; @JvmOverloads generates the one-, two- and three-argument
 * constructors, so layout inflation can build it.
 */
package ae.branorio.common_ui.customs

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

open class CustomNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
