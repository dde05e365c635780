/*
 * Binds an icon, a label and a subtitle onto a ConstraintLayout-rooted layout through the
 * data-binding runtime. Each setter stores its value in an inherited field, sets one dirty bit and
 * requests a rebind. executeBindings later pushes only the changed values into the views.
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


public class BrandDetailsBinding extends IconTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Null means no view is looked up by id, so mapBindings finds all four views by their
        // binding tags.
        sViewsWithIds = null;
    }

    private final ConstraintLayout mRoot;

    private final TextView mSubtitleView;

    // runtime
    private long mDirtyFlags = -1L;

    public BrandDetailsBinding(DataBindingComponent bindings, View root) {

        // Slot count 4 sizes the array mapBindings fills. Slot 0 is the ConstraintLayout root, and
        // slots 1 to 3 are read by the private constructor.
        this(bindings, root, mapBindings(
                bindings, root, 4, sBindingComponent, sViewsWithIds));
    }

    private BrandDetailsBinding(DataBindingComponent bindings, View root, Object[] objects) {
        super(bindings, root, 0, (ImageView) objects[1]
                , (TextView) objects[2]);
        this.iconView.setTag(null);

        this.mRoot = (ConstraintLayout) objects[0];

        // Each tag is cleared once mapping is done, and setRootTag then ties this binding to root.
        mRoot.setTag(null);

        mSubtitleView = (TextView) objects[3];

        mSubtitleView.setTag(null);

        this.labelView.setTag(null);

        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 is the value from setTitle, 0x2 the value from setSubtitle, 0x4 the
            // icon and 0x8 a full rebind.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
    public void setTitle(String Title) {

        // The argument lands in the inherited subtitle field, which executeBindings writes to
        // mSubtitleView.
        this.subtitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setIcon(Drawable Icon) {

        this.icon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {

        // The argument lands in the inherited title field, which executeBindings writes to
        // labelView. The change notice goes out for BR.text.
        this.title = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle1 = null;
        android.graphics.drawable.Drawable icon = null;
        java.lang.String subtitle = null;
        subtitle1 = this.subtitle;
        subtitle = this.title;
        icon = this.icon;


        // Each mask pairs one value bit with the full-rebind bit 0x8. Example: after setIcon
        // alone, dirtyFlags is 0x4, so 0x4 & 0xc is nonzero and the icon is written, while 0x4 &
        // 0x9 and 0x4 & 0xa are zero and both texts are left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(mSubtitleView, subtitle1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an unknown id. A value of the wrong type for a known id throws
        // ClassCastException.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.icon == variableId) setIcon((Drawable) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else return false;
        return true;
    }
}
