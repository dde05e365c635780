/*
 * Abstract base for dropdown field bindings: it exposes the icon, dropdown and value views and
 * holds the bindable visible, enabled and label values. A subclass writes these values in its
 * setters and reads them in executeBindings.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.customs.CustomLabeledDropdown;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DropdownFieldBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final CustomLabeledDropdown dropdownView;
    @NonNull
    public final TextView valueView;
    /**
     * The flag is a boxed Boolean so it can be unset; DropdownCardBinding unboxes null as false
     * when drawing.
     */
    @Bindable
    protected Boolean visibleFlag;
    @Bindable
    protected Boolean enabledFlag;
    @Bindable
    protected String labelText;

    /**
     * The view references are fixed at construction from the subclass's mapped bindings and never
     * change after that.
     */
    protected DropdownFieldBinding(Object component, View root, int fieldCount, ImageView iconView, CustomLabeledDropdown dropdownView, TextView valueView) {
        super(component, root, fieldCount);
        this.iconView = iconView;
        this.dropdownView = dropdownView;
        this.valueView = valueView;
    }

    public abstract void setEnabledFlag(Boolean flag);


    public abstract void setVisibleFlag(Boolean flag);


    public abstract void setLabelText(String labelText);

    @Nullable
    public Boolean getVisibleFlag() {

        return visibleFlag;
    }

    public Boolean getEnabledFlag() {
        return enabledFlag;
    }

    public String getLabelText() {
        return labelText;
    }
}
