/*
 * Drives the buying journeys under Robolectric: counting and listing stock on the Buy online tab,
 * sorting and filtering it, a stock car's gallery, share and favourite, the favourites list,
 * reserving through the checkout pager, and the finance calculator. Screens are reached by tapping
 * and then taking the started intent, skipping permission requests. Lists are measured on a tall
 * fixed size first so that their rows exist to be read and tapped. Seed data and the favourites
 * held by CarsFavouriteRepository serve as the expected values, so the tests follow the data
 * rather than fixed counts where they can.
 */
package com.valdavel.motor.jobs

import ae.branorio.common_ui.binding2.ProfileBinding
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api.response.FavouriteCarListResponse
import com.valdavel.motor.R
import com.valdavel.motor.databinding.BuyOnlineFilterBinding
import com.valdavel.motor.databinding.CarsListingBinding
import com.valdavel.motor.databinding.CarsListingBinding3
import com.valdavel.motor.databinding.FavouriteListBinding
import com.valdavel.motor.databinding.FinanceFragmentBinding
import com.valdavel.motor.databinding.MainActivityBinding
import com.valdavel.motor.databinding.StockCarBinding
import com.valdavel.motor.repository.CarsFavouriteRepository
import com.valdavel.motor.ui.buycar.BrandsSortBottomSheet
import com.valdavel.motor.ui.buyonlinefavourite.BuyOnlineFavouriteListingActivity
import com.valdavel.motor.ui.buyonlinefilter.BuyOnlineFiltersActivity
import com.valdavel.motor.ui.carslisting.CarsListingActivity
import com.valdavel.motor.ui.finance.FinanceActivity
import com.valdavel.motor.ui.finance.FinanceCarListingActivity
import com.valdavel.motor.ui.ImageGalleryActivity
import com.valdavel.motor.ui.paymentform.PaymentReviewOrderFragment
import com.valdavel.motor.ui.paymentform.PaymentBillingAddressFragment
import com.valdavel.motor.ui.creditcard.PaymentCreditCardActivity
import com.valdavel.motor.databinding.PaymentFormBinding
import java.net.URL
import com.valdavel.motor.ui.paymentform.PaymentFormActivity
import com.valdavel.motor.ui.paymentform.PaymentPersonalDetailsFragment
import com.valdavel.motor.databinding.PaymentFormBinding2
import com.valdavel.motor.databinding.PersonalInfoFormBinding
import com.valdavel.motor.ui.main.BuyOnlineFragment
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.ui.stockcar.StockCarDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The buying jobs (JOBS.md J14 to J19, J27) from the app's start, against the backend stand-in. */
class BuyingJobsTest : JobTest() {

    @Test
    fun j14BuyOnlineTabCountsTheStockAndTheListingShowsABrandSortedAndFiltered() {
        val tab = buyOnlineTab(startApp())
        // The expected stock count is taken from the seed, so the test follows the data and not a
        // fixed number.
        val stock = seed["stockCars"].asJsonArray.map { it.asJsonObject }
        // The tab shows the count as "N results", and a guest sees all the stock.
        waitFor("the guest's count") { tab.binding.exploreStockLabelTV.text.toString().takeIf { it == "${stock.size} results" } }
        tap(tab.binding.favoritesTV)
        val favourites = next(BuyOnlineFavouriteListingActivity::class.java)
        waitFor("the guest's favourites, none yet") { texts(favourites.window.decorView).takeIf { app.getString(R.string.buy_online_no_favorites_yet) in it } }
        // A second favourites activity is built from the same intent so it can be recreated like a
        // turned device.
        val turning = Robolectric.buildActivity(BuyOnlineFavouriteListingActivity::class.java, favourites.intent).setup()
        waitFor("the empty favourites") { binding<FavouriteListBinding>(turning.get()).emptyView.takeIf { it.isShown } }
        // The view is read after recreate and idle, so it checks the rebuilt screen and not the
        // first one.
        assertTrue("the empty view after a turn", binding<FavouriteListBinding>(turning.recreate().get()).emptyView.also { idle() }.isShown)
        // The brand's index in the tab's selection list is also its adapter position in brandsRV.
        val kestrane = tab.viewModel.selectedBrandsLive.value!!.indexOfFirst { it.name == "Kestrane" }
        // laidOut makes sure the row at that position has a view holder before its item view is
        // tapped.
        tap(laidOut(tab.binding.brandsRV).findViewHolderForAdapterPosition(kestrane)!!.itemView)
        // Choosing one brand narrows the count to that brand's three cars.
        waitFor("Kestrane's count") { tab.binding.exploreStockLabelTV.text.toString().takeIf { it == "3 results" } }
        tap(tab.binding.showStockCLB)
        val listing = next(CarsListingActivity::class.java)
        val cars = binding<CarsListingBinding>(listing)
        waitFor("Kestrane's cars") { titles(cars.carsList).takeIf { it.size == 3 } }
        // The chip row must be visible and carry the chosen brand.
        assertTrue("the chosen brand's chip", cars.filtersList.visibility == View.VISIBLE && "Kestrane" in texts(laidOut(cars.filtersList)))
        tap(listing.findViewById<View>(cars.sortTV.id))
        val sheet = listing.supportFragmentManager.fragments.filterIsInstance<BrandsSortBottomSheet>().single()
        // In the sort sheet, shareIcon picks an order, idle lets the choice land, and applyButton
        // closes the sheet with it.
        DataBindingUtil.findBinding<CarsListingBinding3>(sheet.requireView())!!.run { shareIcon.performClick(); idle(); applyButton.performClick() }
        waitFor("the cars by price, highest first") {
            // The expected order is by price, highest first, so a newer car does not always come
            // before an older one.
            titles(cars.carsList).takeIf { it == listOf("2026 Kestrane Ridge", "2021 Kestrane Ridge", "2025 Kestrane K3") }
        }
        tap(cars.filterIV)
        val filters = next(BuyOnlineFiltersActivity::class.java)
        binding<BuyOnlineFilterBinding>(filters).run {
            searchInput.setText("1000")
            // With only a maximum of 1000 typed, no car fits, and the apply text turns disabled.
            waitFor("no car under the typed price, so nothing to apply") { applyText.takeIf { !it.isEnabled } }
            minInput.setText("100000"); searchInput.setText("50000"); applyButton.performClick()
        }
        // The filter's result is fed back to the listing by hand, which starts a new listing with
        // the filters applied.
        shadowOf(listing).receiveResult(filters.intent, Activity.RESULT_OK, shadowOf(filters).resultIntent)
        val filtered = binding<CarsListingBinding>(next(CarsListingActivity::class.java))
        waitFor("the cars between the two prices") { titles(filtered.carsList).takeIf { it == listOf("2021 Kestrane Ridge") } }
        tap(row(filtered.filtersList, "Kestrane"))
        // Removing the last brand chip widens the list to all stock rather than leaving it empty.
        waitFor("every brand's cars once the last chip is removed") { titles(filtered.carsList).takeIf { it.size == stock.size } }
        assertFalse("the last chip removed, the row of chips goes", filtered.filtersList.isShown)
        // Tapping the same brand again on the tab removes it, so the count returns to all stock.
        tap(laidOut(tab.binding.brandsRV).findViewHolderForAdapterPosition(kestrane)!!.itemView)
        waitFor("every brand's count") { tab.binding.exploreStockLabelTV.text.toString().takeIf { it == "${stock.size} results" } }
        tap(tab.binding.showStockCLB)
        val every = binding<CarsListingBinding>(next(CarsListingActivity::class.java))
        waitFor("every brand's cars") { titles(every.carsList).takeIf { it.isNotEmpty() } }
        tap(row(every.carsList, "2026 Aurelio Strada"))
        // started skips permission requests, so the next real screen is checked.
        assertEquals("every brand's listing shows its cars", StockCarDetailsActivity::class.java.name, started().component!!.className)
        tap(every.filterIV)
        val more = binding<BuyOnlineFilterBinding>(next(BuyOnlineFiltersActivity::class.java))
        val brands = more.brandsList
        val picked = waitFor("the filter's brands") {
            (0 until laidOut(brands).childCount).filter { (brands.getChildAt(it) as CardView).cardBackgroundColor.defaultColor == app.getColor(R.color.selectedAccent) }.takeIf { it.isNotEmpty() }
        }
        assertEquals("\"All\" picked, not each brand", listOf(0), picked)
        // Each body type row must show exactly one text, its name, in the seed's order.
        assertEquals("every body type to pick from", seed["bodyTypes"].asJsonArray.map { it.asJsonObject["name"].asString }, rows(more.carsList).map { it.single() })
        // The listing held in cars is still alive, and its clear button brings back all the stock.
        tap(cars.clearFiltersTV)
        waitFor("every brand's cars once the filters are cleared") { titles(cars.carsList).takeIf { it.size == stock.size } }
    }

    @Test
    fun j16AStockCarFromTheTabOpensItsGallerySharesAndIsFavouredBesideItsSimilarCars() {
        signIn("+971505200161")
        val tab = buyOnlineTab(startApp())
        tabCars(tab)
        val kestrane = row(tab.binding.stockCarsRV, "2025 Kestrane K3")
        // The title's top must not sit above its picture's bottom.
        assertTrue("the row's title lies below its picture", kestrane.findViewById<View>(R.id.stockCarTitleTV).top >= kestrane.findViewById<View>(R.id.stockCarCarIV).bottom)
        tap(kestrane)
        val screen = next(StockCarDetailsActivity::class.java)
        val car = binding<StockCarBinding>(screen)
        waitFor("the similar cars") { rows(car.rvSimilarCars).takeIf { r -> r.any { t -> t.any { "Kestrane Ridge" in it } } } }
        tap(waitFor("the gallery") { laidOut(car.rvGalleryImgs).getChildAt(0) })
        val gallery = started()
        assertEquals(ImageGalleryActivity::class.java.name, gallery.component!!.className)
        // The gallery gets the car's image URLs in the IMAGES extra, and there are three of them.
        assertEquals(3, gallery.getStringArrayListExtra("IMAGES")!!.size)
        // The gallery is built from the recorded intent, since Robolectric does not start it
        // itself.
        Robolectric.buildActivity(ImageGalleryActivity::class.java, gallery).setup().get().run { tap(findViewById(R.id.closeBtn)); assertTrue(isFinishing) }
        car.rvGalleryImgs.getChildAt(0).performClick() // again: the gallery opens each time
        assertEquals(ImageGalleryActivity::class.java.name, started().component!!.className)
        // Each spec row's texts are joined with a space, so a label and its value read as one
        // string.
        assertEquals(listOf("Year 2025", "Mileage 0 km", "Fuel Petrol", "Transmission Manual"), rows(car.details.rvBrandModel).map { it.joinToString(" ") }) // seed.json: car 104's specs
        tap(car.toolbar.favoriteIcon)
        // The shared intent is the EXTRA_INTENT of the chooser the app starts, and its text is a
        // link ending in the car's id.
        val share = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/car/104"))
        tap(car.details.avatarImage)
        // Tapping the avatar image adds the car to the favourites, and the test waits until the
        // repository lists only car 104.
        waitFor("the car among the favourites") { favourites().takeIf { it == listOf(104) } }
        // The icon must now be drawn from the favoriteOn drawable.
        assertEquals(R.drawable.favoriteOn, car.details.avatarImage.drawable?.let { shadowOf(it).createdFromResId })
        assertEquals(3, car.rvGalleryImgs.adapter!!.itemCount)
        screen.recreate() // the device turned: the share sheet does not open again untapped
        idle()
        // No new activity is started after recreation, so the share sheet is not shown again.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun j17FavouritesListsTheCarsWithTheirConditionAndDropsAnUnfavouredOne() {
        signIn("+971505200171")
        val repository = GlobalContext.get().get<CarsFavouriteRepository>()
        // Cars 102 and 104 are favoured through the repository before the app starts, so the list
        // opens with both.
        listOf(102, 104).forEach { id -> ok<Unit> { ok, fail -> repository.favouriteToggle(id, fail) { ok(Unit) } } }
        val main = startApp()
        binding<MainActivityBinding>(main).navView.favouritesTV.performClick()
        val screen = next(BuyOnlineFavouriteListingActivity::class.java)
        val list = binding<FavouriteListBinding>(screen).favouritesList
        // The list must hold exactly the two favoured cars.
        val shown = waitFor("the favourites") { rows(list).takeIf { it.size == 2 } }
        assertTrue(shown.toString(), shown.single { "2022 Aurelio Strada" in it }.none { it == "New" })
        assertTrue(shown.toString(), "New" in shown.single { "2025 Kestrane K3" in it })
        // The row's icon unfavours its car, leaving only 104 held.
        tap(DataBindingUtil.findBinding<ProfileBinding>(row(list, "2022 Aurelio Strada"))!!.iconView)
        waitFor("the unfavoured car gone") { favourites().takeIf { it == listOf(104) } }
    }

    @Test
    fun j18ReservingACarFillsTheCheckoutAndOpensTheUnpaidPaymentPage() {
        signIn("+971505200181")
        val tab = buyOnlineTab(startApp())
        tabCars(tab)
        tap(row(tab.binding.stockCarsRV, "2026 Aurelio Strada"))
        val car = next(StockCarDetailsActivity::class.java)
        waitFor("the car") { binding<StockCarBinding>(car).rvSimilarCars.takeIf { rows(it).isNotEmpty() } }
        // Buy is enabled because the car is sold in full and has no pre-order.
        assertTrue("a car with no pre-order offers Buy, not a disabled Pre-order", binding<StockCarBinding>(car).applyBTN.isEnabled)
        assertFalse("no pre-order tick on a car sold in full", binding<StockCarBinding>(car).checkPreOrderIV.isShown)
        tap(binding<StockCarBinding>(car).reserveTopBtn)
        val form = next(PaymentFormActivity::class.java)
        assertTrue(form.supportFragmentManager.fragments.any { it is PaymentReviewOrderFragment && it.view != null })
        val checkout = binding<PaymentFormBinding2>(form)
        // the footer button drops taps less than 600 ms apart (Rx throttle, on the wall clock)
        val proceed = { Thread.sleep(700); tap(checkout.purchaseFooter.goToPaymentCB) }
        proceed()
        val personal = DataBindingUtil.findBinding<PersonalInfoFormBinding>(form.supportFragmentManager.fragments
            .filterIsInstance<PaymentPersonalDetailsFragment>().single().requireView())!!
        personal.run {
            nameET.findEditTextByTag("nameET")!!.setText("Amal Haddad")
            emailET.findEditTextByTag("emailET")!!.setText("amal.mail.example")
            // The number is typed without a country prefix; the picker supplies one.
            editTextCarrierNumber.setText("505200181")
            nationalityPicker.setCountryForNameCode("AE")
            emiratesIDET.setText("784199001234568")
            // The focus listener is called by hand with false, running the ID field's check as it
            // would when the field loses focus.
            emiratesIDET.onFocusChangeListener.onFocusChange(emiratesIDET, false)
        }
        proceed()
        // The email has no @, so the pager stays on page 1, the personal details.
        assertEquals("a wrong email keeps the personal details", 1, checkout.pager.currentItem)
        personal.emailET.findEditTextByTag("emailET")!!.setText("amal@mail.example")
        proceed()
        DataBindingUtil.findBinding<PaymentFormBinding>(form.supportFragmentManager.fragments
            .filterIsInstance<PaymentBillingAddressFragment>().single().requireView())!!.run {
            firstLabel.findEditTextByTag("address1ET")!!.setText("Villa 12, Street 4")
            secondLabel.findEditTextByTag("address2ET")!!.setText("Al Barsha 1")
            tap(emirateDropDown)
            // The emirate popup holds a single RecyclerView, laid out so its first entry exists
            // and can be picked.
            laidOut(views(shadowOf(app).latestPopupWindow!!.contentView).filterIsInstance<RecyclerView>().single()).getChildAt(0).performClick()
        }
        proceed()
        // Page 3 is where the terms checkbox must be ticked before paying.
        assertEquals(3, checkout.pager.currentItem)
        tap(checkout.termsCheckbox)
        proceed()
        val payment = started()
        assertEquals(PaymentCreditCardActivity::class.java.name, payment.component!!.className)
        val reserve = seed["stockCars"].asJsonArray.map { it.asJsonObject }.single { it["id"].asInt == 101 }
            .let { maxOf(1000.0, (it["priceWithVat"].asDouble - it["discount"].asDouble) * 0.05) }
        assertEquals(reserve, payment.getDoubleExtra("PAID_AMOUNT", 0.0), 0.01)
        // The page is fetched from the payment URL the app passed, and it must show the car as
        // unpaid for that amount.
        val page = URL(payment.getStringExtra("PAYMENT_URL")).readText()
        assertTrue(page, "Not paid yet" in page && "%.2f AED".format(reserve) in page)
    }

    @Test
    fun j19EnteringACarPriceShowsItsTermsAndTheCarsItBuys() {
        val main = startApp()
        binding<MainActivityBinding>(main).navView.financeCalculatorTV.performClick()
        val screen = next(FinanceActivity::class.java)
        val finance = binding<FinanceFragmentBinding>(screen)
        val price = finance.nameInput
        price.setText("100")
        price.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // A price of 100 brings up a dialog, and its positive button closes it before the next
        // price is entered.
        clickPositive()
        price.setText("90000")
        price.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        // a down payment of half the price (the middle of 20 to 80 percent) at the fixed rate, over 36 months
        val monthly = "%.2f".format((45000 + 45000 * 0.0349 * 3) / 36)
        waitFor("the 36 months' terms of the price") {
            texts(finance.resultsList).takeIf { t -> t.any { monthly in it } }
        }
        assertEquals("45000", finance.phoneInput.text.toString())
        // A 30000 down payment leaves 60000 financed on the same terms.
        finance.phoneInput.setText("30000")
        finance.phoneInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val typed = "%.2f".format((60000 + 60000 * 0.0349 * 3) / 36)
        waitFor("the 36 months' terms of the typed down payment") { texts(finance.resultsList).takeIf { t -> t.any { typed in it } } }
        tap(screen.findViewById(R.id.similarCarsBTN))
        val matching = next(FinanceCarListingActivity::class.java)
        waitFor("the cars the price buys") {
            // The listing must show both cars the price can buy.
            texts(matching.window.decorView).takeIf { t -> t.any { "2025 Kestrane K3" in it } && t.any { "2022 Aurelio Strada" in it } }
        }
        // A car the price does not reach must be absent from the listing.
        assertTrue(texts(matching.window.decorView).none { "Kestrane Ridge" in it })
    }

    private fun buyOnlineTab(main: MainActivity): BuyOnlineFragment {
        // Selecting the item switches the main screen to the Buy online tab.
        binding<MainActivityBinding>(main).bottomNavigation.selectedItemId = R.id.buy_online_dest
        return waitFor("the buy online tab") {
            main.supportFragmentManager.fragments.filterIsInstance<BuyOnlineFragment>().firstOrNull()?.takeIf { it.view != null }
        }
    }

    /** The tab's cars, shown once the signed-in user's profile has come. */
    private fun tabCars(tab: BuyOnlineFragment) = waitFor("the tab's cars") { tab.binding.stockCarsRV.takeIf { rows(it).isNotEmpty() } }

    /** The list laid out on a tall screen (the tab's lists sit in a page no larger than the phone's). */
    private fun laidOut(list: RecyclerView) = list.apply {
        // The list is measured and laid out at 1080 by 8000 pixels, so far more rows are bound
        // than a phone-high page holds.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 8000)
    }

    /** The texts each row of a list shows. */
    private fun rows(list: RecyclerView) = (0 until laidOut(list).childCount).map { shown(list.getChildAt(it)) }.filter { it.isNotEmpty() }

    private fun shown(view: View): List<String> = when {
        // A view that is not visible hides its whole subtree, so gone or invisible labels never
        // reach the checks.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The cars a list shows, by their titles (year and model). */
    private fun titles(list: RecyclerView) = rows(list).mapNotNull { r -> r.firstOrNull { it.matches(Regex("\\d{4} .+")) } }

    private fun row(list: RecyclerView, text: String) =
        (0 until laidOut(list).childCount).map { list.getChildAt(it) }.first { r -> texts(r).any { text in it } }

    /** The next screen the app started, past its permission requests. */
    private fun started(): Intent = waitFor("a screen to be started") {
        // Each poll takes the next intent, so permission requests are used up and skipped until a
        // real screen's intent comes.
        shadowOf(app).nextStartedActivity?.takeIf { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
    }

    /** The ids of the signed-in user's favourite cars, as the stand-in holds them. */
    private fun favourites() = ok<FavouriteCarListResponse> { ok, fail ->
        GlobalContext.get().get<CarsFavouriteRepository>().getFavouriteCarList(fail, ok)
    }.stockCars.map { it.id }
}
