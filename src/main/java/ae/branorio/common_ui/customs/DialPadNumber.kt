/*
 * Renders a dial pad key as a TextView. It reads a digit and optional characters from XML
 * attributes, then sets its text to the digit alone, or to the digit followed by the characters at
 * 0.4 relative size.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import android.content.Context
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.widget.TextView

class DialPadNumber : TextView {

    lateinit var digit: String
    var characters: String? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.DialPadNumber, 0, 0).apply {
            // The !! throws if the dpn_digit attribute is missing, so every XML use must set it.
            digit = getString(R.styleable.DialPadNumber_dpn_digit)!!
            characters = getString(R.styleable.DialPadNumber_dpn_characters)
            setText(SpanBuilder().apply {
                // Blank or absent characters fall through to the digit alone; for example, digit
                // "1" with characters " " shows just "1".
                if (characters?.isNotBlank() == true) {
                    appendLine(digit)
                    append(characters!!, RelativeSizeSpan(0.4f))
                } else {
                    append(digit)
                }
            }.build())
            // Recycled only after all attributes are read and the text is set.
            recycle()
        }
    }
}
