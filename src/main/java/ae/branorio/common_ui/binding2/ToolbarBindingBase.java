/*
 * Exposes the toolbar and its navigation icon in final fields that the subclass constructor sets;
 * clickCallback is not set here and stays null until a subclass assigns it.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.customs.ExecutableCallback;

/**
 * Base for a toolbar with a navigation icon; clickCallback runs when the icon is clicked.
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {

    public final ImageView navigationIcon;

    public final Toolbar toolbar;

    /**
     * Protected and mutable, unlike the view fields, so a subclass can replace it after
     * construction.
     */
    protected ExecutableCallback clickCallback;

    protected ToolbarBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 ImageView navigationIcon, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.navigationIcon = navigationIcon;
        this.toolbar = toolbar;
    }
}
