/*
 * Hosts the find-us flow in one child container, switching between a list screen and a location
 * details screen according to brandsCheckedLive from the view model shared with the activity. A
 * false value shows the list: it adds FindUsFragment the first time and afterwards pops the
 * details screen if one is present. A true value adds LocationDetailsFragment unless one already
 * exists under its tag. onCreateView must run before onActivityCreated, because onActivityCreated
 * uses the binding.
 */
package com.valdavel.motor.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ConstraintFrameBinding
import com.valdavel.motor.utils.addFragmentWithDefaultAnimations
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FindUsContainerFragment : LabelPopupFragment() {

    private lateinit var binding: ConstraintFrameBinding
    /**
     * Resolved from the host activity's scope rather than this fragment's, so it outlives this
     * fragment.
     */
    private val viewModel: MainActivityViewModel by sharedViewModel()
    /**
     * Makes sure FindUsFragment is added only on the first false value. Every later false value
     * pops the details screen off the back stack instead.
     */
    private var firstLoad = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        // Tied to the view lifecycle, so updates stop when the view is destroyed. Example: the
        // values false, true, false add the list, add the details on top of it, then pop the
        // details.
        viewModel.brandsCheckedLive.observe(viewLifecycleOwner) { showDetail ->
            showContent(showDetail)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_findus_container, container, false)
        return binding.root
    }


    private fun showContent(showDetail: Boolean) {
        if (!showDetail) {
            // firstLoad resets to true when the fragment is recreated, so the tag lookup also
            // stops a second list being added when the child manager has already restored one.
            if (firstLoad && childFragmentManager.findFragmentByTag(FindUsFragment::class.java.name) == null) {
                firstLoad = false
                val fragment = FindUsFragment.newInstance()
                val tag = FindUsFragment::class.java.name
                childFragmentManager.addFragmentWithDefaultAnimations(R.id.container, fragment, tag)
            } else if (childFragmentManager.findFragmentByTag(LocationDetailsFragment::class.java.name) != null) {
                // Going back from the details screen to the list
                childFragmentManager.popBackStackImmediate()
            }
        } else {
            val tag = LocationDetailsFragment::class.java.name
            val existingFragment = childFragmentManager.findFragmentByTag(tag)
            // Repeated true values are ignored, so the details screen is never added twice.
            if (existingFragment != null) {
                return
            }

            val fragment = LocationDetailsFragment.newInstance()
            childFragmentManager.addFragmentWithDefaultAnimations(R.id.container, fragment, tag)
        }
    }

    companion object Factory {
        fun newInstance(): FindUsContainerFragment {
            val args = Bundle()

            val fragment = FindUsContainerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
