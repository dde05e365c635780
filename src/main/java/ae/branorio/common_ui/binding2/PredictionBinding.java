/*
 * Abstract base for a row that shows a Places SDK AutocompletePrediction in one TextView. A
 * subclass's setPrediction is meant to store the prediction, and getPrediction returns it.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

public abstract class PredictionBinding extends ViewDataBinding {

    public final TextView labelView;
    /**
     * The prediction stays null until setPrediction stores one.
     */
    protected AutocompletePrediction prediction;

    protected PredictionBinding(Object bindingComponent, View root, int localFieldCount,
                                TextView labelView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }

    public abstract void setPrediction(AutocompletePrediction prediction);

    public AutocompletePrediction getPrediction() {
        return prediction;
    }
}
