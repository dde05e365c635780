/*
 * Binds a car's service and warranty card. The Car variable supplies a list of key-value rows for
 * the RecyclerView and a flag that shows or hides both an image and a card view. Setting the car
 * sets bit 0x1 and invalidateAll sets 0x2; executeBindings reads the car's values when either bit
 * is set (mask 0x3). With a null car, the list input is null and both views are hidden. The other
 * views with ids are mapped only so that the base class can hold them.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import app.model.Car;
import app.model.GroupedCarInfo;
import app.model.KeyValue;

public class LayoutCarExtendWarrantyBinding extends ServicesListBinding2 {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expression take slots 4 to 14 of the 15-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vLine, 4);
        sViewsWithIds.put(R.id.mainContentCL, 5);
        sViewsWithIds.put(R.id.serviceStatusIcon, 6);
        sViewsWithIds.put(R.id.serviceStatusTV, 7);
        sViewsWithIds.put(R.id.arrowBtnIV, 8);
        sViewsWithIds.put(R.id.hiddenSectionCL, 9);
        sViewsWithIds.put(R.id.iconIV, 10);
        sViewsWithIds.put(R.id.titleTV, 11);
        sViewsWithIds.put(R.id.serviceLocation, 12);
        sViewsWithIds.put(R.id.nextActionTV, 13);
        sViewsWithIds.put(R.id.arrowIV, 14);
    }

    private long dirtyFlags = -1;
    /**
     * The image in slot 1 has a binding expression but no field in the base class, so this class
     * keeps it.
     */
    private final ImageView mboundView1;

    public LayoutCarExtendWarrantyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutCarExtendWarrantyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero observed local fields; nothing inside Car is watched for changes.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[14]
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[12]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (View) bindings[4]
            , (MaterialCardView) bindings[3]
            );
        this.recyclerView.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.footerLayout.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(Car ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The defaults apply when the car is null: the flag stays false, which maps to GONE, and
        // the row list stays null.
        boolean viewModelCanSendExtendedWarranty = false;
        List<KeyValue> viewModelGroupedCarInfoServiceAndWarranty = null;
        Car viewModel = this.mViewModel;
        int viewModelCanSendExtendedWarrantyViewVISIBLEViewGONE = 0;
        GroupedCarInfo viewModelGroupedCarInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null car the reads are skipped and the defaults above are used.
                    if (viewModel != null) {
                        // read viewModel.canSendExtendedWarranty
                        viewModelCanSendExtendedWarranty = viewModel.getCanSendExtendedWarranty();
                        // read viewModel.groupedCarInfo
                        viewModelGroupedCarInfo = viewModel.getGroupedCarInfo();
                    }
                // Sets 0x8 when the flag is true and 0x4 when it is false, recording which branch
                // of the visibility expression was chosen.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelCanSendExtendedWarranty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read viewModelCanSendExtendedWarranty ? View.VISIBLE : View.GONE
                    viewModelCanSendExtendedWarrantyViewVISIBLEViewGONE = ((viewModelCanSendExtendedWarranty) ? (View.VISIBLE) : (View.GONE));


                // A null grouped info leaves the row list null.
                if (viewModelGroupedCarInfo != null) {
                    // read viewModel.groupedCarInfo.serviceAndWarranty
                    viewModelGroupedCarInfoServiceAndWarranty = viewModelGroupedCarInfo.getServiceAndWarranty();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The list, which may be null, goes to bindVehicleDetailRows; how null is handled is
            // up to that adapter.
            RecyclerBindingsKt.bindVehicleDetailRows(this.recyclerView, viewModelGroupedCarInfoServiceAndWarranty);
            // The image and the card always receive the same visibility value.
            this.mboundView1.setVisibility(viewModelCanSendExtendedWarrantyViewVISIBLEViewGONE);
            this.cardView.setVisibility(viewModelCanSendExtendedWarrantyViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 23 is handled; any other id returns false.
        if (23 == variableId) setViewModel((Car) variable);
        else return false;
        return true;
    }
}
