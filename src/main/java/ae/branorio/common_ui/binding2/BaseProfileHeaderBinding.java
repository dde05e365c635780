/*
 * Declares the abstract binding for a profile header layout. It keeps the container and title
 * views as public final fields and holds a bindable Car viewModel, which subclasses store in
 * setViewModel and getViewModel exposes.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.Car;

public abstract class BaseProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected Car viewModel;

    protected BaseProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarImageView, ImageView badgeView, ConstraintLayout container, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable Car service);

    /**
     * Returns the stored viewModel, which is null until an implementation of setViewModel assigns
     * it.
     */
    public Car getViewModel() {
        return viewModel;
    }
}
