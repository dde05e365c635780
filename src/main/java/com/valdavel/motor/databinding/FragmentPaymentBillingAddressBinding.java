/*
 * Binds the billing address form. Two address-line inputs and an emirate dropdown get fixed hints,
 * validation settings and error texts on a full refresh. No variable drives any view: setVariable
 * accepts no id, onFieldChange observes nothing, and setViewModel only stores the model, without
 * setting a dirty bit or requesting a rebind. The only dirty bit in use is 0x2, which
 * invalidateAll sets.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLabeledDropdown;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.paymentform.PaymentFormViewModel;

public class FragmentPaymentBillingAddressBinding extends PaymentFormBinding {

    /**
     * Null because this layout has no include tags for mapBindings to resolve.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * The scroll view and the title text have ids but no expressions, and take slots 4 and 5;
     * slots 0 to 3 hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.yourBillingAddressTV, 5);
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public FragmentPaymentBillingAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentBillingAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero observed local fields, which matches onFieldChange returning false for every id.
        super(bindingComponent, root, 0
            , (CustomFloatingLabel) bindings[1]
            , (CustomFloatingLabel) bindings[2]
            , (CustomLabeledDropdown) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[5]
            );
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.emirateDropDown.setTag(null);
        this.parentCL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings checks in this class.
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
    public void setViewModel(PaymentFormViewModel ViewModel) {
        // Only stores the model: with no dirty bit and no requestRebind, no view is updated from
        // it here.
        this.mViewModel = ViewModel;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value in this block is a constant, so it runs only after invalidateAll; running it
        // again only reapplies the same settings.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.firstLabel.setEditTextEnabled(true);
            this.firstLabel.setHint(firstLabel.getResources().getString(R.string.payment_billing_addressline1));
                    this.firstLabel.setIsEmail(false);
                    // Both address lines get the same settings: editable, not an email field, a
                    // minimum length of 3, an empty sub-text and the shared address-line error
                    // text.
                    this.firstLabel.setMinLength(3);
            this.firstLabel.setSubTextContent(firstLabel.getResources().getString(R.string.empty_string));
            this.firstLabel.setSubTextErrorContent(firstLabel.getResources().getString(R.string.payment_form_address_line_error_info));
                    this.secondLabel.setEditTextEnabled(true);
            this.secondLabel.setHint(secondLabel.getResources().getString(R.string.payment_billing_addressline2));
                    this.secondLabel.setIsEmail(false);
                    this.secondLabel.setMinLength(3);
            this.secondLabel.setSubTextContent(secondLabel.getResources().getString(R.string.empty_string));
            this.secondLabel.setSubTextErrorContent(secondLabel.getResources().getString(R.string.payment_form_address_line_error_info));
            // The dropdown gets an empty comment and a hint from resources.
            this.emirateDropDown.setComment("");
            this.emirateDropDown.setHint(emirateDropDown.getResources().getString(R.string.payment_billing_emirate));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this binding handles no layout variables.
        return false;
    }
}
