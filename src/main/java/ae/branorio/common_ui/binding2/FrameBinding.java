/*
 * Fills five text views from five string fields held by the base class and shows a badge only when
 * its text is non-empty. This class has no setters and its setVariable accepts nothing, so here
 * only invalidateAll marks work, with bit 64, which every mask in executeBindings contains. Bits
 * 1, 2, 4, 16 and 32 each select one field-to-view pair.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.R;

public class FrameBinding extends GuidedTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final FrameLayout rootFrame;
    private final TextView badgeText;
    private long dirtyFlags = -1;

    static {
        // guideline and iconImage are found by id at slots 6 and 7 and passed to the base class
        // without bound values.
        viewsWithIds.put(R.id.guideline, 6);
        viewsWithIds.put(R.id.iconImage, 7);
    }

    public FrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0, (Guideline) objs[6], (TextView) objs[3], (ImageView) objs[7], (TextView) objs[4], (TextView) objs[1], (TextView) objs[2]);
        this.titleView.setTag(null);
        this.rootFrame = (FrameLayout) objs[0];
        this.rootFrame.setTag(null);
        this.badgeText = (TextView) objs[5];
        this.badgeText.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        this.noteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is part of every mask in executeBindings, so this rewrites all five text views
            // and the badge visibility.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean hasValue = false;
        int badgeVisibility;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String buttonTitle2 = this.caption;
        String value2 = this.footer;
        String type2 = this.subtitle;
        String subtitle2 = this.label;
        String title2 = this.note;
        // 66 is the footer bit 2 plus 64; hasValue records whether footer is non-null.
        if ((dirtyFlags & 66) != 0) {
            hasValue = value2 != null;
            if ((66 & dirtyFlags) != 0) {
                dirtyFlags |= hasValue ? 256 : 128;
            }
        }
        // Example: footer "3" gives hasValue and v1 true, so badgeText is shown with 0
        // (View.VISIBLE); footer "" makes v1 false and null makes hasValue false, and both hide it
        // with 8 (View.GONE).
        boolean v1 = (dirtyFlags & 256) != 0 && !"".equals(value2);
        if ((dirtyFlags & 66) != 0) {
            boolean visible = hasValue && v1;
            if ((dirtyFlags & 66) != 0) {
                dirtyFlags |= visible ? 1024 : 512;
            }
            badgeVisibility = visible ? 0 : 8;
        } else {
            badgeVisibility = 0;
        }
        if ((dirtyFlags & 80) != 0) {
            // Pairs written on their bit or 64: label to titleView (16), caption to subtitleView
            // (1), subtitle to labelView (4), note to noteView (32).
            TextViewBindingAdapter.setText(this.titleView, subtitle2);
        }
        if ((dirtyFlags & 66) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, value2);
            this.badgeText.setVisibility(badgeVisibility);
        }
        if ((65 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, buttonTitle2);
        }
        if ((dirtyFlags & 68) != 0) {
            TextViewBindingAdapter.setText(this.labelView, type2);
        }
        if ((dirtyFlags & 96) != 0) {
            TextViewBindingAdapter.setText(this.noteView, title2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; this class declares no setter to route a value to.
        return false;
    }
}
