package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.AppUser;

/**
 * Abstract base that holds the view references of one layout. Subclasses supply setData, setShown
 * and the actual binding.
 */
public abstract class GenericBindingBase extends ViewDataBinding {
	/**
	 * Nothing here writes these fields, so they stay null until a subclass sets them. mShown is
	 * boxed, so unboxing it while it is unset throws.
	 */
	protected AppUser mData;
	protected Boolean mShown;
	public final TextView actionTV1;
	public final TextView actionTV2;
	public final TextView actionTV3;
	public final TextView actionTV4;
	public final TextView actionTV5;
	public final LinearLayout contentLL;
	public final TextView actionTV6;
	public final ImageView arrowIV;
	public final TextView actionTV7;
	public final TextView noteTV;
	public final TextView priceTV;
	public final TextView websiteTV;
	public final TextView addressTV;
	public final TextView emailTV;
	public final TextView descriptionTV;
	public final ImageView closeIV;
	public final ImageView logoIV;
	public final ImageView photoIV;
	public final LinearLayout footerLL;
	public final TextView titleTV;
	public final TextView phoneTV;
	public final TextView labelTV;
	public final TextView headerTV;
	public final TextView nameTV;
	public final TextView subtitleTV;
	public final TextView hoursTV;
	public final TextView footerTV1;
	/**
	 * This is a nested binding, not a view, unlike the fields around it.
	 */
	public final ViewModelBinding emailInclude;
	public final ImageView footerIV;
	public final ConstraintLayout rootLayout;
	public final LinearLayout sendLL;
	public final TextView footerTV2;
	public final TextView actionTV8;
	public final ImageView iconIV;
	public final LinearLayout buttonsLL;
	public final TextView sendTV;

	/**
	 * Arguments are positional, and many neighbours share a type. A subclass that passes two
	 * TextViews in swapped order still compiles but wires the wrong views.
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
			ConstraintLayout constraintLayout3, LinearLayout buttonsLL, TextView sendTV) {
		// localFieldCount sizes the observer slots a subclass may register, so it must cover every
		// local field id that subclass uses.
		super(bindingComponent, root, localFieldCount);
		this.actionTV1 = actionTV1;
		this.actionTV2 = actionTV2;
		this.actionTV3 = actionTV3;
		this.actionTV4 = actionTV4;
		this.actionTV5 = actionTV5;
		this.contentLL = contentLL;
		this.actionTV6 = actionTV6;
		this.arrowIV = arrowIV;
		this.actionTV7 = actionTV7;
		this.noteTV = noteTV;
		this.priceTV = priceTV;
		this.websiteTV = websiteTV;
		this.addressTV = addressTV;
		this.emailTV = emailTV;
		this.descriptionTV = descriptionTV;
		this.closeIV = closeIV;
		this.logoIV = logoIV;
		this.photoIV = photoIV;
		this.footerLL = footerLL;
		this.titleTV = titleTV;
		this.phoneTV = phoneTV;
		this.labelTV = labelTV;
		this.headerTV = headerTV;
		this.nameTV = nameTV;
		this.subtitleTV = subtitleTV;
		this.hoursTV = hoursTV;
		this.footerTV1 = footerTV1;
		this.emailInclude = emailInclude;
		this.footerIV = footerIV;
		this.rootLayout = rootLayout;
		this.sendLL = sendLL;
		this.footerTV2 = footerTV2;
		this.actionTV8 = actionTV8;
		this.iconIV = iconIV;
		this.buttonsLL = buttonsLL;
		this.sendTV = sendTV;
	}

	public abstract void setShown(Boolean shown);

	public abstract void setData(AppUser data);
}
