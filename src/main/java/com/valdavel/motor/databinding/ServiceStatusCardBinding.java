/*
 * Shows a car's insurance details in a card: the detail rows come from the car's grouped info, and
 * the card and top icon are hidden unless the car allows sending an insurance renewal. setCardList
 * stores the car, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings clears the flags and reapplies the recycler rows and both visibilities when
 * either bit was set.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;

import com.valdavel.motor.R;

public class ServiceStatusCardBinding extends CardListBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 4 to 14 of the 15-slot array come from ids, and slots 0 to 3 from layout tags.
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
	@NonNull
	private final android.widget.ImageView topIconIV;

	/**
	 * Every bit is set until the constructor's invalidateAll leaves only 0x2.
	 */
	private long mDirtyFlags = -1L;

	public ServiceStatusCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}
	private ServiceStatusCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[8]
			, (android.widget.ImageView) bindings[14]
			, (androidx.recyclerview.widget.RecyclerView) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
			, (android.widget.ImageView) bindings[10]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
			, (android.widget.TextView) bindings[13]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.TextView) bindings[12]
			, (android.widget.ImageView) bindings[6]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[11]
			, (android.view.View) bindings[4]
			, (com.google.android.material.card.MaterialCardView) bindings[3]
			);
		this.cardsRV.setTag(null);
		// Slot 1, the top icon, is kept in this class, which sets its visibility together with the
		// card's.
		this.topIconIV = (android.widget.ImageView) bindings[1];
		this.topIconIV.setTag(null);
		this.footerLayout.setTag(null);
		this.cardView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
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
	public void setCardList(@Nullable app.model.Car CardList) {
		// mCardModel is the field executeBindings reads; property id 23 matches the id setVariable
		// accepts.
		this.mCardModel = CardList;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(23);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count is 0, so no observable field reports changes here.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		app.model.Car cardModel = this.mCardModel;
		// Starts at 0, the value of View.VISIBLE, and becomes GONE only when renewal sending is
		// false or null.
		int cardViewVISIBILITYCardModelCa = 0;
		java.util.List<app.model.KeyValue> cardModelGroupedCarInfoInsuranceDetails = null;
		long cardModelDirtyFlags = dirtyFlags & 0x3L;
		if (cardModelDirtyFlags != 0) {
			app.model.GroupedCarInfo cardModelGroupedCarInfo;
			java.lang.Boolean cardModelCanSendRenewalInsurance;
			if (cardModel != null) {
				cardModelGroupedCarInfo = cardModel.getGroupedCarInfo();
				cardModelCanSendRenewalInsurance = cardModel.getCanSendRenewalInsurance();
			}
			else {
				cardModelCanSendRenewalInsurance = null;
				cardModelGroupedCarInfo = null;
			}
			// A missing grouped info leaves the details list null, and that null is still passed
			// to the recycler binding.
			if (cardModelGroupedCarInfo != null) {
				cardModelGroupedCarInfoInsuranceDetails = cardModelGroupedCarInfo.getInsuranceDetails();
			}
			// safeUnbox maps a null Boolean to false, so true keeps the card visible while false
			// or a missing flag hides it.
			boolean cardModelUnboxcardModelCanSendRenewalInsurance = ViewDataBinding.safeUnbox(cardModelCanSendRenewalInsurance);
			if (cardModelDirtyFlags != 0) {
				if (cardModelUnboxcardModelCanSendRenewalInsurance) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}
			if (!cardModelUnboxcardModelCanSendRenewalInsurance) {
				cardViewVISIBILITYCardModelCa = android.view.View.GONE;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			RecyclerBindingsKt.bindVehicleDetailRows(this.cardsRV, cardModelGroupedCarInfoInsuranceDetails);
			// The top icon and the card always receive the same visibility value.
			this.topIconIV.setVisibility(cardViewVISIBILITYCardModelCa);
			this.cardView.setVisibility(cardViewVISIBILITYCardModelCa);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) setCardList((app.model.Car) variable);
        else return false;
        return true;
    }
}
