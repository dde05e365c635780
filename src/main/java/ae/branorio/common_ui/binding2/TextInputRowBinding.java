/*
 * Binds a labelled Material text input row. The constructor maps four views, and each setter
 * stores its value in a field inherited from InputFieldBinding, marks a dirty bit, notifies a BR
 * id and requests a rebind. executeBindings snapshots and clears the mask and applies only the
 * matching updates. These set the edit text, hint, end drawable and enabled state, plus the label
 * view's text, color and visibility. setEditable and setRequired only store their value.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ae.branorio.common_ui.R;

public class TextInputRowBinding extends InputFieldBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = null;

    private final RelativeLayout rootLayout;

    /**
     * Bits: 0x1 setSuffix, 0x2 setErrorEnabled, 0x4 setText, 0x10 setErrorShown, 0x20
     * setHelperText, 0x40 setLabel, 0x100 setEndIcon and 0x200 full rebind. 0x400 and above are
     * derived inside executeBindings.
     */
    private long dirtyFlags = -1;

    public TextInputRowBinding(DataBindingComponent bindingComponent, View root) {

        // mapBindings returns four tagged views: index 0 is the root, 1 the input layout, 2 the
        // edit text and 3 the label, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private TextInputRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindingLocalFields) {

        super(bindingComponent, root, 0, (TextView) bindingLocalFields[3], (TextInputEditText) bindingLocalFields[2], (TextInputLayout) bindingLocalFields[1]);

        labelView.setTag(null);

        rootLayout = (RelativeLayout) bindingLocalFields[0];
        rootLayout.setTag(null);

        inputField.setTag(null);

        inputLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // 0x200 is part of every mask executeBindings tests, so the next pass rewrites every
            // bound view property.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void setText(String Text) {

        // The helperText field is what executeBindings writes into the edit text (mask 0x204).
        this.helperText = Text;

        synchronized (this) {

            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(BR.text);

        super.requestRebind();
    }

    @Override
    public void setErrorEnabled(Boolean ErrorEnabled) {

        this.errorEnabled = ErrorEnabled;

        synchronized (this) {

            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.errorEnabled);

        super.requestRebind();
    }

    @Override
    public void setLabel(String Label) {

        // Stored in the text field, which becomes the input layout's hint (mask 0x240).
        this.text = Label;

        synchronized (this) {

            dirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(BR.label);

        super.requestRebind();
    }

    @Override
    public void setEndIcon(Drawable EndIcon) {

        this.endIcon = EndIcon;

        synchronized (this) {

            dirtyFlags |= 0x100L;
        }

        notifyPropertyChanged(BR.endIcon);

        super.requestRebind();
    }

    @Override
    public void setEditable(Boolean Required) {

        // Only stores the value: no bit is marked and no rebind is requested, so this call by
        // itself changes no view.
        this.editable = Required;
    }

    @Override
    public void setErrorShown(Boolean Editable) {

        // Writes errorShown and marks 0x10; errorShown decides both the label view's text and its
        // color.
        this.errorShown = Editable;

        synchronized (this) {

            dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(BR.errorShown);

        super.requestRebind();
    }

    @Override
    public void setRequired(Boolean ErrorShown) {

        // Like setEditable, it only stores the value and triggers nothing.
        this.required = ErrorShown;
    }

    @Override
    public void setHelperText(String HelperText) {

        // Stored in the label field, which the label view shows when errorShown is false or null.
        this.label = HelperText;

        synchronized (this) {

            dirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(BR.helperText);

        super.requestRebind();
    }

    @Override
    public void setSuffix(String Suffix) {

        // The suffix is what the label view shows when errorShown is true; bit 0x1 falls inside
        // mask 0x231.
        this.suffix = Suffix;

        synchronized (this) {

            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.suffix);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        String Suffix;

        Boolean ErrorEnabled;

        String Text;

        Boolean Editable;

        String HelperText;

        String Label;

        Drawable EndIcon;

        long localDirtyFlags = 0;

        synchronized (this) {

            // The snapshot-and-clear happens under the setters' lock, so a change made during this
            // pass is kept for the next one.
            localDirtyFlags = dirtyFlags;

            dirtyFlags = 0x0L;
        }

        Suffix = this.suffix;

        ErrorEnabled = this.errorEnabled;

        Text = this.helperText;

        Editable = this.errorShown;

        HelperText = this.label;

        Label = this.text;

        EndIcon = this.endIcon;

        int EditableColorDefaulttextcolor_1 = 0;

        boolean EditablePrimarytextcolor_0 = false;

        int ErrorEnabledViewvisibility_1 = 0;

        boolean ErrorEnabledRequest_0 = false;

        String EditableRequiredHelperTexts_0 = null;

        if ((localDirtyFlags & 0x202L) != 0) {

            // Null counts as false. True gives a VISIBLE (0) label and enables the edit text and
            // layout. False gives INVISIBLE (4), which hides the label but keeps its space, and
            // disables both input views.
            ErrorEnabledRequest_0 = safeUnbox(ErrorEnabled);

            if ((localDirtyFlags & 0x202L) != 0) {

                localDirtyFlags |= ErrorEnabledRequest_0 ? 0x8000L : 0x4000L;
            }

            if (ErrorEnabledRequest_0) {

                ErrorEnabledViewvisibility_1 = 0;
            }
            else {

                ErrorEnabledViewvisibility_1 = 4;
            }
        }

        if ((localDirtyFlags & 0x231L) != 0) {

            // Read whenever the label text or color may need redoing; null counts as false.
            EditablePrimarytextcolor_0 = safeUnbox(Editable);

            if ((localDirtyFlags & 0x210L) != 0) {

                localDirtyFlags |= EditablePrimarytextcolor_0 ? 0x800L : 0x400L;
            }

            if ((localDirtyFlags & 0x231L) != 0) {

                localDirtyFlags |= EditablePrimarytextcolor_0 ? 0x2000L : 0x1000L;
            }

            if ((localDirtyFlags & 0x210L) != 0) {

                // Picks a resource id first, then resolves it to a color against the label view.
                EditableColorDefaulttextcolor_1 = EditablePrimarytextcolor_0 ? R.color.activeLabelText : R.color.inactiveLabelText;

                EditableColorDefaulttextcolor_1 = getColorFromResource(labelView, EditableColorDefaulttextcolor_1);
            }
        }

        if ((localDirtyFlags & 0x231L) != 0) {

            // Example: errorShown true, suffix "kg" and label "Weight" show "kg" in
            // activeLabelText; errorShown false shows "Weight" in inactiveLabelText. A suffix or
            // helper-text change alone (0x1, 0x20) rewrites the text but keeps the color, since
            // color uses mask 0x210.
            EditableRequiredHelperTexts_0 = EditablePrimarytextcolor_0 ? Suffix : HelperText;
        }

        if ((localDirtyFlags & 0x231L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, EditableRequiredHelperTexts_0);
        }

        if ((localDirtyFlags & 0x210L) != 0) {

            labelView.setTextColor(EditableColorDefaulttextcolor_1);
        }

        if ((localDirtyFlags & 0x202L) != 0) {

            labelView.setVisibility(ErrorEnabledViewvisibility_1);

            inputField.setEnabled(ErrorEnabledRequest_0);

            inputLayout.setEnabled(ErrorEnabledRequest_0);
        }

        if ((localDirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(inputField, EndIcon);
        }

        if ((localDirtyFlags & 0x204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(inputField, Text);
        }

        if ((localDirtyFlags & 0x240L) != 0) {

            inputLayout.setHint(Label);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for unknown ids, and a value of the wrong type throws ClassCastException.
        // The editable and required ids reach setters that only store.
        if (BR.text == variableId) setText((String) variable);
        else if (BR.errorEnabled == variableId) setErrorEnabled((Boolean) variable);
        else if (BR.label == variableId) setLabel((String) variable);
        else if (BR.endIcon == variableId) setEndIcon((Drawable) variable);
        else if (BR.editable == variableId) setEditable((Boolean) variable);
        else if (BR.errorShown == variableId) setErrorShown((Boolean) variable);
        else if (BR.required == variableId) setRequired((Boolean) variable);
        else if (BR.helperText == variableId) setHelperText((String) variable);
        else if (BR.suffix == variableId) setSuffix((String) variable);
        else return false;
        return true;
    }
}
