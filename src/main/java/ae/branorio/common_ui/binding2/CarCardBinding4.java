/*
 * Binds a card showing an image loaded from a URL, a title, a badge drawable, a detail line, a
 * footer and a subtitle whose visibility follows the enabled flag. Each of the seven setters
 * stores its value in a superclass field, sets its own dirty bit, notifies the property and
 * requests a rebind. executeBindings then writes only the views whose bit, or the full-rebind bit
 * 128, is set.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.binding.ViewBindings;

public class CarCardBinding4 extends AbstractCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final com.google.android.material.card.MaterialCardView card;
    private final android.widget.TextView detailView;
    /**
     * Bits: 1 icon, 2 title, 4 value, 8 caption, 16 enabled, 32 hint, 64 subtitle, 128 full
     * rebind. The constructor replaces the initial all-ones value with 128.
     */
    private long dirtyFlags = -1L;

    public CarCardBinding4(DataBindingComponent component, View view) {
        // Seven slots: the card at 0 and six child views at 1 to 6, with no includes and no
        // id-only views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private CarCardBinding4(DataBindingComponent component, View view, Object[] objects) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(component, view, 0,
                (ImageView) objects[4],
                (TextView) objects[5],
                (ImageView) objects[1],
                (TextView) objects[3],
                (TextView) objects[2]);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.badgeView.setTag(null);
        this.card = (MaterialCardView) objects[0];
        this.card.setTag(null);
        this.detailView = (TextView) objects[6];
        this.detailView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        // Stored in mHint, which executeBindings loads as the image URL for iconView.
        this.mHint = title;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mDetail = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setValue(String value) {
        this.mValue = value;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
        // Stored in mCaption, which feeds the detail line together with the subtitle.
        this.mCaption = hint;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setCaption(String caption) {
        // Stored in mLabel, which is shown in footerView.
        this.mLabel = caption;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int subtitleViewVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable icon = this.mIcon;
        String title = this.mHint;
        String value = this.mValue;
        String caption = this.mLabel;
        Boolean enabled = this.mEnabled;
        String hint = this.mCaption;
        String subtitle = this.mDetail;
        boolean subtitleViewVisibilityJavaLangObjectNull = false;
        // Mask 144 is bit 16 plus 128. safeUnbox turns a null flag into false, so the subtitle is
        // hidden by default. For example, setEnabled(null) sets bit 16 and gives visibility 8
        // (GONE), while setEnabled(true) gives 0 (VISIBLE).
        if ((dirtyFlags & 144L) != 0L) {
            subtitleViewVisibilityJavaLangObjectNull = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 144L) != 0L) {
                // Record which branch of the visibility expression was taken.
                dirtyFlags |= subtitleViewVisibilityJavaLangObjectNull ? 512L : 256L;
            }
            subtitleViewVisibility = (subtitleViewVisibilityJavaLangObjectNull != false) ? 0 : 8;
        }
        // Mask 130 is title bit 2 plus 128, and the stored title is loaded into iconView as an
        // image URL.
        if ((dirtyFlags & 130L) != 0L) {

            ViewBindings.loadImageUrl(this.iconView, title);
        }
        if ((dirtyFlags & 132L) != 0L) {

            TextViewBindingAdapter.setText(this.titleView, value);
        }
        if ((dirtyFlags & 129L) != 0L) {

            ImageViewBindingAdapter.setImageDrawable(this.badgeView, icon);
        }
        // Mask 224 covers hint (32) and subtitle (64), because the detail line joins both, so a
        // change to either rewrites the whole line.
        if ((dirtyFlags & 224L) != 0L) {

            ViewBindings.setJoinedText(this.detailView, hint, subtitle);
        }
        if ((dirtyFlags & 144L) != 0L) {

            this.subtitleView.setVisibility(subtitleViewVisibility);
        }
        if ((dirtyFlags & 136L) != 0L) {

            TextViewBindingAdapter.setText(this.footerView, caption);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports only this binding's own bits, since it registers no child bindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else if (BR.value == variableId) setValue((String) variable);
        else if (BR.hint == variableId) setHint((String) variable);
        else if (BR.icon == variableId) setIcon((Drawable) variable);
        else if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else if (BR.caption == variableId) setCaption((String) variable);
        else return false;
        return true;
    }
}
