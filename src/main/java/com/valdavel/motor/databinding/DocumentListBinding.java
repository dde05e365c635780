/*
 * Abstract binding for a refreshable document list. It exposes eight views, among them a loading
 * animation, an apply button, an empty-state view, a SwipeRefreshLayout and the document
 * RecyclerView. It holds a DocumentListViewModel and a DocumentDelegate for a subclass to bind.
 * setViewModel is left to the subclass, while the delegate has a concrete getter and setter here.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.document_list.DocumentListViewModel;

public abstract class DocumentListBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final CustomLoadingButton applyBTN;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final CustomEmptyView emptyView;

  @NonNull
  public final RecyclerView documentRV;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView messageTV;

  protected DocumentListViewModel mDocumentListModel;

  protected ae.branorio.common_ui.viewholders.DocumentViewHolder.DocumentDelegate mDelegate;

  protected DocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation, CustomLoadingButton applyBTN,
      LinearLayout contentView, ImageView closeIV, CustomEmptyView emptyView,
      RecyclerView documentRV, SwipeRefreshLayout refreshLayout, TextView messageTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.applyBTN = applyBTN;
    // The contentView argument is stored under the field name contentLayout.
    this.contentLayout = contentView;
    this.closeIV = closeIV;
    this.emptyView = emptyView;
    this.documentRV = documentRV;
    this.refreshLayout = refreshLayout;
    this.messageTV = messageTV;
  }

  public abstract void setViewModel(@Nullable DocumentListViewModel viewModel);

    /**
     * Reads mDocumentListModel directly. Nothing in this class writes it, so it stays null until a
     * subclass does.
     */
    public DocumentListViewModel getViewModel() {
        return mDocumentListModel;
    }
    public ae.branorio.common_ui.viewholders.DocumentViewHolder.DocumentDelegate getDelegate() {
        return mDelegate;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested here.
     */
    public void setDelegate(@Nullable ae.branorio.common_ui.viewholders.DocumentViewHolder.DocumentDelegate delegate) {
        this.mDelegate = delegate;
    }
}
