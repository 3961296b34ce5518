/*
 * Shows the player's owned real estate as a vertical list, reading from the activity-scoped
 * PlayerModel. The list and balance are read once in onViewCreated and not observed afterward. The
 * bottom navigation is hidden while this screen is shown and made visible again in onDetach.
 * Tapping a row swaps fl_wrapper for a detail fragment of that property and adds the change to the
 * back stack.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.databinding.FragmentRealEstateOwnedBinding

class RealEstateOwnedFragment : Fragment(), RealEstateOffersAdapter.OnItemClickListener {
    lateinit var binding: FragmentRealEstateOwnedBinding
    val playerModel: PlayerModel by activityViewModels()
    /**
     * The fragment is passed in as the click listener, so each row tap arrives in onItemClick with
     * an adapter position.
     */
    var reAdapter = RealEstateOffersAdapter(this)
    lateinit var bnv: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRealEstateOwnedBinding.inflate(inflater)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Bring back the bottom navigation hidden while this screen was shown
        if(this::bnv.isInitialized) {
            bnv.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(v: View, position: Int) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
        // The position indexes ownedRealEstate directly, so the adapter rows must be in the same
        // order as this list; a null list throws here.
        val prop = playerModel.ownedRealEstate.value!![position]
        transaction.replace(R.id.fl_wrapper, RealEstateOwnedInfoFragment.newInstance(prop))
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the hosting activity has no bottom_navigation view.
        bnv = activity?.findViewById(R.id.bottom_navigation)!!
        bnv.visibility = View.GONE
        if(playerModel.ownedRealEstate.value == null || playerModel.ownedRealEstate.value!!.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
        }
        else {
            binding.tvEmpty.visibility = View.GONE
        }
        binding.rcViewOwned.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Balance must be set before this screen opens, or the non-null assertion throws.
        reAdapter.setBalance(playerModel.balance.value!!)
        binding.rcViewOwned.adapter = reAdapter
        if(playerModel.ownedRealEstate.value != null) {
            reAdapter.setREList(playerModel.ownedRealEstate.value!!)
        }
        binding.btnBack.setOnClickListener {
            // Pops only when a back stack entry exists; otherwise the tap does nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }
}
