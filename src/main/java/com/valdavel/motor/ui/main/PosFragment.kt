/*
 * Shows one point of service: its address, app name, phone contact, brand grid and opening hours,
 * with buttons to open directions and to dial. newInstance packs the point, address, coordinates
 * and app name into string arguments, with Pos and LatLng stored as Gson JSON. onCreate reads them
 * back under the same keys, so the two must stay in sync. onViewCreated binds these values and
 * wires the click handlers, which check their inputs again at tap time.
 */
package com.valdavel.motor.ui.main

import ae.branorio.common_ui.adapters.BrandsAdapter
import ae.branorio.common_ui.adapters.HomeSectionType
import ae.branorio.common_ui.adapters.OpeningHourAdapter
import ae.branorio.common_ui.extensions.fromJsonLatLng
import ae.branorio.common_ui.extensions.toJson
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.model.Pos
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ListSectionBinding
import com.valdavel.motor.utils.LocationUtils
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import java.util.Locale

class PosFragment : LabelPopupFragment() {

    private var address: String? = null
    private var latLng: LatLng? = null
    private var pos: Pos? = null
    private var appName: String? = null
    private lateinit var binding: ListSectionBinding
    private val gson: Gson by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            pos = Pos.fromJsonString(gson, getString("pos") ?: "")
            address = getString("address")
            latLng = getParcelable("latlng")
            // The JSON string read here replaces the value read just above; when the "latlng"
            // string is absent, latLng ends up null.
            latLng =
                getString("latlng")?.run {
                    this.fromJsonLatLng(gson)
                }
            appName = getString("appName")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pos, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.item = pos
        // Falls back to "atm" only when no app name was passed; a blank name is kept as it is.
        binding.subtitle = appName ?: "atm"
        // Example: a null, empty or whitespace-only address shows "-".
        binding.title = if (address.isNullOrBlank()) {
            "-"
        } else {
            address
        }
        val phoneNumber = pos?.phoneNumber
        // Without a number, the contact heading and call card are hidden and the no-phone text is
        // used. Otherwise the number is formatted for the country of the default locale.
        val detail = if (phoneNumber.isNullOrBlank()) {
            binding.contactTitle.hide()
            binding.callBTN.cardView.hide()
            binding.callBTN.visibleFlag = false
            getString(R.string.pos_no_phone_number)
        } else {
            binding.contactTitle.show()
            binding.callBTN.cardView.show()
            binding.callBTN.visibleFlag = true
            PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().country)
        }
        binding.callBTN.detail = detail
        // Five columns, filled row by row from top to bottom.
        val gridLayoutManager = GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
        binding.itemList.layoutManager = gridLayoutManager
        val brandsAdapter = BrandsAdapter(HomeSectionType.FIND_US_MAP)
        binding.itemList.adapter = brandsAdapter
        val openingHourAdapter = OpeningHourAdapter()
        binding.bottomList.adapter = openingHourAdapter
        binding.secondSection.cardView.setOnClickListener { view ->
            openMap(view)
        }
        binding.callBTN.cardView.setOnClickListener { view ->
            dialNumber(view)
        }
    }

    private fun openMap(view: View) {
        // Does nothing unless the fragment is attached and coordinates were passed in.
        context?.let { context ->
            latLng?.let { latLng ->
                LocationUtils.openDirections(latLng, context)
            }
        }
    }

    private fun dialNumber(view: View) {
        // Dials only when the number is non-empty and the call card's enabledFlag is true.
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        pos?.phoneNumber?.let {
            if (it.isNotEmpty() != true) return
            if (binding.callBTN.enabledFlag != true) return
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${pos?.phoneNumber}")))
        }
    }

    companion object Factory {
        fun newInstance(
            pos: Pos?,
            address: String?,
            latLng: LatLng?,
            appName: String?,
        ): PosFragment {
            val fragment = PosFragment()
            val args = Bundle()
            // A null Pos, LatLng or string is stored as a null entry; for pos, onCreate then
            // parses an empty string.
            args.putString("pos", pos?.let { Pos.toJsonString(fragment.gson, it) })
            args.putString("address", address)
            args.putString("latlng", latLng?.run {
                this.toJson(fragment.gson)
            })
            args.putString("appName", appName)
            fragment.arguments = args

            return fragment
        }
    }

}
