/*
 * Base binding for a car-details upload form. It exposes two upload widgets, two image previews,
 * title and subtitle text, two buttons, a save container and a progress bar as final fields set
 * once in the constructor. It also declares three bound variables, a form Car, an upload
 * CompletionListener and a CarDetailsViewModel. Their setters are abstract, so a generated
 * subclass does the storing and rebinding, and the getters here read the protected fields back.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CompletionListener;
import ae.branorio.common_ui.customs.CustomUploadImage;
import app.model.Car;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.cardetails.CarDetailsViewModel;

public abstract class CarDetailsFormBinding extends ViewDataBinding {
    public final CustomUploadImage primaryUpload;
    public final TextView titleText;
    public final TextView subtitleText;
    public final CustomUploadImage secondaryUpload;
    public final ImageView firstPreview;
    public final ImageView secondPreview;
    public final Button cancelButton;
    public final FrameLayout carDetailsSaveLL;
    public final Button positiveBtn;
    public final ProgressBar progressBar;
    protected CompletionListener uploadState;
    protected CarDetailsViewModel carDetailsViewModel;
    protected Car formData;


    /**
     * The generated subclass passes the views in this parameter order, and each kept view is
     * copied into a final field under its own name; for example carDetailsAddImageIV becomes
     * primaryUpload. Reordering the parameters would silently mismatch views and fields.
     */
    protected CarDetailsFormBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomUploadImage carDetailsAddImageIV, TextView carDetailsBottomTextTV, TextView carDetailsImageTitleTV, TextView carDetailsPlateNumberFL, ConstraintLayout carDetailsPlateNumberLL, TextView carDetailsPlateNumberTV, CustomUploadImage carDetailsPorLogbookImageIV, ImageView firstPreview, ImageView carDetailsPorLogbookPreview, Button carDetailsSaveBT, FrameLayout carDetailsSaveLL, Button carUploadCancelButton, ProgressBar carUploadProgress, ScrollView scrollView, TextView customInputTV, View principle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryUpload = carDetailsAddImageIV;
        this.titleText = carDetailsBottomTextTV;
        this.subtitleText = carDetailsImageTitleTV;
        this.secondaryUpload = carDetailsPorLogbookImageIV;
        this.firstPreview = firstPreview;
        this.secondPreview = carDetailsPorLogbookPreview;
        this.cancelButton = carDetailsSaveBT;
        this.carDetailsSaveLL = carDetailsSaveLL;
        this.positiveBtn = carUploadCancelButton;
        this.progressBar = carUploadProgress;
    }

    /**
     * Stores and rebinds nothing here; a concrete binding must implement how a new Car reaches the
     * views.
     */
    public abstract void setFormData(Car formData);

    public abstract void setUploadState(CompletionListener uploadState);

    public abstract void setCarDetailsViewModel(CarDetailsViewModel carDetailsViewModel);

    /**
     * Returns the protected formData field. No code in this class assigns it, so it reads null
     * until a subclass writes it; the same holds for getUploadState and getCarDetailsViewModel.
     */
    public Car getFormData() {
        return formData;
    }

    public CompletionListener getUploadState() {
        return uploadState;
    }

    public CarDetailsViewModel getCarDetailsViewModel() {
        return carDetailsViewModel;
    }
}
