/*
 * Concrete binding for an upload-document screen. It maps the root ConstraintLayout, a
 * RecyclerView and an included option card, then keeps them in step with five LiveData values from
 * UploadDocumentViewModel. Each LiveData is registered under a local field id (0, 1, 2, 4 or 5; id
 * 3 is the included card). When one changes, onFieldChange routes it to a handler that ORs in one
 * dirty bit. executeBindings snapshots and clears the bits, re-fetches only the LiveData whose
 * masks match, pushes values to the card and the list, and then runs the card's own bindings.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class UploadDocumentFragmentBindingImpl extends UploadDocumentBinding6  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one included layout: slot 2 inside the root (index 0) is inflated from
        // item_upload_document_option and becomes generalDocumentOption. The size 8 matches the
        // 8-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_upload_document_option"},
            new int[] {2},
            new int[] {R.layout.item_upload_document_option});
        // Views looked up by id take indices 3 to 7. Index 1, the RecyclerView, is found by tag
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.generalDocumentTitleTV, 3);
        sViewsWithIds.put(R.id.separatorView, 4);
        sViewsWithIds.put(R.id.carDocumentTitleTV, 5);
        sViewsWithIds.put(R.id.bottomViewLL, 6);
        sViewsWithIds.put(R.id.applyBTN, 7);
    }

    public UploadDocumentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UploadDocumentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, giving ids 0 to 5 for updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6
            , (ae.branorio.common_ui.customs.CustomLoadingButton) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (ae.branorio.common_ui.binding2.CardInfoBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Links the included card to this binding, so rebind requests from the card go through
        // this binding.
        setContainedBinding(this.generalDocumentOption);
        this.rootLayout.setTag(null);
        this.documentList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the static-values bit. Every mask in executeBindings includes it, so a
                // full invalidation re-reads all five LiveData and sets the fixed button text and
                // divider.
                mDirtyFlags = 0x80L;
        }
        // The included card is invalidated too, so its own bindings are rebuilt on the next pass.
        generalDocumentOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts as pending here, because executeBindings runs
        // it through executeBindingsOn.
        if (generalDocumentOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.valdavel.motor.ui.upload_document.UploadDocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs rather than assigns, so bits already set by LiveData changes are kept. 0x40
            // appears in all five LiveData masks, so a new view model causes every LiveData to be
            // re-fetched and re-registered.
            mDirtyFlags |= 0x40L;
        }
        // 168 is the same id that setVariable accepts, so observers of this binding see the
        // variable change.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included card's LiveData observers follow the same lifecycle owner as
        // this binding's.
        generalDocumentOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration calls: 0 is getInitialLoad, 1 is getNoCarSelected, 2 is
        // getCars, 4 is getAppUser and 5 is getUserDocumentCount; 3 is the included card. An
        // unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onFirstFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSecondFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onDocumentListChanged((androidx.lifecycle.MutableLiveData<java.util.List<app.model.Car>>) object, fieldId);
            case 3 :
                return onUploadOptionChanged((ae.branorio.common_ui.binding2.CardInfoBinding) object, fieldId);
            case 4 :
                return onDocumentChanged((androidx.lifecycle.MutableLiveData<app.model.AppUser>) object, fieldId);
            case 5 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onUploadOptionChanged(ae.branorio.common_ui.binding2.CardInfoBinding UploadOption, int fieldId) {
        // Only a whole-object change (field id 0) sets the bit and returns true, which makes
        // ViewDataBinding request a rebind. Any other field id returns false and changes nothing.
        // The handlers below follow the same pattern, each with its own bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDocumentChanged(androidx.lifecycle.MutableLiveData<app.model.AppUser> Document, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDocumentListChanged(androidx.lifecycle.MutableLiveData<java.util.List<app.model.Car>> DocumentList, int fieldId) {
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
    private boolean onSecondFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SecondFlag, int fieldId) {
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
    private boolean onFirstFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FirstFlag, int fieldId) {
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
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        java.lang.Boolean secondFlagGet = null;
        java.lang.Boolean firstFlagGet = null;
        androidx.lifecycle.LiveData<java.lang.String> titleGet = null;
        com.valdavel.motor.ui.upload_document.UploadDocumentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<app.model.Car>> documentList = null;
        app.model.AppUser documentGet = null;
        java.lang.String titleGet1 = null;
        java.util.List<app.model.Car> documentListGet = null;
        androidx.lifecycle.LiveData<app.model.AppUser> document = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> firstFlag = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> secondFlag = null;

        // 0xf7 is every bit except 0x8. A change reported by the included card alone therefore
        // reads no LiveData here, but the card's own bindings still run at the end.
        if ((dirtyFlags & 0xf7L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                        // Fetched again and re-registered on each matching pass, so the observer
                        // follows whichever LiveData the current view model returns. A null view
                        // model registers null, which drops the previous observer.
                        firstFlag = (viewModel != null) ? viewModel.getInitialLoad() : null;
                        updateLiveDataRegistration(0, firstFlag);
                        if (firstFlag != null) {
                            // getValue can still be null if the LiveData has no value yet; that
                            // null is passed on to the card unchanged.
                            firstFlagGet = firstFlag.getValue();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                        secondFlag = (viewModel != null) ? viewModel.getNoCarSelected() : null;
                        updateLiveDataRegistration(1, secondFlag);
                        if (secondFlag != null) {
                            secondFlagGet = secondFlag.getValue();
                        }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                        documentList = (viewModel != null) ? viewModel.getCars() : null;
                        updateLiveDataRegistration(2, documentList);
                        if (documentList != null) {
                            documentListGet = documentList.getValue();
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                        document = (viewModel != null) ? viewModel.getAppUser() : null;
                        updateLiveDataRegistration(4, document);
                        if (document != null) {
                            documentGet = document.getValue();
                        }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                        // Local id 5 and bit 0x20 belong to getUserDocumentCount, whose String
                        // value becomes the card title.
                        titleGet = (viewModel != null) ? viewModel.getUserDocumentCount() : null;
                        updateLiveDataRegistration(5, titleGet);
                        if (titleGet != null) {
                            titleGet1 = titleGet.getValue();
                        }
            }
        }
        // Example: only the count LiveData changes, so dirtyFlags is 0x20. 0x20 & 0xe0 is
        // non-zero, so setTitle runs. The 0xc1, 0xc2, 0xc4 and 0xd0 tests each give zero, so those
        // setters are skipped.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.generalDocumentOption.setTitle(titleGet1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.generalDocumentOption.setShowIcon(firstFlagGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.generalDocumentOption.setCard(documentGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.generalDocumentOption.setShowBadge(secondFlagGet);
        }
        // Runs only on a full invalidation, because no handler or setter other than invalidateAll
        // sets 0x80.
        if ((dirtyFlags & 0x80L) != 0) {

            this.generalDocumentOption.setButtonText(getRoot().getResources().getString(R.string.document_user_document_title));
            this.generalDocumentOption.setShowDivider(Boolean.TRUE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The list gets its items through a binding adapter function. It receives null when
            // the view model, the LiveData or its value is null.
            ae.branorio.common_ui.binding.RecyclerBindingsKt.bindUploadDocumentOptions(this.documentList, documentListGet);
        }
        // Runs the included card's pending bindings after the setters above, so the card binds
        // with this pass's values.
        executeBindingsOn(generalDocumentOption);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.initialLoad
        flag 1 (0x2L): viewModel.noCarSelected
        flag 2 (0x4L): viewModel.cars
        flag 3 (0x8L): generalDocumentOption
        flag 4 (0x10L): viewModel.appUser
        flag 5 (0x20L): viewModel.issuer
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): static values
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 168. Any other id returns false, so the caller knows the variable does
        // not belong to this layout.
        if (168 == variableId) setViewModel((com.valdavel.motor.ui.upload_document.UploadDocumentViewModel) variable);
        else return false;
        return true;
    }
}
