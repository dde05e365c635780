/*
 * Abstract binding base that exposes six layout views as final fields: two lists, two text views
 * and two included card bindings. It also declares three nullable variables (title, subtitle and
 * item); subclasses implement the setters, and the getters return the protected backing fields,
 * which are null until set.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding2.CardBaseBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Pos;

public abstract class ListSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final CardBaseBinding callBTN;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final CardBaseBinding secondSection;

  @NonNull
  public final RecyclerView bottomList;

  protected String mTitle;

  protected String mSubtitle;

  protected Pos mItem;

  /**
   * Some parameter names differ from the fields they fill: firstSection is stored in callBTN and
   * footerText in contactTitle. The argument position, not the name, decides which view each field
   * holds.
   */
  protected ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, RecyclerView itemList, CardBaseBinding firstSection,
      TextView footerText, CardBaseBinding secondSection, RecyclerView bottomList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.itemList = itemList;
    this.callBTN = firstSection;
    this.contactTitle = footerText;
    this.secondSection = secondSection;
    this.bottomList = bottomList;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setItem(@Nullable Pos item);

  @Nullable public String getTitle() { return mTitle; }

  @Nullable public String getSubtitle() { return mSubtitle; }

  @Nullable public Pos getItem() { return mItem; }
}
