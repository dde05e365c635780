/*
 * Data-binding holder for a card with a button, a title, an icon and a label view. It keeps the
 * four view references handed to its constructor and declares abstract setters for title,
 * subtitle, button text, click action and icon. The getters only read the protected fields back,
 * so each returns null until something stores into it.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardBinding extends ViewDataBinding {

    public final Button actionButton;

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView labelView;


    protected String title;


    protected String subtitle;


    protected String buttonText;


    /**
     * Raw Kotlin zero-argument function type, so nothing here checks what the action returns.
     */
    protected kotlin.jvm.functions.Function0 clickAction;


    protected Drawable icon;


    /**
     * Passes the component, root and local field count straight to ViewDataBinding and keeps the
     * four views; the parameter named button is stored as actionButton.
     */
    protected ButtonCardBinding(Object bindingComponent, View root, int localFieldCount, Button button, TextView titleView, ImageView iconView, TextView labelView) {

        super(bindingComponent, root, localFieldCount);

        this.actionButton = button;
        this.titleView = titleView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setButtonText(String buttonText);

    public abstract void setClickAction(kotlin.jvm.functions.Function0 clickAction);


    public abstract void setTitle(String title);


    public abstract void setIcon(Drawable icon);

    public abstract void setSubtitle(String subtitle);

    public String getButtonText() {
        return buttonText;
    }

    public kotlin.jvm.functions.Function0 getClickAction() {
        return clickAction;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
