/*
 * Base for a layout bound to one title string: subclasses implement setTitle, and getTitle returns
 * whatever value a subclass last stored.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleBinding extends ViewDataBinding {
    // variables
    protected String title;

    protected BaseTitleBinding(Object bindingComponent, View root,
          int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    // setters
    public abstract void setTitle(@Nullable String title);

    public String getTitle() {
        return title;
    }
}
