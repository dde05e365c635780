/*
 * Wraps TextWatcher so the caller gets the field's whole current text as a String.
 */
package ae.branorio.common_ui.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * The callback fires from onTextChanged on every change, including setText. A null sequence is
 * skipped. Each call adds another watcher, and none is ever removed.
 */
fun EditText.addAfterTextChangedListener(afterTextChanged: (text: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, text: Int) {
            s?.let { afterTextChanged(s.toString()) }
        }
    })
}
