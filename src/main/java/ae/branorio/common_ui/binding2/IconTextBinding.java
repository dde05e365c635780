/*
 * Binds an icon drawable and two strings into a ConstraintLayout row. Each setter stores its value
 * in a field inherited from DrawableItemBinding, sets its dirty bit under the lock and requests a
 * rebind. executeBindings takes and clears the bits, then sets the title text, the icon drawable
 * and the subtitle text, each only where its own bit or the full-rebind bit is set.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import ae.branorio.common_ui.R;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

/**
 * Row with an icon, a title and a subtitle. The dirty bits are 1 icon, 2 title, 4 subtitle and 8 full
 * rebind.
 */
public class IconTextBinding extends DrawableItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The divider carries no binding tag, so it is looked up by id into slot 4; slots 0 to 3
        // come from binding tags.
        sparseIntArray.put(R.id.divider, 4);
    }

    public IconTextBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 5, sIncludes, sViewsWithIds));
    }

    private IconTextBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0, (View) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // A placeholder until invalidateAll replaces it with bit 8.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 belongs to every mask in executeBindings (9, 10 and 12), so one pass rewrites
            // all three views.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit, including bit 8, means the views are out of date.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String price) {
        this.subtitle = price;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter called during the pass
            // queues a new one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable icon2 = this.icon;
        String titleString = this.title;
        String priceString = this.subtitle;
        // Example: after only setIcon the bits are 1, so 9 & 1 is nonzero and only the icon is
        // set. After invalidateAll the bits are 8, and all three masks match.
        long iconFlags = 9 & dirtyFlags;
        long priceFlags = dirtyFlags & 12;
        // Mask 10 matches bit 2 (setTitle) or bit 8.
        if ((10 & dirtyFlags) != 0) {
            this.titleView.setText(titleString);
        }
        if (iconFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon2);
        }
        if (priceFlags != 0) {
            this.subtitleView.setText(priceString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a value of the wrong type makes the cast throw.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.icon == variableId) setIcon((Drawable) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else return false;
        return true;
    }
}
