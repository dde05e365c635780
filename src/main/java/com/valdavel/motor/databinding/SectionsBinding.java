/*
 * Exposes a sections layout made of a LinearLayout and five fields of binding types. It also holds
 * three Boolean variables, named for header, footer and empty state, which the abstract setters
 * declare and the getters return.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class SectionsBinding extends ViewDataBinding {
  public final CardItemBinding headerSection;

  public final CardLayoutBinding filterSection;

  public final CardItemBinding2 listSection;

  public final CardTextBinding actionSection;

  public final LinearLayout container;

  public final ViewBindingTitleBase footerSection;

  public final CardContainerBinding emptySection;

  protected Boolean mShowHeader;

  protected Boolean mShowFooter;

  protected Boolean mShowEmpty;

  /**
   * Mapping by position: headerSection takes cardView, filterSection takes containerCard,
   * listSection takes texts and actionSection takes cardText. container takes the LinearLayout
   * root, footerSection takes nestedLayout and emptySection takes searchControl. The
   * NestedScrollView listContainer and TextView listArticleTitle are not stored.
   */
  protected SectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardItemBinding cardView, CardLayoutBinding containerCard, CardItemBinding2 texts,
      CardTextBinding cardText, LinearLayout root, NestedScrollView listContainer,
      ViewBindingTitleBase nestedLayout, TextView listArticleTitle, CardContainerBinding searchControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSection = cardView;
    this.filterSection = containerCard;
    this.listSection = texts;
    this.actionSection = cardText;
    this.container = root;
    this.footerSection = nestedLayout;
    this.emptySection = searchControl;
  }

  public abstract void setShowHeader(Boolean showHeader);

  public abstract void setShowFooter(Boolean showFooter);

  public abstract void setShowEmpty(Boolean showEmpty);

  /**
   * These getters return boxed Booleans that are null until assigned. Unboxing one directly, for
   * example in an if test, would throw NullPointerException.
   */
  public Boolean getShowHeader() { return mShowHeader; }

  public Boolean getShowFooter() { return mShowFooter; }

  public Boolean getShowEmpty() { return mShowEmpty; }
}
