// Stand-in for the yamin input-mask library's MaskedEditText (not served by Maven Central): a plain EditText without a mask, so its raw text is its text.
package com.yamin.inputmask;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {
    public MaskedEditText(Context context) {
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getRawText() {
        return String.valueOf(getText());
    }
}
