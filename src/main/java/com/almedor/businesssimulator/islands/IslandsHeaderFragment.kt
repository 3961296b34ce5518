/*
 * Shows a tabbed islands screen: a ViewPager filled by IslandsPageAdapter with two island lists,
 * linked to a TabLayout, plus a back button and a balance label. While its view exists it hides
 * the activity's bottom navigation view, and onDetach shows it again. The balance text follows the
 * shared PlayerModel's balance LiveData.
 */
package com.almedor.businesssimulator.islands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentIslandsHeaderBinding

class IslandsHeaderFragment : Fragment() {

    val playerModel : PlayerModel by activityViewModels()

    lateinit var binding : FragmentIslandsHeaderBinding

    lateinit var bnv : View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentIslandsHeaderBinding.inflate(inflater)

        // childFragmentManager is used because the pages are fragments nested inside this one.
        binding.viewPager.adapter =
            IslandsPageAdapter(childFragmentManager,playerModel)
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // The check is needed because the fragment can detach before onViewCreated has assigned
        // bnv.
        if (::bnv.isInitialized) bnv.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            // With an empty back stack the click does nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        // The !! throws if the activity is gone or has no view with this id.
        bnv = activity?.findViewById<View>(R.id.bottom_navigation)!!
        bnv.visibility = View.GONE

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        playerModel.balance.observe(viewLifecycleOwner){
            binding.tvBalance.text = Strings.get(R.string.money, it)
        }
    }

}
