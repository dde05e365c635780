/*
 * Holds one RecyclerView and a loading flag. Subclasses store the flag in setLoading, and
 * getLoading returns it, or null until then.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected Boolean loading;

  protected SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setLoading(Boolean loading);

  public Boolean getLoading() { return loading; }
}
