// Stand-in for the VerificationCodeEditText library's VerificationCodeEditText (not served by Maven Central): a digit EditText holding at most 4 characters, the library's default code length.
package com.jkb.vcedittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class VerificationCodeEditText extends AppCompatEditText {
    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Always 4 here; the library takes the length from its own XML attributes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }
}
