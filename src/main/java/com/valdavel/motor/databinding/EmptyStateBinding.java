/*
 * Binds a list screen to its RecyclerView and CustomEmptyView and carries a boxed Boolean empty
 * flag that the subclass sets via setIsEmpty; getIsEmpty returns the field directly, so it can
 * yield null rather than false.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomEmptyView;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View-layer binding for empty state screen.
 */
public abstract class EmptyStateBinding extends ViewDataBinding {

    public final RecyclerView listView;
    public final CustomEmptyView emptyView;
    protected Boolean empty;
    protected EmptyStateBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView listView, CustomEmptyView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.emptyView = emptyView;
    }

    public abstract void setIsEmpty(Boolean empty);

    public Boolean getIsEmpty() { return empty; }
}
