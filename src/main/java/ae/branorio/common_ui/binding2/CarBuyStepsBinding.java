/*
 * Abstract base for the four-step footer binding, holding the four step bindings and the container
 * layout. The static inflate methods bind an already inflated view to the item_steps_footer layout
 * and cast the result to this type.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.R;

public abstract class CarBuyStepsBinding extends ViewDataBinding {
    public final IconLabelBinding2 firstStep;
    public final IconLabelBinding2 secondStep;
    public final IconLabelBinding2 thirdStep;
    public final IconLabelBinding2 fourthStep;
    public final LinearLayout container;

    protected CarBuyStepsBinding(Object bindingComponent, View view, int localFieldCount, IconLabelBinding2 firstStep, IconLabelBinding2 secondStep, IconLabelBinding2 thirdStep, IconLabelBinding2 fourthStep, LinearLayout container, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.firstStep = firstStep;
        this.secondStep = secondStep;
        this.thirdStep = thirdStep;
        this.fourthStep = fourthStep;
        this.container = container;
    }

    public static CarBuyStepsBinding inflate(View view) {
        // Uses the default component set through DataBindingUtil, which is null if none was set.
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CarBuyStepsBinding inflate(View view, Object bindingComponent) {
        return (CarBuyStepsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_steps_footer);
    }
}
