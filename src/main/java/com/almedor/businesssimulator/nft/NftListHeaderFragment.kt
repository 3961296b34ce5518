package com.almedor.businesssimulator.nft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.databinding.FragmentNftListHeaderBinding

class NftListHeaderFragment(val collectionName: String) : Fragment() {
    lateinit var binding: FragmentNftListHeaderBinding
    val playerModel : PlayerModel by activityViewModels()


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentNftListHeaderBinding.inflate(inflater)
        // childFragmentManager ties the page fragments to this fragment rather than to the
        // activity.
        binding.viewPager.adapter = NftListPageAdapter(childFragmentManager, collectionName)
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // checks whether the collection still has nft to buy
        val hasNftToBuy = playerModel.dataBaseHelper.getNftCount(0, collectionName) != 0
        // if nothing is left to buy
        if (!hasNftToBuy) {
            // Page 1 is the collection tab. The switch happens before the view is shown.
            binding.viewPager.currentItem = 1 // then collection tab will be automatically selected
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // code that close current frag
        binding.btnBack.setOnClickListener {
            // if there is minimum 1 frag in a stack, close top of the stack
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0)
                requireActivity().supportFragmentManager.popBackStack()
        }

        // The title is the raw collection name, not a string resource.
        binding.headerTitle.text = collectionName
    }
}
