/*
 * Declares the abstract binding for a row with an icon view and a title view, stored as public
 * final fields. It also holds bindable primary and secondary texts, which subclasses assign
 * through the abstract setters and the getters return unchanged.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected String primaryText;
    @Bindable
    protected String secondaryText;

    protected LabelRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setSecondaryText(@Nullable String secondaryText);

    /**
     * Returns null until an implementation of setPrimaryText assigns the field; getSecondaryText
     * behaves the same way for its field.
     */
    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }
}
