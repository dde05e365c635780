/*
 * Shows a horizontal brand list and four service buttons, and returns the user's choice to the
 * calling screen as an activity result. The caller passes two brand lists as JSON extras. The
 * first list is parsed in onCreate into the view model's brands, and an empty or missing list
 * keeps the car finance button from acting. The buy online button finishes at once with a result.
 * The other three buttons call the view model, and this activity observes its carFinance,
 * buyOnline and explore events to open a bottom sheet, the test drive dialog or the appraisal
 * form. Tapping a brand opens brand details for a result, and an OK result from that screen is
 * passed straight back before this screen closes.
 */
package com.valdavel.motor.ui.brands

import ae.branorio.common_ui.adapters.BrandsAdapter
import ae.branorio.common_ui.adapters.HomeSectionType
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.util.EventObserver
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Brand
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.BrandDetailsBinding2
import com.valdavel.motor.ui.apprairsalform.AppraisalFormActivity
import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormActivity
import com.valdavel.motor.ui.booktestdriveform.TestDriveOptionsDialogFragment
import com.valdavel.motor.ui.branddetails.BrandDetailsActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.lazy
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrandsActivity : BaseActivity(), BrandsAdapter.ItemClickListener{

    companion object IntentFactory {
        /**
         * Creates the intent that opens the brands screen.
         *
         * @param context The context.
         *
         * @return Intent for navigation.
         */
        fun createIntent(context: Context, brandsList: List<Brand>, brandsListWithAllOption: List<Brand>?): Intent {
            // Both lists are serialized with Gson under the same keys that brandsListExtra and
            // brandsListWithAllOptionExtra read back, so the keys must stay in step.
            return Intent(context, BrandsActivity::class.java).apply {
                putExtra("BRANDS_LIST", Gson().toJson(brandsList))
                putExtra("BRANDS_LIST_WITH_ALL_OPTION", Gson().toJson(brandsListWithAllOption))
            }
        }
    }


    private val viewModel: BrandsViewModel by viewModel()
    /**
     * The layout is inflated and set as the content view on first access, which is the
     * lifecycleOwner line in onCreate, so nothing may read binding before that point.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<BrandDetailsBinding2>(this, R.layout.activity_brands)
    }

    private val brandsListExtra by lazy {
        // Null when the activity was started without this extra; onCreate then leaves brands unset
        // and skips the entrance animations.
        intent?.getStringExtra("BRANDS_LIST")
    }

    private val brandsListWithAllOptionExtra by lazy {
        // Kept as the raw JSON string and never parsed here; it is forwarded unchanged to the
        // brand details screen.
        intent?.getStringExtra("BRANDS_LIST_WITH_ALL_OPTION")
    }


    /**
     * Set only by startEntranceAnimations, which runs only when the brands extra is present.
     */
    private lateinit var fadeInAnimation: Animation
    private lateinit var firstSlideInAnimation: Animation
    private lateinit var secondSlideInAnimation: Animation
    private lateinit var thirdSlideInAnimation: Animation
    private lateinit var fourthSlideInAnimation: Animation


    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun showTestDriveOptions() {
        val buyOnlineDialog = TestDriveOptionsDialogFragment.newInstance()
        buyOnlineDialog.show(supportFragmentManager, TestDriveOptionsDialogFragment::class.java.name)
        // The subscription below captures this value. A click type other than the two named ones
        // reuses the last value set, or false if none has been set. Every emission dismisses the
        // dialog and opens the test drive form: RFID opens it with true, and full info opens it
        // with false.
        var isRfid = false
        buyOnlineDialog.clickSubject.subscribe {
            when (it) {
                TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_RFID -> {
                    buyOnlineDialog.dismiss()
                    isRfid = true
                }
                TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_FULL_INFO -> {
                    buyOnlineDialog.dismiss()
                    isRfid = false
                }
                else -> {
                    buyOnlineDialog.dismiss()
                }
            }
            val intent = BookTestDriveFormActivity.newIntent(
                this,
                isRfid,
                null
            )
            startActivity(intent)
        }
    }

    private fun openAppraisalForm() {
        startActivity(
            AppraisalFormActivity.newIntent(
                this,
                null,
                null,
                null
            )
        )
    }

    private fun startEntranceAnimations() {
        // Load animations
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_slow)
        firstSlideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
        secondSlideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
        thirdSlideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
        fourthSlideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left)

        // Buy online starts at 0 ms, finance at 100 ms, test drive at 200 ms and appraisal at 300
        // ms, giving a staggered slide-in.
        secondSlideInAnimation.startOffset = 100
        thirdSlideInAnimation.startOffset = 200
        fourthSlideInAnimation.startOffset = 300

        // Start animations
        binding.header.startAnimation(fadeInAnimation)
        binding.actionsView.buyOnlineBtn.startAnimation(firstSlideInAnimation)
        binding.actionsView.carFinanceInsuranceBtn.startAnimation(secondSlideInAnimation)
        binding.actionsView.bookTestDriveBtn.startAnimation(thirdSlideInAnimation)
        binding.actionsView.carAppraisalBtn.startAnimation(fourthSlideInAnimation)
    }

    private fun bindActionButtons() {
        binding.actionsView.buyOnlineBtn.setDebouncedClickListener {
            val intent = Intent()
            // Finishes straight away with a fixed action string and does not go through the view
            // model. The caller reads the same BRAND_SERVICE_ACTION key that the brand details
            // result path forwards.
            intent.putExtra("BRAND_SERVICE_ACTION", "OPEN_BUY_ONLINE")
            setResult(Activity.RESULT_OK, intent)
            finish()

        }

        binding.actionsView.carFinanceInsuranceBtn.setDebouncedClickListener {
            // need to check if there are brands otherwise no implicit filter can be provided
            if(!viewModel.brands.value.isNullOrEmpty()){
                viewModel.selectCarFinance()
            }
        }

        binding.actionsView.bookTestDriveBtn.setDebouncedClickListener {
            // The test drive button calls buyOnline; a true buyOnlineEvent is what opens the test
            // drive options dialog.
            viewModel.buyOnline()

        }

        binding.actionsView.carAppraisalBtn.setDebouncedClickListener {
            // The appraisal button calls explore; a true exploreEvent opens the appraisal form
            // with all three optional arguments null.
            viewModel.explore()
        }
    }

    /**
     * Observe the view model for changes.
     */
    private fun observeViewModel() {
        // True shows a new bottom sheet tagged with its class name. False looks up that same tag
        // and dismisses the sheet, doing nothing if none is showing.
        viewModel.carFinanceEvent.observe(this, EventObserver {
            if (it) {
                val bottomSheet = BrandsBottomSheet()
                bottomSheet.show(supportFragmentManager, BrandsBottomSheet::class.java.name)
            } else {
                val bottomSheet =
                    supportFragmentManager.findFragmentByTag(BrandsBottomSheet::class.java.name) as BrandsBottomSheet?
                bottomSheet?.dismiss()
            }
        })


        // For this event and the explore event, false values are ignored and only true opens a
        // screen.
        viewModel.buyOnlineEvent.observe(this, EventObserver {
            if (it) {
                showTestDriveOptions()
            }
        })

        viewModel.exploreEvent.observe(this, EventObserver {
            if (it) {
                openAppraisalForm()
            }
        })

    }

    override fun onItemClick(item: Any, view: View) {
        when (item) {
            is Brand -> {
                // Request code 6666 must match the check in onActivityResult, and items that are
                // not a Brand are ignored. The parsed brands and the raw all-option JSON go along
                // to the details screen.
                startActivityForResult(BrandDetailsActivity.newIntent(
                    this, item, viewModel.brands.value,brandsListWithAllOptionExtra
                ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 6666)
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 6666 is forwarded, and any other result leaves this screen
        // open. With null data, both extras are put as null.
        if (resultCode == RESULT_OK) {
            if (requestCode == 6666) {
                val intent = Intent()
                intent.putExtra("BRAND_SERVICE_ACTION", data?.getStringExtra("BRAND_SERVICE_ACTION"))
                intent.putExtra("PRE_SELECTED_BRAND_FILTER", data?.getParcelableExtra<Brand>("PRE_SELECTED_BRAND_FILTER"))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Super is not called. The exit transition is set right after finish so it applies to this
        // closing and slides the screen out to the right.
        finish()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        // The enter transition slides this screen in from the right, mirroring the exit in
        // onBackPressed.
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation);
        // This is the first access to binding, which inflates the layout. Setting the lifecycle
        // owner lets bound LiveData in the layout follow this activity.
        binding.lifecycleOwner = this
        binding.brandsViewModel = viewModel

        brandsListExtra?.let { brandListString ->
            val brandList =
                Gson().fromJson<List<Brand>>(
                    brandListString,
                    object : TypeToken<List<Brand>>() {}.type
                )
            viewModel.brands.value = brandList
            startEntranceAnimations()
        }


        with(binding.listView) {

            layoutManager  = LinearLayoutManager(this@BrandsActivity, LinearLayoutManager.HORIZONTAL, false)

            adapter = BrandsAdapter(HomeSectionType.EXPLORE_BRANDS_HOME, this@BrandsActivity)

            // Tells RecyclerView that adapter changes do not change the list view's own size, so
            // it can skip relayout of the view itself.
            setHasFixedSize(true)

        }

        binding.arrowIcon.setOnClickListener {
            onBackClicked(it)
        }

        // Observers are registered before the click listeners, so any event a button triggers
        // already has a handler.
        observeViewModel()
        bindActionButtons()

    }


}
