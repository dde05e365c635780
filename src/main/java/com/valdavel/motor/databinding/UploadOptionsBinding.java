/*
 * Turns taps on six views of an upload options sheet into ClickType values emitted on an RxJava
 * PublishSubject. Each view gets its own BindingClickListener with an id from 1 to 6, attached
 * once on the full-rebind pass. onClick maps the id to a ClickType and calls onNext on whichever
 * subject is set at tap time. No observable fields are tracked, so only invalidateAll and
 * setViewModel request a pass.
 */
package com.valdavel.motor.databinding;

import com.valdavel.motor.ui.upload_document.UploadDocumentBottomSheet.ClickType;
import com.valdavel.motor.generated.callback.BindingClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class UploadOptionsBinding extends UploadDocumentBinding5 implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // miniBarIV has no binding expression, so it is found by id and kept at index 7.
        sViewsWithIds.put(R.id.miniBarIV, 7);
    }

    private final ConstraintLayout layoutRoot;
    /**
     * Six callbacks with ids 1 to 6 are created once; the id each carries picks the ClickType in
     * onClick.
     */
    private final View.OnClickListener mUploadCallback6;
    private final View.OnClickListener mUploadCallback4;
    private final View.OnClickListener mUploadCallback5;
    private final View.OnClickListener mUploadCallback2;
    private final View.OnClickListener mUploadCallback3;
    private final View.OnClickListener mUploadCallback1;
    /**
     * Bit 0 marks a new subject and bit 1 a full rebind; the constructor's invalidateAll replaces
     * this -1 with 2.
     */
    private long mDirtyFlags = -1L;

    public UploadOptionsBinding(DataBindingComponent component, View root) {
        // 8 entries: the root at 0, the six clickable views at 1 to 6 and miniBarIV at 7.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private UploadOptionsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 means no local observable fields, so onFieldChange never has anything to report.
        super(component, root, 0, (ImageView) bindings[6], (ImageView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[2], (ImageView) bindings[7], (RelativeLayout) bindings[4], (TextView) bindings[5]);
        this.closeIcon.setTag(null);
        this.documentIcon.setTag(null);
        this.uploadLayout.setTag(null);
        this.titleText.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.subtitleText.setTag(null);
        this.actionLayout.setTag(null);
        setRootTag(root);
        this.mUploadCallback6 = new BindingClickListener(this, 6);
        this.mUploadCallback4 = new BindingClickListener(this, 4);
        this.mUploadCallback5 = new BindingClickListener(this, 5);
        this.mUploadCallback2 = new BindingClickListener(this, 2);
        this.mUploadCallback3 = new BindingClickListener(this, 3);
        this.mUploadCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit executeBindings tests, so this is what attaches the listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(io.reactivex.subjects.PublishSubject<ClickType> viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0 leads to a pass that changes nothing; onClick reads mViewModel on each tap, so
            // the existing listeners already reach the new subject.
            this.mDirtyFlags |= 1L;
        }
        // 31 is the same id setVariable accepts.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        io.reactivex.subjects.PublishSubject<ClickType> viewModel;
        ClickType clickType;
        // Callbacks 1-3 pick a file, 4-6 take a photo.
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                clickType = ClickType.CLICK_TYPE_FILE;
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                clickType = ClickType.CLICK_TYPE_FILE;
                break;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                clickType = ClickType.CLICK_TYPE_FILE;
                break;
            case 4:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                clickType = ClickType.CLICK_TYPE_PHOTO;
                break;
            case 5:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                clickType = ClickType.CLICK_TYPE_PHOTO;
                break;
            case 6:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                clickType = ClickType.CLICK_TYPE_PHOTO;
                break;
            default:
                return;
        }

        // A PublishSubject delivers only to observers subscribed at this moment, so a tap with no
        // subscriber is dropped; with no subject set, onClick has already returned. Example: a tap
        // on uploadLayout, wired to callback 1, emits CLICK_TYPE_FILE.
        viewModel.onNext(clickType);

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Wiring does not follow view order: uploadLayout, titleText and documentIcon get
        // callbacks 1 to 3, subtitleText and actionLayout get 4 and 5, and closeIcon gets 6.
        if ((dirtyFlags & 2L) != 0L) {
            this.closeIcon.setOnClickListener(this.mUploadCallback6);
            this.documentIcon.setOnClickListener(this.mUploadCallback3);
            this.uploadLayout.setOnClickListener(this.mUploadCallback1);
            this.titleText.setOnClickListener(this.mUploadCallback2);
            this.subtitleText.setOnClickListener(this.mUploadCallback4);
            this.actionLayout.setOnClickListener(this.mUploadCallback5);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 31 is accepted, and its value must be a PublishSubject of ClickType; other ids
        // return false.
        if (31 == variableId) setViewModel((io.reactivex.subjects.PublishSubject<ClickType>) variable);
        else return false;
        return true;
    }
}
