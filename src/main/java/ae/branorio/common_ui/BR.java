/*
 * Gives every data-binding variable name used by these layouts a fixed int id, so that a binding's
 * setVariable can route an untyped value to its typed setter and notifyPropertyChanged can say
 * which property changed. The names are sorted alphabetically and numbered from 0 in that order,
 * and each id is unique. The binding classes compare against these constants, so if two names
 * shared a value, the first matching branch of a setVariable chain would win. A binding whose
 * setVariable does not list an id returns false for it.
 */
package ae.branorio.common_ui;

public class BR {
  /**
   * Id 0 is _all; passed to notifyPropertyChanged, it reports that every property of the object
   * changed, not one in particular.
   */
  public static final int _all = 0;

  public static final int actionText = 1;

  public static final int active = 2;

  public static final int activeFlag = 3;

  public static final int address = 4;

  public static final int amount = 5;

  public static final int atmLocation = 6;

  public static final int background = 7;

  /**
   * CustomActionButton2 routes this id to setBadgeCount, and its executeBindings applies that
   * Integer as the action text colour, not as a count.
   */
  public static final int badgeCount = 8;

  public static final int badgeIcon = 9;

  /**
   * In GreyActionButton this id and label (69) both write the one label field, so whichever was
   * set last is what the badge shows.
   */
  public static final int badgeText = 10;

  public static final int booking = 11;

  public static final int brandImage = 12;

  public static final int buttonText = 13;

  public static final int caption = 14;

  public static final int car = 15;

  public static final int carInfo = 16;

  public static final int carItem = 17;

  public static final int card = 18;

  public static final int cardTitle = 19;

  public static final int category = 20;

  public static final int checked = 21;

  public static final int clickAction = 22;

  /**
   * CustomActionButton2 uses this id for the secondary text colour; setVariable casts the value to
   * Integer, so a value of another type throws ClassCastException.
   */
  public static final int color = 23;

  public static final int colorName = 24;

  public static final int colorSwatch = 25;

  public static final int count = 26;

  public static final int data = 27;

  public static final int description = 28;

  public static final int detail = 29;

  public static final int detailPrice = 30;

  public static final int detailSubtitle = 31;

  public static final int detailText = 32;

  public static final int detailTitle = 33;

  public static final int editable = 34;

  /**
   * Shared by both action buttons with different effects: in CustomActionButton2 it toggles the
   * visibility of the secondary text, and in GreyActionButton it sets the card's enabled state.
   */
  public static final int enabled = 35;

  public static final int enabledFlag = 36;

  public static final int enabledStatus = 37;

  public static final int endIcon = 38;

  public static final int errorEnabled = 39;

  public static final int errorShown = 40;

  public static final int event = 41;

  public static final int expanded = 42;

  public static final int favorite = 43;

  public static final int first = 44;

  public static final int firstFlag = 45;

  public static final int firstValue = 46;

  /**
   * ItemBrandModelFilterHeader stores this value as flagValue and sets the check icon's selected
   * state from it.
   */
  public static final int flag = 47;

  public static final int footer = 48;

  public static final int header = 49;

  public static final int heading = 50;

  public static final int headingDetail = 51;

  public static final int headingValue = 52;

  public static final int helperText = 53;

  public static final int hideLeftDivider = 54;

  public static final int hidePrice = 55;

  public static final int hideRightDivider = 56;

  public static final int highlighted = 57;

  public static final int hint = 58;

  public static final int hintText = 59;

  public static final int icon = 60;

  /**
   * CustomActionButton2 draws the Drawable under this id as the start icon image.
   */
  public static final int iconBackground = 61;

  public static final int iconUrl = 62;

  public static final int image = 63;

  public static final int imageUrl = 64;

  /**
   * The only id ItemSimilarCar accepts; its value must be a StockCar or null.
   */
  public static final int item = 65;

  public static final int itemInfo = 66;

  public static final int itemSubtitle = 67;

  public static final int itemTitle = 68;

  public static final int label = 69;

  public static final int labelText = 70;

  public static final int leadingIcon = 71;

  public static final int listener = 72;

  public static final int loading = 73;

  public static final int location = 74;

  public static final int logoUrl = 75;

  public static final int message = 76;

  public static final int model = 77;

  public static final int modelYear = 78;

  public static final int name = 79;

  public static final int nationality = 80;

  public static final int note = 81;

  public static final int onClick = 82;

  /**
   * ItemBrandModelFilterHeader expects a Brand under this id and shows its name.
   */
  public static final int option = 83;

  public static final int optionTitle = 84;

  public static final int options = 85;

  public static final int phone = 86;

  public static final int plate = 87;

  public static final int prediction = 88;

  public static final int prefix = 89;

  public static final int price = 90;

  public static final int primary = 91;

  public static final int primaryIcon = 92;

  public static final int primaryText = 93;

  public static final int progress = 94;

  public static final int quaternaryText = 95;

  public static final int rating = 96;

  public static final int required = 97;

  public static final int scale = 98;

  public static final int second = 99;

  public static final int secondFlag = 100;

  public static final int secondValue = 101;

  public static final int secondary = 102;

  public static final int secondaryIcon = 103;

  public static final int secondaryText = 104;

  public static final int sectionTitle = 105;

  public static final int selected = 106;

  public static final int selection = 107;

  public static final int service = 108;

  public static final int serviceInfo = 109;

  public static final int showAction = 110;

  public static final int showAvatar = 111;

  public static final int showBadge = 112;

  public static final int showDivider = 113;

  /**
   * GreyActionButton sets iconView's visibility from this id; a null value leaves the visibility
   * unchanged.
   */
  public static final int showIcon = 114;

  public static final int showLabel = 115;

  public static final int state = 116;

  public static final int stepValue = 117;

  public static final int stockCar = 118;

  /**
   * In CustomActionButton2 a non-null subtitle is loaded as an image url into the start icon. In
   * GreyActionButton it is the subtitle text unless a message is set.
   */
  public static final int subtitle = 119;

  public static final int subtitleText = 120;

  public static final int suffix = 121;

  public static final int summary = 122;

  public static final int tag = 123;

  public static final int tertiaryText = 124;

  public static final int text = 125;

  public static final int textEnd = 126;

  public static final int textStart = 127;

  public static final int thumbnail = 128;

  public static final int thumbnailLabel = 129;

  /**
   * Dispatched by three bindings; ItemBrandModelFilterHeader's setTitle stores it in labelText
   * rather than in a title field.
   */
  public static final int title = 130;

  public static final int titleText = 131;

  public static final int toastData = 132;

  public static final int trailingIcon = 133;

  public static final int user = 134;

  public static final int value = 135;

  public static final int valueText = 136;

  public static final int vehicle = 137;

  public static final int viewModel = 138;

  public static final int visible = 139;

  public static final int visibleFlag = 140;

  public static final int website = 141;
}
