/*
 * Binds a Car and a Drawable onto a small plate layout. The icon goes to the image view, and the
 * car plate's prefix and suffix go to two text views. Setters store the value, mark a dirty bit
 * and request a rebind. executeBindings takes and clears the bits and updates the image or the
 * texts only when their own bit or the full-refresh bit is set.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Car;
import app.model.CarPlate;

public class PlateBinding extends ThumbnailBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bits: 1 means the icon changed, 2 the car changed, and 4 is the full refresh set by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public PlateBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: index 0 is the layout, 1 the title text, 2 the image and 3 the
        // subtitle text. They are passed to the superclass in its argument order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private PlateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);

        this.root.setTag(null);

        this.imageView.setTag(null);

        this.titleView.setTag(null);

        this.subtitleView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setService(Car service) {
        this.mService = service;

        synchronized (this) {
            this.dirtyFlags |= 2;
        }

        notifyPropertyChanged(BR.service);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.mIcon = icon;

        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final Drawable icon = this.mIcon;
        final Car service = this.mService;

        // Binding field to values.
        String prefix = null;
        String suffix = null;

        if ((dirtyFlags & 6) != 0) {
            // A null car, or a car without a plate, leaves prefix and suffix null. Both text views
            // are then set to null rather than left showing the old text.
            final CarPlate carPlate = (service != null) ? service.getCarPlate() : null;

            // Field mapping.
            if (carPlate != null) {
                suffix = carPlate.getSuffix();
                prefix = carPlate.getPrefix();
            }
        }

        // Binding field to view properties.
        if ((dirtyFlags & 5) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, icon);
        }

        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleView, prefix);
            TextViewBindingAdapter.setText(this.subtitleView, suffix);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. BR.service expects a Car and BR.icon a Drawable.
        if (BR.service == variableId) setService((Car) variable);
        else if (BR.icon == variableId) setIcon((Drawable) variable);
        else return false;
        return true;
    }
}
