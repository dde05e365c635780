/*
 * Chains appends into one SpannableStringBuilder and hands it back as a CharSequence.
 */
package ae.branorio.common_ui.customs

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Builds styled text piece by piece; each piece gets the spans passed with it.
 */
class SpanBuilder {

    private val builder = SpannableStringBuilder()

    fun append(text: CharSequence, vararg spans: Any): SpanBuilder {
        // start is read before appending, so the spans cover only the new text: appending "ab"
        // after "xyz" puts them over 3 to 5.
        val start = builder.length
        builder.append(text)
        spans.forEach { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }

    fun appendLine(text: CharSequence, vararg spans: Any): SpanBuilder = append(text, *spans).append("\n")

    fun appendWithSpace(text: CharSequence, vararg spans: Any): SpanBuilder = append(text, *spans).append(" ")

    /**
     * Returns the live builder, not a copy.
     */
    fun build(): CharSequence = builder
}
