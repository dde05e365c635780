/*
 * Shows a titled bottom sheet listing phone numbers passed in as arguments, and opens the dialer
 * for the tapped number. newInstance stores the list and title under keys that the lazy properties
 * read back. The fragment itself is the row click listener handed to RoadsideContactAdapter.
 */
package com.valdavel.motor.ui.contact

import ae.branorio.common_ui.adapters.RoadsideContactAdapter
import ae.branorio.common_ui.viewholders.PhoneNumberViewHolder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.databinding.FragmentRoadsideContactOptionsDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RoadsideContactDialog : BottomSheetDialogFragment(), PhoneNumberViewHolder.PhoneNumberListener {
    private lateinit var binding: FragmentRoadsideContactOptionsDialogBinding
    /**
     * Read lazily on first use; it is null when no arguments or no list were supplied.
     */
    private val contacts by lazy { arguments?.getStringArrayList("EXTRA_CONTACT") }
    private val title by lazy { arguments?.getString("EXTRA_TITLE") }

    companion object Factory {

        fun newInstance(contacts: ArrayList<String>, title: String): RoadsideContactDialog {
            val bundle = Bundle()
            // These keys must match the ones the lazy properties read.
            bundle.putStringArrayList("EXTRA_CONTACT", contacts)
            bundle.putString("EXTRA_TITLE", title)
            val fragment = RoadsideContactDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_roadside_contact_options_dialog,
                container,
                false
        )

        val adapter = RoadsideContactAdapter(this)
        binding.list.adapter = adapter
        // A null list leaves the adapter without contacts, so the sheet shows only the title.
        contacts?.let { adapter.setContacts(it) }
        binding.title = title
        return binding.root
    }

    override fun onPhoneClick(contact: String, view: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed; startActivity is called without a check that any app can
        // handle the intent.
        intent.data = Uri.parse("tel:$contact")
        startActivity(intent)
    }
}
