/*
 * Abstract base for card bindings that exposes four views as public fields and keeps four
 * protected values. Nothing here assigns those values or triggers a rebind, so all updates come
 * from subclass code.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BaseCardBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final MaterialCardView card;

    public final TextView nameText;

    public final TextView nationalityText;

    protected Boolean selected;

    protected String titleText;

    protected String plateText;

    protected String subtitleText;

    protected BaseCardBinding(Object component, View root, int localFieldCount, ImageView imageView,
                              MaterialCardView card, TextView nameText, TextView nationalityText) {

        super(component, root, localFieldCount);

        this.imageView = imageView;
        this.card = card;
        this.nameText = nameText;
        this.nationalityText = nationalityText;
    }
}
