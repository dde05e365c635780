/*
 * Holds the state shared by card bindings: five view references fixed at construction, and
 * nullable backing fields for strings, an icon drawable and an enabled flag. Subclasses implement
 * the abstract setters, and each setter chooses which backing field its value goes into. The
 * getters here only read fields back, so a getter returns a value only if some setter stored it in
 * the field that getter reads.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {

    @Nullable
    protected String mValue;
    @Nullable
    protected String mLabel;
    @Nullable
    protected Drawable mIcon;
    @Nullable
    protected String mHint;
    @Nullable
    protected String mCaption;
    @Nullable
    protected String mDetail;
    @Nullable
    protected Boolean mEnabled;

    /**
     * Passes the component, root and local field count to ViewDataBinding first, then stores the
     * views in final public fields so callers can reach them directly.
     */
    protected AbstractCardBinding(Object bindingComponent, View root, int localFieldCount
                                 , ImageView iconView
                                 , TextView titleView
                                 , ImageView badgeView
                                 , TextView subtitleView
                                 , TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView footerView;

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String value);

    public abstract void setValue(@Nullable String value);

    public abstract void setHint(@Nullable String hint);

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setEnabled(@Nullable Boolean state);

    public abstract void setCaption(@Nullable String label);

    /**
     * Reads mHint, the same field getHint returns. CardItemBinding2's setTitle writes mHint, so
     * there a title set through setTitle comes back here.
     */
    public String getTitle() {
        return mHint;
    }

    /**
     * Reads mDetail, the field CardItemBinding2's setSubtitle writes.
     */
    public String getSubtitle() {
        return mDetail;
    }

    public String getValue() {
        return mValue;
    }

    public String getHint() {
        return mHint;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public Boolean getEnabled() {
        return mEnabled;
    }

    public String getCaption() {
        return mCaption;
    }
}
