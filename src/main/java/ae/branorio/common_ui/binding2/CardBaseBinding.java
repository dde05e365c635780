/*
 * Abstract base for card bindings: it holds the MaterialCardView and the bindable title, subtitle,
 * detail, icon and enabled values. Subclasses fill these values through the abstract setters and
 * draw them in their executeBindings.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBaseBinding extends ViewDataBinding {

    /**
     * The bindable fields are protected so a concrete binding's setters can write them and its
     * executeBindings can read them.
     */
    @Bindable
    protected Boolean enabledFlag;
    @Bindable
    protected Drawable icon;

    @NonNull
    public final MaterialCardView cardView;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String detail;
    @Bindable
    protected String title;

    /**
     * fieldCount is passed straight to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    protected CardBaseBinding(Object component, View root, int fieldCount, MaterialCardView cardView) {
        super(component, root, fieldCount);
        this.cardView = cardView;
    }

    public abstract void setVisibleFlag(Boolean visible);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setDetail(String detail);

    public abstract void setIcon(Drawable icon);

    @Nullable
    public Boolean getEnabledFlag() {

        return enabledFlag;
    }

    public Boolean getVisibleFlag() {
        return enabledFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }

    public Drawable getIcon() {
        return icon;
    }
}
