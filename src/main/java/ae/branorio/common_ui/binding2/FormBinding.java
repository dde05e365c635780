/*
 * Abstract base for a form binding with no views of its own, holding a scale and four values
 * (title, enabled, visible, selected); subclasses implement the setters and the getters return the
 * stored values.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    /**
     * Primitive float, so it reads 0f before setScale runs; the Boolean fields are wrappers and
     * read null until set.
     */
    protected float scale;
    protected String title;
    protected Boolean enabled;
    protected Boolean visible;
    protected Boolean selected;

    /**
     * Views are not passed in here, so subclasses keep any view references themselves.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(@Nullable String newTitle);

    public abstract void setEnabled(@Nullable Boolean newEnabled);

    public abstract void setVisible(@Nullable Boolean newVisible);

    public abstract void setSelected(@Nullable Boolean newSelected);

    public abstract void setScale(float newScale);

    public String getTitle() {
        return title;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getVisible() {
        return visible;
    }

    public Boolean getSelected() {
        return selected;
    }

    public float getScale() {
        return scale;
    }
}
