/*
 * Abstract base for an item field binding: it holds title, value, icon and divider views, a nested
 * FormBinding, and the bindable label text, flag and Brand option that a subclass sets and draws.
 */
package ae.branorio.common_ui.binding2;

import app.model.Brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFieldBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    /**
     * This dropdown is itself a binding, not a view, so its variables are set through that
     * binding.
     */
    @NonNull
    public final FormBinding dropdownView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final ImageView dividerView;
    @Bindable
    protected String labelText;
    @Bindable
    protected Boolean flagValue;
    @Bindable
    protected Brand option;

    protected ItemFieldBinding(Object component, View root, int fieldCount, TextView titleView, FormBinding dropdownView, ImageView iconView, TextView valueView, ImageView dividerView) {
        super(component, root, fieldCount);
        this.titleView = titleView;
        this.dropdownView = dropdownView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.dividerView = dividerView;
    }

    public abstract void setTitle(String title);

    public abstract void setOption(Brand option);

    public abstract void setFlag(Boolean flagValue);

    /**
     * The title is stored in labelText, and this getter reads that field.
     */
    public String getTitle() {
        return labelText;
    }

    public Brand getOption() {
        return option;
    }

    public Boolean getFlag() {
        return flagValue;
    }
}
