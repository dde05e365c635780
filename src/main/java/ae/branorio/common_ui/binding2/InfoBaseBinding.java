package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Pos;

/**
 * Abstract base holding the left image, title and subtitle views plus the model and label
 * variables. Subclasses implement the setters and their dirty tracking.
 */
public abstract class InfoBaseBinding extends ViewDataBinding {

    public final ImageView leftImage;
    public final TextView titleText;
    public final TextView subtitleText;
    protected Pos model;
    protected String label;

    protected InfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftImage, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(Pos model);

    public abstract void setLabel(String label);

    public String getLabel() {
        return label;
    }

    public Pos getModel() {
        return model;
    }
}
