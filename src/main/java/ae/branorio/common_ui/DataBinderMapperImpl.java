/*
 * Turns a layout resource id and an inflated view into a data binding object, and turns a layout
 * tag string back into its layout id. getDataBinder maps the R.layout value to a local number from
 * 1 to 111 through layoutIds, requires the view to carry a tag, and passes the number to one of
 * three creation methods by block of 50. Each creation method matches the tag against a plain
 * "layout/..._0" string and, for some layouts, a "layout-v28/..._0" one, then builds the matching
 * binding class or throws. getLayoutId reverses the mapping through the TagLookup map, and
 * convertBrIdToString finds a BR field name by its value.
 */
package ae.branorio.common_ui;

import ae.branorio.common_ui.binding2.CardBinding;
import ae.branorio.common_ui.binding2.CardImageBinding;
import ae.branorio.common_ui.binding2.CustomActionButton2;
import ae.branorio.common_ui.binding2.CustomActionButtonV28;
import ae.branorio.common_ui.binding2.ItemBrandHome;
import ae.branorio.common_ui.binding2.ItemFerrariCarsStatusV28;
import ae.branorio.common_ui.binding2.TextPairBinding;
import ae.branorio.common_ui.binding2.SingleTextBinding;
import ae.branorio.common_ui.binding2.ToolbarBinding;
import ae.branorio.common_ui.binding2.CardImageViewBinding;
import ae.branorio.common_ui.binding2.SearchFieldBinding;
import ae.branorio.common_ui.binding2.CaptionBinding;
import ae.branorio.common_ui.binding2.TitleSubtitleBinding;
import ae.branorio.common_ui.binding2.CarPlateBinding;
import ae.branorio.common_ui.binding2.DetailBinding;
import ae.branorio.common_ui.binding2.ListItemBinding;
import ae.branorio.common_ui.binding2.CardItemBinding;
import ae.branorio.common_ui.binding2.ActionCardBinding;
import ae.branorio.common_ui.binding2.SelectableItemBinding;
import ae.branorio.common_ui.binding2.IconLabelBinding;
import ae.branorio.common_ui.binding2.ProgressOverlayBinding;
import ae.branorio.common_ui.binding2.SummaryCardBinding;
import ae.branorio.common_ui.binding2.TitleDetailBinding;
import ae.branorio.common_ui.binding2.CarPlateBinding2;
import ae.branorio.common_ui.binding2.DropdownCardBinding;
import ae.branorio.common_ui.binding2.ImageTitleBindingImpl;
import ae.branorio.common_ui.binding2.CardDetailsBindingImpl;
import ae.branorio.common_ui.binding2.ItemBrandModelFilterHeader;
import ae.branorio.common_ui.binding2.TitleBindingImpl;
import ae.branorio.common_ui.binding2.FormFieldBindingImpl;
import ae.branorio.common_ui.binding2.AtmItemBindingImpl;
import ae.branorio.common_ui.binding2.ProfileCardBinding;
import ae.branorio.common_ui.binding2.PersonCardBinding;
import ae.branorio.common_ui.binding2.PlateBinding;
import ae.branorio.common_ui.binding2.AtmLocationBinding;
import ae.branorio.common_ui.binding2.ActionButtonBinding;
import ae.branorio.common_ui.binding2.ProfileCardBinding2;
import ae.branorio.common_ui.binding2.ItemCardBinding;
import ae.branorio.common_ui.binding2.SubtitleCardBinding;
import ae.branorio.common_ui.binding2.TitleCardBinding;
import ae.branorio.common_ui.binding2.DetailCardBinding;
import ae.branorio.common_ui.binding2.BadgeCardBinding;
import ae.branorio.common_ui.binding2.CarPlatePrefixBinding;
import ae.branorio.common_ui.binding2.DrawableTintBinding;
import ae.branorio.common_ui.binding2.CardTextBinding;
import ae.branorio.common_ui.binding2.ActionButtonBinding2;
import ae.branorio.common_ui.binding2.CardTitleBinding;
import ae.branorio.common_ui.binding2.CardDualTextBinding;
import ae.branorio.common_ui.binding2.HeaderBinding2;
import ae.branorio.common_ui.binding2.PlateCardBinding;
import ae.branorio.common_ui.binding2.ProfileHeaderBinding;
import ae.branorio.common_ui.binding2.CardImageBinding2;
import ae.branorio.common_ui.binding2.SimpleLayoutBinding;
import ae.branorio.common_ui.binding2.MaterialCardBinding;
import ae.branorio.common_ui.binding2.CardPlateBinding;
import ae.branorio.common_ui.binding2.PlateBindingImpl;
import ae.branorio.common_ui.binding2.DetailsBindingImpl;
import ae.branorio.common_ui.binding2.TextInputRowBinding;
import ae.branorio.common_ui.binding2.DualPanelBinding;
import ae.branorio.common_ui.binding2.LabelRowBinding2;
import ae.branorio.common_ui.binding2.ThumbnailRowBinding;
import ae.branorio.common_ui.binding2.ArticleCardBinding;
import ae.branorio.common_ui.binding2.ConstraintCardBinding;
import ae.branorio.common_ui.binding2.StatusCardBinding;
import ae.branorio.common_ui.binding2.IncludedCardBinding;
import ae.branorio.common_ui.binding2.PriceCardBinding;
import ae.branorio.common_ui.binding2.GreyActionButton;
import ae.branorio.common_ui.binding2.GuidelineTextCardBinding;
import ae.branorio.common_ui.binding2.SingleTextBinding2;
import ae.branorio.common_ui.binding2.CarCardBinding;
import ae.branorio.common_ui.binding2.ItemService;
import ae.branorio.common_ui.binding2.PlateProfileBinding;
import ae.branorio.common_ui.binding2.BuyCarStepsBinding;
import ae.branorio.common_ui.binding2.PriceCardBinding2;
import ae.branorio.common_ui.binding2.CarItemBinding;
import ae.branorio.common_ui.binding2.CarCardBinding2;
import ae.branorio.common_ui.binding2.BrandDetailsBinding;
import ae.branorio.common_ui.binding2.HeaderBinding3;
import ae.branorio.common_ui.binding2.IconCardBinding;
import ae.branorio.common_ui.binding2.CarListItemBinding;
import ae.branorio.common_ui.binding2.AutocompleteItemBinding;
import ae.branorio.common_ui.binding2.VehicleCardBinding;
import ae.branorio.common_ui.binding2.VehicleDetailsBinding;
import ae.branorio.common_ui.binding2.VehicleSummaryBinding;
import ae.branorio.common_ui.binding2.AmountBinding;
import ae.branorio.common_ui.binding2.DrawableCardBinding;
import ae.branorio.common_ui.binding2.VehicleCompactCardBinding;
import ae.branorio.common_ui.binding2.ProfileDetailsBinding;
import ae.branorio.common_ui.binding2.PlateCardBinding2;
import ae.branorio.common_ui.binding2.VehicleCardBinding2;
import ae.branorio.common_ui.binding2.BrandItemBinding;
import ae.branorio.common_ui.binding2.StatusItemBinding;
import ae.branorio.common_ui.binding2.SingleTextBinding3;
import ae.branorio.common_ui.binding2.CarCardBinding3;
import ae.branorio.common_ui.binding2.CarInfoBinding;
import ae.branorio.common_ui.binding2.ToolbarBinding2;
import ae.branorio.common_ui.binding2.TitleRowBinding;
import ae.branorio.common_ui.binding2.SummaryCardBinding2;
import ae.branorio.common_ui.binding2.CardContentBinding;
import ae.branorio.common_ui.binding2.ItemSimilarCar;
import ae.branorio.common_ui.binding2.MainLayoutBinding;
import ae.branorio.common_ui.binding2.RelativeTextBinding;
import ae.branorio.common_ui.binding2.GuidelineCardBinding;
import ae.branorio.common_ui.binding2.ItemTextBinding;
import ae.branorio.common_ui.binding2.CardItemBinding2;
import ae.branorio.common_ui.binding2.ItemSimilarCarV28;
import ae.branorio.common_ui.binding2.ItemPhotoBinding;
import ae.branorio.common_ui.binding2.CardItemBinding3;
import ae.branorio.common_ui.binding2.CarDetailsBinding;
import ae.branorio.common_ui.binding2.IconTextBinding;
import ae.branorio.common_ui.binding2.ImageLabelBinding;
import ae.branorio.common_ui.binding2.CarCardBinding4;
import ae.branorio.common_ui.binding2.CarPlateBinding3;
import ae.branorio.common_ui.binding2.CarDetailBinding;
import ae.branorio.common_ui.binding2.DateInfoBinding;
import ae.branorio.common_ui.binding2.SimpleItemBinding;
import ae.branorio.common_ui.binding2.BuyCarStepsBinding2;
import ae.branorio.common_ui.binding2.StatusCardBinding2;
import ae.branorio.common_ui.binding2.IconTextBinding2;
import ae.branorio.common_ui.binding2.ImageTextBinding6;
import ae.branorio.common_ui.binding2.TwoLineBinding;
import ae.branorio.common_ui.binding2.SingleTextBinding4;
import ae.branorio.common_ui.binding2.PriceBinding;
import ae.branorio.common_ui.binding2.PosStatusBinding;
import ae.branorio.common_ui.binding2.CarServiceBinding;
import ae.branorio.common_ui.binding2.ItemBinding;
import ae.branorio.common_ui.binding2.GuidedBinding;
import ae.branorio.common_ui.binding2.ToggleCardBinding;
import ae.branorio.common_ui.binding2.ImageCardBinding2;
import ae.branorio.common_ui.binding2.InfoRowBinding;
import ae.branorio.common_ui.binding2.CarCardBinding5;
import ae.branorio.common_ui.binding2.TextBinding2;
import ae.branorio.common_ui.binding2.AtmCardBinding;
import ae.branorio.common_ui.binding2.FrameBinding;
import ae.branorio.common_ui.binding2.StatusCardBinding3;
import ae.branorio.common_ui.binding2.TitledCardBinding;
import ae.branorio.common_ui.binding2.AnimatedInfoBinding;
import ae.branorio.common_ui.binding2.AtmItemBinding2;
import ae.branorio.common_ui.binding2.ToastBinding;
import ae.branorio.common_ui.binding2.TextCardBinding2;
import ae.branorio.common_ui.binding2.ServiceCardBinding;
import ae.branorio.common_ui.binding2.ContainerBinding;
import ae.branorio.common_ui.binding2.TextConstraintBinding;
import ae.branorio.common_ui.binding2.IconTextBinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Both lookup tables are static and are filled once, in static
 * initialisers, and no code in this class writes to them after that, so every instance behaves the
 * same. The layoutIds table and the switch cases in the three creation methods must stay in step.
 * A layout registered in layoutIds whose local id has no case would drop out of its switch and
 * give null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 111 without gaps, one per layout, in alphabetical order of the
   * layout names they are registered against. Zero stays free because layoutIds.get returns 0 for
   * a key it does not hold, and getDataBinder treats 0 as a layout this mapper does not handle.
   * The numbering also decides routing: (id - 1) / 50 selects the creation method, so 1..50 go to
   * group one, 51..100 to group two and 101..111 to group three.
   */
  private static final int LAYOUT_BRANDCARDVIEW = 1;

  private static final int LAYOUT_CUSTOMACTIONBUTTON = 2;

  private static final int LAYOUT_CUSTOMBOOKINGPICKITEMVIEW = 3;

  private static final int LAYOUT_CUSTOMBOOKINGSELECTVIEW = 4;

  private static final int LAYOUT_CUSTOMEMPTYVIEW = 5;

  private static final int LAYOUT_CUSTOMHORIZONTALEMPTYVIEW = 6;

  private static final int LAYOUT_CUSTOMLABELEDCHECKBOX = 7;

  private static final int LAYOUT_CUSTOMLABELEDDROPDOWN = 8;

  private static final int LAYOUT_CUSTOMLOGINEMPTYVIEW = 9;

  private static final int LAYOUT_CUSTOMPOSITEM = 10;

  private static final int LAYOUT_CUSTOMTIMESLOTITEM = 11;

  private static final int LAYOUT_CUSTOMTOAST = 12;

  private static final int LAYOUT_CUSTOMTOOLBAR = 13;

  private static final int LAYOUT_CUSTOMUPLOADIMAGE = 14;

  private static final int LAYOUT_DETAILS = 15;

  private static final int LAYOUT_DETAILSACTION = 16;

  private static final int LAYOUT_FLOATINGLABEL = 17;

  private static final int LAYOUT_GREYACTIONBUTTON = 18;

  private static final int LAYOUT_ITEMADDRESS = 19;

  private static final int LAYOUT_ITEMADVISOR = 20;

  private static final int LAYOUT_ITEMBIGOFFER = 21;

  private static final int LAYOUT_ITEMBODYTYPE = 22;

  private static final int LAYOUT_ITEMBRANDBOTTOMVIEW = 23;

  private static final int LAYOUT_ITEMBRANDHOME = 24;

  private static final int LAYOUT_ITEMBRANDMODELFILTER = 25;

  private static final int LAYOUT_ITEMBRANDMODELFILTERHEADER = 26;

  private static final int LAYOUT_ITEMBRANDMODELSEARCHRESULT = 27;

  private static final int LAYOUT_ITEMBRANDPICK = 28;

  private static final int LAYOUT_ITEMBRANDSERVICE = 29;

  private static final int LAYOUT_ITEMBUYCARSTEP = 30;

  private static final int LAYOUT_ITEMBUYONLINECAROUSEL = 31;

  private static final int LAYOUT_ITEMBUYONLINESTOCKCAR = 32;

  private static final int LAYOUT_ITEMCARIMAGE = 33;

  private static final int LAYOUT_ITEMCARINFO = 34;

  private static final int LAYOUT_ITEMCHIPFILTER = 35;

  private static final int LAYOUT_ITEMCONCERN = 36;

  private static final int LAYOUT_ITEMCONTACTDETAIL = 37;

  private static final int LAYOUT_ITEMCONTACTHEADER = 38;

  private static final int LAYOUT_ITEMCOUPON = 39;

  private static final int LAYOUT_ITEMDIVIDER = 40;

  private static final int LAYOUT_ITEMDOCUMENT = 41;

  private static final int LAYOUT_ITEMEDITCAR = 42;

  private static final int LAYOUT_ITEMEMAILRECIPIENT = 43;

  private static final int LAYOUT_ITEMENQUIRY = 44;

  private static final int LAYOUT_ITEMEVENT = 45;

  private static final int LAYOUT_ITEMFERRARICARSSIGNANDPAY = 46;

  private static final int LAYOUT_ITEMFERRARICARSSTATUS = 47;

  private static final int LAYOUT_ITEMFERRARICARSSTATUSHEADER = 48;

  private static final int LAYOUT_ITEMFERRARISERVICE = 49;

  /**
   * Value 50 is the last id in the first block, because (50 - 1) / 50 = 0 sends item_filter to
   * createBindingGroupOne. If a constant is renumbered across this boundary, its case must move to
   * the other creation method too.
   */
  private static final int LAYOUT_ITEMFILTER = 50;

  /**
   * Value 51 opens the second block, because (51 - 1) / 50 = 1 sends item_filter_brand to
   * createBindingGroupTwo and not to group one.
   */
  private static final int LAYOUT_ITEMFILTERBRAND = 51;

  private static final int LAYOUT_ITEMFILTERHEADER = 52;

  private static final int LAYOUT_ITEMGOOGLEPLACE = 53;

  private static final int LAYOUT_ITEMHOMECAR = 54;

  private static final int LAYOUT_ITEMHOWITWORKS = 55;

  private static final int LAYOUT_ITEMINVITEDUSER = 56;

  private static final int LAYOUT_ITEMLABELVALUE = 57;

  private static final int LAYOUT_ITEMLISTFINANCETERM = 58;

  private static final int LAYOUT_ITEMLISTINGFILTERBOX = 59;

  private static final int LAYOUT_ITEMLOADSTATEFOOTER = 60;

  private static final int LAYOUT_ITEMLOCATION = 61;

  private static final int LAYOUT_ITEMMODEL = 62;

  private static final int LAYOUT_ITEMMODELFILTER = 63;

  private static final int LAYOUT_ITEMMYCARVERTICALLY = 64;

  private static final int LAYOUT_ITEMNOTIFICATION = 65;

  private static final int LAYOUT_ITEMOFFER = 66;

  private static final int LAYOUT_ITEMOFFERVIEWMORE = 67;

  private static final int LAYOUT_ITEMONBOARDINGCAROUSEL = 68;

  private static final int LAYOUT_ITEMOPENINGHOUR = 69;

  private static final int LAYOUT_ITEMPERIOD = 70;

  private static final int LAYOUT_ITEMPOSBRAND = 71;

  private static final int LAYOUT_ITEMROADSIDE = 72;

  private static final int LAYOUT_ITEMROADSIDECONTACT = 73;

  private static final int LAYOUT_ITEMSEARCHLOCATIONHEADER = 74;

  private static final int LAYOUT_ITEMSERVICE = 75;

  private static final int LAYOUT_ITEMSERVICEBOOKNOW = 76;

  private static final int LAYOUT_ITEMSERVICEBOOKING = 77;

  private static final int LAYOUT_ITEMSERVICEBOOKINGHEADER = 78;

  private static final int LAYOUT_ITEMSERVICELOCATION = 79;

  private static final int LAYOUT_ITEMSERVICELOCATIONHEADER = 80;

  private static final int LAYOUT_ITEMSERVICEOPTION = 81;

  private static final int LAYOUT_ITEMSHOWCARDUBAI = 82;

  private static final int LAYOUT_ITEMSHOWCARGENERAL = 83;

  private static final int LAYOUT_ITEMSHOWCARICONCENTER = 84;

  private static final int LAYOUT_ITEMSHOWCARUAE = 85;

  private static final int LAYOUT_ITEMSIMILARCAR = 86;

  private static final int LAYOUT_ITEMSTEPSFOOTER = 87;

  private static final int LAYOUT_ITEMSTOCKCAR = 88;

  private static final int LAYOUT_ITEMSTRINGLIST = 89;

  private static final int LAYOUT_ITEMSUMMARYCHECKLIST = 90;

  private static final int LAYOUT_ITEMTESTDRIVELOCATION = 91;

  private static final int LAYOUT_ITEMUPLOADDOCUMENTOPTION = 92;

  private static final int LAYOUT_ITEMVEHICLEDETAILS = 93;

  private static final int LAYOUT_LAYOUTBUYCARSTEPPER = 94;

  private static final int LAYOUT_LAYOUTBUYCARSTEPS = 95;

  private static final int LAYOUT_LAYOUTCARMODEL = 96;

  private static final int LAYOUT_LAYOUTCARVIEWDOCUMENTS = 97;

  private static final int LAYOUT_LAYOUTFERRARICARMODEL = 98;

  private static final int LAYOUT_LAYOUTRESERVECARBUTTON = 99;

  /**
   * Value 100 is the last id in the second block, since (100 - 1) / 50 = 1 still selects
   * createBindingGroupTwo.
   */
  private static final int LAYOUT_LAYOUTUPLOADBUTTON = 100;

  /**
   * Value 101 opens the third block, because (101 - 1) / 50 = 2. This layout and the ten after it
   * are built by createBindingGroupThree.
   */
  private static final int LAYOUT_MODELDETAILSACTIONBUTTON = 101;

  private static final int LAYOUT_PLATEDUBAI = 102;

  private static final int LAYOUT_PLATEGENERAL = 103;

  private static final int LAYOUT_PLATEICONCENTER = 104;

  private static final int LAYOUT_PLATEUAE = 105;

  private static final int LAYOUT_SHOWPROFILEHEADER = 106;

  private static final int LAYOUT_SOLDCARINFO = 107;

  private static final int LAYOUT_TABBYINSTALLMENTDECS = 108;

  private static final int LAYOUT_TEXTUALCUSTOMTOOLBAR = 109;

  private static final int LAYOUT_TIMESLOTSEMPTYVIEW = 110;

  /**
   * Value 111 is the highest local id. It matches the 111 entries put into layoutIds and that
   * table's initial capacity. A further id of 112 would still give (112 - 1) / 50 = 2 and would be
   * routed to createBindingGroupThree.
   */
  private static final int LAYOUT_UPLOADIMAGE = 111;


  /**
   * Builds the binding for local ids 1 to 50. Each case accepts only the exact tag strings listed
   * for its layout: one string for most layouts, and two for layouts that also have a layout-v28
   * variant, each mapped to its own binding class. The declared result is ViewDataBinding, so the
   * caller gets whichever class the tag selected. Every case either returns a new binding built
   * from component and view or throws IllegalArgumentException, so no case falls through into the
   * next.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component,
      View view, int layoutId, Object tag) {
    // The switch key is the local id read from layoutIds, not the R.layout value, which is why the
    // case labels are the LAYOUT_ constants declared above.
    switch (layoutId) {
      case  LAYOUT_BRANDCARDVIEW: {
        // The constant string is the receiver of equals. A tag that is not a String, such as an
        // Integer, therefore compares false instead of raising a ClassCastException, and control
        // moves on to the next test or to the exception.
        if ("layout-v28/altayer_cardview_0".equals(tag)) {
          return new CardBinding(component, view);
        }
        // The two altayer_cardview tags are distinct strings, so at most one test can match and
        // the order of the two ifs has no effect. The layout-v28 tag gives CardBinding and the
        // plain tag gives CardImageBinding.
        if ("layout/altayer_cardview_0".equals(tag)) {
          return new CardImageBinding(component, view);
        }
        // Reached when the tag belongs to another layout or names a variant not listed here. For
        // example, a view tagged "layout/item_filter_0" that arrives with the altayer_cardview
        // layout id ends up here. String concatenation puts a non-String tag into the message
        // through its toString value.
        throw new IllegalArgumentException("The tag for altayer_cardview is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMACTIONBUTTON: {
        if ("layout/custom_action_button_0".equals(tag)) {
          return new CustomActionButton2(component, view);
        }
        // In this case the plain tag is tested first and the layout-v28 tag second, the reverse of
        // the case above. Because the match is on exact string equality, this order does not
        // change the result.
        if ("layout-v28/custom_action_button_0".equals(tag)) {
          return new CustomActionButtonV28(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_action_button is invalid. Received: " + tag);
      }
      // A layout with a single listed tag accepts only the plain form. A view tagged
      // "layout-v28/custom_booking_pick_item_view_0" reaches the throw below, because no such test
      // exists in this case.
      case  LAYOUT_CUSTOMBOOKINGPICKITEMVIEW: {
        if ("layout/custom_booking_pick_item_view_0".equals(tag)) {
          return new DrawableTintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_booking_pick_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMBOOKINGSELECTVIEW: {
        if ("layout/custom_booking_select_view_0".equals(tag)) {
          return new DetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_booking_select_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMEMPTYVIEW: {
        if ("layout/custom_empty_view_0".equals(tag)) {
          return new ActionButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMHORIZONTALEMPTYVIEW: {
        if ("layout/custom_horizontal_empty_view_0".equals(tag)) {
          return new BrandDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_horizontal_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMLABELEDCHECKBOX: {
        if ("layout/custom_labeled_checkbox_0".equals(tag)) {
          return new BrandItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_labeled_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMLABELEDDROPDOWN: {
        if ("layout/custom_labeled_dropdown_0".equals(tag)) {
          return new RelativeTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_labeled_dropdown is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMLOGINEMPTYVIEW: {
        if ("layout/custom_login_empty_view_0".equals(tag)) {
          return new CarDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_login_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMPOSITEM: {
        if ("layout/custom_pos_item_0".equals(tag)) {
          return new PosStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_pos_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTIMESLOTITEM: {
        if ("layout/custom_timeslot_item_0".equals(tag)) {
          return new ToggleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_timeslot_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOAST: {
        if ("layout/custom_toast_0".equals(tag)) {
          return new ToastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOOLBAR: {
        if ("layout/custom_toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMUPLOADIMAGE: {
        if ("layout/custom_upload_image_0".equals(tag)) {
          return new ActionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_upload_image is invalid. Received: " + tag);
      }
      // For details, the plain tag builds SubtitleCardBinding and the layout-v28 tag builds
      // CardTextBinding. Code that casts the result for this layout must allow for either class,
      // depending on the view's tag.
      case  LAYOUT_DETAILS: {
        if ("layout/details_0".equals(tag)) {
          return new SubtitleCardBinding(component, view);
        }
        if ("layout-v28/details_0".equals(tag)) {
          return new CardTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILSACTION: {
        if ("layout/details_action_0".equals(tag)) {
          return new CardDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_action is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATINGLABEL: {
        if ("layout/floating_label_0".equals(tag)) {
          return new TextInputRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for floating_label is invalid. Received: " + tag);
      }
      case  LAYOUT_GREYACTIONBUTTON: {
        if ("layout/grey_action_button_0".equals(tag)) {
          return new GreyActionButton(component, view);
        }
        throw new IllegalArgumentException("The tag for grey_action_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return new HeaderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADVISOR: {
        if ("layout/item_advisor_0".equals(tag)) {
          return new StatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advisor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBIGOFFER: {
        if ("layout-v28/item_big_offer_0".equals(tag)) {
          return new CardItemBinding3(component, view);
        }
        if ("layout/item_big_offer_0".equals(tag)) {
          return new GuidelineCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_big_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBODYTYPE: {
        if ("layout/item_body_type_0".equals(tag)) {
          return new IconTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_body_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDBOTTOMVIEW: {
        if ("layout/item_brand_bottom_view_0".equals(tag)) {
          return new ImageCardBinding2(component, view);
        }
        if ("layout-v28/item_brand_bottom_view_0".equals(tag)) {
          return new TitledCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_bottom_view is invalid. Received: " + tag);
      }
      // Here the layout-v28 test comes first. It builds CardImageViewBinding, while the plain
      // item_brand_home tag builds ItemBrandHome.
      case  LAYOUT_ITEMBRANDHOME: {
        if ("layout-v28/item_brand_home_0".equals(tag)) {
          return new CardImageViewBinding(component, view);
        }
        if ("layout/item_brand_home_0".equals(tag)) {
          return new ItemBrandHome(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDMODELFILTER: {
        if ("layout/item_brand_model_filter_0".equals(tag)) {
          return new SelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_model_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDMODELFILTERHEADER: {
        if ("layout/item_brand_model_filter_header_0".equals(tag)) {
          return new ItemBrandModelFilterHeader(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_model_filter_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDMODELSEARCHRESULT: {
        if ("layout/item_brand_model_search_result_0".equals(tag)) {
          return new TitleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_model_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDPICK: {
        if ("layout/item_brand_pick_0".equals(tag)) {
          return new CardImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDSERVICE: {
        if ("layout/item_brand_service_0".equals(tag)) {
          return new ArticleCardBinding(component, view);
        }
        if ("layout-v28/item_brand_service_0".equals(tag)) {
          return new GuidelineTextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYCARSTEP: {
        if ("layout-v28/item_buy_car_step_0".equals(tag)) {
          return new DrawableCardBinding(component, view);
        }
        if ("layout/item_buy_car_step_0".equals(tag)) {
          return new IconCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_step is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYONLINECAROUSEL: {
        if ("layout/item_buy_online_carousel_0".equals(tag)) {
          return new TitleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_online_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYONLINESTOCKCAR: {
        if ("layout/item_buy_online_stock_car_0".equals(tag)) {
          return new CarDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_online_stock_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARIMAGE: {
        if ("layout/item_car_image_0".equals(tag)) {
          return new ImageTextBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARINFO: {
        if ("layout/item_car_info_0".equals(tag)) {
          return new InfoRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHIPFILTER: {
        if ("layout/item_chip_filter_0".equals(tag)) {
          return new TextCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chip_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONCERN: {
        if ("layout/item_concern_0".equals(tag)) {
          return new SearchFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_concern is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTDETAIL: {
        if ("layout/item_contact_detail_0".equals(tag)) {
          return new IconLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTHEADER: {
        if ("layout/item_contact_header_0".equals(tag)) {
          return new TitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPON: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new DetailCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIVIDER: {
        if ("layout/item_divider_0".equals(tag)) {
          return new SimpleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOCUMENT: {
        if ("layout/item_document_0".equals(tag)) {
          return new ConstraintCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITCAR: {
        if ("layout/item_edit_car_0".equals(tag)) {
          return new CarItemBinding(component, view);
        }
        if ("layout-v28/item_edit_car_0".equals(tag)) {
          return new CarListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMAILRECIPIENT: {
        if ("layout/item_email_recipient_0".equals(tag)) {
          return new SingleTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_email_recipient is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENQUIRY: {
        if ("layout/item_enquiry_0".equals(tag)) {
          return new ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENT: {
        if ("layout/item_event_0".equals(tag)) {
          return new DateInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
      }
      // Adding or removing a tag variant here also needs the matching entry in TagLookup, where
      // both item_ferrari_cars_sign_and_pay tags map to the same layout id. Without it,
      // getLayoutId and this switch would disagree on which tags exist.
      case  LAYOUT_ITEMFERRARICARSSIGNANDPAY: {
        if ("layout/item_ferrari_cars_sign_and_pay_0".equals(tag)) {
          return new CarServiceBinding(component, view);
        }
        if ("layout-v28/item_ferrari_cars_sign_and_pay_0".equals(tag)) {
          return new CarCardBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ferrari_cars_sign_and_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFERRARICARSSTATUS: {
        if ("layout-v28/item_ferrari_cars_status_0".equals(tag)) {
          return new ItemFerrariCarsStatusV28(component, view);
        }
        if ("layout/item_ferrari_cars_status_0".equals(tag)) {
          return new ServiceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ferrari_cars_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFERRARICARSSTATUSHEADER: {
        if ("layout/item_ferrari_cars_status_header_0".equals(tag)) {
          return new DetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ferrari_cars_status_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFERRARISERVICE: {
        if ("layout-v28/item_ferrari_service_0".equals(tag)) {
          return new FormFieldBindingImpl(component, view);
        }
        if ("layout/item_ferrari_service_0".equals(tag)) {
          return new DropdownCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ferrari_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new BadgeCardBinding(component, view);
        }
        if ("layout-v28/item_filter_0".equals(tag)) {
          return new CardTitleBinding(component, view);
        }
        // item_filter, local id 50, is the last layout this method handles. Layouts from id 51
        // upward have their cases in createBindingGroupTwo.
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case that returns or throws. This null is therefore reached only
    // for an id outside that range, which getDataBinder never routes here.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 100, the same way createBindingGroupOne does. The view
   * tag is matched exactly against the listed plain and layout-v28 strings, a new binding is built
   * from component and view on a match, and IllegalArgumentException is thrown otherwise. Nineteen
   * of this block's fifty layouts accept a layout-v28 tag, more than in either other block.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component,
      View view, int layoutId, Object tag) {
    switch (layoutId) {
      // Local id 51 is the first case here, because (51 - 1) / 50 = 1 routes it to this method.
      case  LAYOUT_ITEMFILTERBRAND: {
        if ("layout/item_filter_brand_0".equals(tag)) {
          return new DualPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERHEADER: {
        if ("layout/item_filter_header_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOOGLEPLACE: {
        if ("layout/item_google_place_0".equals(tag)) {
          return new AutocompleteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_google_place is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECAR: {
        if ("layout/item_home_car_0".equals(tag)) {
          return new CarCardBinding3(component, view);
        }
        if ("layout-v28/item_home_car_0".equals(tag)) {
          return new SummaryCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOWITWORKS: {
        if ("layout/item_how_it_works_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_it_works is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITEDUSER: {
        if ("layout/item_invited_user_0".equals(tag)) {
          return new TwoLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invited_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLABELVALUE: {
        if ("layout/item_label_value_0".equals(tag)) {
          return new TextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTFINANCETERM: {
        if ("layout/item_list_finance_term_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_finance_term is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTINGFILTERBOX: {
        if ("layout/item_listing_filter_box_0".equals(tag)) {
          return new CaptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_filter_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADSTATEFOOTER: {
        if ("layout/item_load_state_footer_0".equals(tag)) {
          return new ProgressOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_load_state_footer is invalid. Received: " + tag);
      }
      // item_location accepts two tags. "layout-v28/item_location_0" builds AtmLocationBinding and
      // "layout/item_location_0" builds AtmItemBindingImpl, and any other tag, including one for
      // another layout, reaches the exception below.
      case  LAYOUT_ITEMLOCATION: {
        if ("layout-v28/item_location_0".equals(tag)) {
          return new AtmLocationBinding(component, view);
        }
        if ("layout/item_location_0".equals(tag)) {
          return new AtmItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODEL: {
        if ("layout/item_model_0".equals(tag)) {
          return new CardDualTextBinding(component, view);
        }
        if ("layout-v28/item_model_0".equals(tag)) {
          return new MaterialCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODELFILTER: {
        if ("layout/item_model_filter_0".equals(tag)) {
          return new StatusCardBinding(component, view);
        }
        if ("layout-v28/item_model_filter_0".equals(tag)) {
          return new CarCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_model_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCARVERTICALLY: {
        if ("layout-v28/item_my_car_vertically_0".equals(tag)) {
          return new VehicleCompactCardBinding(component, view);
        }
        if ("layout/item_my_car_vertically_0".equals(tag)) {
          return new VehicleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_car_vertically is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new CardContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFER: {
        if ("layout/item_offer_0".equals(tag)) {
          return new ImageLabelBinding(component, view);
        }
        if ("layout-v28/item_offer_0".equals(tag)) {
          return new SimpleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFERVIEWMORE: {
        if ("layout/item_offer_view_more_0".equals(tag)) {
          return new ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_view_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONBOARDINGCAROUSEL: {
        if ("layout/item_onboarding_carousel_0".equals(tag)) {
          return new AnimatedInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPENINGHOUR: {
        if ("layout/item_opening_hour_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_opening_hour is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERIOD: {
        if ("layout/item_period_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_period is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSBRAND: {
        if ("layout/item_pos_brand_0".equals(tag)) {
          return new ImageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pos_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROADSIDE: {
        if ("layout/item_roadside_0".equals(tag)) {
          return new ActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_roadside is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROADSIDECONTACT: {
        if ("layout/item_roadside_contact_0".equals(tag)) {
          return new HeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_roadside_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHLOCATIONHEADER: {
        if ("layout/item_search_location_header_0".equals(tag)) {
          return new LabelRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_location_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICE: {
        if ("layout-v28/item_service_0".equals(tag)) {
          return new CarCardBinding2(component, view);
        }
        if ("layout/item_service_0".equals(tag)) {
          return new ItemService(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEBOOKNOW: {
        if ("layout-v28/item_service_book_now_0".equals(tag)) {
          return new CarInfoBinding(component, view);
        }
        if ("layout/item_service_book_now_0".equals(tag)) {
          return new ProfileDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_book_now is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEBOOKING: {
        if ("layout/item_service_booking_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        if ("layout-v28/item_service_booking_0".equals(tag)) {
          return new CarCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEBOOKINGHEADER: {
        if ("layout/item_service_booking_header_0".equals(tag)) {
          return new SingleTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_booking_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICELOCATION: {
        if ("layout/item_service_location_0".equals(tag)) {
          return new AtmCardBinding(component, view);
        }
        if ("layout-v28/item_service_location_0".equals(tag)) {
          return new AtmItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICELOCATIONHEADER: {
        if ("layout/item_service_location_header_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_location_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEOPTION: {
        if ("layout/item_service_option_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        if ("layout-v28/item_service_option_0".equals(tag)) {
          return new SummaryCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_option is invalid. Received: " + tag);
      }
      // Each of the four item_show_car_ layouts accepts a plain and a layout-v28 tag, and each tag
      // maps to a different binding class. Results for one of these layout ids are therefore not
      // all of one class.
      case  LAYOUT_ITEMSHOWCARDUBAI: {
        if ("layout/item_show_car_dubai_0".equals(tag)) {
          return new ProfileCardBinding(component, view);
        }
        if ("layout-v28/item_show_car_dubai_0".equals(tag)) {
          return new ProfileCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_car_dubai is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCARGENERAL: {
        if ("layout/item_show_car_general_0".equals(tag)) {
          return new PlateCardBinding(component, view);
        }
        if ("layout-v28/item_show_car_general_0".equals(tag)) {
          return new CardPlateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_car_general is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCARICONCENTER: {
        if ("layout/item_show_car_icon_center_0".equals(tag)) {
          return new IncludedCardBinding(component, view);
        }
        if ("layout-v28/item_show_car_icon_center_0".equals(tag)) {
          return new PlateProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_car_icon_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCARUAE: {
        if ("layout-v28/item_show_car_uae_0".equals(tag)) {
          return new PlateCardBinding2(component, view);
        }
        if ("layout/item_show_car_uae_0".equals(tag)) {
          return new VehicleDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_car_uae is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMILARCAR: {
        if ("layout/item_similar_car_0".equals(tag)) {
          return new ItemSimilarCar(component, view);
        }
        if ("layout-v28/item_similar_car_0".equals(tag)) {
          return new ItemSimilarCarV28(component, view);
        }
        throw new IllegalArgumentException("The tag for item_similar_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTEPSFOOTER: {
        if ("layout/item_steps_footer_0".equals(tag)) {
          return new BuyCarStepsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_steps_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOCKCAR: {
        if ("layout/item_stock_car_0".equals(tag)) {
          return new GuidedBinding(component, view);
        }
        if ("layout-v28/item_stock_car_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRINGLIST: {
        if ("layout/item_string_list_0".equals(tag)) {
          return new TextConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_string_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUMMARYCHECKLIST: {
        if ("layout/item_summary_checklist_0".equals(tag)) {
          return new TitleSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_summary_checklist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTESTDRIVELOCATION: {
        if ("layout/item_test_drive_location_0".equals(tag)) {
          return new TitleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_test_drive_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPLOADDOCUMENTOPTION: {
        if ("layout-v28/item_upload_document_option_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        if ("layout/item_upload_document_option_0".equals(tag)) {
          return new PersonCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upload_document_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVEHICLEDETAILS: {
        if ("layout/item_vehicle_details_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUYCARSTEPPER: {
        if ("layout/layout_buy_car_stepper_0".equals(tag)) {
          return new ThumbnailRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_buy_car_stepper is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUYCARSTEPS: {
        if ("layout/layout_buy_car_steps_0".equals(tag)) {
          return new BuyCarStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_buy_car_steps is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARMODEL: {
        if ("layout-v28/layout_car_model_0".equals(tag)) {
          return new VehicleCardBinding2(component, view);
        }
        if ("layout/layout_car_model_0".equals(tag)) {
          return new VehicleSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_model is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARVIEWDOCUMENTS: {
        if ("layout/layout_car_view_documents_0".equals(tag)) {
          return new MainLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_view_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFERRARICARMODEL: {
        if ("layout/layout_ferrari_car_model_0".equals(tag)) {
          return new CarPlateBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ferrari_car_model is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESERVECARBUTTON: {
        if ("layout/layout_reserve_car_button_0".equals(tag)) {
          return new PriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reserve_car_button is invalid. Received: " + tag);
      }
      // layout_upload_button, local id 100, is the last case in this block. Ids from 101 upward
      // are built by createBindingGroupThree.
      case  LAYOUT_LAYOUTUPLOADBUTTON: {
        if ("layout/layout_upload_button_0".equals(tag)) {
          return new StatusCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_upload_button is invalid. Received: " + tag);
      }
    }
    // As in group one, every id from 51 to 100 has a case that returns or throws. This null can
    // only be reached with an id from another block.
    return null;
  }

  /**
   * Builds the binding for local ids 101 to 111, the short final block of eleven layouts. Only
   * sold_car_info has a layout-v28 variant here, and every other layout accepts just its plain tag
   * string.
   */
  private final ViewDataBinding createBindingGroupThree(DataBindingComponent component,
      View view, int layoutId, Object tag) {
    switch (layoutId) {
      case  LAYOUT_MODELDETAILSACTIONBUTTON: {
        // model_details_action_button, local id 101, is the first case in this block and accepts
        // only its plain tag.
        if ("layout/model_details_action_button_0".equals(tag)) {
          return new IconTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for model_details_action_button is invalid. Received: " + tag);
      }
      case  LAYOUT_PLATEDUBAI: {
        if ("layout/plate_dubai_0".equals(tag)) {
          return new CarPlateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plate_dubai is invalid. Received: " + tag);
      }
      case  LAYOUT_PLATEGENERAL: {
        if ("layout/plate_general_0".equals(tag)) {
          return new CarPlateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for plate_general is invalid. Received: " + tag);
      }
      case  LAYOUT_PLATEICONCENTER: {
        if ("layout/plate_icon_center_0".equals(tag)) {
          return new PlateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plate_icon_center is invalid. Received: " + tag);
      }
      case  LAYOUT_PLATEUAE: {
        if ("layout/plate_uae_0".equals(tag)) {
          return new CarPlatePrefixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plate_uae is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWPROFILEHEADER: {
        if ("layout/show_profile_header_0".equals(tag)) {
          return new PlateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_profile_header is invalid. Received: " + tag);
      }
      // For sold_car_info, the plain tag builds PriceCardBinding and the layout-v28 tag builds
      // PriceCardBinding2.
      case  LAYOUT_SOLDCARINFO: {
        if ("layout/sold_car_info_0".equals(tag)) {
          return new PriceCardBinding(component, view);
        }
        if ("layout-v28/sold_car_info_0".equals(tag)) {
          return new PriceCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for sold_car_info is invalid. Received: " + tag);
      }
      case  LAYOUT_TABBYINSTALLMENTDECS: {
        if ("layout/tabby_installment_decs_0".equals(tag)) {
          return new AmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tabby_installment_decs is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTUALCUSTOMTOOLBAR: {
        if ("layout/textual_custom_toolbar_0".equals(tag)) {
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for textual_custom_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMESLOTSEMPTYVIEW: {
        if ("layout/timeslots_empty_view_0".equals(tag)) {
          return new ItemPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timeslots_empty_view is invalid. Received: " + tag);
      }
      // upload_image, local id 111, has the highest id and is the last case in the whole mapping.
      case  LAYOUT_UPLOADIMAGE: {
        if ("layout/upload_image_0".equals(tag)) {
          return new StatusCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_image is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 111, because every id inside that range returns or
    // throws above.
    return null;
  }

  /**
   * Maps each R.layout value handled by this mapper to its local id from 1 to 111. The initial
   * capacity of 111 equals the number of entries put below, one for each LAYOUT_ constant. This
   * field must stay declared above the two static blocks. Static initialisers run in source order,
   * so a block placed before it would call put on a null reference.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(111);

  static {
    // The first static block registers local ids 1 to 50, the layouts routed to
    // createBindingGroupOne. Splitting the entries into two blocks follows the same boundary as
    // the creation methods and does not change the table's final contents.
    layoutIds.put(R.layout.altayer_cardview, LAYOUT_BRANDCARDVIEW);
    layoutIds.put(R.layout.custom_action_button, LAYOUT_CUSTOMACTIONBUTTON);
    layoutIds.put(R.layout.custom_booking_pick_item_view, LAYOUT_CUSTOMBOOKINGPICKITEMVIEW);
    layoutIds.put(R.layout.custom_booking_select_view, LAYOUT_CUSTOMBOOKINGSELECTVIEW);
    layoutIds.put(R.layout.custom_empty_view, LAYOUT_CUSTOMEMPTYVIEW);
    layoutIds.put(R.layout.custom_horizontal_empty_view, LAYOUT_CUSTOMHORIZONTALEMPTYVIEW);
    layoutIds.put(R.layout.custom_labeled_checkbox, LAYOUT_CUSTOMLABELEDCHECKBOX);
    layoutIds.put(R.layout.custom_labeled_dropdown, LAYOUT_CUSTOMLABELEDDROPDOWN);
    layoutIds.put(R.layout.custom_login_empty_view, LAYOUT_CUSTOMLOGINEMPTYVIEW);
    layoutIds.put(R.layout.custom_pos_item, LAYOUT_CUSTOMPOSITEM);
    layoutIds.put(R.layout.custom_timeslot_item, LAYOUT_CUSTOMTIMESLOTITEM);
    layoutIds.put(R.layout.custom_toast, LAYOUT_CUSTOMTOAST);
    layoutIds.put(R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
    layoutIds.put(R.layout.custom_upload_image, LAYOUT_CUSTOMUPLOADIMAGE);
    layoutIds.put(R.layout.details, LAYOUT_DETAILS);
    layoutIds.put(R.layout.details_action, LAYOUT_DETAILSACTION);
    layoutIds.put(R.layout.floating_label, LAYOUT_FLOATINGLABEL);
    layoutIds.put(R.layout.grey_action_button, LAYOUT_GREYACTIONBUTTON);
    layoutIds.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    layoutIds.put(R.layout.item_advisor, LAYOUT_ITEMADVISOR);
    layoutIds.put(R.layout.item_big_offer, LAYOUT_ITEMBIGOFFER);
    layoutIds.put(R.layout.item_body_type, LAYOUT_ITEMBODYTYPE);
    layoutIds.put(R.layout.item_brand_bottom_view, LAYOUT_ITEMBRANDBOTTOMVIEW);
    layoutIds.put(R.layout.item_brand_home, LAYOUT_ITEMBRANDHOME);
    layoutIds.put(R.layout.item_brand_model_filter, LAYOUT_ITEMBRANDMODELFILTER);
    layoutIds.put(R.layout.item_brand_model_filter_header, LAYOUT_ITEMBRANDMODELFILTERHEADER);
    layoutIds.put(R.layout.item_brand_model_search_result, LAYOUT_ITEMBRANDMODELSEARCHRESULT);
    layoutIds.put(R.layout.item_brand_pick, LAYOUT_ITEMBRANDPICK);
    layoutIds.put(R.layout.item_brand_service, LAYOUT_ITEMBRANDSERVICE);
    layoutIds.put(R.layout.item_buy_car_step, LAYOUT_ITEMBUYCARSTEP);
    layoutIds.put(R.layout.item_buy_online_carousel, LAYOUT_ITEMBUYONLINECAROUSEL);
    layoutIds.put(R.layout.item_buy_online_stock_car, LAYOUT_ITEMBUYONLINESTOCKCAR);
    layoutIds.put(R.layout.item_car_image, LAYOUT_ITEMCARIMAGE);
    layoutIds.put(R.layout.item_car_info, LAYOUT_ITEMCARINFO);
    layoutIds.put(R.layout.item_chip_filter, LAYOUT_ITEMCHIPFILTER);
    layoutIds.put(R.layout.item_concern, LAYOUT_ITEMCONCERN);
    layoutIds.put(R.layout.item_contact_detail, LAYOUT_ITEMCONTACTDETAIL);
    layoutIds.put(R.layout.item_contact_header, LAYOUT_ITEMCONTACTHEADER);
    layoutIds.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    layoutIds.put(R.layout.item_divider, LAYOUT_ITEMDIVIDER);
    layoutIds.put(R.layout.item_document, LAYOUT_ITEMDOCUMENT);
    layoutIds.put(R.layout.item_edit_car, LAYOUT_ITEMEDITCAR);
    layoutIds.put(R.layout.item_email_recipient, LAYOUT_ITEMEMAILRECIPIENT);
    layoutIds.put(R.layout.item_enquiry, LAYOUT_ITEMENQUIRY);
    layoutIds.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    layoutIds.put(R.layout.item_ferrari_cars_sign_and_pay, LAYOUT_ITEMFERRARICARSSIGNANDPAY);
    layoutIds.put(R.layout.item_ferrari_cars_status, LAYOUT_ITEMFERRARICARSSTATUS);
    layoutIds.put(R.layout.item_ferrari_cars_status_header, LAYOUT_ITEMFERRARICARSSTATUSHEADER);
    layoutIds.put(R.layout.item_ferrari_service, LAYOUT_ITEMFERRARISERVICE);
    // item_filter closes the first block at id 50, so this block holds exactly fifty puts.
    layoutIds.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
  }

  static {
    // The second static block registers ids 51 to 111, sixty-one entries. After both blocks have
    // run, every LAYOUT_ constant appears exactly once as a value.
    layoutIds.put(R.layout.item_filter_brand, LAYOUT_ITEMFILTERBRAND);
    layoutIds.put(R.layout.item_filter_header, LAYOUT_ITEMFILTERHEADER);
    layoutIds.put(R.layout.item_google_place, LAYOUT_ITEMGOOGLEPLACE);
    layoutIds.put(R.layout.item_home_car, LAYOUT_ITEMHOMECAR);
    layoutIds.put(R.layout.item_how_it_works, LAYOUT_ITEMHOWITWORKS);
    layoutIds.put(R.layout.item_invited_user, LAYOUT_ITEMINVITEDUSER);
    layoutIds.put(R.layout.item_label_value, LAYOUT_ITEMLABELVALUE);
    layoutIds.put(R.layout.item_list_finance_term, LAYOUT_ITEMLISTFINANCETERM);
    layoutIds.put(R.layout.item_listing_filter_box, LAYOUT_ITEMLISTINGFILTERBOX);
    layoutIds.put(R.layout.item_load_state_footer, LAYOUT_ITEMLOADSTATEFOOTER);
    layoutIds.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    layoutIds.put(R.layout.item_model, LAYOUT_ITEMMODEL);
    layoutIds.put(R.layout.item_model_filter, LAYOUT_ITEMMODELFILTER);
    layoutIds.put(R.layout.item_my_car_vertically, LAYOUT_ITEMMYCARVERTICALLY);
    layoutIds.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    layoutIds.put(R.layout.item_offer, LAYOUT_ITEMOFFER);
    layoutIds.put(R.layout.item_offer_view_more, LAYOUT_ITEMOFFERVIEWMORE);
    layoutIds.put(R.layout.item_onboarding_carousel, LAYOUT_ITEMONBOARDINGCAROUSEL);
    layoutIds.put(R.layout.item_opening_hour, LAYOUT_ITEMOPENINGHOUR);
    layoutIds.put(R.layout.item_period, LAYOUT_ITEMPERIOD);
    layoutIds.put(R.layout.item_pos_brand, LAYOUT_ITEMPOSBRAND);
    layoutIds.put(R.layout.item_roadside, LAYOUT_ITEMROADSIDE);
    layoutIds.put(R.layout.item_roadside_contact, LAYOUT_ITEMROADSIDECONTACT);
    layoutIds.put(R.layout.item_search_location_header, LAYOUT_ITEMSEARCHLOCATIONHEADER);
    layoutIds.put(R.layout.item_service, LAYOUT_ITEMSERVICE);
    layoutIds.put(R.layout.item_service_book_now, LAYOUT_ITEMSERVICEBOOKNOW);
    layoutIds.put(R.layout.item_service_booking, LAYOUT_ITEMSERVICEBOOKING);
    layoutIds.put(R.layout.item_service_booking_header, LAYOUT_ITEMSERVICEBOOKINGHEADER);
    layoutIds.put(R.layout.item_service_location, LAYOUT_ITEMSERVICELOCATION);
    layoutIds.put(R.layout.item_service_location_header, LAYOUT_ITEMSERVICELOCATIONHEADER);
    layoutIds.put(R.layout.item_service_option, LAYOUT_ITEMSERVICEOPTION);
    layoutIds.put(R.layout.item_show_car_dubai, LAYOUT_ITEMSHOWCARDUBAI);
    layoutIds.put(R.layout.item_show_car_general, LAYOUT_ITEMSHOWCARGENERAL);
    layoutIds.put(R.layout.item_show_car_icon_center, LAYOUT_ITEMSHOWCARICONCENTER);
    layoutIds.put(R.layout.item_show_car_uae, LAYOUT_ITEMSHOWCARUAE);
    layoutIds.put(R.layout.item_similar_car, LAYOUT_ITEMSIMILARCAR);
    layoutIds.put(R.layout.item_steps_footer, LAYOUT_ITEMSTEPSFOOTER);
    layoutIds.put(R.layout.item_stock_car, LAYOUT_ITEMSTOCKCAR);
    layoutIds.put(R.layout.item_string_list, LAYOUT_ITEMSTRINGLIST);
    layoutIds.put(R.layout.item_summary_checklist, LAYOUT_ITEMSUMMARYCHECKLIST);
    layoutIds.put(R.layout.item_test_drive_location, LAYOUT_ITEMTESTDRIVELOCATION);
    layoutIds.put(R.layout.item_upload_document_option, LAYOUT_ITEMUPLOADDOCUMENTOPTION);
    layoutIds.put(R.layout.item_vehicle_details, LAYOUT_ITEMVEHICLEDETAILS);
    layoutIds.put(R.layout.layout_buy_car_stepper, LAYOUT_LAYOUTBUYCARSTEPPER);
    layoutIds.put(R.layout.layout_buy_car_steps, LAYOUT_LAYOUTBUYCARSTEPS);
    layoutIds.put(R.layout.layout_car_model, LAYOUT_LAYOUTCARMODEL);
    layoutIds.put(R.layout.layout_car_view_documents, LAYOUT_LAYOUTCARVIEWDOCUMENTS);
    layoutIds.put(R.layout.layout_ferrari_car_model, LAYOUT_LAYOUTFERRARICARMODEL);
    layoutIds.put(R.layout.layout_reserve_car_button, LAYOUT_LAYOUTRESERVECARBUTTON);
    layoutIds.put(R.layout.layout_upload_button, LAYOUT_LAYOUTUPLOADBUTTON);
    layoutIds.put(R.layout.model_details_action_button, LAYOUT_MODELDETAILSACTIONBUTTON);
    layoutIds.put(R.layout.plate_dubai, LAYOUT_PLATEDUBAI);
    layoutIds.put(R.layout.plate_general, LAYOUT_PLATEGENERAL);
    layoutIds.put(R.layout.plate_icon_center, LAYOUT_PLATEICONCENTER);
    layoutIds.put(R.layout.plate_uae, LAYOUT_PLATEUAE);
    layoutIds.put(R.layout.show_profile_header, LAYOUT_SHOWPROFILEHEADER);
    layoutIds.put(R.layout.sold_car_info, LAYOUT_SOLDCARINFO);
    layoutIds.put(R.layout.tabby_installment_decs, LAYOUT_TABBYINSTALLMENTDECS);
    layoutIds.put(R.layout.textual_custom_toolbar, LAYOUT_TEXTUALCUSTOMTOOLBAR);
    layoutIds.put(R.layout.timeslots_empty_view, LAYOUT_TIMESLOTSEMPTYVIEW);
    layoutIds.put(R.layout.upload_image, LAYOUT_UPLOADIMAGE);
  }

  /**
   * Returns a new list on each call, holding one other mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the one element added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The full package name is written out because this mapper's simple name,
    // DataBinderMapperImpl, is the same as the enclosing class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles only layouts registered in layoutIds. For any other layout id it returns null without
   * reading the view, so a null or untagged view causes no error in that case. For a registered
   * layout, the view must be non-null and tagged, and the tag must be one of the strings its
   * creation method accepts; otherwise an exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutIds.get returns 0 when layoutId is not a key, and the test below reads that as a
    // layout not handled here. Every stored value is at least 1, so no registered layout is
    // mistaken for an unknown one.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. It tells the creation
      // method which variant of the layout the view was inflated from.
      final Object tag = view.getTag();
      // A missing tag fails here for every local layout, before dispatch. The creation methods can
      // therefore assume a non-null tag and only need to reject tags with the wrong value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each creation method handles a block of 50 local layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 give a quotient of 0. For example, LAYOUT_CUSTOMTOAST, 12, gives 11 / 50 =
        // 0.
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 give a quotient of 1. For example, LAYOUT_ITEMSTOCKCAR, 88, gives 87 / 50
        // = 1.
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 111 give a quotient of 2. For example, LAYOUT_UPLOADIMAGE, 111, gives 110 /
        // 50 = 2. No stored id gives a quotient above 2, so the switch needs no default branch.
        case 2: {
          return createBindingGroupThree(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids absent from layoutIds. The null tells the caller that this mapper
    // built nothing for that layout.
    return null;
  }

  /**
   * Overload taking an array of views. It returns null for a null or empty array and for layouts
   * not in layoutIds. For a registered layout, it checks the first view's tag and then also
   * returns null, because none of the creation methods is called from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come before views[0] is read, so an empty array returns null
    // instead of throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Finds the name of a public field of BR whose int value equals localId. It scans
   * BR.class.getFields() by reflection on every call and caches nothing. Class.getFields returns
   * fields in no fixed order, so if two fields held the same value, either name could be returned.
   */
  @Override
  public String convertBrIdToString(int localId) {
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // getInt with a null receiver reads the field as a static field. A null receiver is
        // accepted only for static fields.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An IllegalAccessException ends the whole search with null, even if a later field would
        // have matched.
        return null;
      }
    }
    // No field held localId, for example because it is a negative value or a value that BR does
    // not define.
    return null;
  }

  /**
   * Reverses the tag tests in the creation methods by mapping a tag string to its layout id. For
   * example, both "layout/details_0" and "layout-v28/details_0" give R.layout.details. A result of
   * 0 means the tag was null or is not known here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before TagLookup is referenced, so a null lookup does not cause that
    // class to be initialised.
    if (tag == null) {
      return 0;
    }
    // The first reference to TagLookup.layoutIdsByTag runs that class's static initialiser. The
    // 144-entry map is therefore built on the first non-null lookup, not when this mapper is
    // loaded.
    Integer tmpVal = TagLookup.layoutIdsByTag.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class whose static map is built on first use, separately from the layoutIds table that
   * is filled when the outer class initialises. It is private, and in this class only getLayoutId
   * reads its map.
   */
  private static class TagLookup {
    /**
     * The capacity of 144 equals the number of entries put below. That is one plain tag for each
     * of the 111 layouts plus 33 layout-v28 tags: 13 for ids 1 to 50, 19 for ids 51 to 100 and 1
     * for sold_car_info. With the default load factor of 0.75, an initial capacity of 144 gives a
     * table of 256 buckets and a resize threshold of 192, so filling the map never rehashes.
     */
    final static HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(144);

    static {
      // Every key here must be spelled exactly as in the matching equals test in a creation
      // method. A tag listed in one place but not the other would be accepted in one direction of
      // the mapping and not the other. Both variants of a layout map to the same layout id.
      layoutIdsByTag.put("layout-v28/altayer_cardview_0", R.layout.altayer_cardview);
      layoutIdsByTag.put("layout/altayer_cardview_0", R.layout.altayer_cardview);
      layoutIdsByTag.put("layout/custom_action_button_0", R.layout.custom_action_button);
      layoutIdsByTag.put("layout-v28/custom_action_button_0", R.layout.custom_action_button);
      layoutIdsByTag.put("layout/custom_booking_pick_item_view_0", R.layout.custom_booking_pick_item_view);
      layoutIdsByTag.put("layout/custom_booking_select_view_0", R.layout.custom_booking_select_view);
      layoutIdsByTag.put("layout/custom_empty_view_0", R.layout.custom_empty_view);
      layoutIdsByTag.put("layout/custom_horizontal_empty_view_0", R.layout.custom_horizontal_empty_view);
      layoutIdsByTag.put("layout/custom_labeled_checkbox_0", R.layout.custom_labeled_checkbox);
      layoutIdsByTag.put("layout/custom_labeled_dropdown_0", R.layout.custom_labeled_dropdown);
      layoutIdsByTag.put("layout/custom_login_empty_view_0", R.layout.custom_login_empty_view);
      layoutIdsByTag.put("layout/custom_pos_item_0", R.layout.custom_pos_item);
      layoutIdsByTag.put("layout/custom_timeslot_item_0", R.layout.custom_timeslot_item);
      layoutIdsByTag.put("layout/custom_toast_0", R.layout.custom_toast);
      layoutIdsByTag.put("layout/custom_toolbar_0", R.layout.custom_toolbar);
      layoutIdsByTag.put("layout/custom_upload_image_0", R.layout.custom_upload_image);
      layoutIdsByTag.put("layout/details_0", R.layout.details);
      layoutIdsByTag.put("layout-v28/details_0", R.layout.details);
      layoutIdsByTag.put("layout/details_action_0", R.layout.details_action);
      layoutIdsByTag.put("layout/floating_label_0", R.layout.floating_label);
      layoutIdsByTag.put("layout/grey_action_button_0", R.layout.grey_action_button);
      layoutIdsByTag.put("layout/item_address_0", R.layout.item_address);
      layoutIdsByTag.put("layout/item_advisor_0", R.layout.item_advisor);
      layoutIdsByTag.put("layout-v28/item_big_offer_0", R.layout.item_big_offer);
      layoutIdsByTag.put("layout/item_big_offer_0", R.layout.item_big_offer);
      layoutIdsByTag.put("layout/item_body_type_0", R.layout.item_body_type);
      layoutIdsByTag.put("layout/item_brand_bottom_view_0", R.layout.item_brand_bottom_view);
      layoutIdsByTag.put("layout-v28/item_brand_bottom_view_0", R.layout.item_brand_bottom_view);
      layoutIdsByTag.put("layout-v28/item_brand_home_0", R.layout.item_brand_home);
      layoutIdsByTag.put("layout/item_brand_home_0", R.layout.item_brand_home);
      layoutIdsByTag.put("layout/item_brand_model_filter_0", R.layout.item_brand_model_filter);
      layoutIdsByTag.put("layout/item_brand_model_filter_header_0", R.layout.item_brand_model_filter_header);
      layoutIdsByTag.put("layout/item_brand_model_search_result_0", R.layout.item_brand_model_search_result);
      layoutIdsByTag.put("layout/item_brand_pick_0", R.layout.item_brand_pick);
      layoutIdsByTag.put("layout/item_brand_service_0", R.layout.item_brand_service);
      layoutIdsByTag.put("layout-v28/item_brand_service_0", R.layout.item_brand_service);
      layoutIdsByTag.put("layout-v28/item_buy_car_step_0", R.layout.item_buy_car_step);
      layoutIdsByTag.put("layout/item_buy_car_step_0", R.layout.item_buy_car_step);
      layoutIdsByTag.put("layout/item_buy_online_carousel_0", R.layout.item_buy_online_carousel);
      layoutIdsByTag.put("layout/item_buy_online_stock_car_0", R.layout.item_buy_online_stock_car);
      layoutIdsByTag.put("layout/item_car_image_0", R.layout.item_car_image);
      layoutIdsByTag.put("layout/item_car_info_0", R.layout.item_car_info);
      layoutIdsByTag.put("layout/item_chip_filter_0", R.layout.item_chip_filter);
      layoutIdsByTag.put("layout/item_concern_0", R.layout.item_concern);
      layoutIdsByTag.put("layout/item_contact_detail_0", R.layout.item_contact_detail);
      layoutIdsByTag.put("layout/item_contact_header_0", R.layout.item_contact_header);
      layoutIdsByTag.put("layout/item_coupon_0", R.layout.item_coupon);
      layoutIdsByTag.put("layout/item_divider_0", R.layout.item_divider);
      layoutIdsByTag.put("layout/item_document_0", R.layout.item_document);
      layoutIdsByTag.put("layout/item_edit_car_0", R.layout.item_edit_car);
      layoutIdsByTag.put("layout-v28/item_edit_car_0", R.layout.item_edit_car);
      layoutIdsByTag.put("layout/item_email_recipient_0", R.layout.item_email_recipient);
      layoutIdsByTag.put("layout/item_enquiry_0", R.layout.item_enquiry);
      layoutIdsByTag.put("layout/item_event_0", R.layout.item_event);
      layoutIdsByTag.put("layout/item_ferrari_cars_sign_and_pay_0", R.layout.item_ferrari_cars_sign_and_pay);
      layoutIdsByTag.put("layout-v28/item_ferrari_cars_sign_and_pay_0", R.layout.item_ferrari_cars_sign_and_pay);
      layoutIdsByTag.put("layout-v28/item_ferrari_cars_status_0", R.layout.item_ferrari_cars_status);
      layoutIdsByTag.put("layout/item_ferrari_cars_status_0", R.layout.item_ferrari_cars_status);
      layoutIdsByTag.put("layout/item_ferrari_cars_status_header_0", R.layout.item_ferrari_cars_status_header);
      layoutIdsByTag.put("layout-v28/item_ferrari_service_0", R.layout.item_ferrari_service);
      layoutIdsByTag.put("layout/item_ferrari_service_0", R.layout.item_ferrari_service);
      layoutIdsByTag.put("layout/item_filter_0", R.layout.item_filter);
      layoutIdsByTag.put("layout-v28/item_filter_0", R.layout.item_filter);
      layoutIdsByTag.put("layout/item_filter_brand_0", R.layout.item_filter_brand);
      layoutIdsByTag.put("layout/item_filter_header_0", R.layout.item_filter_header);
      layoutIdsByTag.put("layout/item_google_place_0", R.layout.item_google_place);
      layoutIdsByTag.put("layout/item_home_car_0", R.layout.item_home_car);
      layoutIdsByTag.put("layout-v28/item_home_car_0", R.layout.item_home_car);
      layoutIdsByTag.put("layout/item_how_it_works_0", R.layout.item_how_it_works);
      layoutIdsByTag.put("layout/item_invited_user_0", R.layout.item_invited_user);
      layoutIdsByTag.put("layout/item_label_value_0", R.layout.item_label_value);
      layoutIdsByTag.put("layout/item_list_finance_term_0", R.layout.item_list_finance_term);
      layoutIdsByTag.put("layout/item_listing_filter_box_0", R.layout.item_listing_filter_box);
      layoutIdsByTag.put("layout/item_load_state_footer_0", R.layout.item_load_state_footer);
      layoutIdsByTag.put("layout-v28/item_location_0", R.layout.item_location);
      layoutIdsByTag.put("layout/item_location_0", R.layout.item_location);
      layoutIdsByTag.put("layout/item_model_0", R.layout.item_model);
      layoutIdsByTag.put("layout-v28/item_model_0", R.layout.item_model);
      layoutIdsByTag.put("layout/item_model_filter_0", R.layout.item_model_filter);
      layoutIdsByTag.put("layout-v28/item_model_filter_0", R.layout.item_model_filter);
      layoutIdsByTag.put("layout-v28/item_my_car_vertically_0", R.layout.item_my_car_vertically);
      layoutIdsByTag.put("layout/item_my_car_vertically_0", R.layout.item_my_car_vertically);
      layoutIdsByTag.put("layout/item_notification_0", R.layout.item_notification);
      layoutIdsByTag.put("layout/item_offer_0", R.layout.item_offer);
      layoutIdsByTag.put("layout-v28/item_offer_0", R.layout.item_offer);
      layoutIdsByTag.put("layout/item_offer_view_more_0", R.layout.item_offer_view_more);
      layoutIdsByTag.put("layout/item_onboarding_carousel_0", R.layout.item_onboarding_carousel);
      layoutIdsByTag.put("layout/item_opening_hour_0", R.layout.item_opening_hour);
      layoutIdsByTag.put("layout/item_period_0", R.layout.item_period);
      layoutIdsByTag.put("layout/item_pos_brand_0", R.layout.item_pos_brand);
      layoutIdsByTag.put("layout/item_roadside_0", R.layout.item_roadside);
      layoutIdsByTag.put("layout/item_roadside_contact_0", R.layout.item_roadside_contact);
      layoutIdsByTag.put("layout/item_search_location_header_0", R.layout.item_search_location_header);
      layoutIdsByTag.put("layout-v28/item_service_0", R.layout.item_service);
      layoutIdsByTag.put("layout/item_service_0", R.layout.item_service);
      layoutIdsByTag.put("layout-v28/item_service_book_now_0", R.layout.item_service_book_now);
      layoutIdsByTag.put("layout/item_service_book_now_0", R.layout.item_service_book_now);
      layoutIdsByTag.put("layout/item_service_booking_0", R.layout.item_service_booking);
      layoutIdsByTag.put("layout-v28/item_service_booking_0", R.layout.item_service_booking);
      layoutIdsByTag.put("layout/item_service_booking_header_0", R.layout.item_service_booking_header);
      layoutIdsByTag.put("layout/item_service_location_0", R.layout.item_service_location);
      layoutIdsByTag.put("layout-v28/item_service_location_0", R.layout.item_service_location);
      layoutIdsByTag.put("layout/item_service_location_header_0", R.layout.item_service_location_header);
      layoutIdsByTag.put("layout/item_service_option_0", R.layout.item_service_option);
      layoutIdsByTag.put("layout-v28/item_service_option_0", R.layout.item_service_option);
      layoutIdsByTag.put("layout/item_show_car_dubai_0", R.layout.item_show_car_dubai);
      layoutIdsByTag.put("layout-v28/item_show_car_dubai_0", R.layout.item_show_car_dubai);
      layoutIdsByTag.put("layout/item_show_car_general_0", R.layout.item_show_car_general);
      layoutIdsByTag.put("layout-v28/item_show_car_general_0", R.layout.item_show_car_general);
      layoutIdsByTag.put("layout/item_show_car_icon_center_0", R.layout.item_show_car_icon_center);
      layoutIdsByTag.put("layout-v28/item_show_car_icon_center_0", R.layout.item_show_car_icon_center);
      layoutIdsByTag.put("layout-v28/item_show_car_uae_0", R.layout.item_show_car_uae);
      layoutIdsByTag.put("layout/item_show_car_uae_0", R.layout.item_show_car_uae);
      layoutIdsByTag.put("layout/item_similar_car_0", R.layout.item_similar_car);
      layoutIdsByTag.put("layout-v28/item_similar_car_0", R.layout.item_similar_car);
      layoutIdsByTag.put("layout/item_steps_footer_0", R.layout.item_steps_footer);
      layoutIdsByTag.put("layout/item_stock_car_0", R.layout.item_stock_car);
      layoutIdsByTag.put("layout-v28/item_stock_car_0", R.layout.item_stock_car);
      layoutIdsByTag.put("layout/item_string_list_0", R.layout.item_string_list);
      layoutIdsByTag.put("layout/item_summary_checklist_0", R.layout.item_summary_checklist);
      layoutIdsByTag.put("layout/item_test_drive_location_0", R.layout.item_test_drive_location);
      layoutIdsByTag.put("layout-v28/item_upload_document_option_0", R.layout.item_upload_document_option);
      layoutIdsByTag.put("layout/item_upload_document_option_0", R.layout.item_upload_document_option);
      layoutIdsByTag.put("layout/item_vehicle_details_0", R.layout.item_vehicle_details);
      layoutIdsByTag.put("layout/layout_buy_car_stepper_0", R.layout.layout_buy_car_stepper);
      layoutIdsByTag.put("layout/layout_buy_car_steps_0", R.layout.layout_buy_car_steps);
      layoutIdsByTag.put("layout-v28/layout_car_model_0", R.layout.layout_car_model);
      layoutIdsByTag.put("layout/layout_car_model_0", R.layout.layout_car_model);
      layoutIdsByTag.put("layout/layout_car_view_documents_0", R.layout.layout_car_view_documents);
      layoutIdsByTag.put("layout/layout_ferrari_car_model_0", R.layout.layout_ferrari_car_model);
      layoutIdsByTag.put("layout/layout_reserve_car_button_0", R.layout.layout_reserve_car_button);
      layoutIdsByTag.put("layout/layout_upload_button_0", R.layout.layout_upload_button);
      layoutIdsByTag.put("layout/model_details_action_button_0", R.layout.model_details_action_button);
      layoutIdsByTag.put("layout/plate_dubai_0", R.layout.plate_dubai);
      layoutIdsByTag.put("layout/plate_general_0", R.layout.plate_general);
      layoutIdsByTag.put("layout/plate_icon_center_0", R.layout.plate_icon_center);
      layoutIdsByTag.put("layout/plate_uae_0", R.layout.plate_uae);
      layoutIdsByTag.put("layout/show_profile_header_0", R.layout.show_profile_header);
      layoutIdsByTag.put("layout/sold_car_info_0", R.layout.sold_car_info);
      layoutIdsByTag.put("layout-v28/sold_car_info_0", R.layout.sold_car_info);
      layoutIdsByTag.put("layout/tabby_installment_decs_0", R.layout.tabby_installment_decs);
      layoutIdsByTag.put("layout/textual_custom_toolbar_0", R.layout.textual_custom_toolbar);
      layoutIdsByTag.put("layout/timeslots_empty_view_0", R.layout.timeslots_empty_view);
      // upload_image is the last of the 144 puts. It has only the plain tag, matching the single
      // test in its case in createBindingGroupThree.
      layoutIdsByTag.put("layout/upload_image_0", R.layout.upload_image);
    }
  }
}
