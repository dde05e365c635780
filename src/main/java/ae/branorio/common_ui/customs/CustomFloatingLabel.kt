/*
 * Wraps a floating-label layout around one EditText and checks its text in one of two ways, picked
 * by the binding's required flag: as an email address, or against optional length bounds. Each
 * edit publishes validity through inputValid without showing an error. Losing focus publishes
 * validity too, sets the error flag and recolors the hint. validate() runs the same check on
 * demand. Focus changes go out through onFocused(), and gaining focus also runs
 * onFocusGainedChangeAction.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.InputFieldBinding
import ae.branorio.common_ui.util.CommonUtils
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class CustomFloatingLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    private val binding =
        DataBindingUtil.inflate<InputFieldBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.floating_label,
            this,
            true
        )
    /**
     * Updated with setValue by the listeners and by validate(), so validate() must run on the main
     * thread because setValue throws elsewhere; dataValidationObservable returns this same object.
     */
    var inputValid: MutableLiveData<Boolean> = MutableLiveData()

    var onFocusGainedChangeAction: (() -> Unit)? = null

    /**
     * Set on every focus change of the field, true when it gains focus.
     */
    private val focusChanged = MutableLiveData<Boolean>()
    /**
     * The bounds are inclusive. The defaults 0 and Int.MAX_VALUE accept any length, and null turns
     * that bound off.
     */
    var minFieldLength: Int? = 0
    var maxFieldLength: Int? = Integer.MAX_VALUE

    val dataValidationObservable: MutableLiveData<Boolean>
        get() = inputValid

    val editText: EditText
        get() = binding.inputField

    /**
     * A null editor text is reported as an empty string.
     */
    val text: String
        get() = binding.inputField.text?.toString() ?: ""

    init {
        if (binding.required == true) {
            binding.inputField.inputType = android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        if (binding.editable == true) {
            binding.inputField.inputType = android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit hides a shown error; it comes back only on focus loss, validate() or
                // setError().
                binding.errorShown = false

                when (binding.required) {
                    true -> {
                        inputValid.setValue(CommonUtils.isValidEmail(binding.inputField.text.toString()))
                    }
                    false -> {

                        // Example with min 3 and max 10: "ab" fails the minimum and stays invalid,
                        // while "abcd" passes both checks and is valid.
                        var valid = true

                        minFieldLength?.apply {
                            valid = binding.inputField.text.toString().length >= this
                        }

                        // The maximum is checked only after the minimum passed, so a passing
                        // maximum cannot overwrite a failed minimum.
                        if (valid)
                            maxFieldLength?.apply {
                                valid = binding.inputField.text.toString().length <= this
                            }

                        inputValid.setValue(valid)
                    }
                    // With no required flag set, no validity is published.
                    null -> {}
                }
            }
        })

        binding.inputField.setOnFocusChangeListener { v, hasFocus ->
            focusChanged.value = hasFocus
            // On leaving the field the hint turns accent if text was entered and inactive if
            // empty, then the watcher's checks run again and also set errorShown.
            if (!hasFocus) {
                val colorRes = when {
                    text.isNotEmpty() -> R.color.colorAccent
                    else -> R.color.colorInactive
                }

                binding.inputLayout.setDefaultHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            colorRes
                        )
                    )
                )

                when (binding.required) {
                    true -> {
                        binding.errorShown = !CommonUtils.isValidEmail(binding.inputField.text.toString())

                        inputValid.setValue(CommonUtils.isValidEmail(binding.inputField.text.toString()))
                    }
                    false -> {

                        var valid = true

                        minFieldLength?.apply {
                            valid = binding.inputField.text.toString().length >= this
                        }

                        if (valid)
                            maxFieldLength?.apply {
                                valid = binding.inputField.text.toString().length <= this
                            }

                        binding.errorShown = !valid

                        inputValid.setValue(valid)
                    }
                    null -> {}
                }
            } else { // Field gains focus

                // The error is hidden while the user edits, and the callback runs before the hint
                // is recolored.
                binding.errorShown = false

                onFocusGainedChangeAction?.invoke()

                binding.inputLayout.setDefaultHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.colorAccent
                        )
                    )
                )
            }
        }
    }

    /**
     * Searches from the root view of the whole hierarchy, not only this widget, and returns the
     * first view with that tag or null; it pairs with setInputTag().
     */
    fun findEditTextByTag(tag: String): EditText? {
        return rootView.findViewWithTag(tag)
    }

    fun onFocused(): LiveData<Boolean> = focusChanged

    fun resetError() {
        binding.errorShown = false
    }

    /**
     * Runs the same checks as focus loss but leaves the hint color alone; the email branch sets
     * only the error flag and does not publish inputValid.
     */
    fun validate() {
        when (binding.required) {
            true -> {
                binding.errorShown = !CommonUtils.isValidEmail(binding.inputField.text.toString())
            }
            false -> {

                var valid = true

                minFieldLength?.apply {
                    valid = binding.inputField.text.toString().length >= this
                }

                if (valid)
                    maxFieldLength?.apply {
                        valid = binding.inputField.text.toString().length <= this
                    }

                binding.errorShown = !valid

                inputValid.setValue(valid)
            }
            null -> {}
        }
    }

    fun setEditTextContent(content: String?) {
        binding.text = content
    }

    fun setEditTextEnabled(editTextEnabled: Boolean) {
        binding.errorEnabled = editTextEnabled
    }

    fun setError(error: Boolean) {
        binding.errorShown = error
    }

    fun setHint(stringRes: String) {
        binding.label = stringRes
    }

    fun setIconStart(iconStart: Drawable) {
        binding.endIcon = iconStart
        binding.inputField.compoundDrawablePadding = 16
    }

    fun setInputTag(tag: String) {
        binding.inputField.tag = tag
    }

    /**
     * Switches validation to the email branch; passing false only clears the flag and leaves the
     * input type as it was.
     */
    fun setIsEmail(isEmail: Boolean) {
        binding.required = isEmail

        if (isEmail) {
            binding.inputField.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

    }

    fun setIsNumberInput(isNumberInput: Boolean) {
        // Only updates the binding flag; the input type is not changed here.
        binding.editable = isNumberInput
    }

    /**
     * New bounds apply at the next edit, focus loss or validate(); nothing is checked again right
     * away.
     */
    fun setMinLength(minLength: Int?) {
        minFieldLength = minLength
    }

    fun setMaxLength(maxLength: Int?) {
        maxFieldLength = maxLength
    }

    fun setSubTextContent(subTextContent: String?) {
        binding.helperText = subTextContent
    }

    fun setSubTextErrorContent(subTextErrorContent: String?) {
        binding.suffix = subTextErrorContent
    }
}
