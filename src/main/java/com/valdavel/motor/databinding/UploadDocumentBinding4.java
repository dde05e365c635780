/*
 * Binds the upload-document screen to an UploadDocumentViewModel, driving four included bindings
 * and documentLabel from six of the model's LiveData values. Each change source owns one bit in
 * dirtyFlags: LiveData and included-binding callbacks set bits through onFieldChange, while
 * setUploadViewModel and invalidateAll set the top two bits and request a rebind. executeBindings
 * takes and clears the bits, re-reads only the LiveData whose masks match, re-registers their
 * observers, pushes the values into views and finally runs the included bindings.
 * setLifecycleOwner, invalidateAll and hasPendingBindings forward to the four included bindings so
 * they stay in step with this one.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.binding2.CardInfoBinding;
import ae.branorio.common_ui.binding2.LoadingBinding;
import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model.AppUser;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.upload_document.UploadDocumentViewModel;

/**
 * Layout binding for upload document screen.
 */
public class UploadDocumentBinding4 extends UploadDocumentBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Ten slots in all; setIncludes puts the four included layouts, in list order, into slots
        // 2 to 5 under the root at slot 0, which is why the constructor casts os[2] and os[3] to
        // CardInfoBinding, os[4] to LoadingBinding and os[5] to ServiceInfoBinding.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0,
                new String[]{
                        "item_upload_document_option",
                        "item_upload_document_option",
                        "layout_upload_button",
                        "layout_uploaded_document"
                },
                new int[]{2, 3, 4, 5},
                new int[]{
                        R.layout.item_upload_document_option,
                        R.layout.item_upload_document_option,
                        R.layout.layout_upload_button,
                        R.layout.layout_uploaded_document
                });
        // Slots 6 to 9 are filled by id lookup; slots 0 and 1 appear in neither table and are the
        // views mapBindings locates by their binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.uploadDocumentTitleTV, 6);
        viewsWithIds.put(R.id.barrier, 7);
        viewsWithIds.put(R.id.bottomViewLL, 8);
        viewsWithIds.put(R.id.applyBTN, 9);
    }

    /**
     * One bit per change source: 1, 2, 4, 16, 64 and 128 for the LiveData in slots 0, 1, 2, 4, 6
     * and 7; 8, 32, 256 and 512 for the included bindings in slots 3, 5, 8 and 9; 1024 for a new
     * view model; 2048 for a full invalidate. Every write after construction happens under
     * synchronized (this).
     */
    private long dirtyFlags;

    public UploadDocumentBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private UploadDocumentBinding4(DataBindingComponent bindingComponent, View root, Object[] os) {
        // Each os index must match both the cast type and the parameter position of the super
        // constructor; a wrong index either throws ClassCastException or silently binds the wrong
        // view.
        super(bindingComponent, root, 10, (CustomLoadingButton) os[9], (Barrier) os[7], (LinearLayout) os[8], (CardInfoBinding) os[3], (CustomFloatingLabel) os[1], (CardInfoBinding) os[2], (ConstraintLayout) os[0], (LoadingBinding) os[4], (TextView) os[6], (ServiceInfoBinding) os[5]);
        // Overwritten by invalidateAll at the end of the constructor, which assigns 2048, so the
        // first pass sees only the full-invalidate bit.
        this.dirtyFlags = -1L;
        setContainedBinding(this.backDocumentCard);
        this.documentLabel.setTag(null);
        setContainedBinding(this.frontDocumentCard);
        this.rootLayout.setTag(null);
        setContainedBinding(this.uploadDocumentBTN);
        setContainedBinding(this.uploadedDocument);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, dropping pending bits; nothing is lost because 2048 lies inside
        // every mask executeBindings tests, so every LiveData is re-read and every view, including
        // the constant setup, is rebound.
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        this.frontDocumentCard.invalidateAll();
        this.backDocumentCard.invalidateAll();
        this.uploadDocumentBTN.invalidateAll();
        this.uploadedDocument.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under, and each case casts to that
        // slot's type, so these numbers must match the slots passed to updateLiveDataRegistration;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeUploadEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeDocumentTitleText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeUploadVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeUploadButtonState((LoadingBinding) object, fieldId);
            case 4:
                return onChangeDocumentTypeData((androidx.lifecycle.MutableLiveData<AppUser>) object, fieldId);
            case 5:
                return onChangeUploadTitleInput((CardInfoBinding) object, fieldId);
            case 6:
                return onChangeDocumentHint((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeDocumentErrorText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeUploadedDocumentState((ServiceInfoBinding) object, fieldId);
            case 9:
                return onChangeUploadTitleHint((CardInfoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUploadEnabled(androidx.lifecycle.MutableLiveData<Boolean> enabledFlag, int fieldId) {
        // Only a notification whose fieldId equals BR._all sets the bit and returns true; any
        // other fieldId returns false and changes nothing. Every handler below follows this
        // pattern with its own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDocumentTitleText(androidx.lifecycle.MutableLiveData<String> docTitleData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUploadVisible(androidx.lifecycle.MutableLiveData<Boolean> isVisibleUpload, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 is in none of executeBindings' masks, so a pass caused only by it updates no view of
     * this layout and just runs the included bindings; bits 32, 256 and 512 behave the same way.
     */
    private boolean onChangeUploadButtonState(LoadingBinding buttonState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDocumentTypeData(androidx.lifecycle.MutableLiveData<AppUser> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDocumentHint(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDocumentErrorText(androidx.lifecycle.MutableLiveData<String> uploadStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUploadedDocumentState(ServiceInfoBinding uploadInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUploadTitleHint(CardInfoBinding titleBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUploadTitleInput(CardInfoBinding inputBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all four included bindings so they observe with the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.frontDocumentCard.setLifecycleOwner(lifecycleOwner);
        this.backDocumentCard.setLifecycleOwner(lifecycleOwner);
        this.uploadDocumentBTN.setLifecycleOwner(lifecycleOwner);
        this.uploadedDocument.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setUploadViewModel(UploadDocumentViewModel uploadViewModel) {
        // Bit 1024 is inside every per-LiveData mask, so the next pass re-reads all six LiveData
        // from the new model; with a null model each registration is dropped and every derived
        // value falls back to null or false.
        this.mUploadViewModel = uploadViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        // Take-and-clear under the lock: a change that arrives mid-pass sets a fresh bit and
        // triggers another pass instead of being erased when this one ends.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UploadDocumentViewModel viewModel = this.mUploadViewModel;
        String errorText = null;
        Boolean buttonEnabled;
        boolean hasTitleText;
        boolean noTitleText;
        boolean isUploadVisible;
        boolean isUploadHidden;
        AppUser documentType;
        String documentHint;
        // 0xcd7 is the six LiveData bits (0xd7) plus 1024 and 2048 (0xc00); when none is set, the
        // else branch keeps every value at its default and all view blocks below are skipped.
        if ((localDirtyFlags & 0xcd7L) != 0L) {
            // Each block tests its own bit plus 0xc00. Example: a change in slot 0 alone gives
            // dirty flags of 1; 1 & 0xc01 is nonzero, so only the uploading value is read and only
            // uploadDocumentBTN.setLoading runs, while 1 & 0xc02 and the other masks give zero.
            if ((localDirtyFlags & 0xc01L) != 0L) {
                LiveData<Boolean> enabledLive = null;
                if (viewModel != null) {
                    enabledLive = viewModel.getUploading();
                }
                updateLiveDataRegistration(0, enabledLive);
                buttonEnabled = enabledLive == null ? null : enabledLive.getValue();
            } else {
                buttonEnabled = null;
            }
            long titleDirtyFlags = localDirtyFlags & 0xc02L;
            if (titleDirtyFlags != 0L) {
                LiveData<String> titleLive = null;
                if (viewModel != null) {
                    titleLive = viewModel.getDocumentNumber();
                }
                updateLiveDataRegistration(1, titleLive);
                String titleText = titleLive == null ? null : titleLive.getValue();
                // Null and a zero-length value both count as no title. Example: "ABC" gives length
                // 3, so hasTitleText is true and uploadedDocument's root gets true while
                // uploadDocumentBTN's root gets false; null gives 0 and the reverse.
                hasTitleText = (titleText != null ? titleText.length() : 0) != 0;
                if (titleDirtyFlags != 0L) {
                    localDirtyFlags |= hasTitleText ? 8192L : 4096L;
                    localDirtyFlags |= hasTitleText ? 131072L : 65536L;
                }
                noTitleText = !hasTitleText;
            } else {
                noTitleText = false;
                hasTitleText = false;
            }
            long visibilityDirtyFlags = localDirtyFlags & 0xc04L;
            if (visibilityDirtyFlags != 0L) {
                LiveData<Boolean> visibilityLive = null;
                if (viewModel != null) {
                    visibilityLive = viewModel.getNoCarSelected();
                }
                updateLiveDataRegistration(2, visibilityLive);
                // safeUnbox turns a null value into false, so with no model or no value
                // frontDocumentCard's root receives false and backDocumentCard's root receives
                // true.
                isUploadVisible = ViewDataBinding.safeUnbox(visibilityLive == null ? null : visibilityLive.getValue());
                if (visibilityDirtyFlags != 0L) {
                    localDirtyFlags |= isUploadVisible ? 32768L : 16384L;
                    localDirtyFlags |= isUploadVisible ? 524288L : 262144L;
                }
                isUploadHidden = !isUploadVisible;
            } else {
                isUploadHidden = false;
                isUploadVisible = false;
            }
            if ((localDirtyFlags & 0xc10L) != 0L) {
                LiveData<AppUser> typeLive = null;
                if (viewModel != null) {
                    typeLive = viewModel.getAppUser();
                }
                updateLiveDataRegistration(4, typeLive);
                documentType = typeLive == null ? null : typeLive.getValue();
            } else {
                documentType = null;
            }
            if ((localDirtyFlags & 0xc40L) != 0L) {
                LiveData<String> hintLive = null;
                if (viewModel != null) {
                    hintLive = viewModel.getUserDocumentCount();
                }
                updateLiveDataRegistration(6, hintLive);
                documentHint = hintLive == null ? null : hintLive.getValue();
            } else {
                documentHint = null;
            }
            if ((localDirtyFlags & 0xc80L) != 0L) {
                LiveData<String> errorLive = null;
                if (viewModel != null) {
                    errorLive = viewModel.getCarDocumentCount();
                }
                updateLiveDataRegistration(7, errorLive);
                // errorText is assigned only here; otherwise it keeps its initial null.
                if (errorLive != null) {
                    errorText = errorLive.getValue();
                }
            }
        } else {
            errorText = null;
            buttonEnabled = null;
            documentType = null;
            documentHint = null;
            noTitleText = false;
            hasTitleText = false;
            isUploadHidden = false;
            isUploadVisible = false;
        }
        // Both flags come from one value and are always opposite, so the two cards' roots never
        // get the same flag.
        if ((localDirtyFlags & 0xc04L) != 0L) {
            ViewBindings.setVisibleFlag(this.backDocumentCard.getRoot(), isUploadHidden);
            ViewBindings.setVisibleFlag(this.frontDocumentCard.getRoot(), isUploadVisible);
        }
        if ((localDirtyFlags & 0xc80L) != 0L) {
            this.backDocumentCard.setTitle(errorText);
        }
        // Gated on 2048 alone, so this constant setup runs on the first pass and after
        // invalidateAll, but not when only the model or a LiveData changes.
        if ((localDirtyFlags & 2048L) != 0L) {
            this.backDocumentCard.setShowIcon(true);
            this.backDocumentCard.setShowBadge(false);
            this.backDocumentCard.setShowDivider(false);
            this.documentLabel.setEditTextEnabled(true);
            this.documentLabel.setHint(this.documentLabel.getResources().getString(R.string.document_title_placeholder));
            this.documentLabel.setIsEmail(false);
            this.documentLabel.setMinLength(1);
            this.documentLabel.setSubTextContent(this.documentLabel.getResources().getString(R.string.empty_string));
            this.frontDocumentCard.setShowIcon(true);
            this.frontDocumentCard.setShowBadge(false);
            this.frontDocumentCard.setButtonText(getRoot().getResources().getString(R.string.document_user_document_title));
            this.frontDocumentCard.setShowDivider(false);
        }
        if ((localDirtyFlags & 0xc10L) != 0L) {
            this.frontDocumentCard.setCard(documentType);
        }
        if ((localDirtyFlags & 0xc40L) != 0L) {
            this.frontDocumentCard.setTitle(documentHint);
        }
        if ((localDirtyFlags & 0xc01L) != 0L) {
            this.uploadDocumentBTN.setLoading(buttonEnabled);
        }
        if ((localDirtyFlags & 0xc02L) != 0L) {
            ViewBindings.setVisibleFlag(this.uploadDocumentBTN.getRoot(), noTitleText);
            ViewBindings.setVisibleFlag(this.uploadedDocument.getRoot(), hasTitleText);
        }
        // Included bindings run last, after this pass has set their values, so they apply them now
        // rather than on a later pass of their own.
        ViewDataBinding.executeBindingsOn(this.frontDocumentCard);
        ViewDataBinding.executeBindingsOn(this.backDocumentCard);
        ViewDataBinding.executeBindingsOn(this.uploadDocumentBTN);
        ViewDataBinding.executeBindingsOn(this.uploadedDocument);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.frontDocumentCard.hasPendingBindings()) {
            return true;
        }
        if (this.backDocumentCard.hasPendingBindings()) {
            return true;
        }
        if (this.uploadDocumentBTN.hasPendingBindings()) {
            return true;
        }
        if (this.uploadedDocument.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is accepted; any other id returns false and nothing is stored.
        if (168 == variableId) setUploadViewModel((UploadDocumentViewModel) variable);
        else return false;
        return true;
    }
}
