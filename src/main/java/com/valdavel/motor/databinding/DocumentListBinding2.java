/*
 * Drives a document list screen from a DocumentListViewModel whose isEmpty, isLoading and
 * documents LiveData are observed through three local field slots. setViewModel, invalidateAll and
 * LiveData changes each set a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits, re-registers the LiveData it needs, and updates the loading animation,
 * content layout, empty view and recycler. The bits are 0x1 for slot 0, 0x2 for slot 1, 0x4 for
 * slot 2, 0x8 for a new view model and 0x10 for a full refresh.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class DocumentListBinding2 extends DocumentListBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slots 5 to 8 of the nine-slot array are found by id, and slots 0 to 4 come from layout
		// tags.
		sViewsWithIds.put(R.id.closeIV, 5);
		sViewsWithIds.put(R.id.titleTV, 6);
		sViewsWithIds.put(R.id.swiperefresh, 7);
		sViewsWithIds.put(R.id.applyBTN, 8);
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	private long mDirtyFlags = -1L;

	public DocumentListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private DocumentListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 3 reserves observer slots 0, 1 and 2 for
		// updateLiveDataRegistration.
		super(bindingComponent, root, 3
			, (com.airbnb.lottie.LottieAnimationView) bindings[2]
			, (ae.branorio.common_ui.customs.CustomLoadingButton) bindings[8]
			, (android.widget.LinearLayout) bindings[4]
			, (android.widget.ImageView) bindings[5]
			, (ae.branorio.common_ui.customs.CustomEmptyView) bindings[1]
			, (androidx.recyclerview.widget.RecyclerView) bindings[3]
			, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
			, (android.widget.TextView) bindings[6]
			);
		this.loadingAnimation.setTag(null);
		this.contentLayout.setTag(null);
		this.emptyView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
		this.documentRV.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x10 falls inside every mask executeBindings tests, so a full refresh recomputes
				// every view, including the fixed empty-view texts.
				mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable com.valdavel.motor.ui.document_list.DocumentListViewModel ViewModel) {
		// mDocumentListModel is the field executeBindings reads; bit 0x8 and property id 168,
		// which matches setVariable, mark the new model.
		this.mDocumentListModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(168);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The slot number picks the handler. Each handler marks its bit only for fieldId 0, and
		// returning true tells the base class a rebind is needed.
		switch (localFieldId) {
			case 0 :
				return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 1 :
				return onEmptyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 2 :
				return onDocumentsChanged((androidx.lifecycle.MutableLiveData<java.util.List<app.model.Document>>) object, fieldId);
		}
		return false;
	}
	/**
	 * Slot 0 holds the isEmpty LiveData registered in executeBindings, so bit 0x1 feeds the
	 * empty-view mask 0x19.
	 */
	private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Slot 1 holds isLoading, so bit 0x2 feeds the loading mask 0x1e.
	 */
	private boolean onEmptyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmpty, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Slot 2 holds documents, so bit 0x4 feeds both the list mask 0x1c and the loading mask 0x1e,
	 * because the animation also depends on the list.
	 */
	private boolean onDocumentsChanged(androidx.lifecycle.MutableLiveData<java.util.List<app.model.Document>> viewModelDocuments, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.valdavel.motor.ui.document_list.DocumentListViewModel viewModel = this.mDocumentListModel;
		androidx.lifecycle.MutableLiveData<java.util.List<app.model.Document>> viewModelDocuments = null;
		boolean viewModelIsEmptyValue;
		boolean viewModelIsLoadingValue;
		java.util.List<app.model.Document> viewModelDocumentsValue;
		// 0x1f covers every input bit; with none set, all derived values stay null or false.
		if ((dirtyFlags & 0x1fL) != 0) {
			if ((dirtyFlags & 0x19L) != 0) {
				androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty;
				if (viewModel != null) {
					viewModelIsEmpty = viewModel.isEmpty();
				}
				else {
					viewModelIsEmpty = null;
				}
				// Registering replaces whatever the slot observed before, so a new view model's
				// LiveData takes over the slot, and safeUnbox turns a null value into false.
				updateLiveDataRegistration(0, viewModelIsEmpty);
				viewModelIsEmptyValue = ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
			}
			else {
				viewModelIsEmptyValue = false;
			}
			long loadingDirtyFlags = dirtyFlags & 0x1eL;
			if (loadingDirtyFlags != 0) {
				androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading;
				if (viewModel != null) {
					viewModelIsLoading = viewModel.isLoading();
				}
				else {
					viewModelIsLoading = null;
				}
				updateLiveDataRegistration(1, viewModelIsLoading);
				viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
				if (loadingDirtyFlags != 0) {
					if (viewModelIsLoadingValue) {
							// 0x100 marks loading as true, which the document check below
							// requires.
							dirtyFlags |= 0x100L;
					}
					else {
							dirtyFlags |= 0x80L;
					}
				}
			}
			else {
				viewModelIsLoadingValue = false;
			}
			if ((dirtyFlags & 0x1cL) != 0) {
				if (viewModel != null) {
					viewModelDocuments = viewModel.getDocuments();
				}
				else {
					viewModelDocuments = null;
				}
				updateLiveDataRegistration(2, viewModelDocuments);
				viewModelDocumentsValue = viewModelDocuments != null ? viewModelDocuments.getValue() : null;
			}
			else {
				viewModelDocumentsValue = null;
			}
		}
		else {
			viewModelDocumentsValue = null;
			viewModelIsEmptyValue = false;
			viewModelIsLoadingValue = false;
		}
		// while loading, the documents are checked for a missing or empty list
		long documentsCheckFlags = dirtyFlags & 0x100L;
		boolean viewModelDocumentsValueNull;
		if (documentsCheckFlags != 0) {
			// Documents are fetched and registered again here because this step can run without
			// 0x1c, for example on a pure isLoading change (0x2 alone).
			androidx.lifecycle.MutableLiveData<java.util.List<app.model.Document>> viewModelDocuments1 = viewModel != null ? viewModel.getDocuments() : viewModelDocuments;
			updateLiveDataRegistration(2, viewModelDocuments1);
			if (viewModelDocuments1 != null) {
				viewModelDocumentsValue = viewModelDocuments1.getValue();
			}
			viewModelDocumentsValueNull = viewModelDocumentsValue == null;
			if (documentsCheckFlags != 0) {
				if (viewModelDocumentsValueNull) {
						dirtyFlags |= 0x1000L;
				}
				else {
						dirtyFlags |= 0x800L;
				}
			}
		}
		else {
			viewModelDocumentsValueNull = false;
		}
		// Traced: loading with a null list or a list of size 0 shows the animation, loading with
		// three documents hides it, and not loading hides it through the check below.
		boolean showLoadingAnimation = (dirtyFlags & 0x800L) != 0 && (viewModelDocumentsValue != null ? viewModelDocumentsValue.size() : 0) == 0;
		if ((dirtyFlags & 0x100L) != 0) {
			if (viewModelDocumentsValueNull) {
				showLoadingAnimation = true;
			}
		}
		else {
			showLoadingAnimation = false;
		}
		long loadingVisibilityFlags = dirtyFlags & 0x1eL;
		int viewModelIsLoadingVi;
		boolean contentLayoutVisible;
		if (loadingVisibilityFlags != 0) {
			if (!viewModelIsLoadingValue) {
				showLoadingAnimation = false;
			}
			if (loadingVisibilityFlags != 0) {
				if (showLoadingAnimation) {
						dirtyFlags = dirtyFlags | 0x40L | 0x400L;
				}
				else {
						dirtyFlags = dirtyFlags | 0x20L | 0x200L;
				}
			}
			// The content layout receives the inverse of the animation's flag.
			viewModelIsLoadingVi = showLoadingAnimation ? android.view.View.VISIBLE : android.view.View.GONE;
			contentLayoutVisible = !showLoadingAnimation;
		}
		else {
			contentLayoutVisible = false;
			viewModelIsLoadingVi = 0;
		}
		if ((dirtyFlags & 0x1eL) != 0) {
			this.loadingAnimation.setVisibility(viewModelIsLoadingVi);
			ViewBindings.setVisibilityFlagF(this.contentLayout, contentLayoutVisible);
		}
		// The empty view follows isEmpty alone, whatever the loading state.
		if ((dirtyFlags & 0x19L) != 0) {
			ViewBindings.setVisibilityFlagF(this.emptyView, viewModelIsEmptyValue);
		}
		// The fixed title, details, icon and title size of 16 are applied only on a full refresh.
		if ((dirtyFlags & 0x10L) != 0) {
			this.emptyView.setDetails(emptyView.getResources().getString(R.string.no_data_document_msg));
			this.emptyView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(emptyView.getContext(), R.drawable.ic_no_media));
			this.emptyView.setTitle(emptyView.getResources().getString(R.string.no_data_document_title));
			this.emptyView.setTitleTextSize(16F);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			// The list value, which may be null, goes to bindDocuments whenever the documents, the
			// model or everything changed.
			RecyclerBindingsKt.bindDocuments(this.documentRV, viewModelDocumentsValue);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is handled, cast to DocumentListViewModel; any other id returns false.
        if (168 == variableId) setViewModel((com.valdavel.motor.ui.document_list.DocumentListViewModel) variable);
        else return false;
        return true;
    }
}
