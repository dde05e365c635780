/*
 * Abstract binding for a layout with one TextView, with static inflate helpers that produce it
 * from R.layout.item_list_finance_term. The three-argument inflate fills in the default binding
 * component and delegates to the deprecated four-argument form. That form hands the layout id,
 * parent and attach flag to ViewDataBinding.inflateInternal.
 */
package ae.branorio.common_ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.R;

public abstract class TextItemBinding extends ViewDataBinding {
  public final TextView textView;

  protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static TextItemBinding inflate(LayoutInflater inflater,
                                        ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered through DataBindingUtil.setDefaultComponent, which is
    // null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.item_list_finance_term. It attaches the result to root only when
   * attachToRoot is true; otherwise root only supplies layout params.
   */
  @Deprecated
  public static TextItemBinding inflate(LayoutInflater inflater,
                                        ViewGroup root, boolean attachToRoot,
                                        Object component) {
    return ViewDataBinding.<TextItemBinding>inflateInternal(inflater, R.layout.item_list_finance_term, root, attachToRoot, component);
  }
}
