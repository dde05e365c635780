/*
 * Binds an image card with a MaterialCardView root to two strings held by ImageCardBinding. The
 * title is loaded as an image URL into imageView, and imageUrl is shown as text in a TextView that
 * only this class holds. Setters store the value, set a dirty bit, notify and request a rebind.
 * executeBindings writes only the views whose bit is set, or both when the full-rebind bit 0x4 is
 * set.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.binding.ViewBindings;

public class GuidelineCardBinding extends ImageCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline is found by id into slot 3, where the superclass constructor receives it.
        sViewsWithIds.put(ae.branorio.common_ui.R.id.guideline, 3);
    }
    // views
    @NonNull
    private final TextView imageUrlView;

    /**
     * Bits: 0x1 title, 0x2 imageUrl, 0x4 full rebind. It starts with every bit set until
     * invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
            
    public GuidelineCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GuidelineCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // Kept here rather than in the superclass because only this binding writes to it.
        this.imageUrlView = (TextView) bindings[2];
        this.imageUrlView.setTag(null);
        this.imageView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Announces BR.thumbnail rather than BR.title for a title change.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.thumbnail);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        // Announces BR.thumbnailLabel for an imageUrl change.
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.thumbnailLabel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The locked copy-and-clear keeps bits set by setters during this pass for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Title = this.title;
        String ImageUrl = this.imageUrl;
        // Mask 0x6 means imageUrl changed or a full rebind is due. Example: after only
        // setImageUrl("a"), the flags are 0x2, so the text updates and the image load under 0x5 is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageUrlView, ImageUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindings.loadImageUrl(this.imageView, Title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the two known ids and false otherwise. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.imageUrl == variableId) setImageUrl((String) variable);
        else return false;
        return true;
    }
}
