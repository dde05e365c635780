/*
 * Data-binding adapters that push bound lists into the adapter already set on a RecyclerView and
 * toggle view visibility from those lists, plus a background-highlight adapter for TextView. Most
 * adapters return quietly when the value is null, and each reaches its adapter through a safe
 * cast, so a missing or differently typed adapter turns the update into a no-op rather than a
 * crash. Many adapters share an attribute name such as "items", and data binding chooses among
 * them by the declared types of the view and the bound value. Visibility is decided from the
 * incoming list, not from what the adapter ends up holding, so filtering or trimming never changes
 * whether the list is shown.
 */
package ae.branorio.common_ui.binding

import ae.branorio.common_ui.R
import ae.branorio.common_ui.adapters.AdvisorAdapter
import ae.branorio.common_ui.adapters.AppraisalImgsAdapter
import ae.branorio.common_ui.adapters.BigOffersAdapter
import ae.branorio.common_ui.adapters.BodyTypeAdapter
import ae.branorio.common_ui.adapters.BrandModelFilterAdapter
import ae.branorio.common_ui.adapters.BrandModelSearchResultsAdapter
import ae.branorio.common_ui.adapters.BrandServiceAdapter
import ae.branorio.common_ui.adapters.BrandsAdapter
import ae.branorio.common_ui.adapters.BuyOnlineStockCarAdapter
import ae.branorio.common_ui.adapters.BuyOnlineTabCarouselAdapter
import ae.branorio.common_ui.adapters.CarImgsRVAdapter
import ae.branorio.common_ui.adapters.CarsAdapter
import ae.branorio.common_ui.adapters.CarsDetailsAdapter
import ae.branorio.common_ui.adapters.CitiesAdapter
import ae.branorio.common_ui.adapters.ContactAdapter
import ae.branorio.common_ui.adapters.DocumentAdapter
import ae.branorio.common_ui.adapters.EnquiriesAdapter
import ae.branorio.common_ui.adapters.EventsAdapter
import ae.branorio.common_ui.adapters.FerrariCarsSignAndPayListAdapter
import ae.branorio.common_ui.adapters.FerrariCarsStatusListAdapter
import ae.branorio.common_ui.adapters.FerrariServiceAdapter
import ae.branorio.common_ui.adapters.FerrariServiceBookingAdapter
import ae.branorio.common_ui.adapters.FilterAdapter
import ae.branorio.common_ui.adapters.FilterBrandAdapter
import ae.branorio.common_ui.adapters.GooglePlacesAdapter
import ae.branorio.common_ui.adapters.HomeCarAdapter
import ae.branorio.common_ui.adapters.InvitedAdapter
import ae.branorio.common_ui.adapters.ListingFilterAdapter
import ae.branorio.common_ui.adapters.LocationAdapter
import ae.branorio.common_ui.adapters.ModelAdapter
import ae.branorio.common_ui.adapters.ModelFilterAdapter
import ae.branorio.common_ui.adapters.NotificationsAdapter
import ae.branorio.common_ui.adapters.OfferAdapter
import ae.branorio.common_ui.adapters.OnboardingRVAdapter
import ae.branorio.common_ui.adapters.OpeningHourAdapter
import ae.branorio.common_ui.adapters.ServiceAdapter
import ae.branorio.common_ui.adapters.ServiceBookNowAdapter
import ae.branorio.common_ui.adapters.ServiceBookingAdapter
import ae.branorio.common_ui.adapters.SimilarCarsAdapter
import ae.branorio.common_ui.adapters.TestDriveLocationAdapter
import ae.branorio.common_ui.adapters.UploadDocumentOptionsAdapter
import ae.branorio.common_ui.adapters.VehicleDetailsAdapter
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.makeInvisible
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.viewholders.ImageUploader
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.api.response.BuyCarTabCarouselItem
import app.api.response.CarDetails
import app.api.response.EligibleFerrariGroupedCars
import app.api.response.LocationPrediction
import app.model.Advisor
import app.model.Booking
import app.model.Brand
import app.model.BrandModelSearchResult
import app.model.BrandService
import app.model.BrandServiceAction
import app.model.BrandServiceContact
import app.model.Car
import app.model.CarCondition
import app.model.CarInfo
import app.model.CarModel
import app.model.City
import app.model.Document
import app.model.FerrariBooking
import app.model.FinanceCalculator
import app.model.InvitedUser
import app.model.KeyValue
import app.model.BrandOrModel
import app.model.Location2
import app.model.NamedImageItem
import app.model.NotificationObject
import app.model.Offer
import app.model.OnboardingItem
import app.model.OpeningHour
import app.model.PosCarType
import app.model.PosLocationType
import app.model.ServiceClass
import app.model.StockCar
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * Replaces the locations, then scrolls back to the top so a fresh result set starts at its first
 * entry.
 */
@BindingAdapter("items")
fun bindLocations(recyclerView: RecyclerView, items: List<Location2>?) {
    // A null list leaves both the adapter and the scroll position untouched.
    if (items == null) return
    (recyclerView.adapter as? LocationAdapter)?.updateLocations(items)
    recyclerView.smoothScrollToPosition(0)
}

/**
 * Forwards only active models; a list where every model is inactive reaches the adapter as an
 * empty list.
 */
@BindingAdapter("items")
fun bindActiveModels(recyclerView: RecyclerView, items: List<CarModel>?) {
    if (items == null) return
    (recyclerView.adapter as? ModelAdapter)?.updateModels(items.filter { m -> m.isActive })
}

@BindingAdapter("items")
fun bindNotifications(recyclerView: RecyclerView, items: List<NotificationObject>?) {
    if (items == null) return
    (recyclerView.adapter as? NotificationsAdapter)?.updateNotifications(items)
}

/**
 * Updates the adapter only for a non-null list, but the visibility check below runs for null too,
 * so a null value hides the list while the adapter keeps its previous offers.
 */
@BindingAdapter("items")
fun bindOffers(recyclerView: RecyclerView, items: List<Offer>?) {
    if (items != null) {
    (recyclerView.adapter as? OfferAdapter)?.updateOffers(items)
    }
    if (items.isNullOrEmpty()) {
        recyclerView.hide()
    } else {
        recyclerView.show()
    }
}

/**
 * The list is wrapped in an Event, and its content is read through getContentIfNotHandled.
 */
@BindingAdapter("items")
fun bindOnboardingPages(recyclerView: RecyclerView, items: Event<List<OnboardingItem>>?) {
    val adapter = recyclerView.adapter as? OnboardingRVAdapter

    val itemsList = items?.getContentIfNotHandled()
    // A null result, whether from a null Event or from getContentIfNotHandled, means nothing is
    // passed to the adapter on this binding pass.
    if (itemsList != null) {
        adapter?.appendOnboardingItems(itemsList)
    }
}

@BindingAdapter("items")
fun bindOpeningHours(recyclerView: RecyclerView, items: List<OpeningHour>?) {
    if (items == null) return
    (recyclerView.adapter as? OpeningHourAdapter)?.updateOpeningHours(items)
}

@BindingAdapter("items")
fun bindPlacePredictions(recyclerView: RecyclerView, items: List<AutocompletePrediction>?) {
    if (items == null) return
    (recyclerView.adapter as? GooglePlacesAdapter)?.updatePlaces(items)
}

/**
 * All three attributes are optional; any that are not set arrive as null.
 */
@BindingAdapter(value = ["items", "removeUpcoming", "completedBookings"], requireAll = false)
fun bindServices(
    recyclerView: RecyclerView,
    items: List<Any>?,
    appriasalAvailable: Boolean?,
    completedBookings: Boolean?,
) {
    if (items == null) return
    // Returns when the adapter is not a ServiceAdapter, so nothing below runs.
    val adapter = recyclerView.adapter as? ServiceAdapter ?: return

    // Only an explicit true skips the update; null and false both refill the adapter. For example,
    // completedBookings=true with 4 items leaves the current rows as they are.
    if ( completedBookings!=true )
    // The appraisal flag is forwarded as-is, including null, and the service class is always
    // SERVICE_CLASS_RECOMMENDED here.
    adapter.setItems(
        items,
        appriasalAvailable,
        ServiceClass.SERVICE_CLASS_RECOMMENDED
    )
}

@BindingAdapter("items")
fun bindSimilarCars(recyclerView: RecyclerView, items: List<StockCar>?) {
    if (items != null) {
        (recyclerView.adapter as? SimilarCarsAdapter)?.setItems(items)
    }
}

@BindingAdapter("items")
fun bindTestDriveLocations(recyclerView: RecyclerView, items: List<LocationPrediction>?) {
    // Along with the places, the adapter receives a localized label read from resources on each
    // update.
    if (items != null) {
        (recyclerView.adapter as? TestDriveLocationAdapter)?.setPlaces(
            items,
            recyclerView.resources.getString(R.string.placesSelectLocation)
        )
    }
    // Hides on null or empty and shows otherwise, even when the adapter cast failed.
    if (items == null || items.isEmpty()) recyclerView.hide() else recyclerView.show()
}

@BindingAdapter("rows")
fun bindVehicleDetailRows(recyclerView: RecyclerView, rows: List<KeyValue>?) {
    if (rows != null) {
        // A new list is built, so the incoming rows themselves are not modified.
        val keyValues = arrayListOf<KeyValue>()
        // Rows without a title are skipped; the others are shown as headings.
        rows.forEach { row ->
            val title = row.title
            // Each copy keeps the original value but carries a non-null title and isBold=true.
            if ( title!=null ) {
                keyValues.add(
                    KeyValue(
                        title,
                        row.value,
                        isBold = true
                    )
                )
            }
        }
        (recyclerView.adapter as? VehicleDetailsAdapter)?.replaceItems(keyValues)
    }
    // Visibility follows the incoming rows, not keyValues: three rows that all lack a title give
    // the adapter an empty list while the RecyclerView is still shown.
    if (rows == null || rows.isEmpty()) recyclerView.hide() else recyclerView.show()
}

/**
 * Both attributes must be set for this adapter to apply, because requireAll defaults to true.
 */
@BindingAdapter("terms", "selectedTerm")
fun bindVehicleTermDetails(recyclerView: RecyclerView, terms: ArrayList<FinanceCalculator>?, selectedTerm: Int) {
    // Picks the first calculator whose term equals selectedTerm; with terms 12, 24 and 36 and
    // selectedTerm 24, the details of the 24 entry are used. No match gives null.
    val vehicleTermDetails = terms?.firstOrNull{ it.term == selectedTerm }?.termDetails
    if ( vehicleTermDetails!=null ) {
        // The first row of the selected term is shown in bold.
        if ( vehicleTermDetails.size>0 ) {
            // Sets the flag on the first row object itself, rather than on a copy.
            vehicleTermDetails[0].isBold = true
        }
        (recyclerView.adapter as? VehicleDetailsAdapter)?.replaceItems(vehicleTermDetails)
    }
    // No matching term, or a term with no detail rows, hides the list.
    if (vehicleTermDetails == null || vehicleTermDetails.isEmpty()) recyclerView.hide() else recyclerView.show()
}

/**
 * The TextView is hidden when there are no bookings and shown when there is at least one.
 */
@BindingAdapter("hasBookings")
fun updateBookingsEmptyState(emptyView: TextView, bookings: List<Booking>?) {
    val emptyList = (bookings == null || bookings.isEmpty())
    if (emptyList) emptyView.hide() else emptyView.show()
}

@BindingAdapter("items")
fun bindServiceBookings(recyclerView: RecyclerView, items: List<Booking>?) {
    if (items != null) {
        (recyclerView.adapter as? ServiceBookingAdapter)?.setItems(items)
    }
}

@BindingAdapter("items")
fun bindUploadDocumentOptions(recyclerView: RecyclerView, items: List<Car>?) {
    if (items != null) {
        (recyclerView.adapter as? UploadDocumentOptionsAdapter)?.setItems(items)
    }
}

@BindingAdapter("items")
fun bindAdvisors(recyclerView: RecyclerView, items: List<Advisor>?) {
    if (items != null) {
        (recyclerView.adapter as? AdvisorAdapter)?.setAdvisors(items)
    }
}

/**
 * Sends each brand on its own with its position, so the brand at index 2 goes to updateBrand(2,
 * brand). An empty list makes no calls.
 */
@BindingAdapter("brandFilters")
fun bindBrandModelFilters(recyclerView: RecyclerView, brandFilters: List<Brand>?) {
    if (brandFilters != null) {
        val adapter = recyclerView.adapter as? BrandModelFilterAdapter
        adapter?.let {
            brandFilters.forEachIndexed { index, item ->
                it.updateBrand(index, item)
            }
        }
    }
}

@BindingAdapter("items")
fun bindListingFilters(recyclerView: RecyclerView, items: List<BrandOrModel>?) {
    if (items != null) {
        (recyclerView.adapter as? ListingFilterAdapter)?.updateListingFilters(items)
    }
}

/**
 * Fills section 0 with a null title.
 */
@BindingAdapter("brandFilters")
fun bindFilters(recyclerView: RecyclerView, brandFilters: List<Brand>?) {
    if (brandFilters != null) {
        (recyclerView.adapter as? FilterAdapter)?.updateSection(0, null, brandFilters)
    }
}

@BindingAdapter("items")
fun bindCities(recyclerView: RecyclerView, cities: List<City>?) {
    if (cities != null) {
        (recyclerView.adapter as? CitiesAdapter)?.setCities(cities)
    }
}

/**
 * Brands go into section 2, with a localized heading, or an empty string if the view has no
 * context.
 */
@BindingAdapter("brandFilters")
fun bindFilterSection(view: RecyclerView, items: List<Brand>?) {
    items?.let {
        (view.adapter as? FilterAdapter)?.updateSection(
            2,
            view.context?.getString(R.string.brandFilterTitle) ?: "",
            it
        )
    }
}

/**
 * Car conditions go into section 0 with their own heading.
 */
@BindingAdapter("carFilters")
fun bindFilterChoices(view: RecyclerView, items: List<CarCondition>?) {
    items?.let {
        (view.adapter as? FilterAdapter)?.updateSection(
            0,
            view.context?.getString(R.string.carConditionFilterTitle) ?: "",
            it
        )
    }
}

/**
 * Location types go into section 1.
 */
@BindingAdapter("carFilters")
fun bindFilterGroups(view: RecyclerView, items: List<PosLocationType>?) {
    items?.let {
        (view.adapter as? FilterAdapter)?.updateSection(
            1,
            view.context?.getString(R.string.locationTypeFilterTitle) ?: "",
            it
        )
    }
}

/**
 * Car types also go into section 0, under the car type heading.
 */
@BindingAdapter("carFilters")
fun bindFilterOptions(view: RecyclerView, items: List<PosCarType>?) {
    items?.let {
        (view.adapter as? FilterAdapter)?.updateSection(
            0,
            view.context?.getString(R.string.carTypeFilterTitle) ?: "",
            it
        )
    }
}

/**
 * The adapter gets at most the first 10 cars; with 25 cars, positions 0 to 9 are shown and the
 * rest are dropped.
 */
@BindingAdapter(value = ["cars"])
fun bindHomeCars(recyclerView: RecyclerView, items: List<Car>?) {
    if (items != null) {
        (recyclerView.adapter as? HomeCarAdapter)?.updateCars(items.take(10))
    }
    // Visibility uses the full list, so the view is shown whenever any car exists, even though at
    // most 10 appear.
    if (items == null || items.isEmpty()) recyclerView.hide() else recyclerView.show()
}

/**
 * Unlike the other empty-state adapters, this one calls makeInvisible rather than hide when there
 * are no results.
 */
@BindingAdapter("searchResults")
fun updateSearchResultsVisibility(emptyView: TextView, searchResults: List<BrandModelSearchResult>?) {
    val emptyList = (searchResults == null || searchResults.isEmpty())
    if (emptyList) emptyView.makeInvisible() else emptyView.show()
}

@BindingAdapter("items")
fun bindEnquiries(recyclerView: RecyclerView, enquiries: List<BrandServiceAction>?) {
    if (enquiries != null) {
        (recyclerView.adapter as? EnquiriesAdapter)?.updateItems(enquiries)
    }
}

@BindingAdapter("searchItems")
fun bindSearchResults(recyclerView: RecyclerView, searchItems: List<BrandModelSearchResult>?) {
    // The adapter may be absent; the visibility step below still runs.
    val adapter = recyclerView.adapter as? BrandModelSearchResultsAdapter
    if (searchItems != null) {
        adapter?.setResults(searchItems)
    }
    val emptySearchResults = searchItems == null || searchItems.isEmpty()
    // Empty or null results make the list invisible via makeInvisible instead of hiding it.
    if (emptySearchResults) recyclerView.makeInvisible() else recyclerView.show()
}

/**
 * Both flags are optional, and null counts as false.
 */
@BindingAdapter(value = ["bgHighlight", "inverse"], requireAll = false)
fun applyHighlightBackground(textView: TextView, highlight: Boolean?, inverse: Boolean?) {
    // A highlighted view gets a drawable background, and the inverse flag is then ignored.
    if (highlight == true) {
        textView.setBackgroundResource( R.drawable.highlightBackground)
    } else {
        // Without highlight, inverse picks between two color resources, resolved against the
        // view's context.
        val resColorId = if (inverse == true){
            R.color.inverseBackground
        } else {
            R.color.defaultBackground
        }
        textView.setBackgroundColor(ContextCompat.getColor(textView.context, resColorId))
    }
}

@BindingAdapter("items")
fun bindBigOffers(recyclerView: RecyclerView, items: List<Offer>?) {
    if (items == null) return
    (recyclerView.adapter as? BigOffersAdapter)?.setOffers(items)
}

@BindingAdapter("items")
fun bindBodyTypes(recyclerView: RecyclerView, bodyTypes: List<NamedImageItem>?) {
    // Returns when the adapter is not a BodyTypeAdapter.
    val adapter = recyclerView.adapter as? BodyTypeAdapter ?: return
    if (bodyTypes != null) {
        adapter.setBodyTypes(bodyTypes)
    }
}

/**
 * Selects the location that the adapter finds for the given coordinates, then scrolls to it.
 */
@BindingAdapter("nearestLocation")
fun focusNearestLocation(recyclerView: RecyclerView, latLng: LatLng?) {
    if (latLng != null) {
        val adapter = recyclerView.adapter as? LocationAdapter
        adapter?.let {
            // A null index means the adapter found no match; then nothing is selected and the list
            // does not scroll.
            val locationIndex = it.findLocationIndex(latLng)
            if (locationIndex != null) {
                // The selection is made before the scroll starts.
                it.selectLocation(locationIndex)
                recyclerView.smoothScrollToPosition(locationIndex)
            }
        }
    }
}

@BindingAdapter("items")
fun bindBrandServices(recyclerView: RecyclerView, items: List<BrandService>?) {
    if (items == null) return
    val adapter = recyclerView.adapter as? BrandServiceAdapter ?: return
    adapter.setServices(items)
}

@BindingAdapter("items")
fun bindStockCars(recyclerView: RecyclerView, items: List<StockCar>?) {
    if (items == null) return
    val adapter = recyclerView.adapter as? BuyOnlineStockCarAdapter ?: return
    adapter.setCars(items)

}

@BindingAdapter("brands")
fun bindFilterBrands(recyclerView: RecyclerView, brands: List<Brand>?) {
    if (brands == null) return
    val adapter = recyclerView.adapter as? FilterBrandAdapter ?: return
    adapter.updateBrands(brands)
}

/**
 * The purchaseAvailable flag is optional; a null or false value passes every brand through.
 */
@BindingAdapter(value = ["items", "purchaseAvailable"], requireAll = false)
fun bindBrands(recyclerView: RecyclerView, items: List<Brand>?, showIsVisible: Boolean?) {
    if (items != null) {
        var adapter = recyclerView.adapter as? BrandsAdapter
        if (showIsVisible == true) {
            // Only brands whose canPurchaseByApp is exactly true remain; null and false are both
            // dropped.
            adapter?.setBrands(items.filter { brand ->  brand.canPurchaseByApp == true })
        } else {
            adapter?.setBrands(items)
        }
    }
    // Checks the unfiltered list, so five brands with none purchasable leave the adapter empty
    // while the RecyclerView stays visible.
    if (items.isNullOrEmpty()) {
        recyclerView.hide()
    } else {
        recyclerView.show()
    }
}

@BindingAdapter("carouselItems")
fun bindCarouselTabs(recyclerView: RecyclerView, carouselItems: List<BuyCarTabCarouselItem>?) {
    // Returns before reading the items when the adapter is not a BuyOnlineTabCarouselAdapter.
    val adapter = recyclerView.adapter as? BuyOnlineTabCarouselAdapter ?: return
    if (carouselItems != null) {
        adapter.setCarouselItems(carouselItems)
    }
}

@BindingAdapter("detailRows")
fun bindCarDetails(view: RecyclerView, items: List<CarInfo>?) {
    if (items != null) {
        (view.adapter as? CarsDetailsAdapter)?.setCarInfo(items)
    }
    // A null list hides the view and leaves the adapter's previous rows in place.
    if (items == null || items.isEmpty()) view.hide() else view.show()
}

@BindingAdapter("imageItems")
fun bindCarImages(recyclerView: RecyclerView, contentImages: Event<List<String>>?) {
    val adapter = recyclerView.adapter as? CarImgsRVAdapter
    // Images are peeked, not consumed: the gallery tap reads the same event.
    val images = contentImages?.peekContent()
    // A null Event or null content leaves the adapter's current images.
    if (images != null) {
        adapter?.setCarImgs(images)
    }
}

@BindingAdapter("items")
fun bindCars(recyclerView: RecyclerView, cars: List<Car>?) {
    if (cars != null) {
        (recyclerView.adapter as? CarsAdapter)?.setCars(cars)
    }
    // Visibility is set even when the adapter cast fails.
    if (cars.isNullOrEmpty()) {
        recyclerView.hide()
    } else {
        recyclerView.show()
    }
}

@BindingAdapter("contacts")
fun bindContacts(recyclerView: RecyclerView, contacts: List<BrandServiceContact>?) {
    if (contacts != null) {
        (recyclerView.adapter as? ContactAdapter)?.updateItems(contacts)
    }
}

/**
 * Same rule as the bookings empty state: hidden when there are no services, shown when there is at
 * least one.
 */
@BindingAdapter("hasServices")
fun updateServicesEmptyState(emptyView: TextView, services: List<Booking>?) {
    val emptyList = (services == null || services.isEmpty())
    if (emptyList) emptyView.hide() else emptyView.show()
}

@BindingAdapter("items")
fun bindBookingHistory(recyclerView: RecyclerView, items: List<Booking>?) {
    if (items != null) {
        (recyclerView.adapter as? ServiceBookingAdapter)?.setItems(items)
    }
}

@BindingAdapter("documents")
fun bindDocuments(recyclerView: RecyclerView, documents: List<Document>?) {
    if (documents != null) {
        (recyclerView.adapter as? DocumentAdapter)?.updateItems(documents)
    }
}

/**
 * Hidden when there are no cars, shown when there is at least one.
 */
@BindingAdapter("hasCars")
fun updateCarsEmptyState(emptyView: TextView, cars: List<Car>?) {
    val emptyList = (cars == null || cars.isEmpty())
    if (emptyList) emptyView.hide() else emptyView.show()
}

@BindingAdapter("items")
fun bindBookNowServices(recyclerView: RecyclerView, items: List<Car>?) {
    if (items == null) return
    (recyclerView.adapter as? ServiceBookNowAdapter)?.setItems(items)
}

/**
 * The adapter is updated only for a non-empty list.
 */
@BindingAdapter("items")
fun bindEvents(recyclerView: RecyclerView, items: List<app.model.Event>?) {
    // Writes a fixed text to standard output on each binding call.
    print("bindAdapterEventsList called")

    // For a null or empty list, the view is hidden and the adapter keeps whatever items it had
    // before.
    if (items.isNullOrEmpty()) {
        recyclerView.hide()
    } else {
        recyclerView.show()
        (recyclerView.adapter as? EventsAdapter)?.updateItems(items)
    }


}

@BindingAdapter("items")
fun bindSignAndPayCars(recyclerView: RecyclerView, items: List<CarDetails>?) {
    if (items == null) return
    (recyclerView.adapter as? FerrariCarsSignAndPayListAdapter)?.updateItems(items)
}

/**
 * The adapter receives five localized section titles, in a fixed order, followed by the grouped
 * cars.
 */
@BindingAdapter("groupedCars")
fun bindCarStatus(recyclerView: RecyclerView, groupedCars: EligibleFerrariGroupedCars?) {
    if (groupedCars == null) return
    (recyclerView.adapter as? FerrariCarsStatusListAdapter)?.let {
        // Each title falls back to an empty string if the view has no context.
        it.updateSections(recyclerView.context?.getString(R.string.carStatusFirstSectionTitle) ?: ""
        ,recyclerView.context?.getString(R.string.carStatusSecondSectionTitle) ?: ""
        ,recyclerView.context?.getString(R.string.carStatusThirdSectionTitle) ?: ""
        ,recyclerView.context?.getString(R.string.carStatusFourthSectionTitle) ?: ""
        ,recyclerView.context?.getString(R.string.carStatusFifthSectionTitle) ?: ""
            , groupedCars)
    }

}

@BindingAdapter("items")
fun bindFerrariServiceBookings(recyclerView: RecyclerView, items: List<FerrariBooking>?) {
    if (items == null) return
    (recyclerView.adapter as? FerrariServiceBookingAdapter)?.updateItems(items)
}

@BindingAdapter(value = ["items"])
fun bindFerrariServices(recyclerView: RecyclerView, items: List<Any>?) {
    if (items != null) {
        (recyclerView.adapter as? FerrariServiceAdapter)?.updateItems(items)
    }
}

/**
 * The model list goes to the adapter together with a localized heading, with "" as the fallback.
 */
@BindingAdapter("items")
fun bindModelFilters(recyclerView: RecyclerView, items: List<CarModel>?) {
    if (items == null) return
    (recyclerView.adapter as? ModelFilterAdapter)?.let {
        it.updateModelFilters(
            recyclerView.context?.getString(R.string.modelFilterTitle) ?: ""
            , items)
    }

}

@BindingAdapter("items")
fun bindAppraisalImages(recyclerView: RecyclerView, items: List<ImageUploader>?) {
    if (items == null) return
    (recyclerView.adapter as? AppraisalImgsAdapter)?.setImages(items)
}

/**
 * Invitees are passed with a localized heading.
 */
@BindingAdapter("items")
fun bindInvitations(recyclerView: RecyclerView, items: List<InvitedUser>?) {
    if (items == null) return

    (recyclerView.adapter as? InvitedAdapter)?.let {
        // The title is passed as the raw nullable result, with no fallback to an empty string as
        // in the other adapters here.
        it.updateInvitees(recyclerView.context?.getString(
            R.string.invitedTitle
        ), items)

    }
}

/**
 * Hidden when there are no detail rows, shown when there is at least one.
 */
@BindingAdapter("hasDetails")
fun updateVehicleDetailsEmptyState(emptyView: TextView, rows: List<KeyValue>?) {
    val emptyList = (rows == null || rows.isEmpty())
    if (emptyList) emptyView.hide() else emptyView.show()
}

/**
 * Passes the rows unchanged, so bold flags and untitled rows reach the adapter as they are.
 */
@BindingAdapter("rows")
fun bindVehicleDetails(recyclerView: RecyclerView, rows: List<KeyValue>?) {
    if (rows != null) {
        (recyclerView.adapter as? VehicleDetailsAdapter)?.replaceItems(rows)
    }
    // A null list hides the view and keeps the adapter's previous rows.
    if (rows == null || rows.isEmpty()) recyclerView.hide() else recyclerView.show()
}
