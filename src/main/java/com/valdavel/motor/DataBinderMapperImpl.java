/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding object,
 * and also maps a view tag string back to its layout id. A static SparseIntArray first turns each
 * known resource id into a dense index from 1 to 170. getDataBinder uses that index to pick one of
 * four switch methods, and each method reads the view's tag to choose among the binding classes
 * tied to that layout, throwing when the tag fits none. The nested LayoutTags map serves
 * getLayoutId, and collectDependencies returns further mappers. Both tables are filled once in
 * static initialisers and only read afterwards, so each layout's index here must match its case
 * label in the switch methods.
 */
package com.valdavel.motor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.valdavel.motor.databinding.ConfirmDialogBinding;
import com.valdavel.motor.databinding.GatePassBinding;
import com.valdavel.motor.databinding.StockCarDetailsBinding;
import com.valdavel.motor.databinding.ActivityCarDetailsBinding;
import com.valdavel.motor.databinding.ModelDetailsBinding;
import com.valdavel.motor.databinding.BrandsBinding;
import com.valdavel.motor.databinding.TwoLineTextItemBinding;
import com.valdavel.motor.databinding.HomeActionsBinding;
import com.valdavel.motor.databinding.PriceInfoBinding;
import com.valdavel.motor.databinding.AboutUsBinding2;
import com.valdavel.motor.databinding.AboutUsBinding3;
import com.valdavel.motor.databinding.AddUserDialogBinding;
import com.valdavel.motor.databinding.InfoItemBinding;
import com.valdavel.motor.databinding.LayoutCarDetailsBinding;
import com.valdavel.motor.databinding.ExtendWarrantyFormBinding2;
import com.valdavel.motor.databinding.HomeActionsBinding2;
import com.valdavel.motor.databinding.CarsListingBinding2;
import com.valdavel.motor.databinding.ImageViewerBinding;
import com.valdavel.motor.databinding.UploadDocumentBinding2;
import com.valdavel.motor.databinding.DialogBinding;
import com.valdavel.motor.databinding.CarFilterBinding;
import com.valdavel.motor.databinding.FerrariPayListBindingImpl;
import com.valdavel.motor.databinding.PlateNumberDialogBindingImpl;
import com.valdavel.motor.databinding.NavHeaderBinding;
import com.valdavel.motor.databinding.InviteUsersBinding;
import com.valdavel.motor.databinding.ContactItemBinding;
import com.valdavel.motor.databinding.WarrantyCardBinding;
import com.valdavel.motor.databinding.AppraisalFormBinding2;
import com.valdavel.motor.databinding.DocusingHintBinding;
import com.valdavel.motor.databinding.ContactFormBinding;
import com.valdavel.motor.databinding.ToolbarTabsBinding;
import com.valdavel.motor.databinding.VehicleCustomizationBinding2;
import com.valdavel.motor.databinding.DialogBinding2;
import com.valdavel.motor.databinding.CarDetailsBindingImpl;
import com.valdavel.motor.databinding.FerrariSignListBindingImpl;
import com.valdavel.motor.databinding.InviteDeactivateBindingImpl;
import com.valdavel.motor.databinding.AppraisalFormBindingImpl;
import com.valdavel.motor.databinding.NavDrawerMenuBinding;
import com.valdavel.motor.databinding.PosBindingImpl;
import com.valdavel.motor.databinding.BookingBinding;
import com.valdavel.motor.databinding.WarrantyCardBinding2;
import com.valdavel.motor.databinding.FerrariDropOffBinding;
import com.valdavel.motor.databinding.BuyOnlineCarStepsBinding;
import com.valdavel.motor.databinding.CouponsBinding;
import com.valdavel.motor.databinding.MainActivityBinding2;
import com.valdavel.motor.databinding.WebViewBinding2;
import com.valdavel.motor.databinding.CarDocumentsDialogBinding;
import com.valdavel.motor.databinding.EditCarMiniBarBinding;
import com.valdavel.motor.databinding.FerrariDropOffBinding2;
import com.valdavel.motor.databinding.TickItemBinding;
import com.valdavel.motor.databinding.TestDriveBinding;
import com.valdavel.motor.databinding.PaymentSummaryBinding;
import com.valdavel.motor.databinding.BuyCarFiltersBinding;
import com.valdavel.motor.databinding.ServiceBookingCalendarBinding;
import com.valdavel.motor.databinding.WarrantyCardBinding3;
import com.valdavel.motor.databinding.BookTestDriveFormBinding;
import com.valdavel.motor.databinding.ServiceStatusCardBinding;
import com.valdavel.motor.databinding.DocumentListBinding2;
import com.valdavel.motor.databinding.ModelFilterBinding2;
import com.valdavel.motor.databinding.VideoPlayerBinding2;
import com.valdavel.motor.databinding.CouponDialogBinding;
import com.valdavel.motor.databinding.ImageItemBinding;
import com.valdavel.motor.databinding.BookingCalendarBinding;
import com.valdavel.motor.databinding.BookTestDriveFormBinding2;
import com.valdavel.motor.databinding.BookTestDriveMapBinding;
import com.valdavel.motor.databinding.BookTestDriveSearchBinding;
import com.valdavel.motor.databinding.FragmentNotificationOptionsBinding;
import com.valdavel.motor.databinding.FragmentServiceSummaryBinding;
import com.valdavel.motor.databinding.WarrantyCardBinding4;
import com.valdavel.motor.databinding.AvailableLocationBinding;
import com.valdavel.motor.databinding.LeasingBinding;
import com.valdavel.motor.databinding.MapSearchBinding;
import com.valdavel.motor.databinding.DocusignBinding;
import com.valdavel.motor.databinding.NotificationCenterBinding2;
import com.valdavel.motor.databinding.BuyCarBinding3;
import com.valdavel.motor.databinding.ServiceBookingBinding3;
import com.valdavel.motor.databinding.ModelDetailsBinding2;
import com.valdavel.motor.databinding.ServiceBookingBinding4;
import com.valdavel.motor.databinding.AppraisalFormBinding5;
import com.valdavel.motor.databinding.BookingHeaderBinding;
import com.valdavel.motor.databinding.OnboardingBinding2;
import com.valdavel.motor.databinding.ProfileBinding2;
import com.valdavel.motor.databinding.WarrantyCardBinding5;
import com.valdavel.motor.databinding.WarrantyCardRowBinding;
import com.valdavel.motor.databinding.BookTestDriveFormBindingImpl;
import com.valdavel.motor.databinding.EventDetailsFragmentBinding;
import com.valdavel.motor.databinding.OffersListBindingImpl;
import com.valdavel.motor.databinding.BudgetFilterBindingImpl;
import com.valdavel.motor.databinding.ServiceLocationsBindingImpl;
import com.valdavel.motor.databinding.CarsFragmentBinding;
import com.valdavel.motor.databinding.CarDetailsFerrariBinding;
import com.valdavel.motor.databinding.ServiceBookingItemBinding;
import com.valdavel.motor.databinding.LoadingToolbarBinding;
import com.valdavel.motor.databinding.VerifyPhoneBinding;
import com.valdavel.motor.databinding.UploadDocumentBinding4;
import com.valdavel.motor.databinding.StockCarItemBinding;
import com.valdavel.motor.databinding.WarrantyCardBinding6;
import com.valdavel.motor.databinding.BookTestDriveFormBinding5;
import com.valdavel.motor.databinding.EventsListBinding2;
import com.valdavel.motor.databinding.CarDetailsBinding;
import com.valdavel.motor.databinding.CarInfoBinding;
import com.valdavel.motor.databinding.ServiceBookingBinding7;
import com.valdavel.motor.databinding.CouponsBindingImpl;
import com.valdavel.motor.databinding.TimeSlotBindingImpl;
import com.valdavel.motor.databinding.BookingFormBindingImpl;
import com.valdavel.motor.databinding.BrandDetailsBindingImpl;
import com.valdavel.motor.databinding.FragmentPaymentBillingAddressBinding;
import com.valdavel.motor.databinding.FragmentSupportBinding;
import com.valdavel.motor.databinding.LayoutCarExtendWarrantyBinding;
import com.valdavel.motor.databinding.LayoutFerrariRecoveryOptionBinding;
import com.valdavel.motor.databinding.LayoutUploadedDocumentBinding;
import com.valdavel.motor.databinding.ActivityExtendWarrantyFormBinding;
import com.valdavel.motor.databinding.PaymentFormBinding3;
import com.valdavel.motor.databinding.StepDialogBinding;
import com.valdavel.motor.databinding.ServiceBookingBinding10;
import com.valdavel.motor.databinding.DeletableItemBinding;
import com.valdavel.motor.databinding.FerrariServicesBinding3;
import com.valdavel.motor.databinding.HelpSupportBinding;
import com.valdavel.motor.databinding.BookingsBinding;
import com.valdavel.motor.databinding.BrandExtraDetailsBinding2;
import com.valdavel.motor.databinding.CarLeaseInfoBinding;
import com.valdavel.motor.databinding.FerrariServiceStatusBinding;
import com.valdavel.motor.databinding.FerrariServiceCardBinding;
import com.valdavel.motor.databinding.VehicleCustomizationBinding3;
import com.valdavel.motor.databinding.EmptyStateBinding2;
import com.valdavel.motor.databinding.PriceApplyBinding;
import com.valdavel.motor.databinding.KeyboardBinding;
import com.valdavel.motor.databinding.UploadOptionsBinding;
import com.valdavel.motor.databinding.ConfirmProfileBinding;
import com.valdavel.motor.databinding.FilterSheetBinding;
import com.valdavel.motor.databinding.MiniBarBinding;
import com.valdavel.motor.databinding.BrandActionsBinding;
import com.valdavel.motor.databinding.BrandModelSearchBinding2;
import com.valdavel.motor.databinding.ServiceCardBinding2;
import com.valdavel.motor.databinding.PaymentPersonalInfoBinding;
import com.valdavel.motor.databinding.BrandActionsBinding2;
import com.valdavel.motor.databinding.FinanceCardBinding;
import com.valdavel.motor.databinding.EmailFormBinding;
import com.valdavel.motor.databinding.ServiceDetailsBinding2;
import com.valdavel.motor.databinding.SimpleCardBinding;
import com.valdavel.motor.databinding.TitleValueBinding;
import com.valdavel.motor.databinding.BrandListBinding2;
import com.valdavel.motor.databinding.AdvisorListBinding;
import com.valdavel.motor.databinding.LocationSearchBinding;
import com.valdavel.motor.databinding.TimeslotsBinding;
import com.valdavel.motor.databinding.BrandsBinding2;
import com.valdavel.motor.databinding.CarSummaryHeaderBinding;
import com.valdavel.motor.databinding.LocationPickerBinding;
import com.valdavel.motor.databinding.PaymentFormBinding5;
import com.valdavel.motor.databinding.AppraisalCardBinding;
import com.valdavel.motor.databinding.RecallCardBindingImpl;
import com.valdavel.motor.databinding.TestDriveInfoBindingImpl;
import com.valdavel.motor.databinding.FavouriteListBindingImpl;
import com.valdavel.motor.databinding.FinanceDetailsBinding;
import com.valdavel.motor.databinding.TextualToolbarBinding;
import com.valdavel.motor.databinding.ProfileDialogBindingImpl;
import com.valdavel.motor.databinding.CarsSortBindingImpl;
import com.valdavel.motor.databinding.FerrariServiceFormBindingImpl;
import com.valdavel.motor.databinding.TimeSlotsBinding;
import com.valdavel.motor.databinding.WarrantyItemBinding;
import com.valdavel.motor.databinding.TestDriveBinding2;
import com.valdavel.motor.databinding.ContainerBinding;
import com.valdavel.motor.databinding.OnboardingPinBinding;
import com.valdavel.motor.databinding.ServiceStatusItemBinding;
import com.valdavel.motor.databinding.ModelDifferenceBinding;
import com.valdavel.motor.databinding.BuyOnlineFilterBinding2;
import com.valdavel.motor.databinding.SimilarCarsBindingImpl;
import com.valdavel.motor.databinding.SettingsBindingImpl;
import com.valdavel.motor.databinding.ReasonDialogBindingImpl;
import com.valdavel.motor.databinding.FragmentBrowseModelsBinding;
import com.valdavel.motor.databinding.FerrariServicesBindingImpl;
import com.valdavel.motor.databinding.UploadDocumentFragmentBindingImpl;
import com.valdavel.motor.databinding.LoginPromptBinding;
import com.valdavel.motor.databinding.ConfirmDialogBinding2;
import com.valdavel.motor.databinding.HomeBinding2;
import com.valdavel.motor.databinding.DetailsBinding;
import com.valdavel.motor.databinding.ServiceCardItemBindingImpl;
import com.valdavel.motor.databinding.PhoneEmailFormBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper so the binding library can ask it for bindings by layout
 * id or by tag. Instances hold no fields of their own: every lookup reads the two static tables. A
 * new instance therefore answers exactly like any other, and creating several costs nothing beyond
 * the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id and valued by the dense index the switch methods use as case
   * labels. SparseIntArray.get returns 0 for a key that was never put, and 0 is never stored here,
   * so 0 always means the layout is not in this table. The initial capacity of 170 equals the
   * number of put calls below, so the backing arrays need not grow while the table is filled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(170);

  // Maps layout resource ids to internal indices 1..170
  static {
    // Indices start at 1 and run without gaps in the order of these put calls. getDataBinder
    // divides the index minus one by 50 to choose a switch method, so an index must have its case
    // in the method that owns its block of fifty. If the same resource id were put twice, only the
    // later index would be kept. Adding a layout therefore takes an unused index here, a case in
    // the matching method, and its tag keys in LayoutTags.
    layoutIds.put(R.layout.activity_about_us, 1);
    layoutIds.put(R.layout.activity_appraisal_form, 2);
    layoutIds.put(R.layout.activity_book_test_drive_form, 3);
    layoutIds.put(R.layout.activity_book_test_drive_map, 4);
    layoutIds.put(R.layout.activity_booking, 5);
    layoutIds.put(R.layout.activity_booking_service, 6);
    layoutIds.put(R.layout.activity_brand_details, 7);
    layoutIds.put(R.layout.activity_brand_extra_details, 8);
    layoutIds.put(R.layout.activity_brand_model_search, 9);
    layoutIds.put(R.layout.activity_brands, 10);
    layoutIds.put(R.layout.activity_buy_online_favourite_listing, 11);
    layoutIds.put(R.layout.activity_buy_online_filters, 12);
    layoutIds.put(R.layout.activity_car_details, 13);
    layoutIds.put(R.layout.activity_cars_listing, 14);
    layoutIds.put(R.layout.activity_contact, 15);
    layoutIds.put(R.layout.activity_coupons, 16);
    layoutIds.put(R.layout.activity_document_list, 17);
    layoutIds.put(R.layout.activity_docusign_hint, 18);
    layoutIds.put(R.layout.activity_event_details, 19);
    layoutIds.put(R.layout.activity_events_list, 20);
    layoutIds.put(R.layout.activity_extend_warranty_form, 21);
    layoutIds.put(R.layout.activity_ferrari_cars_status_list, 22);
    layoutIds.put(R.layout.activity_ferrari_services, 23);
    layoutIds.put(R.layout.activity_finance, 24);
    layoutIds.put(R.layout.activity_finance_car_listing, 25);
    layoutIds.put(R.layout.activity_gate_pass, 26);
    layoutIds.put(R.layout.activity_image_gallery, 27);
    layoutIds.put(R.layout.activity_location_details_old, 28);
    // Worked route for a common layout: R.layout.activity_main is stored as 29, (29 - 1) / 50 = 0,
    // so getDataBinder hands index 29 to createBindingFrom1To50.
    layoutIds.put(R.layout.activity_main, 29);
    layoutIds.put(R.layout.activity_model_filter, 30);
    layoutIds.put(R.layout.activity_notification_center, 31);
    layoutIds.put(R.layout.activity_offers, 32);
    layoutIds.put(R.layout.activity_payment_credit_card, 33);
    layoutIds.put(R.layout.activity_payment_form, 34);
    layoutIds.put(R.layout.activity_payment_hint, 35);
    layoutIds.put(R.layout.activity_profile, 36);
    layoutIds.put(R.layout.activity_service_status, 37);
    layoutIds.put(R.layout.activity_settings, 38);
    layoutIds.put(R.layout.activity_stock_car_details, 39);
    layoutIds.put(R.layout.activity_upload_document, 40);
    layoutIds.put(R.layout.activity_vehicle_customization_form, 41);
    layoutIds.put(R.layout.activity_web, 42);
    layoutIds.put(R.layout.activity_youtube_player, 43);
    layoutIds.put(R.layout.browse_models_bottom_view, 44);
    layoutIds.put(R.layout.budget_range, 45);
    layoutIds.put(R.layout.car_info, 46);
    layoutIds.put(R.layout.conflict_dialog, 47);
    layoutIds.put(R.layout.custom_keyboard, 48);
    layoutIds.put(R.layout.date_edit_text, 49);
    // Index 50 is the last of the first block, because (50 - 1) / 50 truncates to 0.
    layoutIds.put(R.layout.delete_invited_dialog, 50);
    // Index 51 is the first one sent to the second switch method, because (51 - 1) / 50 = 1. The
    // layout stored here must therefore have its case in createBindingFrom51To100, not in the
    // first method.
    layoutIds.put(R.layout.deselect_car_dialog, 51);
    layoutIds.put(R.layout.dialog_calendar_appointment, 52);
    layoutIds.put(R.layout.dialog_cancel_booking, 53);
    layoutIds.put(R.layout.dialog_uncovered_warranty, 54);
    layoutIds.put(R.layout.edit_car_details_dialog, 55);
    layoutIds.put(R.layout.enter_coupon_dialog, 56);
    layoutIds.put(R.layout.fragment_advisor_bottom_sheet, 57);
    layoutIds.put(R.layout.fragment_booking_location, 58);
    layoutIds.put(R.layout.fragment_booking_mileage, 59);
    layoutIds.put(R.layout.fragment_booking_services_options, 60);
    layoutIds.put(R.layout.fragment_bottom_sheet_upload_document_options, 61);
    layoutIds.put(R.layout.fragment_brands_bottom_sheet, 62);
    layoutIds.put(R.layout.fragment_brands_sort_bottom_sheet, 63);
    layoutIds.put(R.layout.fragment_browse_models, 64);
    layoutIds.put(R.layout.fragment_buy_car_model_details, 65);
    layoutIds.put(R.layout.fragment_buy_online, 66);
    layoutIds.put(R.layout.fragment_car_details, 67);
    layoutIds.put(R.layout.fragment_car_details_options_dialog, 68);
    layoutIds.put(R.layout.fragment_car_model_img, 69);
    layoutIds.put(R.layout.fragment_car_model_info, 70);
    layoutIds.put(R.layout.fragment_cars, 71);
    layoutIds.put(R.layout.fragment_coupon, 72);
    layoutIds.put(R.layout.fragment_document_options, 73);
    layoutIds.put(R.layout.fragment_edit_profile, 74);
    layoutIds.put(R.layout.fragment_ferrari_advisor_bottom_sheet, 75);
    layoutIds.put(R.layout.fragment_ferrari_booking_mileage, 76);
    layoutIds.put(R.layout.fragment_ferrari_booking_recovery, 77);
    layoutIds.put(R.layout.fragment_ferrari_car_list, 78);
    layoutIds.put(R.layout.fragment_ferrari_car_pay_list, 79);
    layoutIds.put(R.layout.fragment_ferrari_car_sign_list, 80);
    layoutIds.put(R.layout.fragment_ferrari_drop_off_service, 81);
    layoutIds.put(R.layout.fragment_ferrari_service_calendar, 82);
    layoutIds.put(R.layout.fragment_ferrari_service_summary, 83);
    layoutIds.put(R.layout.fragment_ferrari_services, 84);
    layoutIds.put(R.layout.fragment_ferrari_time_slots_bottom_sheet, 85);
    layoutIds.put(R.layout.fragment_ferrari_upsell_services, 86);
    layoutIds.put(R.layout.fragment_filters_bottom_sheet, 87);
    // Index 88 belongs to a layout with two tag variants. It is still stored once here, because
    // this table is keyed by resource id, and both variants share one id.
    layoutIds.put(R.layout.fragment_find_us, 88);
    layoutIds.put(R.layout.fragment_findus_container, 89);
    layoutIds.put(R.layout.fragment_home, 90);
    layoutIds.put(R.layout.fragment_invite_new_user, 91);
    layoutIds.put(R.layout.fragment_invitees_list, 92);
    layoutIds.put(R.layout.fragment_location_details, 93);
    layoutIds.put(R.layout.fragment_model_filters_bottom_sheet, 94);
    layoutIds.put(R.layout.fragment_notification_options, 95);
    layoutIds.put(R.layout.fragment_onboarding, 96);
    layoutIds.put(R.layout.fragment_otp, 97);
    layoutIds.put(R.layout.fragment_payment_billing_address, 98);
    layoutIds.put(R.layout.fragment_payment_car_info, 99);
    // Index 100 still gives (100 - 1) / 50 = 1, so it closes the second block.
    layoutIds.put(R.layout.fragment_payment_personal_details, 100);
    // Index 101 gives (101 - 1) / 50 = 2, so this line and the next forty-nine are built by
    // createBindingFrom101To150.
    layoutIds.put(R.layout.fragment_payment_review_order, 101);
    layoutIds.put(R.layout.fragment_pin, 102);
    layoutIds.put(R.layout.fragment_pos, 103);
    layoutIds.put(R.layout.fragment_purchase_info, 104);
    layoutIds.put(R.layout.fragment_roadside_contact_options_dialog, 105);
    layoutIds.put(R.layout.fragment_service, 106);
    layoutIds.put(R.layout.fragment_service_calendar, 107);
    layoutIds.put(R.layout.fragment_service_summary, 108);
    layoutIds.put(R.layout.fragment_show_profile, 109);
    layoutIds.put(R.layout.fragment_submit_document, 110);
    layoutIds.put(R.layout.fragment_support, 111);
    layoutIds.put(R.layout.fragment_test_drive_options_dialog, 112);
    layoutIds.put(R.layout.fragment_time_slots, 113);
    layoutIds.put(R.layout.fragment_time_slots_bottom_sheet, 114);
    layoutIds.put(R.layout.fragment_upload_document_options, 115);
    layoutIds.put(R.layout.gate_pass_ino_item, 116);
    layoutIds.put(R.layout.guest_dialog, 117);
    layoutIds.put(R.layout.invited_options_bottom_sheet, 118);
    layoutIds.put(R.layout.item_difference, 119);
    layoutIds.put(R.layout.layout_appraisal_fields, 120);
    layoutIds.put(R.layout.layout_appraisal_full_info, 121);
    layoutIds.put(R.layout.layout_book_test_drive, 122);
    layoutIds.put(R.layout.layout_booking_form, 123);
    layoutIds.put(R.layout.layout_booking_logged_user, 124);
    layoutIds.put(R.layout.layout_brands_home_actions, 125);
    layoutIds.put(R.layout.layout_car_appraisal, 126);
    layoutIds.put(R.layout.layout_car_appraisal_new_car_details, 127);
    layoutIds.put(R.layout.layout_car_booking_status, 128);
    layoutIds.put(R.layout.layout_car_details, 129);
    layoutIds.put(R.layout.layout_car_details_ferrari_chat_with_us, 130);
    layoutIds.put(R.layout.layout_car_details_ferrari_drop_off_service, 131);
    layoutIds.put(R.layout.layout_car_details_ferrari_insurance, 132);
    layoutIds.put(R.layout.layout_car_details_ferrari_storage_service, 133);
    layoutIds.put(R.layout.layout_car_details_ferrari_upsell_services, 134);
    layoutIds.put(R.layout.layout_car_details_toolbar, 135);
    layoutIds.put(R.layout.layout_car_extend_warranty, 136);
    layoutIds.put(R.layout.layout_car_ferrari_storage_service, 137);
    layoutIds.put(R.layout.layout_car_finance_calculator, 138);
    layoutIds.put(R.layout.layout_car_recall_booking_status, 139);
    layoutIds.put(R.layout.layout_differences, 140);
    layoutIds.put(R.layout.layout_email_form, 141);
    layoutIds.put(R.layout.layout_extend_warranty_fields, 142);
    layoutIds.put(R.layout.layout_extend_warranty_full_info, 143);
    layoutIds.put(R.layout.layout_ferrari_drop_off_service_fields, 144);
    layoutIds.put(R.layout.layout_ferrari_drop_off_service_full_info, 145);
    layoutIds.put(R.layout.layout_ferrari_location_info, 146);
    layoutIds.put(R.layout.layout_ferrari_maintenance_service, 147);
    layoutIds.put(R.layout.layout_ferrari_mileage_service, 148);
    layoutIds.put(R.layout.layout_ferrari_recovery_option, 149);
    // Index 150 gives 149 / 50 = 2 and is the last index handled by the third switch method.
    layoutIds.put(R.layout.layout_ferrari_services_payment, 150);
    // Index 151 gives 150 / 50 = 3, opening the last block, which createBindingFrom151To170
    // serves.
    layoutIds.put(R.layout.layout_finance_toolbar, 151);
    layoutIds.put(R.layout.layout_gate_pass, 152);
    layoutIds.put(R.layout.layout_get_started, 153);
    layoutIds.put(R.layout.layout_home_actions, 154);
    layoutIds.put(R.layout.layout_how_docusign_works, 155);
    layoutIds.put(R.layout.layout_how_it_works, 156);
    layoutIds.put(R.layout.layout_insurance, 157);
    layoutIds.put(R.layout.layout_leasing_button, 158);
    layoutIds.put(R.layout.layout_test_drive_fields, 159);
    layoutIds.put(R.layout.layout_test_drive_full_info, 160);
    layoutIds.put(R.layout.layout_uploaded_document, 161);
    layoutIds.put(R.layout.layout_vehicle_customization_fields, 162);
    layoutIds.put(R.layout.layout_vehicle_customization_full_info, 163);
    layoutIds.put(R.layout.marker_location, 164);
    layoutIds.put(R.layout.missing_cars_dialog, 165);
    layoutIds.put(R.layout.model_details_footer, 166);
    layoutIds.put(R.layout.nav_header, 167);
    layoutIds.put(R.layout.navigation_view, 168);
    layoutIds.put(R.layout.purchase_footer, 169);
    // Index 170 is the highest stored, so the table ends with exactly 170 entries, matching the
    // initial capacity passed to the SparseIntArray constructor.
    layoutIds.put(R.layout.search_bar, 170);
  }

  /**
   * Builds the binding for an index from 1 to 50. Each case compares the view's tag with the tag
   * strings accepted for that layout and constructs the matching class on the view with the given
   * component. When no string matches, the case throws IllegalArgumentException naming the layout
   * and the received tag. Because the literal comes first in each equals call, a tag of another
   * type, such as an Integer, simply fails the test instead of throwing. A null tag cannot reach
   * this method.
   */
  private final ViewDataBinding createBindingFrom1To50(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    // Every case ends in a return or a throw, so no case falls through into the next. Cases can
    // therefore be reordered or added without affecting their neighbours.
    switch(internalId) {
      // Index 1 is the only index in this block that accepts two tags. Which class comes back
      // depends on whether the view carries the plain layout prefix or the layout-v28 prefix. Code
      // that casts the result to AboutUsBinding2 or AboutUsBinding3 must be ready for either one.
      case  1:
        // The tag strings take the form prefix, slash, layout name and a trailing _0. This
        // comparison is exact and case-sensitive, so a tag that differs by one character falls
        // through to the throw.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new AboutUsBinding2(bindingComponent, view);
        }
        // This check runs only after the plain-tag check has failed. Since the two strings differ,
        // at most one of them can match, and the order of the two checks does not change the
        // result.
        if ("layout-v28/activity_about_us_0".equals(tag)) {
          return new AboutUsBinding3(bindingComponent, view);
        }
        // Reached when the tag is non-null but matches neither accepted string, for example when a
        // view inflated from another layout is passed with this layout's id. The message appends
        // the tag through string concatenation, so its toString value appears in the exception
        // text.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      // Single-variant case: only the plain tag is accepted. A copy of activity_appraisal_form
      // under a layout-v28 prefix would therefore reach the throw below rather than build a
      // binding.
      case  2:
        if ("layout/activity_appraisal_form_0".equals(tag)) {
          return new AppraisalFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_appraisal_form is invalid. Received: " + tag);
      // Class names do not line up one to one with layout names in these switch methods; for
      // instance, activity_book_test_drive_form builds TestDriveBinding. Find the class for a
      // layout by its index and case, not by guessing a name.
      case  3:
        if ("layout/activity_book_test_drive_form_0".equals(tag)) {
          return new TestDriveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_test_drive_form is invalid. Received: " + tag);
      case  4:
        if ("layout/activity_book_test_drive_map_0".equals(tag)) {
          return new BookTestDriveMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_test_drive_map is invalid. Received: " + tag);
      case  5:
        if ("layout/activity_booking_0".equals(tag)) {
          return new BookingHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking is invalid. Received: " + tag);
      case  6:
        if ("layout/activity_booking_service_0".equals(tag)) {
          return new LoadingToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking_service is invalid. Received: " + tag);
      case  7:
        if ("layout/activity_brand_details_0".equals(tag)) {
          return new BrandDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_details is invalid. Received: " + tag);
      case  8:
        if ("layout/activity_brand_extra_details_0".equals(tag)) {
          return new BrandExtraDetailsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_extra_details is invalid. Received: " + tag);
      case  9:
        if ("layout/activity_brand_model_search_0".equals(tag)) {
          return new BrandModelSearchBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_model_search is invalid. Received: " + tag);
      case  10:
        if ("layout/activity_brands_0".equals(tag)) {
          return new BrandsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_brands is invalid. Received: " + tag);
      case  11:
        if ("layout/activity_buy_online_favourite_listing_0".equals(tag)) {
          return new FavouriteListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_online_favourite_listing is invalid. Received: " + tag);
      case  12:
        if ("layout/activity_buy_online_filters_0".equals(tag)) {
          return new BuyOnlineFilterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_online_filters is invalid. Received: " + tag);
      // Three classes with car-details names are built at indices 13, 33 and 67, and each is tied
      // to its own tag. Replacing the class in one of these cases leaves the other two unchanged.
      case  13:
        if ("layout/activity_car_details_0".equals(tag)) {
          return new ActivityCarDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_details is invalid. Received: " + tag);
      case  14:
        if ("layout/activity_cars_listing_0".equals(tag)) {
          return new CarsListingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cars_listing is invalid. Received: " + tag);
      case  15:
        if ("layout/activity_contact_0".equals(tag)) {
          return new ContactFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
      // Index 16 builds CouponsBinding, while index 72 builds CouponsBindingImpl. These are two
      // different classes reached through two different tags, not one class listed twice.
      case  16:
        if ("layout/activity_coupons_0".equals(tag)) {
          return new CouponsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupons is invalid. Received: " + tag);
      case  17:
        if ("layout/activity_document_list_0".equals(tag)) {
          return new DocumentListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_document_list is invalid. Received: " + tag);
      case  18:
        if ("layout/activity_docusign_hint_0".equals(tag)) {
          return new DocusignBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_docusign_hint is invalid. Received: " + tag);
      case  19:
        if ("layout/activity_event_details_0".equals(tag)) {
          return new EventDetailsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
      case  20:
        if ("layout/activity_events_list_0".equals(tag)) {
          return new EventsListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_events_list is invalid. Received: " + tag);
      case  21:
        if ("layout/activity_extend_warranty_form_0".equals(tag)) {
          return new ActivityExtendWarrantyFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_extend_warranty_form is invalid. Received: " + tag);
      case  22:
        if ("layout/activity_ferrari_cars_status_list_0".equals(tag)) {
          return new EmptyStateBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ferrari_cars_status_list is invalid. Received: " + tag);
      case  23:
        if ("layout/activity_ferrari_services_0".equals(tag)) {
          return new ServiceDetailsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ferrari_services is invalid. Received: " + tag);
      case  24:
        if ("layout/activity_finance_0".equals(tag)) {
          return new FinanceDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_finance is invalid. Received: " + tag);
      case  25:
        if ("layout/activity_finance_car_listing_0".equals(tag)) {
          return new SimilarCarsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_finance_car_listing is invalid. Received: " + tag);
      case  26:
        if ("layout/activity_gate_pass_0".equals(tag)) {
          return new GatePassBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gate_pass is invalid. Received: " + tag);
      case  27:
        if ("layout/activity_image_gallery_0".equals(tag)) {
          return new ImageViewerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_gallery is invalid. Received: " + tag);
      case  28:
        if ("layout/activity_location_details_old_0".equals(tag)) {
          return new ToolbarTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_details_old is invalid. Received: " + tag);
      // This is the case that the worked route for activity_main reaches. It returns
      // MainActivityBinding2 only when the tag is exactly the plain activity_main string, and
      // throws for anything else.
      case  29:
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case  30:
        if ("layout/activity_model_filter_0".equals(tag)) {
          return new ModelFilterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_model_filter is invalid. Received: " + tag);
      case  31:
        if ("layout/activity_notification_center_0".equals(tag)) {
          return new NotificationCenterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_center is invalid. Received: " + tag);
      case  32:
        if ("layout/activity_offers_0".equals(tag)) {
          return new OffersListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_offers is invalid. Received: " + tag);
      // Index 33, reached by (33 - 1) / 50 = 0. It builds the CarDetailsBinding class, which
      // differs from the classes built at indices 13 and 67 despite the similar names.
      case  33:
        if ("layout/activity_payment_credit_card_0".equals(tag)) {
          return new CarDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_credit_card is invalid. Received: " + tag);
      case  34:
        if ("layout/activity_payment_form_0".equals(tag)) {
          return new PaymentFormBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_form is invalid. Received: " + tag);
      case  35:
        if ("layout/activity_payment_hint_0".equals(tag)) {
          return new PriceApplyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_hint is invalid. Received: " + tag);
      case  36:
        if ("layout/activity_profile_0".equals(tag)) {
          return new SimpleCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      case  37:
        if ("layout/activity_service_status_0".equals(tag)) {
          return new TextualToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_status is invalid. Received: " + tag);
      case  38:
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      case  39:
        if ("layout/activity_stock_car_details_0".equals(tag)) {
          return new StockCarDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_car_details is invalid. Received: " + tag);
      case  40:
        if ("layout/activity_upload_document_0".equals(tag)) {
          return new UploadDocumentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_document is invalid. Received: " + tag);
      case  41:
        if ("layout/activity_vehicle_customization_form_0".equals(tag)) {
          return new VehicleCustomizationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_customization_form is invalid. Received: " + tag);
      case  42:
        if ("layout/activity_web_0".equals(tag)) {
          return new WebViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      case  43:
        if ("layout/activity_youtube_player_0".equals(tag)) {
          return new VideoPlayerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube_player is invalid. Received: " + tag);
      case  44:
        if ("layout/browse_models_bottom_view_0".equals(tag)) {
          return new BuyCarBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for browse_models_bottom_view is invalid. Received: " + tag);
      case  45:
        if ("layout/budget_range_0".equals(tag)) {
          return new BudgetFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for budget_range is invalid. Received: " + tag);
      case  46:
        if ("layout/car_info_0".equals(tag)) {
          return new CarInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for car_info is invalid. Received: " + tag);
      case  47:
        if ("layout/conflict_dialog_0".equals(tag)) {
          return new StepDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for conflict_dialog is invalid. Received: " + tag);
      case  48:
        if ("layout/custom_keyboard_0".equals(tag)) {
          return new KeyboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_keyboard is invalid. Received: " + tag);
      case  49:
        if ("layout/date_edit_text_0".equals(tag)) {
          return new TitleValueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for date_edit_text is invalid. Received: " + tag);
      // Last case of this method. Index 50 lands here because (50 - 1) / 50 = 0, even though 50
      // looks like the boundary.
      case  50:
        if ("layout/delete_invited_dialog_0".equals(tag)) {
          return new ProfileDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for delete_invited_dialog is invalid. Received: " + tag);
    }
    // Reached only for an internalId with no case in this switch. getDataBinder sends only indices
    // 1 to 50 here, and each of them has a case, so calls from it always return or throw before
    // this line.
    return null;
  }

  /**
   * Same scheme for indices 51 to 100: match the tag, build the class, or throw
   * IllegalArgumentException. Index 88 is the only case in this block that accepts two tags. As in
   * the first method, the literal is the receiver of equals, so a non-String tag never matches.
   */
  private final ViewDataBinding createBindingFrom51To100(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    switch(internalId) {
      // First case reached through the second block, since (51 - 1) / 50 = 1.
      case  51:
        if ("layout/deselect_car_dialog_0".equals(tag)) {
          return new ReasonDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deselect_car_dialog is invalid. Received: " + tag);
      case  52:
        if ("layout/dialog_calendar_appointment_0".equals(tag)) {
          return new ConfirmDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calendar_appointment is invalid. Received: " + tag);
      case  53:
        if ("layout/dialog_cancel_booking_0".equals(tag)) {
          return new DialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_booking is invalid. Received: " + tag);
      case  54:
        if ("layout/dialog_uncovered_warranty_0".equals(tag)) {
          return new DialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_uncovered_warranty is invalid. Received: " + tag);
      case  55:
        if ("layout/edit_car_details_dialog_0".equals(tag)) {
          return new CarDocumentsDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_car_details_dialog is invalid. Received: " + tag);
      case  56:
        if ("layout/enter_coupon_dialog_0".equals(tag)) {
          return new CouponDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for enter_coupon_dialog is invalid. Received: " + tag);
      case  57:
        if ("layout/fragment_advisor_bottom_sheet_0".equals(tag)) {
          return new ServiceBookingBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advisor_bottom_sheet is invalid. Received: " + tag);
      case  58:
        if ("layout/fragment_booking_location_0".equals(tag)) {
          return new ServiceLocationsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_location is invalid. Received: " + tag);
      case  59:
        if ("layout/fragment_booking_mileage_0".equals(tag)) {
          return new ServiceBookingBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_mileage is invalid. Received: " + tag);
      case  60:
        if ("layout/fragment_booking_services_options_0".equals(tag)) {
          return new ServiceBookingBinding10(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_services_options is invalid. Received: " + tag);
      case  61:
        if ("layout/fragment_bottom_sheet_upload_document_options_0".equals(tag)) {
          return new UploadOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_upload_document_options is invalid. Received: " + tag);
      case  62:
        if ("layout/fragment_brands_bottom_sheet_0".equals(tag)) {
          return new BrandListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brands_bottom_sheet is invalid. Received: " + tag);
      case  63:
        if ("layout/fragment_brands_sort_bottom_sheet_0".equals(tag)) {
          return new CarsSortBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brands_sort_bottom_sheet is invalid. Received: " + tag);
      case  64:
        if ("layout/fragment_browse_models_0".equals(tag)) {
          return new FragmentBrowseModelsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browse_models is invalid. Received: " + tag);
      case  65:
        if ("layout/fragment_buy_car_model_details_0".equals(tag)) {
          return new ModelDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_car_model_details is invalid. Received: " + tag);
      case  66:
        if ("layout/fragment_buy_online_0".equals(tag)) {
          return new CarFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_online is invalid. Received: " + tag);
      // Index 67 builds CarDetailsBindingImpl, the third of the car-details classes, reached only
      // by the plain fragment_car_details tag.
      case  67:
        if ("layout/fragment_car_details_0".equals(tag)) {
          return new CarDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_details is invalid. Received: " + tag);
      case  68:
        if ("layout/fragment_car_details_options_dialog_0".equals(tag)) {
          return new EditCarMiniBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_details_options_dialog is invalid. Received: " + tag);
      case  69:
        if ("layout/fragment_car_model_img_0".equals(tag)) {
          return new ImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_model_img is invalid. Received: " + tag);
      case  70:
        if ("layout/fragment_car_model_info_0".equals(tag)) {
          return new ModelDetailsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_model_info is invalid. Received: " + tag);
      case  71:
        if ("layout/fragment_cars_0".equals(tag)) {
          return new CarsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cars is invalid. Received: " + tag);
      // Index 72, reached by (72 - 1) / 50 = 1. It builds CouponsBindingImpl, which is separate
      // from the CouponsBinding built at index 16.
      case  72:
        if ("layout/fragment_coupon_0".equals(tag)) {
          return new CouponsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
      case  73:
        if ("layout/fragment_document_options_0".equals(tag)) {
          return new DeletableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_options is invalid. Received: " + tag);
      case  74:
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new ConfirmProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      case  75:
        if ("layout/fragment_ferrari_advisor_bottom_sheet_0".equals(tag)) {
          return new AdvisorListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ferrari_advisor_bottom_sheet is invalid. Received: " + tag);
      case  76:
        if ("layout/fragment_ferrari_booking_mileage_0".equals(tag)) {
          return new FerrariServiceFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ferrari_booking_mileage is invalid. Received: " + tag);
      case  77:
        if ("layout/fragment_ferrari_booking_recovery_0".equals(tag)) {
          return new FerrariServicesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ferrari_booking_recovery is invalid. Received: " + tag);
      case  78:
        if ("layout/fragment_ferrari_car_list_0".equals(tag)) {
          return new BrandsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ferrari_car_list is invalid. Received: " + tag);
      case  79:
        if ("layout/fragment_ferrari_car_pay_list_0".equals(tag)) {
          return new FerrariPayListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ferrari_car_pay_list is invalid. Received: " + tag);
      case  80:
        if ("layout/fragment_ferrari_car_sign_list_0".equals(tag)) {
          return new FerrariSignListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ferrari_car_sign_list is invalid. Received: " + tag);
      case  81:
        if ("layout/fragment_ferrari_drop_off_service_0".equals(tag)) {
          return new FerrariDropOffBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ferrari_drop_off_service is invalid. Received: " + tag);
      case  82:
        if ("layout/fragment_ferrari_service_calendar_0".equals(tag)) {
          return new BookingCalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ferrari_service_calendar is invalid. Received: " + tag);
      case  83:
        if ("layout/fragment_ferrari_service_summary_0".equals(tag)) {
          return new ServiceBookingBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ferrari_service_summary is invalid. Received: " + tag);
      case  84:
        if ("layout/fragment_ferrari_services_0".equals(tag)) {
          return new CarDetailsFerrariBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ferrari_services is invalid. Received: " + tag);
      case  85:
        if ("layout/fragment_ferrari_time_slots_bottom_sheet_0".equals(tag)) {
          return new TimeSlotBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ferrari_time_slots_bottom_sheet is invalid. Received: " + tag);
      case  86:
        if ("layout/fragment_ferrari_upsell_services_0".equals(tag)) {
          return new FerrariServicesBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ferrari_upsell_services is invalid. Received: " + tag);
      case  87:
        if ("layout/fragment_filters_bottom_sheet_0".equals(tag)) {
          return new FilterSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filters_bottom_sheet is invalid. Received: " + tag);
      // Index 88 accepts two tags. The plain prefix builds LocationSearchBinding and the
      // layout-v28 prefix builds LocationPickerBinding. LayoutTags maps both tag strings to the
      // same resource id, so getLayoutId cannot tell them apart; only this comparison separates
      // the two variants.
      case  88:
        if ("layout/fragment_find_us_0".equals(tag)) {
          return new LocationSearchBinding(bindingComponent, view);
        }
        if ("layout-v28/fragment_find_us_0".equals(tag)) {
          return new LocationPickerBinding(bindingComponent, view);
        }
        // Thrown for any tag other than the two fragment_find_us strings, including a tag whose
        // prefix names some other resource directory.
        throw new IllegalArgumentException("The tag for fragment_find_us is invalid. Received: " + tag);
      case  89:
        if ("layout/fragment_findus_container_0".equals(tag)) {
          return new ContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_findus_container is invalid. Received: " + tag);
      case  90:
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      case  91:
        if ("layout/fragment_invite_new_user_0".equals(tag)) {
          return new AddUserDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_new_user is invalid. Received: " + tag);
      case  92:
        if ("layout/fragment_invitees_list_0".equals(tag)) {
          return new InviteUsersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invitees_list is invalid. Received: " + tag);
      case  93:
        if ("layout/fragment_location_details_0".equals(tag)) {
          return new PosBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_details is invalid. Received: " + tag);
      case  94:
        if ("layout/fragment_model_filters_bottom_sheet_0".equals(tag)) {
          return new BuyCarFiltersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_model_filters_bottom_sheet is invalid. Received: " + tag);
      case  95:
        if ("layout/fragment_notification_options_0".equals(tag)) {
          return new FragmentNotificationOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_options is invalid. Received: " + tag);
      case  96:
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new OnboardingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      // Index 97 builds VerifyPhoneBinding from the fragment_otp tag. Like every single-variant
      // case, it rejects a layout-v28 tag for the same layout.
      case  97:
        if ("layout/fragment_otp_0".equals(tag)) {
          return new VerifyPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
      case  98:
        if ("layout/fragment_payment_billing_address_0".equals(tag)) {
          return new FragmentPaymentBillingAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_billing_address is invalid. Received: " + tag);
      case  99:
        if ("layout/fragment_payment_car_info_0".equals(tag)) {
          return new CarLeaseInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_car_info is invalid. Received: " + tag);
      // Index 100 gives (100 - 1) / 50 = 1, so it is the last case here; index 101 belongs to the
      // next method.
      case  100:
        if ("layout/fragment_payment_personal_details_0".equals(tag)) {
          return new PaymentPersonalInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_personal_details is invalid. Received: " + tag);
    }
    // As in the first method, getDataBinder passes only indices 51 to 100 to this switch, each of
    // which has a case, so this null is not reached from there.
    return null;
  }

  /**
   * Same scheme for indices 101 to 150. Three cases in this block accept two tags: 111, 125 and
   * 150. Every other case accepts only the plain layout prefix.
   */
  private final ViewDataBinding createBindingFrom101To150(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    switch(internalId) {
      case  101:
        if ("layout/fragment_payment_review_order_0".equals(tag)) {
          return new PaymentFormBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_review_order is invalid. Received: " + tag);
      case  102:
        if ("layout/fragment_pin_0".equals(tag)) {
          return new OnboardingPinBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + tag);
      case  103:
        if ("layout/fragment_pos_0".equals(tag)) {
          return new DetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pos is invalid. Received: " + tag);
      case  104:
        if ("layout/fragment_purchase_info_0".equals(tag)) {
          return new InfoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_info is invalid. Received: " + tag);
      case  105:
        if ("layout/fragment_roadside_contact_options_dialog_0".equals(tag)) {
          return new ContactItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roadside_contact_options_dialog is invalid. Received: " + tag);
      case  106:
        if ("layout/fragment_service_0".equals(tag)) {
          return new BookingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
      case  107:
        if ("layout/fragment_service_calendar_0".equals(tag)) {
          return new ServiceBookingCalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_calendar is invalid. Received: " + tag);
      case  108:
        if ("layout/fragment_service_summary_0".equals(tag)) {
          return new FragmentServiceSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_summary is invalid. Received: " + tag);
      case  109:
        if ("layout/fragment_show_profile_0".equals(tag)) {
          return new ProfileBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_profile is invalid. Received: " + tag);
      case  110:
        if ("layout/fragment_submit_document_0".equals(tag)) {
          return new UploadDocumentBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submit_document is invalid. Received: " + tag);
      // Index 111 accepts two tags. The plain prefix builds FragmentSupportBinding and the
      // layout-v28 prefix builds HelpSupportBinding, so the class returned depends on which copy
      // of fragment_support was inflated.
      case  111:
        if ("layout/fragment_support_0".equals(tag)) {
          return new FragmentSupportBinding(bindingComponent, view);
        }
        if ("layout-v28/fragment_support_0".equals(tag)) {
          return new HelpSupportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      case  112:
        if ("layout/fragment_test_drive_options_dialog_0".equals(tag)) {
          return new MiniBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_drive_options_dialog is invalid. Received: " + tag);
      // Indices 113 and 114 build TimeslotsBinding and TimeSlotsBinding, two classes whose names
      // differ only in letter case. Both are constructed with the same two arguments, so swapping
      // them would still compile. Check the index when editing either case.
      case  113:
        if ("layout/fragment_time_slots_0".equals(tag)) {
          return new TimeslotsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_slots is invalid. Received: " + tag);
      case  114:
        if ("layout/fragment_time_slots_bottom_sheet_0".equals(tag)) {
          return new TimeSlotsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_slots_bottom_sheet is invalid. Received: " + tag);
      case  115:
        if ("layout/fragment_upload_document_options_0".equals(tag)) {
          return new UploadDocumentFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_document_options is invalid. Received: " + tag);
      // The accepted tag spells the layout name exactly as stored, gate_pass_ino_item. Any other
      // spelling reaches the throw, even if it names the same layout in some other way.
      case  116:
        if ("layout/gate_pass_ino_item_0".equals(tag)) {
          return new TwoLineTextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gate_pass_ino_item is invalid. Received: " + tag);
      case  117:
        if ("layout/guest_dialog_0".equals(tag)) {
          return new PlateNumberDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for guest_dialog is invalid. Received: " + tag);
      case  118:
        if ("layout/invited_options_bottom_sheet_0".equals(tag)) {
          return new InviteDeactivateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invited_options_bottom_sheet is invalid. Received: " + tag);
      case  119:
        if ("layout/item_difference_0".equals(tag)) {
          return new TickItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_difference is invalid. Received: " + tag);
      case  120:
        if ("layout/layout_appraisal_fields_0".equals(tag)) {
          return new BookTestDriveFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_appraisal_fields is invalid. Received: " + tag);
      case  121:
        if ("layout/layout_appraisal_full_info_0".equals(tag)) {
          return new AppraisalFormBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_appraisal_full_info is invalid. Received: " + tag);
      case  122:
        if ("layout/layout_book_test_drive_0".equals(tag)) {
          return new ServiceBookingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_test_drive is invalid. Received: " + tag);
      case  123:
        if ("layout/layout_booking_form_0".equals(tag)) {
          return new BookingFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_form is invalid. Received: " + tag);
      case  124:
        if ("layout/layout_booking_logged_user_0".equals(tag)) {
          return new BookingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_logged_user is invalid. Received: " + tag);
      // Index 125 accepts two tags: the plain prefix builds BrandActionsBinding and the layout-v28
      // prefix builds BrandActionsBinding2. Both tag strings are also keys in LayoutTags, mapped
      // to the same resource id.
      case  125:
        if ("layout/layout_brands_home_actions_0".equals(tag)) {
          return new BrandActionsBinding(bindingComponent, view);
        }
        if ("layout-v28/layout_brands_home_actions_0".equals(tag)) {
          return new BrandActionsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_brands_home_actions is invalid. Received: " + tag);
      case  126:
        if ("layout/layout_car_appraisal_0".equals(tag)) {
          return new AppraisalCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_appraisal is invalid. Received: " + tag);
      case  127:
        if ("layout/layout_car_appraisal_new_car_details_0".equals(tag)) {
          return new ServiceStatusItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_appraisal_new_car_details is invalid. Received: " + tag);
      case  128:
        if ("layout/layout_car_booking_status_0".equals(tag)) {
          return new ServiceCardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_booking_status is invalid. Received: " + tag);
      case  129:
        if ("layout/layout_car_details_0".equals(tag)) {
          return new LayoutCarDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_details is invalid. Received: " + tag);
      // Indices 130 to 134 build WarrantyCardBinding through WarrantyCardBinding5 in turn, each
      // reached by its own tag. The numbers in the class names are not the indices:
      // WarrantyCardBinding2 belongs to index 131.
      case  130:
        if ("layout/layout_car_details_ferrari_chat_with_us_0".equals(tag)) {
          return new WarrantyCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_details_ferrari_chat_with_us is invalid. Received: " + tag);
      case  131:
        if ("layout/layout_car_details_ferrari_drop_off_service_0".equals(tag)) {
          return new WarrantyCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_details_ferrari_drop_off_service is invalid. Received: " + tag);
      case  132:
        if ("layout/layout_car_details_ferrari_insurance_0".equals(tag)) {
          return new WarrantyCardBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_details_ferrari_insurance is invalid. Received: " + tag);
      case  133:
        if ("layout/layout_car_details_ferrari_storage_service_0".equals(tag)) {
          return new WarrantyCardBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_details_ferrari_storage_service is invalid. Received: " + tag);
      case  134:
        if ("layout/layout_car_details_ferrari_upsell_services_0".equals(tag)) {
          return new WarrantyCardBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_details_ferrari_upsell_services is invalid. Received: " + tag);
      case  135:
        if ("layout/layout_car_details_toolbar_0".equals(tag)) {
          return new StockCarItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_details_toolbar is invalid. Received: " + tag);
      case  136:
        if ("layout/layout_car_extend_warranty_0".equals(tag)) {
          return new LayoutCarExtendWarrantyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_extend_warranty is invalid. Received: " + tag);
      case  137:
        if ("layout/layout_car_ferrari_storage_service_0".equals(tag)) {
          return new FerrariServiceStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_ferrari_storage_service is invalid. Received: " + tag);
      case  138:
        if ("layout/layout_car_finance_calculator_0".equals(tag)) {
          return new FinanceCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_finance_calculator is invalid. Received: " + tag);
      case  139:
        if ("layout/layout_car_recall_booking_status_0".equals(tag)) {
          return new RecallCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_recall_booking_status is invalid. Received: " + tag);
      case  140:
        if ("layout/layout_differences_0".equals(tag)) {
          return new ModelDifferenceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_differences is invalid. Received: " + tag);
      case  141:
        if ("layout/layout_email_form_0".equals(tag)) {
          return new PhoneEmailFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_email_form is invalid. Received: " + tag);
      case  142:
        if ("layout/layout_extend_warranty_fields_0".equals(tag)) {
          return new ExtendWarrantyFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_extend_warranty_fields is invalid. Received: " + tag);
      case  143:
        if ("layout/layout_extend_warranty_full_info_0".equals(tag)) {
          return new AppraisalFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_extend_warranty_full_info is invalid. Received: " + tag);
      case  144:
        if ("layout/layout_ferrari_drop_off_service_fields_0".equals(tag)) {
          return new FerrariDropOffBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ferrari_drop_off_service_fields is invalid. Received: " + tag);
      case  145:
        if ("layout/layout_ferrari_drop_off_service_full_info_0".equals(tag)) {
          return new BookTestDriveFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ferrari_drop_off_service_full_info is invalid. Received: " + tag);
      case  146:
        if ("layout/layout_ferrari_location_info_0".equals(tag)) {
          return new AvailableLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ferrari_location_info is invalid. Received: " + tag);
      case  147:
        if ("layout/layout_ferrari_maintenance_service_0".equals(tag)) {
          return new WarrantyCardRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ferrari_maintenance_service is invalid. Received: " + tag);
      // Index 148 builds WarrantyCardBinding6, which continues the numbered series from indices
      // 130 to 134. Index 147, just above, builds WarrantyCardRowBinding.
      case  148:
        if ("layout/layout_ferrari_mileage_service_0".equals(tag)) {
          return new WarrantyCardBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ferrari_mileage_service is invalid. Received: " + tag);
      case  149:
        if ("layout/layout_ferrari_recovery_option_0".equals(tag)) {
          return new LayoutFerrariRecoveryOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ferrari_recovery_option is invalid. Received: " + tag);
      // Index 150 checks the layout-v28 tag before the plain one, the reverse of most two-variant
      // cases. Because the two strings differ, only one can match, so this order does not change
      // which class is returned.
      case  150:
        if ("layout-v28/layout_ferrari_services_payment_0".equals(tag)) {
          return new ServiceCardBinding2(bindingComponent, view);
        }
        if ("layout/layout_ferrari_services_payment_0".equals(tag)) {
          return new FerrariServiceCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ferrari_services_payment is invalid. Received: " + tag);
    }
    // getDataBinder sends only indices 101 to 150 here, and each has a case, so this return is not
    // reached from that caller.
    return null;
  }

  /**
   * Same scheme for indices 151 to 170. Three cases in this block accept two tags: 154, 164 and
   * 170. With these three, eight layouts in total accept two tags, which matches the eight extra
   * keys in LayoutTags.
   */
  private final ViewDataBinding createBindingFrom151To170(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the last block, since (151 - 1) / 50 = 3.
      case  151:
        if ("layout/layout_finance_toolbar_0".equals(tag)) {
          return new CarSummaryHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_finance_toolbar is invalid. Received: " + tag);
      case  152:
        if ("layout/layout_gate_pass_0".equals(tag)) {
          return new WarrantyItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gate_pass is invalid. Received: " + tag);
      case  153:
        if ("layout/layout_get_started_0".equals(tag)) {
          return new LoginPromptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_get_started is invalid. Received: " + tag);
      // Index 154 accepts two tags: the plain prefix builds HomeActionsBinding and the layout-v28
      // prefix builds HomeActionsBinding2.
      case  154:
        if ("layout/layout_home_actions_0".equals(tag)) {
          return new HomeActionsBinding(bindingComponent, view);
        }
        if ("layout-v28/layout_home_actions_0".equals(tag)) {
          return new HomeActionsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_actions is invalid. Received: " + tag);
      case  155:
        if ("layout/layout_how_docusign_works_0".equals(tag)) {
          return new DocusingHintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_how_docusign_works is invalid. Received: " + tag);
      case  156:
        if ("layout/layout_how_it_works_0".equals(tag)) {
          return new BuyOnlineCarStepsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_how_it_works is invalid. Received: " + tag);
      case  157:
        if ("layout/layout_insurance_0".equals(tag)) {
          return new ServiceStatusCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_insurance is invalid. Received: " + tag);
      case  158:
        if ("layout/layout_leasing_button_0".equals(tag)) {
          return new LeasingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_leasing_button is invalid. Received: " + tag);
      case  159:
        if ("layout/layout_test_drive_fields_0".equals(tag)) {
          return new BookTestDriveFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_drive_fields is invalid. Received: " + tag);
      case  160:
        if ("layout/layout_test_drive_full_info_0".equals(tag)) {
          return new BookTestDriveFormBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_drive_full_info is invalid. Received: " + tag);
      case  161:
        if ("layout/layout_uploaded_document_0".equals(tag)) {
          return new LayoutUploadedDocumentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_uploaded_document is invalid. Received: " + tag);
      case  162:
        if ("layout/layout_vehicle_customization_fields_0".equals(tag)) {
          return new VehicleCustomizationBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_customization_fields is invalid. Received: " + tag);
      case  163:
        if ("layout/layout_vehicle_customization_full_info_0".equals(tag)) {
          return new EmailFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_customization_full_info is invalid. Received: " + tag);
      // Index 164 reaches this method because (164 - 1) / 50 = 3.
      case  164:
        if ("layout/marker_location_0".equals(tag)) {
          return new TestDriveInfoBindingImpl(bindingComponent, view);
        }
        // marker_location has two variants under index 164. The layout-v28 tag builds
        // TestDriveBinding2 and the plain tag builds TestDriveInfoBindingImpl.
        if ("layout-v28/marker_location_0".equals(tag)) {
          return new TestDriveBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for marker_location is invalid. Received: " + tag);
      case  165:
        if ("layout/missing_cars_dialog_0".equals(tag)) {
          return new ConfirmDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for missing_cars_dialog is invalid. Received: " + tag);
      case  166:
        if ("layout/model_details_footer_0".equals(tag)) {
          return new PriceInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for model_details_footer is invalid. Received: " + tag);
      case  167:
        if ("layout/nav_header_0".equals(tag)) {
          return new NavHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nav_header is invalid. Received: " + tag);
      case  168:
        if ("layout/navigation_view_0".equals(tag)) {
          return new NavDrawerMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for navigation_view is invalid. Received: " + tag);
      case  169:
        if ("layout/purchase_footer_0".equals(tag)) {
          return new PaymentSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for purchase_footer is invalid. Received: " + tag);
      // Index 170 checks the layout-v28 tag first, building MapSearchBinding, and then the plain
      // tag, building BookTestDriveSearchBinding. Because the strings differ, the order of the two
      // checks does not change the result.
      case  170:
        if ("layout-v28/search_bar_0".equals(tag)) {
          return new MapSearchBinding(bindingComponent, view);
        }
        if ("layout/search_bar_0".equals(tag)) {
          return new BookTestDriveSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_bar is invalid. Received: " + tag);
    }
    // Indices 171 to 200 would also give a quotient of 3, but none is stored in layoutIds, so
    // getDataBinder never reaches this line.
    return null;
  }

  /**
   * Lists two more DataBinderMapperImpl instances, one from ae.branorio.common_ui and one from
   * androidx.databinding.library.baseAdapters. Each call builds a new list of size two holding new
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls. A new ArrayList is built on each call, so a
    // caller can change the returned list without affecting later calls.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified names are needed because both classes share this class's simple name,
    // DataBinderMapperImpl, so an import of either would clash with the class being declared.
    result.add(new ae.branorio.common_ui.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view to its binding in three steps: the layout id becomes a dense index
   * through layoutIds, the index picks a switch method by block, and the tag then picks the class
   * inside that method. A layout id missing from this table yields null with no error. A known
   * layout whose view has no tag throws RuntimeException before any switch method runs. A tag that
   * fits no accepted string throws IllegalArgumentException from the chosen method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get without a default returns 0 for a missing key. The next test treats that
    // 0 as not found.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Stored indices start at 1, so the test for greater than zero separates known layouts from
    // the 0 returned for missing keys.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. An untagged view whose layout is not in
      // this table therefore gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag could never match a case, so it is rejected here with its own message instead
        // of reaching the IllegalArgumentException paths in the switch methods.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into blocks of 50
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers indices 1 to 50: index 1 gives 0 / 50 = 0 and index 50 gives 49 / 50 =
        // 0, because integer division truncates.
        case 0: {
          return createBindingFrom1To50(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers index 51, where 50 / 50 = 1, up to index 100, where 99 / 50 = 1.
        case 1: {
          return createBindingFrom51To100(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 2 covers indices 101 to 150; for example, index 125 gives 124 / 50 = 2.
        case 2: {
          return createBindingFrom101To150(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 3 covers indices 151 to 170; for example, index 170 gives 169 / 50 = 3. A
        // quotient of 4 or more has no case and would fall to the null return, but no stored index
        // produces one.
        case 3: {
          return createBindingFrom151To170(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in layoutIds, in which case the index is 0 and no switch
    // method is called.
    return null;
  }

  /**
   * Accepts a layout whose binding spans several root views. It reads only the first view's tag,
   * and every path through it ends in a null return or a RuntimeException. No layout in this table
   * is built through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // This guard runs before views[0] is read. A null or empty array therefore returns null
    // instead of throwing NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same lookup as in the single-view overload. Index 0 again means the layout is not in this
    // table.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on later views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Throws for an untagged first view of a known layout, with the same message as the
        // single-view overload.
        throw new RuntimeException("view must have a tag");
      }
      }
    // Reached on every path that does not throw, including a known layout whose first view carries
    // a valid tag, so this overload never returns a binding object.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id: for example, the plain activity_main tag maps
   * to R.layout.activity_main. A null tag returns 0 before the map is touched. An unknown tag also
   * gives 0, so 0 is the single not-found value. Both variants of a two-tag layout give the same
   * id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTags runs that nested class's static initialiser. The 178-entry
    // map is therefore built on the first getLayoutId call, not when this mapper's class is
    // loaded.
    Integer tmpVal = LayoutTags.layoutTagToId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test must come before
    // the value is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR._all gets a name, the string _all. Every other id passed in returns null.
    return localId == BR._all ? "_all" : null;
  }

  /**
   * Because this map is in its own nested class, it is built on its first use by getLayoutId,
   * while layoutIds is built when the outer class initialises. Each layout with a layout-v28 copy
   * has two keys here, both mapped to the same resource id.
   */
  private static class LayoutTags {
    /**
     * Capacity 178 equals the entry count: 170 layouts plus 8 extra layout-v28 keys. With the
     * default load factor of 0.75, HashMap rounds 178 up to a table of 256 with a resize threshold
     * of 192, so filling the map never triggers a rehash.
     */
    static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(178);
    static {
      layoutTagToId.put("layout/activity_about_us_0", R.layout.activity_about_us);
      // Both activity_about_us keys map to the same id, so getLayoutId loses the variant, and case
      // 1 recovers it by comparing these same strings. The strings here and in the switch methods
      // must be kept identical. Otherwise getLayoutId could succeed for a tag that getDataBinder
      // then rejects with IllegalArgumentException.
      layoutTagToId.put("layout-v28/activity_about_us_0", R.layout.activity_about_us);
      layoutTagToId.put("layout/activity_appraisal_form_0", R.layout.activity_appraisal_form);
      layoutTagToId.put("layout/activity_book_test_drive_form_0", R.layout.activity_book_test_drive_form);
      layoutTagToId.put("layout/activity_book_test_drive_map_0", R.layout.activity_book_test_drive_map);
      layoutTagToId.put("layout/activity_booking_0", R.layout.activity_booking);
      layoutTagToId.put("layout/activity_booking_service_0", R.layout.activity_booking_service);
      layoutTagToId.put("layout/activity_brand_details_0", R.layout.activity_brand_details);
      layoutTagToId.put("layout/activity_brand_extra_details_0", R.layout.activity_brand_extra_details);
      layoutTagToId.put("layout/activity_brand_model_search_0", R.layout.activity_brand_model_search);
      layoutTagToId.put("layout/activity_brands_0", R.layout.activity_brands);
      layoutTagToId.put("layout/activity_buy_online_favourite_listing_0", R.layout.activity_buy_online_favourite_listing);
      layoutTagToId.put("layout/activity_buy_online_filters_0", R.layout.activity_buy_online_filters);
      layoutTagToId.put("layout/activity_car_details_0", R.layout.activity_car_details);
      layoutTagToId.put("layout/activity_cars_listing_0", R.layout.activity_cars_listing);
      layoutTagToId.put("layout/activity_contact_0", R.layout.activity_contact);
      layoutTagToId.put("layout/activity_coupons_0", R.layout.activity_coupons);
      layoutTagToId.put("layout/activity_document_list_0", R.layout.activity_document_list);
      layoutTagToId.put("layout/activity_docusign_hint_0", R.layout.activity_docusign_hint);
      layoutTagToId.put("layout/activity_event_details_0", R.layout.activity_event_details);
      layoutTagToId.put("layout/activity_events_list_0", R.layout.activity_events_list);
      layoutTagToId.put("layout/activity_extend_warranty_form_0", R.layout.activity_extend_warranty_form);
      layoutTagToId.put("layout/activity_ferrari_cars_status_list_0", R.layout.activity_ferrari_cars_status_list);
      layoutTagToId.put("layout/activity_ferrari_services_0", R.layout.activity_ferrari_services);
      layoutTagToId.put("layout/activity_finance_0", R.layout.activity_finance);
      layoutTagToId.put("layout/activity_finance_car_listing_0", R.layout.activity_finance_car_listing);
      layoutTagToId.put("layout/activity_gate_pass_0", R.layout.activity_gate_pass);
      layoutTagToId.put("layout/activity_image_gallery_0", R.layout.activity_image_gallery);
      layoutTagToId.put("layout/activity_location_details_old_0", R.layout.activity_location_details_old);
      // Each key must match, character for character, the literal that the case for the same index
      // compares against. Here that is index 29's string.
      layoutTagToId.put("layout/activity_main_0", R.layout.activity_main);
      layoutTagToId.put("layout/activity_model_filter_0", R.layout.activity_model_filter);
      layoutTagToId.put("layout/activity_notification_center_0", R.layout.activity_notification_center);
      layoutTagToId.put("layout/activity_offers_0", R.layout.activity_offers);
      layoutTagToId.put("layout/activity_payment_credit_card_0", R.layout.activity_payment_credit_card);
      layoutTagToId.put("layout/activity_payment_form_0", R.layout.activity_payment_form);
      layoutTagToId.put("layout/activity_payment_hint_0", R.layout.activity_payment_hint);
      layoutTagToId.put("layout/activity_profile_0", R.layout.activity_profile);
      layoutTagToId.put("layout/activity_service_status_0", R.layout.activity_service_status);
      layoutTagToId.put("layout/activity_settings_0", R.layout.activity_settings);
      layoutTagToId.put("layout/activity_stock_car_details_0", R.layout.activity_stock_car_details);
      layoutTagToId.put("layout/activity_upload_document_0", R.layout.activity_upload_document);
      layoutTagToId.put("layout/activity_vehicle_customization_form_0", R.layout.activity_vehicle_customization_form);
      layoutTagToId.put("layout/activity_web_0", R.layout.activity_web);
      layoutTagToId.put("layout/activity_youtube_player_0", R.layout.activity_youtube_player);
      layoutTagToId.put("layout/browse_models_bottom_view_0", R.layout.browse_models_bottom_view);
      layoutTagToId.put("layout/budget_range_0", R.layout.budget_range);
      layoutTagToId.put("layout/car_info_0", R.layout.car_info);
      layoutTagToId.put("layout/conflict_dialog_0", R.layout.conflict_dialog);
      layoutTagToId.put("layout/custom_keyboard_0", R.layout.custom_keyboard);
      layoutTagToId.put("layout/date_edit_text_0", R.layout.date_edit_text);
      layoutTagToId.put("layout/delete_invited_dialog_0", R.layout.delete_invited_dialog);
      layoutTagToId.put("layout/deselect_car_dialog_0", R.layout.deselect_car_dialog);
      layoutTagToId.put("layout/dialog_calendar_appointment_0", R.layout.dialog_calendar_appointment);
      layoutTagToId.put("layout/dialog_cancel_booking_0", R.layout.dialog_cancel_booking);
      layoutTagToId.put("layout/dialog_uncovered_warranty_0", R.layout.dialog_uncovered_warranty);
      layoutTagToId.put("layout/edit_car_details_dialog_0", R.layout.edit_car_details_dialog);
      layoutTagToId.put("layout/enter_coupon_dialog_0", R.layout.enter_coupon_dialog);
      layoutTagToId.put("layout/fragment_advisor_bottom_sheet_0", R.layout.fragment_advisor_bottom_sheet);
      layoutTagToId.put("layout/fragment_booking_location_0", R.layout.fragment_booking_location);
      layoutTagToId.put("layout/fragment_booking_mileage_0", R.layout.fragment_booking_mileage);
      layoutTagToId.put("layout/fragment_booking_services_options_0", R.layout.fragment_booking_services_options);
      layoutTagToId.put("layout/fragment_bottom_sheet_upload_document_options_0", R.layout.fragment_bottom_sheet_upload_document_options);
      layoutTagToId.put("layout/fragment_brands_bottom_sheet_0", R.layout.fragment_brands_bottom_sheet);
      layoutTagToId.put("layout/fragment_brands_sort_bottom_sheet_0", R.layout.fragment_brands_sort_bottom_sheet);
      layoutTagToId.put("layout/fragment_browse_models_0", R.layout.fragment_browse_models);
      layoutTagToId.put("layout/fragment_buy_car_model_details_0", R.layout.fragment_buy_car_model_details);
      layoutTagToId.put("layout/fragment_buy_online_0", R.layout.fragment_buy_online);
      layoutTagToId.put("layout/fragment_car_details_0", R.layout.fragment_car_details);
      layoutTagToId.put("layout/fragment_car_details_options_dialog_0", R.layout.fragment_car_details_options_dialog);
      layoutTagToId.put("layout/fragment_car_model_img_0", R.layout.fragment_car_model_img);
      layoutTagToId.put("layout/fragment_car_model_info_0", R.layout.fragment_car_model_info);
      layoutTagToId.put("layout/fragment_cars_0", R.layout.fragment_cars);
      layoutTagToId.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
      layoutTagToId.put("layout/fragment_document_options_0", R.layout.fragment_document_options);
      layoutTagToId.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      layoutTagToId.put("layout/fragment_ferrari_advisor_bottom_sheet_0", R.layout.fragment_ferrari_advisor_bottom_sheet);
      layoutTagToId.put("layout/fragment_ferrari_booking_mileage_0", R.layout.fragment_ferrari_booking_mileage);
      layoutTagToId.put("layout/fragment_ferrari_booking_recovery_0", R.layout.fragment_ferrari_booking_recovery);
      layoutTagToId.put("layout/fragment_ferrari_car_list_0", R.layout.fragment_ferrari_car_list);
      layoutTagToId.put("layout/fragment_ferrari_car_pay_list_0", R.layout.fragment_ferrari_car_pay_list);
      layoutTagToId.put("layout/fragment_ferrari_car_sign_list_0", R.layout.fragment_ferrari_car_sign_list);
      layoutTagToId.put("layout/fragment_ferrari_drop_off_service_0", R.layout.fragment_ferrari_drop_off_service);
      layoutTagToId.put("layout/fragment_ferrari_service_calendar_0", R.layout.fragment_ferrari_service_calendar);
      layoutTagToId.put("layout/fragment_ferrari_service_summary_0", R.layout.fragment_ferrari_service_summary);
      layoutTagToId.put("layout/fragment_ferrari_services_0", R.layout.fragment_ferrari_services);
      layoutTagToId.put("layout/fragment_ferrari_time_slots_bottom_sheet_0", R.layout.fragment_ferrari_time_slots_bottom_sheet);
      layoutTagToId.put("layout/fragment_ferrari_upsell_services_0", R.layout.fragment_ferrari_upsell_services);
      layoutTagToId.put("layout/fragment_filters_bottom_sheet_0", R.layout.fragment_filters_bottom_sheet);
      layoutTagToId.put("layout/fragment_find_us_0", R.layout.fragment_find_us);
      // Second key for index 88. It maps the layout-v28 tag to the same resource id as the plain
      // key above it.
      layoutTagToId.put("layout-v28/fragment_find_us_0", R.layout.fragment_find_us);
      layoutTagToId.put("layout/fragment_findus_container_0", R.layout.fragment_findus_container);
      layoutTagToId.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutTagToId.put("layout/fragment_invite_new_user_0", R.layout.fragment_invite_new_user);
      layoutTagToId.put("layout/fragment_invitees_list_0", R.layout.fragment_invitees_list);
      layoutTagToId.put("layout/fragment_location_details_0", R.layout.fragment_location_details);
      layoutTagToId.put("layout/fragment_model_filters_bottom_sheet_0", R.layout.fragment_model_filters_bottom_sheet);
      layoutTagToId.put("layout/fragment_notification_options_0", R.layout.fragment_notification_options);
      layoutTagToId.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      layoutTagToId.put("layout/fragment_otp_0", R.layout.fragment_otp);
      layoutTagToId.put("layout/fragment_payment_billing_address_0", R.layout.fragment_payment_billing_address);
      layoutTagToId.put("layout/fragment_payment_car_info_0", R.layout.fragment_payment_car_info);
      layoutTagToId.put("layout/fragment_payment_personal_details_0", R.layout.fragment_payment_personal_details);
      layoutTagToId.put("layout/fragment_payment_review_order_0", R.layout.fragment_payment_review_order);
      layoutTagToId.put("layout/fragment_pin_0", R.layout.fragment_pin);
      layoutTagToId.put("layout/fragment_pos_0", R.layout.fragment_pos);
      layoutTagToId.put("layout/fragment_purchase_info_0", R.layout.fragment_purchase_info);
      layoutTagToId.put("layout/fragment_roadside_contact_options_dialog_0", R.layout.fragment_roadside_contact_options_dialog);
      layoutTagToId.put("layout/fragment_service_0", R.layout.fragment_service);
      layoutTagToId.put("layout/fragment_service_calendar_0", R.layout.fragment_service_calendar);
      layoutTagToId.put("layout/fragment_service_summary_0", R.layout.fragment_service_summary);
      layoutTagToId.put("layout/fragment_show_profile_0", R.layout.fragment_show_profile);
      layoutTagToId.put("layout/fragment_submit_document_0", R.layout.fragment_submit_document);
      layoutTagToId.put("layout/fragment_support_0", R.layout.fragment_support);
      // Second key for index 111. Both fragment_support strings resolve to
      // R.layout.fragment_support.
      layoutTagToId.put("layout-v28/fragment_support_0", R.layout.fragment_support);
      layoutTagToId.put("layout/fragment_test_drive_options_dialog_0", R.layout.fragment_test_drive_options_dialog);
      layoutTagToId.put("layout/fragment_time_slots_0", R.layout.fragment_time_slots);
      layoutTagToId.put("layout/fragment_time_slots_bottom_sheet_0", R.layout.fragment_time_slots_bottom_sheet);
      layoutTagToId.put("layout/fragment_upload_document_options_0", R.layout.fragment_upload_document_options);
      layoutTagToId.put("layout/gate_pass_ino_item_0", R.layout.gate_pass_ino_item);
      layoutTagToId.put("layout/guest_dialog_0", R.layout.guest_dialog);
      layoutTagToId.put("layout/invited_options_bottom_sheet_0", R.layout.invited_options_bottom_sheet);
      layoutTagToId.put("layout/item_difference_0", R.layout.item_difference);
      layoutTagToId.put("layout/layout_appraisal_fields_0", R.layout.layout_appraisal_fields);
      layoutTagToId.put("layout/layout_appraisal_full_info_0", R.layout.layout_appraisal_full_info);
      layoutTagToId.put("layout/layout_book_test_drive_0", R.layout.layout_book_test_drive);
      layoutTagToId.put("layout/layout_booking_form_0", R.layout.layout_booking_form);
      layoutTagToId.put("layout/layout_booking_logged_user_0", R.layout.layout_booking_logged_user);
      layoutTagToId.put("layout/layout_brands_home_actions_0", R.layout.layout_brands_home_actions);
      // Second key for index 125, paired with the plain brands home actions key on the line above.
      layoutTagToId.put("layout-v28/layout_brands_home_actions_0", R.layout.layout_brands_home_actions);
      layoutTagToId.put("layout/layout_car_appraisal_0", R.layout.layout_car_appraisal);
      layoutTagToId.put("layout/layout_car_appraisal_new_car_details_0", R.layout.layout_car_appraisal_new_car_details);
      layoutTagToId.put("layout/layout_car_booking_status_0", R.layout.layout_car_booking_status);
      layoutTagToId.put("layout/layout_car_details_0", R.layout.layout_car_details);
      layoutTagToId.put("layout/layout_car_details_ferrari_chat_with_us_0", R.layout.layout_car_details_ferrari_chat_with_us);
      layoutTagToId.put("layout/layout_car_details_ferrari_drop_off_service_0", R.layout.layout_car_details_ferrari_drop_off_service);
      layoutTagToId.put("layout/layout_car_details_ferrari_insurance_0", R.layout.layout_car_details_ferrari_insurance);
      layoutTagToId.put("layout/layout_car_details_ferrari_storage_service_0", R.layout.layout_car_details_ferrari_storage_service);
      layoutTagToId.put("layout/layout_car_details_ferrari_upsell_services_0", R.layout.layout_car_details_ferrari_upsell_services);
      layoutTagToId.put("layout/layout_car_details_toolbar_0", R.layout.layout_car_details_toolbar);
      layoutTagToId.put("layout/layout_car_extend_warranty_0", R.layout.layout_car_extend_warranty);
      layoutTagToId.put("layout/layout_car_ferrari_storage_service_0", R.layout.layout_car_ferrari_storage_service);
      layoutTagToId.put("layout/layout_car_finance_calculator_0", R.layout.layout_car_finance_calculator);
      layoutTagToId.put("layout/layout_car_recall_booking_status_0", R.layout.layout_car_recall_booking_status);
      layoutTagToId.put("layout/layout_differences_0", R.layout.layout_differences);
      layoutTagToId.put("layout/layout_email_form_0", R.layout.layout_email_form);
      layoutTagToId.put("layout/layout_extend_warranty_fields_0", R.layout.layout_extend_warranty_fields);
      layoutTagToId.put("layout/layout_extend_warranty_full_info_0", R.layout.layout_extend_warranty_full_info);
      layoutTagToId.put("layout/layout_ferrari_drop_off_service_fields_0", R.layout.layout_ferrari_drop_off_service_fields);
      layoutTagToId.put("layout/layout_ferrari_drop_off_service_full_info_0", R.layout.layout_ferrari_drop_off_service_full_info);
      layoutTagToId.put("layout/layout_ferrari_location_info_0", R.layout.layout_ferrari_location_info);
      layoutTagToId.put("layout/layout_ferrari_maintenance_service_0", R.layout.layout_ferrari_maintenance_service);
      layoutTagToId.put("layout/layout_ferrari_mileage_service_0", R.layout.layout_ferrari_mileage_service);
      layoutTagToId.put("layout/layout_ferrari_recovery_option_0", R.layout.layout_ferrari_recovery_option);
      // Here the layout-v28 key comes before the plain key, mirroring case 150. Insertion order
      // has no effect on lookups in a HashMap.
      layoutTagToId.put("layout-v28/layout_ferrari_services_payment_0", R.layout.layout_ferrari_services_payment);
      layoutTagToId.put("layout/layout_ferrari_services_payment_0", R.layout.layout_ferrari_services_payment);
      layoutTagToId.put("layout/layout_finance_toolbar_0", R.layout.layout_finance_toolbar);
      layoutTagToId.put("layout/layout_gate_pass_0", R.layout.layout_gate_pass);
      layoutTagToId.put("layout/layout_get_started_0", R.layout.layout_get_started);
      layoutTagToId.put("layout/layout_home_actions_0", R.layout.layout_home_actions);
      // Second key for index 154. Both home actions tags resolve to R.layout.layout_home_actions.
      layoutTagToId.put("layout-v28/layout_home_actions_0", R.layout.layout_home_actions);
      layoutTagToId.put("layout/layout_how_docusign_works_0", R.layout.layout_how_docusign_works);
      layoutTagToId.put("layout/layout_how_it_works_0", R.layout.layout_how_it_works);
      layoutTagToId.put("layout/layout_insurance_0", R.layout.layout_insurance);
      layoutTagToId.put("layout/layout_leasing_button_0", R.layout.layout_leasing_button);
      layoutTagToId.put("layout/layout_test_drive_fields_0", R.layout.layout_test_drive_fields);
      layoutTagToId.put("layout/layout_test_drive_full_info_0", R.layout.layout_test_drive_full_info);
      layoutTagToId.put("layout/layout_uploaded_document_0", R.layout.layout_uploaded_document);
      layoutTagToId.put("layout/layout_vehicle_customization_fields_0", R.layout.layout_vehicle_customization_fields);
      layoutTagToId.put("layout/layout_vehicle_customization_full_info_0", R.layout.layout_vehicle_customization_full_info);
      layoutTagToId.put("layout/marker_location_0", R.layout.marker_location);
      // Second key for index 164. Both marker_location tags map to the same resource id, even
      // though getDataBinder builds a different class for each tag.
      layoutTagToId.put("layout-v28/marker_location_0", R.layout.marker_location);
      layoutTagToId.put("layout/missing_cars_dialog_0", R.layout.missing_cars_dialog);
      layoutTagToId.put("layout/model_details_footer_0", R.layout.model_details_footer);
      layoutTagToId.put("layout/nav_header_0", R.layout.nav_header);
      layoutTagToId.put("layout/navigation_view_0", R.layout.navigation_view);
      layoutTagToId.put("layout/purchase_footer_0", R.layout.purchase_footer);
      layoutTagToId.put("layout-v28/search_bar_0", R.layout.search_bar);
      // This is the last of the 178 puts, so the map now holds exactly the number of entries its
      // initial capacity was sized for.
      layoutTagToId.put("layout/search_bar_0", R.layout.search_bar);
    }
  }
}
