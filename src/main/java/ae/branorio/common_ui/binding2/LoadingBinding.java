/*
 * Abstract base that exposes an icon, a progress bar and a message text as public final fields. It
 * holds a nullable loading flag for a subclass's setLoading to bind, and getLoading reads that
 * field.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final ProgressBar progressBar;

    public final TextView messageText;

    protected Boolean loading;

    protected LoadingBinding(Object obj, View view, int i, ImageView iconView,
                             ProgressBar progressBar, TextView messageText) {
        super(obj, view, i);
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    public abstract void setLoading(Boolean loading);

    public Boolean getLoading() {
        return loading;
    }
}
