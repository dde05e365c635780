/*
 * Binds a Boolean flag, three strings and an icon Drawable onto a MaterialCardView holding an
 * icon, three text views and a chevron. Each setter stores into a field inherited from
 * CardBaseBinding, sets its own dirtyFlags bit and requests a rebind: subtitle is 1, the flag 2,
 * title 4, icon 8, detail 16 and a full rebind 32. executeBindings derives colors, a text size and
 * a visibility from the flag. It pushes each value only into views whose mask matches the taken
 * bits. The values land in differently named views: subtitle goes to titleView, detail to
 * subtitleView and title to detailView.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ae.branorio.common_ui.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

public class CardDetailsBindingImpl extends CardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped; all six views, slots 0 to 5, come from mapBindings with a count of 6.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView detailView;
    private final AppCompatImageView chevronView;

    public CardDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0]);

        cardView.setTag(null);

        iconView = (ImageView) bindings[1];
        iconView.setTag(null);

        titleView = (TextView) bindings[2];
        titleView.setTag(null);

        subtitleView = (TextView) bindings[3];
        subtitleView.setTag(null);

        detailView = (TextView) bindings[4];
        detailView.setTag(null);

        chevronView = (AppCompatImageView) bindings[5];
        chevronView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask in executeBindings (50, 34, 40, 33, 48, 36), so assigning
            // it refreshes all views.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVisibleFlag(Boolean visible) {
        // The flag is kept in enabledFlag, which executeBindings reads as its visible value.
        this.enabledFlag = visible;

        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.activeFlag);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;

        synchronized (this) {
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setDetail(String detail) {
        this.detail = detail;

        synchronized (this) {
            dirtyFlags |= 16L;
        }

        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;

        synchronized (this) {
            dirtyFlags |= 8L;
        }

        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String subtitleText = this.subtitle;
        Boolean visible = this.enabledFlag;
        String detailText = this.title;
        Drawable iconDrawable = this.icon;
        String valueText = this.detail;

        boolean isVisible = false;
        int chevronColor = 0;
        boolean detailEmpty = false;
        int detailColor = 0;
        float subtitleSize = 0f;

        int contentColor;

        // Mask 50 is 32 | 16 | 2: the flag is unboxed when the flag, the detail or a full rebind
        // changed, because the detail's visibility depends on it. safeUnbox turns a null Boolean
        // into false.
        if ((dirtyFlags & 50L) != 0L) {
            isVisible = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 34L) != 0L) {
                if (isVisible) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                    dirtyFlags |= 16384L;
                }
            }

            // Bit 2048 is set only when the flag is true, and it gates the emptiness check of the
            // detail text below.
            if ((dirtyFlags & 50L) != 0L) {
                if (isVisible) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            // Mask 34 (flag or full rebind): the colors and subtitle size depend on the flag
            // alone. True selects R.color.contentActive and R.dimen.textSizeActive; false selects
            // the inactive variants. getColorFromResource resolves the color against the view's
            // context.
            if ((dirtyFlags & 34L) != 0L) {
                contentColor = isVisible ? R.color.contentActive : R.color.contentInactive;
                chevronColor = ViewDataBinding.getColorFromResource(chevronView, contentColor);

                contentColor = isVisible ? R.color.contentActive : R.color.contentInactive;
                detailColor = ViewDataBinding.getColorFromResource(detailView, contentColor);

                if (isVisible) {
                    // getDimension returns a pixel value already scaled for the display density.
                    subtitleSize = subtitleView.getResources().getDimension(R.dimen.textSizeActive);
                } else {
                    subtitleSize = subtitleView.getResources().getDimension(R.dimen.textSizeInactive);
                }
            }
        }

        if ((dirtyFlags & 2048L) != 0L) {
            // A null detail leaves detailEmpty false, so the view stays visible.
            if (valueText != null) {
                detailEmpty = valueText.isEmpty();
            }
        }

        // In the active state an empty detail text is hidden
        int subtitleVisibility = 0;
        // Example: flag true with detail "" gives detailEmpty true and subtitleView GONE. Flag
        // false with detail "" forces detailEmpty false, so it stays VISIBLE.
        if ((dirtyFlags & 50L) != 0L) {
            if (!isVisible) {
                detailEmpty = false;
            }
            dirtyFlags |= detailEmpty ? 8192L : 4096L;
            subtitleVisibility = detailEmpty ? View.GONE : View.VISIBLE;
        }

        // Mask 40 means the icon or a full rebind changed.
        if ((dirtyFlags & 40L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(iconView, iconDrawable);
        }
        if ((dirtyFlags & 33L) != 0L) {
            // Mask 33 (subtitle or full rebind): the subtitle value is shown in titleView.
            TextViewBindingAdapter.setText(titleView, subtitleText);
        }
        if ((dirtyFlags & 48L) != 0L) {
            // Mask 48 (detail or full rebind): the detail value is shown in subtitleView.
            TextViewBindingAdapter.setText(subtitleView, valueText);
        }
        if ((dirtyFlags & 34L) != 0L) {
            TextViewBindingAdapter.setTextSize(subtitleView, subtitleSize);
            detailView.setTextColor(detailColor);
            // setImageTintList exists only from API 21; on older versions the chevron keeps its
            // image without a tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                chevronView.setImageTintList(Converters.convertColorToColorStateList(chevronColor));
            }
        }
        if ((dirtyFlags & 50L) != 0L) {
            subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 36L) != 0L) {
            // Mask 36 (title or full rebind): the title value is shown in detailView.
            TextViewBindingAdapter.setText(detailView, detailText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id maps to one setter; an unknown id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.visibleFlag == variableId) setVisibleFlag((Boolean) variable);
        else if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else if (BR.detail == variableId) setDetail((String) variable);
        else if (BR.icon == variableId) setIcon((Drawable) variable);
        else return false;
        return true;
    }
}
