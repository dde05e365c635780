/*
 * Binds a profile header that has an avatar image, a title and a subtitle. The title fills the
 * first text view and the subtitle the second. secondFlag decides whether the avatar is visible,
 * and firstFlag picks the second text's size from one of two dimension resources. Each setter sets
 * its own dirty bit and requests a rebind, and executeBindings first derives the visibility and
 * size from the snapshot bits and then applies only the views whose inputs changed.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.R;

public class ProfileHeaderBinding extends TwoTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView avatarImage;
    /**
     * Bits: 0x1 subtitle, 0x2 secondFlag, 0x4 firstFlag, 0x8 title, 0x10 full rebind; -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ProfileHeaderBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProfileHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 becomes firstText and slot 3 secondText; slots 0 and 1 are the root layout and
        // the avatar.
        super(component, root, 0,
                (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.firstText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so a full rebind applies all four
            // outputs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFirstFlag(@Nullable Boolean newFirstFlag) {
        this.firstFlag = newFirstFlag;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.firstFlag);
        super.requestRebind();
    }

    @Override
    public void setSecondFlag(@Nullable Boolean newSecondFlag) {
        this.secondFlag = newSecondFlag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.secondFlag);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String newTitle) {
        this.title = newTitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String newSubtitle) {
        this.subtitle = newSubtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        Boolean secondFlag = this.secondFlag;
        // These start at 0 and are only read under the same masks that compute them, so the 0
        // defaults are never applied to a view.
        int jboolean2VisibilityviewsecondFlagAvatarImage = 0;
        float floatdimensionviewfirstFlaguvSecondText = 0f;
        Boolean firstFlag = this.firstFlag;
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null flag into false. Example: secondFlag null or false gives
            // VISIBLE, and true gives INVISIBLE, which hides the avatar but keeps its space in the
            // layout.
            jboolean2VisibilityviewsecondFlagAvatarImage = safeUnbox(secondFlag) ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // getDimension returns pixels, which matches the pixel unit used by the
            // TextViewBindingAdapter.setTextSize adapter; a null firstFlag unboxes to false and
            // picks firstFlagOff.
            floatdimensionviewfirstFlaguvSecondText = safeUnbox(firstFlag) ? secondText.getResources().getDimension(R.dimen.firstFlagOn) : secondText.getResources().getDimension(R.dimen.firstFlagOff);
        }
        // Example: after only setTitle the flags are 0x8, and 0x8 & 0x18 = 0x8, so firstText
        // updates while the 0x12, 0x11 and 0x14 checks all give 0.
        if ((dirtyFlags & 0x18L) != 0) {
            {
                TextViewBindingAdapter.setText(this.firstText, title);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            {
                this.avatarImage.setVisibility(jboolean2VisibilityviewsecondFlagAvatarImage);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            {
                // The subtitle and the text size are both applied to secondText but under separate
                // bits, so changing one leaves the other untouched.
                TextViewBindingAdapter.setText(this.secondText, subtitle);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            {
                TextViewBindingAdapter.setTextSize(secondText, floatdimensionviewfirstFlaguvSecondText);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a matching id casts the value, so a value of the wrong type
        // throws ClassCastException.
        if (BR.firstFlag == variableId) setFirstFlag((Boolean) variable);
        else if (BR.secondFlag == variableId) setSecondFlag((Boolean) variable);
        else if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else return false;
        return true;
    }
}
