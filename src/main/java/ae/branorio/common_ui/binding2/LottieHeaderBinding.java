/*
 * Abstract base binding that holds an animation view and two text views as public fields, plus a
 * protected OnboardingItem that subclasses bind from.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.model.OnboardingItem;

public abstract class LottieHeaderBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final TextView secondaryText;
    public final TextView primaryText;
    protected OnboardingItem viewModel;

    /**
     * Passes the binding component, root view and variable count to ViewDataBinding and keeps the
     * three views as final fields.
     */
    protected LottieHeaderBinding(Object bindingComponent, View view, int variableCount, LottieAnimationView animationView2, Guideline guideline, TextView secondaryText2, TextView primaryText2) {
        super(bindingComponent, view, variableCount);
        this.animationView = animationView2;
        this.secondaryText = secondaryText2;
        this.primaryText = primaryText2;
    }
}
