/*
 * Declares the card, title, icon, progress bar and count views of a progress card, together with
 * loading, enabled, selected, caption, progress and a CompletionListener state. Subclasses
 * implement every setter, and the getters return the stored fields, each null until assigned.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.customs.CompletionListener;

public abstract class ProgressCardBindingBase extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final TextView countView;

    public final ImageView iconView;

    public final ProgressBar progressBar;

    public final TextView titleView;

    protected Boolean loading;
    protected Boolean enabled;
    protected Boolean selected;
    /**
     * The state is held as a CompletionListener object rather than a plain flag.
     */
    protected CompletionListener state;
    protected String caption;

    /**
     * Argument order matters. iconView receives imageView2, titleView receives the first TextView,
     * and countView receives the last argument.
     */
    protected ProgressCardBindingBase(Object obj, View root, int localFieldCount, MaterialCardView materialCardView,
                                      TextView textView, ImageView imageView, ImageView imageView2, ProgressBar progressBar,
                                      TextView textView2) {
        super(obj, root, localFieldCount);
        this.cardView = materialCardView;
        this.titleView = textView;
        this.iconView = imageView2;
        this.progressBar = progressBar;
        this.countView = textView2;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setState(CompletionListener state);

    public abstract void setCaption(String caption);

    public abstract void setSelected(Boolean selected);

    public abstract void setProgress(Integer progress);

    public String getCaption() {
        return caption;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getLoading() {
        return loading;
    }

    public Boolean getSelected() {
        return selected;
    }

    public CompletionListener getState() {
        return state;
    }

    /**
     * Declared after the getters but used like the other values: a boxed Integer that is null
     * until assigned.
     */
    protected Integer progress;

    public Integer getProgress() {
        return progress;
    }
}
