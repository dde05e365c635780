/*
 * Binds a stock-car list item, filling seven views from three variables (a BackButtonListener, a
 * loading-state Boolean and a StockCarDetailsViewModel) and from four LiveData values reached
 * through the view model. Setters and LiveData callbacks set input bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock, derives higher branch
 * bits, and writes only the views whose inputs changed. The loading-state Boolean picks a black or
 * white colour scheme, while the stock car supplies the title, price and logo visibility. Two
 * LiveData values can force a black car-image tint, and a click on the car image reaches the
 * dialog listener through onClick.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BackButtonListener;
import app.model.Brand;
import app.model.CarModel;
import app.model.StockCar;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.stockcar.StockCarDetailsViewModel;

/**
 * Implements ClickHandler so that mCallback routes car-image clicks back to onClick with id 1.
 */
public class StockCarItemBinding extends CarDetailsToolbarBinding implements BindingClickListener.ClickHandler {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 0x80.
   * Bits 0x1 to 0x80 are the inputs listed in the flag mapping, and higher bits are set only
   * inside executeBindings to record which branch of a conditional was taken.
   */
  private long mDirtyFlags = -1L;
  private final android.view.View.OnClickListener mCallback;

  public StockCarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings collects seven views into the array that the private constructor unpacks by
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private StockCarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 4 reserves LiveData slots 0 to 3, the indices used by
    // updateLiveDataRegistration and dispatched in onFieldChange.
    super(bindingComponent, root, 4
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ProgressBar) bindings[6]
      );
    // Mapping tags are cleared once the views are resolved, and setRootTag then attaches this
    // binding to the root.
    this.rootLayout.setTag(null);
    this.carImage.setTag(null);
    this.logoImage.setTag(null);
    this.titleText.setTag(null);
    this.priceText.setTag(null);
    this.favoriteIcon.setTag(null);
    this.loadingBar.setTag(null);
    setRootTag(root);
    // The id 1 given here comes back as viewId in onClick, and the listener is attached to
    // carImage only when bit 0x80 is dirty.
    mCallback = new BindingClickListener(this, 1);
    // Invalidate, as the following some values were ignored until the variables were set
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x80 alone is enough: every mask in executeBindings
        // (0x90, 0xdf, 0xc2, 0xd5, 0xc8) includes it.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          // Any bit counts as pending, including 0x20 for dialogModel, which no view mask reads.
          return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot passed to updateLiveDataRegistration: 0 is getFetchLoading, 1
    // is getShareLinkLoading, 2 is getLinkLoading and 3 is getStockCar.
    switch (localFieldId) {
        case 0:
            return onChangeViewModelDarkIconFallback((MutableLiveData<Boolean>) object, fieldId);
        case 1:
            return onChangeViewModelFavoriteLoading((MutableLiveData<Boolean>) object, fieldId);
        case 2:
            return onChangeViewModelDarkIconRequested((MutableLiveData<Boolean>) object, fieldId);
        case 3:
            return onChangeViewModelCar((MutableLiveData<app.model.StockCar>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDarkIconFallback(MutableLiveData<Boolean> ViewModelDarkIconFallback, int fieldId) {
      // Only a whole-value change (BR._all) dirties bit 0x1, which sits in the car-image tint mask
      // 0xd5; any other field id is ignored and returns false.
      if (fieldId == BR._all) {
          synchronized (this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelFavoriteLoading(MutableLiveData<Boolean> ViewModelFavoriteLoading, int fieldId) {
      // Bit 0x2 re-runs the 0xc2 branch that sets the favourite icon and loading bar visibility.
      if (fieldId == BR._all) {
          synchronized (this) {
                  mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelDarkIconRequested(MutableLiveData<Boolean> ViewModelDarkIconRequested, int fieldId) {
      // Bit 0x4 is in mask 0xd5, so a change re-evaluates the dark car-image tint.
      if (fieldId == BR._all) {
          synchronized (this) {
                  mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelCar(MutableLiveData<app.model.StockCar> ViewModelCar, int fieldId) {
      // Bit 0x8 is in mask 0xc8, which refreshes the title, price and logo visibility.
      if (fieldId == BR._all) {
          synchronized (this) {
                  mDirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void setDialogModel(ae.branorio.common_ui.customs.BackButtonListener DialogModel) {
    // Bit 0x20 is outside every view mask, so this rebind changes no view; onClick reads
    // mDialogModel at click time instead.
    this.mDialogModel = DialogModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setLoadingState(java.lang.Boolean LoadingState) {
    // Bit 0x10 is in masks 0x90 and 0xd5, so both the colour set and the car-image tint are
    // recomputed; a null value unboxes to false.
    this.mLoadingState = LoadingState;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }
  @Override
  public void setStockCarViewModel(com.valdavel.motor.ui.stockcar.StockCarDetailsViewModel StockCarViewModel) {
    // Bit 0x40 is in all three LiveData masks, so swapping view models makes the next pass re-read
    // and re-register each LiveData it needs from the new model.
    this.mStockCarViewModel = StockCarViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(168);
    super.requestRebind();
  }

  @Override
  public final void onClick(int viewId, android.view.View view) {
    // dialogModel
    BackButtonListener dialogModel = this.mDialogModel;// dialogModel != null
    boolean dialogModelJavaLangObjectNull = false;



    // The listener is read from the field at click time, so a click with no dialogModel set does
    // nothing; viewId is not checked because only one callback exists.
    dialogModelJavaLangObjectNull = (dialogModel) != (null);
    if (dialogModelJavaLangObjectNull) {

      dialogModel.onEndIconClicked();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags in one locked step means a change that arrives during this
      // pass sets fresh bits for the next pass rather than being cleared unseen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean loadingState = this.mLoadingState;
    StockCarDetailsViewModel viewModel = this.mStockCarViewModel;
    // Mask 0x90 covers loadingState and full invalidation; the six colours below are computed only
    // then, and otherwise they stay 0 and are never applied.
    long loadingStateDirty = dirtyFlags & 0x90L;
    int favoriteIconTint;
    int priceTextColor;
    int rootLayoutBackground;
    int logoImageTint;
    int titleTextColor;
    int loadingBarTint;
    if (loadingStateDirty != 0) {
        // read loadingState
        boolean loadingStateValue = safeUnbox(loadingState);
        if (loadingStateDirty != 0) {
            if (loadingStateValue) {
                dirtyFlags = dirtyFlags | 0x800L | 0x200000L | 0x2000000L | 0x8000000L | 0x20000000L | 0x200000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x400L | 0x100000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x100000000L;
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            dirtyFlags |= loadingStateValue ? 0x800000L : 0x400000L;
        }
        // colors follow loadingState: dark on light when true, light on dark otherwise
        favoriteIconTint = loadingStateValue ? getColorFromResource(this.favoriteIcon, R.color.black) : getColorFromResource(this.favoriteIcon, R.color.white);
        priceTextColor = loadingStateValue ? getColorFromResource(this.priceText, R.color.black) : getColorFromResource(this.priceText, R.color.white);
        loadingBarTint = loadingStateValue ? getColorFromResource(this.loadingBar, R.color.black) : getColorFromResource(this.loadingBar, R.color.white);
        // The background is the one exception to the scheme: it is white when true and transparent
        // otherwise, while every other colour is black when true and white otherwise; a null value
        // gives white on transparent.
        rootLayoutBackground = loadingStateValue ? getColorFromResource(this.rootLayout, R.color.white) : getColorFromResource(this.rootLayout, R.color.transparent);
        logoImageTint = loadingStateValue ? getColorFromResource(this.logoImage, R.color.black) : getColorFromResource(this.logoImage, R.color.white);
        titleTextColor = loadingStateValue ? getColorFromResource(this.titleText, R.color.black) : getColorFromResource(this.titleText, R.color.white);
    } else {
        titleTextColor = 0;
        favoriteIconTint = 0;
        priceTextColor = 0;
        loadingBarTint = 0;
        rootLayoutBackground = 0;
        logoImageTint = 0;
    }
    boolean viewModelDarkIconRequested;
    StockCar viewModelStockCar;
    java.lang.String viewModelStockCarModelYear;
    CarModel viewModelStockCarModel;
    boolean hasModelYear;
    boolean viewModelFavoriteLoading;
    boolean favoriteIconVisible;
    java.lang.Double viewModelStockCarPriceWithVatAndDiscount;
    boolean viewModelStockCarModelActive;
    // 0xdf is the union of the three LiveData masks below (0xc2, 0xd5 and 0xc8); if none of them
    // is dirty, every derived value takes its default and the matching views are skipped.
    if ((dirtyFlags & 0xdfL) != 0) {
        long favoriteLoadingDirty = dirtyFlags & 0xc2L;
        if (favoriteLoadingDirty != 0) {
            // read viewModel.favoriteLoading
            LiveData<java.lang.Boolean> favoriteLoadingData;
            if (viewModel != null) {
                // getShareLinkLoading supplies the favourite-loading value; a null view model or a
                // null LiveData reads as false.
                favoriteLoadingData = viewModel.getShareLinkLoading();
            } else {
                favoriteLoadingData = null;
            }
            // Slot 1 is re-registered on each pass through this branch, so a replacement view
            // model's LiveData is the one whose changes reach onChangeViewModelFavoriteLoading.
            updateLiveDataRegistration(1, favoriteLoadingData);
            viewModelFavoriteLoading = safeUnbox(favoriteLoadingData != null ? favoriteLoadingData.getValue() : null);
            if (favoriteLoadingDirty != 0) {
                if (viewModelFavoriteLoading) {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
                }
            }
            // The icon and the loading bar receive opposite flags, so exactly one of them is
            // flagged visible for any loading value.
            favoriteIconVisible = !viewModelFavoriteLoading;
        } else {
            viewModelFavoriteLoading = false;
            favoriteIconVisible = false;
        }
        long darkIconRequestedDirty = dirtyFlags & 0xd5L;
        if (darkIconRequestedDirty != 0) {
            // read viewModel.darkIconRequested
            LiveData<java.lang.Boolean> darkIconRequestedData;
            if (viewModel != null) {
                // getLinkLoading carries the dark-icon request; when it is false, bit 0x40000000
                // asks for the fallback read below, so the fallback LiveData is consulted only
                // while the request is off.
                darkIconRequestedData = viewModel.getLinkLoading();
            } else {
                darkIconRequestedData = null;
            }
            updateLiveDataRegistration(2, darkIconRequestedData);
            viewModelDarkIconRequested = safeUnbox(darkIconRequestedData != null ? darkIconRequestedData.getValue() : null);
            if (darkIconRequestedDirty != 0) {
                if (viewModelDarkIconRequested) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            viewModelDarkIconRequested = false;
        }
        long stockCarDirty = dirtyFlags & 0xc8L;
        if (stockCarDirty != 0) {
            // read viewModel.stockCar
            LiveData<StockCar> stockCarData;
            if (viewModel != null) {
                // A null view model, LiveData or car leaves the year, price and model null, and
                // the model then counts as inactive.
                stockCarData = viewModel.getStockCar();
            } else {
                stockCarData = null;
            }
            updateLiveDataRegistration(3, stockCarData);
            if (stockCarData != null) {
                viewModelStockCar = stockCarData.getValue();
            } else {
                viewModelStockCar = null;
            }
            if (viewModelStockCar != null) {
                viewModelStockCarModelYear = viewModelStockCar.getModelYear();
                viewModelStockCarPriceWithVatAndDiscount = viewModelStockCar.getPriceWithVatAndDiscount();
                viewModelStockCarModel = viewModelStockCar.getModel();
            } else {
                viewModelStockCarModelYear = null;
                viewModelStockCarPriceWithVatAndDiscount = null;
                viewModelStockCarModel = null;
            }
            hasModelYear = viewModelStockCarModelYear != null;
            if (stockCarDirty != 0) {
                // Picks the title format: 0x20000 when a model year exists and 0x10000 when it is
                // null, and only the chosen string is built below.
                dirtyFlags |= hasModelYear ? 0x20000L : 0x10000L;
            }
            if (viewModelStockCarModel != null) {
                // isActive drives the logoImage visibility flag, and a missing model counts as
                // inactive.
                viewModelStockCarModelActive = viewModelStockCarModel.isActive();
            } else {
                viewModelStockCarModelActive = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                dirtyFlags |= viewModelStockCarModelActive ? 0x200L : 0x100L;
            }
        } else {
            viewModelStockCar = null;
            viewModelStockCarModelYear = null;
            viewModelStockCarPriceWithVatAndDiscount = null;
            viewModelStockCarModel = null;
            hasModelYear = false;
            viewModelStockCarModelActive = false;
        }
    } else {
        viewModelStockCar = null;
        viewModelStockCarModelYear = null;
        viewModelStockCarPriceWithVatAndDiscount = null;
        viewModelStockCarModel = null;
        viewModelDarkIconRequested = false;
        viewModelStockCarModelActive = false;
        viewModelFavoriteLoading = false;
        favoriteIconVisible = false;
        hasModelYear = false;
    }
    boolean darkIcon;
    // This read runs only when getLinkLoading was false, so the dark icon is the request OR the
    // fallback; for example, a false request with getFetchLoading true gives darkIcon true.
    if ((dirtyFlags & 0x40000000L) != 0) {
        // read viewModel.darkIconFallback, only needed when darkIconRequested is false
        LiveData<java.lang.Boolean> darkIconFallbackData;
        if (viewModel != null) {
            darkIconFallbackData = viewModel.getFetchLoading();
        } else {
            darkIconFallbackData = null;
        }
        updateLiveDataRegistration(0, darkIconFallbackData);
        darkIcon = safeUnbox(darkIconFallbackData != null ? darkIconFallbackData.getValue() : null);
    } else {
        darkIcon = false;
    }
    java.lang.String nameWithBrand;
    java.lang.String nameWithYear;
    if ((dirtyFlags & 0x30000L) != 0) {
        java.lang.String modelName;
        if (viewModelStockCarModel != null) {
            modelName = viewModelStockCarModel.getName();
        } else {
            modelName = null;
        }
        Brand brand;
        if (viewModelStockCar != null) {
            brand = viewModelStockCar.getBrand();
        } else {
            brand = null;
        }
        java.lang.String brandName;
        if (brand != null) {
            brandName = brand.getName();
        } else {
            brandName = null;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Example: brand name Alpha, model name Z and no model year produce "Alpha Z".
            nameWithBrand = java.lang.String.format("%s %s", brandName, modelName);
        } else {
            nameWithBrand = null;
        }
        // With a model year Y, the three-part form produces "Y Alpha Z" for the same car.
        nameWithYear = (dirtyFlags & 0x20000L) != 0 ? java.lang.String.format("%s %s %s", viewModelStockCarModelYear, brandName, modelName) : null;
    } else {
        nameWithYear = null;
        nameWithBrand = null;
    }
    // The title is null unless 0xc8 is dirty; in that case exactly one of the two strings was
    // formatted, the one that matches hasModelYear.
    java.lang.String titleTextValue = (dirtyFlags & 0xc8L) != 0 ? hasModelYear ? nameWithYear : nameWithBrand : null;
    long darkIconDirty = dirtyFlags & 0xd5L;
    if (darkIconDirty != 0) {
        // A true request forces the dark tint whatever the fallback says, and bit 0x1000 marks the
        // not-dark case that needs the loadingState tint.
        if (viewModelDarkIconRequested) {
            darkIcon = true;
        }
        if (darkIconDirty != 0) {
            if (darkIcon) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
    } else {
        darkIcon = false;
    }
    int carImageTint;
    if ((dirtyFlags & 0x1000L) != 0) {
        // read loadingState
        boolean loadingStateValue = safeUnbox(loadingState);
        if ((dirtyFlags & 0x90L) != 0) {
            if (loadingStateValue) {
                dirtyFlags = dirtyFlags | 0x800L | 0x200000L | 0x2000000L | 0x8000000L | 0x20000000L | 0x200000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x400L | 0x100000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x100000000L;
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            dirtyFlags |= loadingStateValue ? 0x800000L : 0x400000L;
        }
        carImageTint = getColorFromResource(this.carImage, loadingStateValue ? R.color.black : R.color.white);
    } else {
        carImageTint = 0;
    }
    // Mask 0xd5 covers every input of the tint, and a dark icon overrides with black; for example,
    // loadingState false with getLinkLoading true gives black rather than white.
    long carImageDirty = dirtyFlags & 0xd5L;
    if (carImageDirty != 0) {
        if (darkIcon) {
            carImageTint = getColorFromResource(this.carImage, R.color.black);
        }
    } else {
        carImageTint = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x90L) != 0) {
        // Views are written only after all values are derived, and each group is guarded by the
        // mask of its own inputs, so views with unchanged inputs are not touched.
        ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutBackground));
        ViewBindings.setImageTint(this.logoImage, logoImageTint);
        this.titleText.setTextColor(titleTextColor);
        this.priceText.setTextColor(priceTextColor);
        ViewBindings.setImageTint(this.favoriteIcon, favoriteIconTint);
        // setIndeterminateTintList needs API 21, so on older devices the bar keeps its default
        // tint.
        if (getBuildSdkInt() >= 21) {
            this.loadingBar.setIndeterminateTintList(Converters.convertColorToColorStateList(loadingBarTint));
        }
    }
    if ((dirtyFlags & 0x80L) != 0) {
        // The listener object never changes, so attaching it on full invalidation is enough and
        // later passes skip it.
        this.carImage.setOnClickListener(mCallback);
    }
    if (carImageDirty != 0) {
        ViewBindings.setImageTint(this.carImage, carImageTint);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        ViewBindings.setVisibilityFlagF(this.logoImage, viewModelStockCarModelActive);
        TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        // The price comes from getPriceWithVatAndDiscount, is null when no car is loaded, and is
        // passed unchanged to setPriceText.
        ViewBindings.setPriceText(this.priceText, viewModelStockCarPriceWithVatAndDiscount);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        ViewBindings.setVisibilityFlagF(this.favoriteIcon, favoriteIconVisible);
        ViewBindings.setVisibilityFlagF(this.loadingBar, viewModelFavoriteLoading);
    }
  }

    /* flag mapping
        flag 0 (0x1L): viewModel.darkIconFallback
        flag 1 (0x2L): viewModel.favoriteLoading
        flag 2 (0x4L): viewModel.darkIconRequested
        flag 3 (0x8L): viewModel.stockCar
        flag 4 (0x10L): loadingState
        flag 5 (0x20L): dialogModel
        flag 6 (0x40L): stockCarViewModel
        flag 7 (0x80L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 11, 79 and 168 match the notifyPropertyChanged ids used in the setters; an unknown
        // id returns false and changes nothing, and a value of the wrong type fails the cast.
        if (11 == variableId) setDialogModel((ae.branorio.common_ui.customs.BackButtonListener) variable);
        else if (79 == variableId) setLoadingState((java.lang.Boolean) variable);
        else if (168 == variableId) setStockCarViewModel((com.valdavel.motor.ui.stockcar.StockCarDetailsViewModel) variable);
        else return false;
        return true;
    }
}
