/*
 * Base binding for an upload-document sheet with two icons, two RelativeLayout areas and title and
 * subtitle texts. Its variable is an RxJava PublishSubject of UploadDocumentBottomSheet.ClickType
 * rather than a view model.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.upload_document.UploadDocumentBottomSheet;

public abstract class UploadDocumentBinding5 extends ViewDataBinding {
    // variables
    protected io.reactivex.subjects.PublishSubject<UploadDocumentBottomSheet.ClickType> mViewModel;
    // views
    public final ImageView closeIcon;
    public final ImageView documentIcon;
    public final RelativeLayout uploadLayout;
    public final TextView titleText;
    public final RelativeLayout actionLayout;
    public final TextView subtitleText;

    protected UploadDocumentBinding5(Object bindingComponent, View root, int localFieldCount
        , ImageView closeIcon
        , ImageView documentIcon
        , RelativeLayout uploadLayout
        , TextView titleText
        , ImageView uploadingIcon
        , RelativeLayout actionLayout
        , TextView subtitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.documentIcon = documentIcon;
        this.uploadLayout = uploadLayout;
        this.titleText = titleText;
        this.actionLayout = actionLayout;
        this.subtitleText = subtitleText;
    }

    /**
     * A PublishSubject sends each item only to the observers subscribed at that moment. Anything
     * that listens for ClickType values must subscribe before values are pushed, or those values
     * are missed.
     */
    public abstract void setViewModel(io.reactivex.subjects.PublishSubject<UploadDocumentBottomSheet.ClickType> ViewModel);

    /**
     * Returns the stored subject, which is null until one is assigned.
     */
    public io.reactivex.subjects.PublishSubject<UploadDocumentBottomSheet.ClickType> getViewModel() {
        return mViewModel;
    }
}
