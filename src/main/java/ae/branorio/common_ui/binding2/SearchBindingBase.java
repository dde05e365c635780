/*
 * Holds the three views of a search row in final fields that the subclass constructor sets once,
 * so callers reach them directly without view lookups.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a search row with an edit text and an icon; it binds no variables.
 */
public abstract class SearchBindingBase extends ViewDataBinding {

    public final ImageView searchIcon;

    public final ConstraintLayout rootLayout;

    public final EditText searchEditText;

    protected SearchBindingBase(Object bindingComponent, View root, int localFieldCount,
                                ImageView searchIcon, ConstraintLayout rootLayout, EditText searchEditText) {
        // localFieldCount is passed unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        // The fields are final, so these views cannot be replaced after construction.
        this.searchIcon = searchIcon;
        this.rootLayout = rootLayout;
        this.searchEditText = searchEditText;
    }
}
