/*
 * Shows one car model's details and turns five tappable rows into navigation: loading the model's
 * overview, an enquiry contact screen, the brand's extra details, an external brochure link and
 * the appraisal form. The model details, model and brand arrive as parcelables in the arguments
 * set by newInstance and are read lazily on first use. Row taps either write into a view model
 * shared with the hosting activity or start other activities. onCreateView must run before
 * onViewCreated, because the listeners and the scrolling title both use the binding it inflates.
 */
package com.valdavel.motor.ui.modeldetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.extensions.letAll2
import app.model.Brand
import app.model.CarModel
import app.model.ModelDetails
import app.model.SupportContactType
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ViewBindingAppraisalBase
import com.valdavel.motor.ui.apprairsalform.AppraisalFormActivity
import com.valdavel.motor.ui.brandextradetails.BrandExtraDetailsActivity
import com.valdavel.motor.ui.contact.ContactActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ModelDetailsFragment : LabelPopupFragment() {


    // Shared with the hosting activity
    private val viewModel: ModelDetailsViewModel by sharedViewModel()
    private val gson by inject<Gson>()
    /**
     * Read from the arguments on first access; null when the fragment has no arguments or the key
     * is absent.
     */
    private val carModelDetails by lazy {
        arguments?.getParcelable<ModelDetails>(
            ModelDetailsFragment.EXTRA_KEY_CAR_MODEL_DETAILS
        )
    }
    private val carModel by lazy {
        arguments?.getParcelable<CarModel>(
            ModelDetailsFragment.EXTRA_KEY_CAR_MODEL
        )
    }
    private val carBrand by lazy {
        arguments?.getParcelable<Brand>(
            ModelDetailsFragment.EXTRA_KEY_CAR_BRAND
        )
    }
    private val utils           by inject<AnalyticsTracker>()
    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewBindingAppraisalBase

    /**
     * Rows are wired by position, not by name: first is appraisal, second brochure, third enquiry,
     * fourth brand and fifth car selection.
     */
    private fun bindClickListeners() {
        binding.fifthItem.container.setOnClickListener {
            onSelectCarClick(it)
        }

        binding.thirdItem.container.setOnClickListener {
            onEnquireClick(it)
        }
        binding.fourthItem.container.setOnClickListener {
            onBrandClick(it)
        }
        binding.secondItem.container.setOnClickListener {
            onBrochureClick(it)
        }

        binding.firstItem.container.setOnClickListener {
            onAppraisalClick(it)
        }

    }


    private fun onSelectCarClick(it: View) {
        // Brand, model, header and title are written before the overview event is posted, so those
        // values are already set when the event goes out.
        viewModel.brandFilter.value = carBrand
        viewModel.currentModel.value = carModel
        viewModel.headerVisible.value = null
        viewModel.title.value = null
        viewModel.overviewState.value = Event(true)
    }


    private fun onEnquireClick(it: View) {
        // The enquire text becomes the contact id, for example "12" gives 12, while null or
        // non-numeric text such as "abc" gives null and the contact screen still opens.
        openContact(carModel?.enquire?.toIntOrNull())
    }

    private fun onBrandClick(it: View) {
        // Launched from the activity with request code 6666, so the result goes to the activity
        // rather than this fragment; FLAG_ACTIVITY_SINGLE_TOP reuses the screen if it is already
        // on top.
        letAll2(
            context,
            carBrand
        ) { it, brand ->

            activity?.startActivityForResult(
                BrandExtraDetailsActivity.createIntent(it, brand)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 6666
            )

        }
    }


    private fun onBrochureClick(it: View) {
        // Does nothing when the model or its brochure is null.
        carModel?.brochure?.let {
            openBrochure(it)
        }

    }

    private fun onAppraisalClick(it: View) {
        openAppraisalForm()
    }


    private fun openContact(integer: Int?) {
        // No screen opens when the fragment has no context; the contacts are whatever the shared
        // view model holds at tap time.
        context?.let {
            startActivity(
                ContactActivity.buildIntent(
                    it,
                    SupportContactType.toJsonString(
                        gson,
                        SupportContactType.SUPPORT_DETAILS_EMAIL_TITLE
                    ),
                    viewModel.contacts.value,
                    integer,
                    null
                )
            )
        }
    }

    private fun openAppraisalForm() {
        // Uses the shared view model's selected brand, not this fragment's brand argument.
        letAll2(
            activity,
            viewModel.selectedBrand.value
        ) { it, it1 ->
            startActivity(
                AppraisalFormActivity.newIntent(
                    it,
                    null,
                    null,
                    null,
                    it1
                )
            )
        }


    }

    private fun openBrochure(brochure: String) {
        // Tracking runs before validation, so a tap on an invalid link is still counted but opens
        // nothing.
        utils.trackBrandsModelBrochure()
        Intent(Intent.ACTION_VIEW).let {
            val url = brochure
            if (URLUtil.isValidUrl(url)) {
                it.data = Uri.parse(url)
                startActivity(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The cast and !! make a failed inflation or wrong binding type throw here rather than
        // later.
        binding = (DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_car_model_info,
            container,
            false
        ) as ViewBindingAppraisalBase?)!!
        // May pass null when the details argument is missing.
        binding.setModel(carModelDetails)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // Lets the title scroll by touch when its text is longer than the view.
        binding.titleView.setMovementMethod(ScrollingMovementMethod())
    }


    companion object {
        private const val EXTRA_KEY_CAR_MODEL_DETAILS = "EXTRA_KEY_CAR_MODEL_DETAILS"
        private const val EXTRA_KEY_CAR_MODEL = "EXTRA_KEY_CAR_MODEL"
        private const val EXTRA_KEY_CAR_BRAND = "EXTRA_KEY_CAR_BRAND"

        /**
         * The argument keys are private, so this factory is the only place shown that fills them.
         */
        fun newInstance(carModelDetails: ModelDetails, carModel: CarModel, carBrand: Brand) =
            ModelDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_KEY_CAR_MODEL_DETAILS, carModelDetails)
                    putParcelable(EXTRA_KEY_CAR_MODEL, carModel)
                    putParcelable(EXTRA_KEY_CAR_BRAND, carBrand)
                }
            }

    }


}
