/*
 * Shows brands in a three-column grid inside a bottom sheet and routes a tapped brand by the
 * selectedType held in BrandsViewModel, which Koin's sharedViewModel shares with the host
 * activity. Car finance opens BrandExtraDetailsActivity. Buy online marks the tapped brand as the
 * only selected one, then either opens its purchase URL in a browser or opens BuyCarActivity with
 * the whole list. Both activities are started from the host activity with request code 6666, so
 * their results reach that activity, not this fragment.
 */
package com.valdavel.motor.ui.brands

import ae.branorio.common_ui.adapters.BrandsAdapter
import ae.branorio.common_ui.adapters.HomeSectionType
import ae.branorio.common_ui.util.Event
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdavel.motor.R
import com.valdavel.motor.databinding.BrandListBinding
import com.valdavel.motor.ui.brandextradetails.BrandExtraDetailsActivity
import com.valdavel.motor.ui.buycar.BuyCarActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.model.Brand
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BrandsBottomSheet : BottomSheetDialogFragment(),
    BrandsAdapter.ItemClickListener {

    private val viewModel by sharedViewModel<BrandsViewModel>()

    override fun onItemClick(item: Any, view: View) {
        if (item is Brand) {
            context?.let { ctx ->
                viewModel.carFinanceEvent.value = Event(false)
                when (viewModel.selectedType.value) {
                    BrandServiceAction.CAR_FINANCE -> {
                        activity?.startActivityForResult(
                            BrandExtraDetailsActivity
                                .createIntent(ctx, item)
                                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                            6666
                        )
                    }
                    BrandServiceAction.BUY_ONLINE -> {
                        // With no brand list loaded, a buy-online tap does nothing.
                        viewModel.brands.value?.let { list ->
                            list.forEach { it.isSelected = it.id == item.id }
                            // Only an explicit false takes the browser path; a null value falls
                            // through to BuyCarActivity.
                            if (item.canPurchaseByApp == false) {
                                item.purchaseURL?.let { url ->
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    // A null or invalid URL leaves the sheet as it is.
                                    if (URLUtil.isValidUrl(url)) {
                                        intent.data = Uri.parse(url)
                                        startActivity(intent)
                                    }
                                }
                            } else {
                                activity?.startActivityForResult(
                                    BuyCarActivity.createIntent(ctx, item, list)
                                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                                    6666
                                )
                            }
                        }

                    }
                    else -> {}
                }
            }
        }
    }


    private lateinit var binding: BrandListBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window exists by this callback, so its animation style can be set here.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_brands_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = BrandsAdapter(
            HomeSectionType.EXPLORE_BRANDS_BOTTOM_SHEET,
            this
        )
        binding.brandList.adapter = adapter
        context?.let {
            val layoutManager = GridLayoutManager(it, 3, RecyclerView.VERTICAL, false)
            binding.brandList.layoutManager = layoutManager
        }
        binding.brandsViewModel = viewModel
        // The layout's LiveData bindings update only when a lifecycle owner is set.
        binding.lifecycleOwner = this
        // This is read once when the view is made, so a later change to selectedType does not
        // update it.
        binding.loading = viewModel.selectedType.value == BrandServiceAction.BUY_ONLINE
    }

}
