/*
 * Shows the NFT collections screen: each of the two cards reads its collection's owned and unowned
 * counts from the player's database helper, shows them as an owned-out-of-total line, highlights
 * the card once nothing is left unowned and opens that collection's list from its button. The
 * bottom navigation bar is hidden once the view exists and shown again on detach. The back button
 * pops the activity's back stack.
 */
package com.almedor.businesssimulator.nft

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentNftBinding

class NftFragment : Fragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so they must run after the view is
     * inflated.
     */
    lateinit var binding: FragmentNftBinding
    val playerModel: PlayerModel by activityViewModels()
    lateinit var bnv: View
    private fun initCard1() {
        val collectionName = Strings.get(R.string.nft_collection_1)
        // A first argument of 1 counts owned NFTs and 0 counts unowned ones, matching the flag
        // that setNftIsOwned writes. The total is their sum: 3 owned and 2 unowned pass 3 and 5 to
        // the template.
        val ownedCount = playerModel.dataBaseHelper.getNftCount(1, collectionName)
        val totalCount =  ownedCount + playerModel.dataBaseHelper.getNftCount(0, collectionName)
        binding.tvCollection1.text = Strings.get(R.string.out_of_template, ownedCount, totalCount)
        // whole collection owned
        if (ownedCount == totalCount)
            // An empty collection (0 of 0) also passes this check and gets highlighted; the card
            // colour is never reset otherwise.
            binding.collectionCard1.setCardBackgroundColor(Color.parseColor("#55B86B"))
        binding.btnCollection1.setOnClickListener { openNftListFragment(collectionName) }
    }
    private fun initCard2() {
        val collectionName = Strings.get(R.string.nft_collection_2)
        val ownedCount = playerModel.dataBaseHelper.getNftCount(1, collectionName)
        val totalCount =  ownedCount + playerModel.dataBaseHelper.getNftCount(0, collectionName)
        binding.tvCollection2.text = Strings.get(R.string.out_of_template, ownedCount, totalCount)
        // whole collection owned
        if (ownedCount == totalCount)
            binding.collectionCard2.setCardBackgroundColor(Color.parseColor("#55B86B"))
        binding.btnCollection2.setOnClickListener { openNftListFragment(collectionName) }
    }
    private fun initCards() {
        initCard1()
        initCard2()
    }
    private fun openNftListFragment(collectionName: String) {
        val fm = requireActivity().supportFragmentManager.beginTransaction()
        fm.setCustomAnimations(R.anim.slide_in, R.anim.fade_out,
            R.anim.fade_in, R.anim.slide_out)

        // Replacing the shared container and adding to the back stack lets the back button here,
        // or a popBackStack in the next screen, return to this list.
        fm.replace(R.id.fl_wrapper, NftListHeaderFragment(collectionName))
        fm.addToBackStack(null)
        // Commits even after the activity's state has been saved, so the transaction may be lost
        // on restore.
        fm.commitAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNftBinding.inflate(inflater)
        return binding.root
    }
    override fun onDetach() {
        super.onDetach()
        // Guards the case where the fragment detaches before onViewCreated ever assigned bnv.
        if (this::bnv.isInitialized)
            bnv.visibility = View.VISIBLE
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment has no activity or the layout has no bottom_navigation view.
        bnv = activity?.findViewById(R.id.bottom_navigation)!!
        bnv.visibility = View.GONE
        binding.btnBack.setOnClickListener {
            if(requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        initCards()
    }
}
