/*
 * Abstract data-binding base for a layout made of many text rows, arrow icons and collapsible
 * section containers, plus an included user header. It exposes each view as a public final field
 * and holds two variables, an AppUser and a Boolean, for a concrete binding to store and bind. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * copies the view arguments into the fields.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.AppUser;

public abstract class GenericBindingBase extends ViewDataBinding {
	/**
	 * Protected slots a subclass can keep the values given to setData and setShown in; both start
	 * null.
	 */
	protected AppUser mData;
	protected Boolean mShown;
	public final TextView aboutUsTV;
	public final TextView logoutTV;
	public final TextView appraisalTV;
	public final TextView askFordTV;
	public final TextView offersTV;
	public final LinearLayout brandsAndModelsLL;
	public final TextView actionTV6;
	public final ImageView brandsArrowIV;
	public final TextView brandsTV;
	public final TextView consumerRightsTV;
	public final TextView supportTV;
	public final TextView favouritesTV;
	public final TextView profileTV;
	public final TextView eventsTV;
	public final TextView financeCalculatorTV;
	public final ImageView facebookTV;
	public final ImageView instagramTV;
	public final ImageView generalInfoArrowIV;
	public final LinearLayout generalInfoLL;
	public final TextView titleTV;
	public final TextView phoneTV;
	public final TextView documentsTV;
	public final TextView couponsTV;
	public final TextView nameTV;
	public final TextView rateAppTV;
	public final TextView notificationsTV;
	public final TextView myServicesTV;
	public final TextView settingsTV;
	/**
	 * Binding of an included layout rather than a plain view.
	 */
	public final ViewModelBinding userHeader;
	public final ImageView userInfoArrowIV;
	public final ConstraintLayout userInfoTitleLL;
	public final LinearLayout userInfoLL;
	public final TextView footerTV2;
	public final TextView vehicleCustomizationTV;
	public final ImageView vehicleInfoArrowIV;
	public final LinearLayout vehicleInfoLL;
	public final TextView sendTV;
	public final ConstraintLayout brandsAndModelsTitleLL;
	public final ConstraintLayout generalInfoTitleLL;
	public final ConstraintLayout vehicleInfoTitleLL;

	/**
	 * Arguments are matched to fields by the assignments below, not by name: for example, noteTV
	 * is stored as consumerRightsTV and closeIV as facebookTV. A caller must therefore pass each
	 * view in the position of the field it is meant for.
	 */
	protected GenericBindingBase(Object bindingComponent, View root, int localFieldCount,
			TextView actionTV1, TextView actionTV2, TextView actionTV3, TextView actionTV4,
			TextView actionTV5, ConstraintLayout constraintLayout, LinearLayout contentLL,
			TextView actionTV6, ImageView arrowIV, TextView actionTV7, TextView noteTV,
			TextView priceTV, TextView websiteTV, TextView addressTV, TextView emailTV,
			TextView descriptionTV, ImageView closeIV, ImageView logoIV, TextView textView,
			ImageView photoIV, ConstraintLayout constraintLayout2, LinearLayout footerLL,
			TextView titleTV, TextView phoneTV, LinearLayout linearLayout, TextView labelTV,
			TextView headerTV, TextView nameTV, TextView subtitleTV, TextView hoursTV,
			ScrollView scrollView, TextView footerTV1, ViewModelBinding emailInclude,
			ImageView footerIV, ConstraintLayout rootLayout, LinearLayout sendLL,
			TextView footerTV2, TextView actionTV8, ImageView iconIV,
			ConstraintLayout constraintLayout3, LinearLayout buttonsLL, TextView sendTV, TextView rowTV) {
		// localFieldCount sets how many observed slots ViewDataBinding reserves for the subclass.
		super(bindingComponent, root, localFieldCount);
		this.aboutUsTV = actionTV1;
		this.logoutTV = actionTV2;
		this.appraisalTV = actionTV3;
		this.askFordTV = actionTV4;
		this.offersTV = actionTV5;
		this.brandsAndModelsLL = contentLL;
		this.actionTV6 = actionTV6;
		this.brandsArrowIV = arrowIV;
		this.brandsTV = actionTV7;
		this.consumerRightsTV = noteTV;
		this.supportTV = priceTV;
		this.favouritesTV = websiteTV;
		this.profileTV = addressTV;
		this.eventsTV = emailTV;
		this.financeCalculatorTV = descriptionTV;
		this.facebookTV = closeIV;
		this.instagramTV = logoIV;
		this.generalInfoArrowIV = photoIV;
		this.generalInfoLL = footerLL;
		this.titleTV = titleTV;
		this.phoneTV = phoneTV;
		this.documentsTV = labelTV;
		this.couponsTV = headerTV;
		this.nameTV = nameTV;
		this.rateAppTV = subtitleTV;
		// rowTV, the last argument, fills notificationsTV, so the assignment order does not follow
		// the argument order.
		this.notificationsTV = rowTV;
		this.myServicesTV = hoursTV;
		this.settingsTV = footerTV1;
		this.userHeader = emailInclude;
		this.userInfoArrowIV = footerIV;
		this.userInfoTitleLL = rootLayout;
		this.userInfoLL = sendLL;
		this.footerTV2 = footerTV2;
		this.vehicleCustomizationTV = actionTV8;
		this.vehicleInfoArrowIV = iconIV;
		this.vehicleInfoLL = buttonsLL;
		this.sendTV = sendTV;
		this.brandsAndModelsTitleLL = constraintLayout;
		this.generalInfoTitleLL = constraintLayout2;
		this.vehicleInfoTitleLL = constraintLayout3;
	}

	/**
	 * Both setters are left to the subclass, which decides how each value is stored and when views
	 * rebind.
	 */
	public abstract void setShown(Boolean shown);

	public abstract void setData(AppUser data);
}
