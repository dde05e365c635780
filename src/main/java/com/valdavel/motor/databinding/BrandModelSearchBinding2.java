/*
 * Binds a brand/model search screen to a BrandModelSearchViewModel. Three of its LiveData values
 * (loading, query, searchResults) are observed and drive the clear icon, the empty view, the
 * results list and the title. Setters and LiveData callbacks OR bits into mDirtyFlags and request
 * a rebind. executeBindings snapshots and clears the flags, re-reads only the flagged sources and
 * writes them to views. Static texts and icons are written only on the invalidate-all bit, and the
 * emptyState listener becomes the toolbar's back-button listener.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.TextualCustomToolbar;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.brandmodelsearch.BrandModelSearchViewModel;
import app.model.BrandModelSearchResult;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class BrandModelSearchBinding2 extends BrandModelSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // searchBoxLL and searchET have no bindings, so they are found by id into slots 6 and 7.
        // They are handed to the superclass but not re-tagged below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBoxLL, 6);
        sViewsWithIds.put(R.id.searchET, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public BrandModelSearchBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0–5 are tagged views and 6–7 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BrandModelSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields give LiveData slots 0–2, the indices used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[2]
            , (CustomEmptyView) bindings[5]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (EditText) bindings[7]
            , (TextualCustomToolbar) bindings[1]
            );
        this.clearSearchIV.setTag(null);
        this.emptyView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resultsList.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x37, 0x31, 0x32, 0x34, 0x20,
                // 0x28), so a full invalidation rebinds every view.
                mDirtyFlags = 0x20L;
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
    public void setEmptyState(@Nullable BackButtonListener EmptyState) {
        // The field is stored before the flag is raised, so the next executeBindings reads the new
        // listener.
        this.emptyState = EmptyState;
        synchronized(this) {
            // 0x8 only reaches the 0x28 branch, so a new listener re-sets the toolbar back button
            // and nothing else.
            mDirtyFlags |= 0x8L;
        }
        // Id 11 is the same id setVariable routes to setEmptyState.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSearchViewModel(@Nullable BrandModelSearchViewModel SearchViewModel) {
        this.searchViewModel = SearchViewModel;
        synchronized(this) {
            // 0x10 is in the 0x31, 0x32 and 0x34 masks. A new view model therefore re-reads and
            // re-registers all three LiveData sources.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is loading, 1 is query,
        // 2 is searchResults.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSearchText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeSearchResults((androidx.lifecycle.LiveData<List<BrandModelSearchResult>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSearchVisible, int fieldId) {
        // Only a whole-object change (BR._all) raises the bit and returns true. Any other field id
        // is ignored, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchText(androidx.lifecycle.MutableLiveData<String> ViewModelQuery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchResults(androidx.lifecycle.LiveData<List<BrandModelSearchResult>> ViewModelSearchResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Variables are copied into locals once, so a setter running mid-bind cannot mix old and
        // new values.
        BackButtonListener emptyState = this.emptyState;
        LiveData<List<BrandModelSearchResult>> viewModelSearchResults = null;
        BrandModelSearchViewModel searchViewModel = this.searchViewModel;
        List<BrandModelSearchResult> viewModelSearchResults1 = null;
        boolean viewModelSearchText = false;
        boolean viewModelSearchVisible = false;
        LiveData<Boolean> viewModelSearchVisible1 = null;
        LiveData<String> viewModelQuery = null;
        String viewModelQueryValue = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x37L) != 0) {

                // 0x31 is loading (0x1), searchViewModel (0x10) and invalidateAll (0x20).
                if ((dirtyFlags & 0x31L) != 0) {
                        if (searchViewModel != null) {
                            // read searchViewModel.loading
                            viewModelSearchVisible1 = searchViewModel.getLoading();
                        }
                        // With a null view model this registers null in slot 0, so LiveData from
                        // an earlier view model no longer raises flags.
                        updateLiveDataRegistration(0, viewModelSearchVisible1);

                        // read searchViewModel.loading.getValue()
                        viewModelSearchVisible = ViewDataBinding.safeUnbox(viewModelSearchVisible1 != null ? viewModelSearchVisible1.getValue() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (searchViewModel != null) {
                            // read searchViewModel.query
                            viewModelQuery = searchViewModel.getQuery();
                        }
                        updateLiveDataRegistration(1, viewModelQuery);

                        if (viewModelQuery != null) {
                            // read searchViewModel.query.getValue()
                            viewModelQueryValue = viewModelQuery.getValue();
                        }
                        // A query of "ab" has length 2 > 0, so the clear icon is shown. A null or
                        // "" query gives false and hides it.
                        viewModelSearchText = (viewModelQueryValue != null ? viewModelQueryValue.length() : 0) > 0;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (searchViewModel != null) {
                            // read searchViewModel.searchResults
                            viewModelSearchResults = searchViewModel.getSearchResults();
                        }
                        updateLiveDataRegistration(2, viewModelSearchResults);

                        // The list stays null if the view model, the LiveData or its value is
                        // missing. Null is passed on as-is to both RecyclerBindingsKt helpers.
                        if (viewModelSearchResults != null) {
                            // read searchViewModel.searchResults.getValue()
                            viewModelSearchResults1 = viewModelSearchResults.getValue();
                        }
                }
        }
        // All reads are done before any view is written. Each write is guarded by the same mask as
        // its read, so stale locals are never applied.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindings.setVisibleFlag(this.clearSearchIV, viewModelSearchText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindings.setVisibleFlag(this.emptyView, viewModelSearchVisible);
        }
        // Static content depends on no variable, so only a full invalidation rewrites it.
        if ((dirtyFlags & 0x20L) != 0) {
            this.emptyView.setDetails(this.emptyView.getResources().getString(R.string.no_data_search_brand_model_msg));
            this.emptyView.setIcon(AppCompatResources.getDrawable(this.emptyView.getContext(), R.drawable.ic_empty_search));
            this.emptyView.setTitle("");
            this.toolbar.setIconStart(AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_back_arrow_black));
            this.toolbar.setToolbarTitle(this.toolbar.getResources().getString(R.string.search_brand_or_model_title));
            this.toolbar.setTitleColor(ViewDataBinding.getColorFromResource(this.toolbar, R.color.black));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            RecyclerBindingsKt.bindSearchResults(this.resultsList, viewModelSearchResults1);
            RecyclerBindingsKt.updateSearchResultsVisibility(this.titleText, viewModelSearchResults1);
        }
        // 0x28 is emptyState (0x8) plus invalidateAll (0x20).
        if ((dirtyFlags & 0x28L) != 0) {
            this.toolbar.setBackButtonListener(emptyState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchViewModel.loading
        flag 1 (0x2L): searchViewModel.query
        flag 2 (0x4L): searchViewModel.searchResults
        flag 3 (0x8L): emptyState
        flag 4 (0x10L): searchViewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 11 goes to setEmptyState and id 168 to setSearchViewModel; any other id returns
        // false. A value of the wrong type fails the cast with ClassCastException.
        if (11 == variableId) setEmptyState((BackButtonListener) variable);
        else if (168 == variableId) setSearchViewModel((BrandModelSearchViewModel) variable);
        else return false;
        return true;
    }
}
