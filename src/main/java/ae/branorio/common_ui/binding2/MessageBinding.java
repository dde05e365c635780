/*
 * Abstract binding carrying a single message string; subclasses implement setMessage, and
 * getMessage returns whatever was last stored in mMessage.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MessageBinding extends ViewDataBinding {
    protected String mMessage;

    protected MessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMessage(String message);

    public String getMessage() {
        return mMessage;
    }
}
