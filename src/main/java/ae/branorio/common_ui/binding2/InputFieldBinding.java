/*
 * Abstract base for a labelled text input: it keeps a label view, an edit field and its
 * surrounding input layout, and holds nine values such as text, label, suffix, helper text, end
 * icon and error and editing switches. Subclasses implement every setter; the getters return the
 * stored values. The views are passed in by the subclass constructor and kept as public final
 * fields.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    /**
     * Each value stays null until its setter runs; the Boolean switches are wrappers, so null is a
     * third state next to true and false.
     */
    protected Drawable endIcon;
    protected String helperText;
    protected Boolean errorEnabled;
    protected Boolean required;
    protected String label;
    protected String suffix;
    protected Boolean editable;
    protected String text;
    protected Boolean errorShown;

    protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView labelView
            , com.google.android.material.textfield.TextInputEditText inputField
            , com.google.android.material.textfield.TextInputLayout inputLayout
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    @Nullable
    public Boolean getRequired() {
        return this.required;
    }

    /**
     * Returns null until setErrorShown has been called.
     */
    @Nullable
    public Boolean getErrorShown() {
        return this.errorShown;
    }

    public abstract void setEndIcon(@Nullable Drawable newEndIcon);

    public abstract void setHelperText(@Nullable String newHelperText);

    public abstract void setErrorEnabled(@Nullable Boolean newErrorEnabled);

    public abstract void setRequired(@Nullable Boolean newRequired);

    public abstract void setLabel(@Nullable String newLabel);

    public abstract void setSuffix(@Nullable String newSuffix);

    public abstract void setEditable(@Nullable Boolean newEditable);

    public abstract void setText(@Nullable String newText);

    public abstract void setErrorShown(@Nullable Boolean newErrorShown);

    public String getHelperText() {
        return helperText;
    }

    public String getLabel() {
        return label;
    }

    public String getSuffix() {
        return suffix;
    }

    public Boolean getEditable() {
        return editable;
    }

    public String getText() {
        return text;
    }

    public Drawable getEndIcon() {
        return endIcon;
    }

    public Boolean getErrorEnabled() {
        return errorEnabled;
    }
}
