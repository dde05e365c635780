/*
 * Abstract binding for a document upload screen. It exposes a submit button, a document label, a
 * root layout and four included bindings: front and back document cards, an upload panel and an
 * uploaded-document panel. It also has an UploadDocumentViewModel variable whose setter a subclass
 * implements.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding2.CardInfoBinding;
import ae.branorio.common_ui.binding2.LoadingBinding;
import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import com.valdavel.motor.ui.upload_document.UploadDocumentViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class UploadDocumentBinding3 extends ViewDataBinding {

    protected UploadDocumentViewModel mUploadViewModel;

    public final CustomLoadingButton applyBTN;
    /**
     * CardInfoBinding is an included layout's binding, so the card's views are reached through it;
     * the same holds for the other binding-typed fields.
     */
    public final CardInfoBinding frontDocumentCard;
    public final CustomFloatingLabel documentLabel;
    public final CardInfoBinding backDocumentCard;
    public final ConstraintLayout rootLayout;
    public final LoadingBinding uploadDocumentBTN;
    public final ServiceInfoBinding uploadedDocument;

    /**
     * Fields are filled by name mapping rather than same name: submitButton into applyBTN,
     * uploadPanel into uploadDocumentBTN and progressPanel into uploadedDocument.
     */
    protected UploadDocumentBinding3(
            Object localObject, View localView, int layoutId, CustomLoadingButton submitButton, Barrier documentsExpertBarrier, LinearLayout documentsLayout, CardInfoBinding frontDocumentCard, CustomFloatingLabel documentLabel, CardInfoBinding backDocumentCard, ConstraintLayout rootLayout, LoadingBinding uploadPanel, TextView uploadSubtitle, ServiceInfoBinding progressPanel) {
        super(localObject, localView, layoutId);
        this.applyBTN = submitButton;
        this.frontDocumentCard = frontDocumentCard;
        this.documentLabel = documentLabel;
        this.backDocumentCard = backDocumentCard;
        this.rootLayout = rootLayout;
        this.uploadDocumentBTN = uploadPanel;
        this.uploadedDocument = progressPanel;
    }

    /**
     * Abstract: getUploadViewModel only reflects the value if the subclass writes it to
     * mUploadViewModel.
     */
    public abstract void setUploadViewModel(UploadDocumentViewModel uploadViewModel);

    /**
     * Returns mUploadViewModel as stored; it is null until assigned.
     */
    public UploadDocumentViewModel getUploadViewModel() {
        return mUploadViewModel;
    }
}
