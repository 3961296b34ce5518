/*
 * Shows one collection's NFTs in a two-column grid and opens a detail fragment when one is tapped.
 * The NFTs come from the activity-scoped PlayerModel's database helper, filtered by collectionName
 * and ownedToShow. onViewCreated first loads arr and hands it to the adapter, then shows a note if
 * arr is empty. Clicks come back through onItemClick with an adapter position that indexes arr, so
 * arr and the adapter's list must stay the same list.
 */
package com.almedor.businesssimulator.nft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentNftListBinding
import java.util.ArrayList

class NftListFragment(val collectionName: String, val ownedToShow: Int) : Fragment(), NftItemAdapter.OnItemClickListener {
    lateinit var binding: FragmentNftListBinding
    /**
     * Built with this fragment as its click listener; ownedToShow 1 makes every grid item hide its
     * price.
     */
    private val adapter = NftItemAdapter(this, ownedToShow)
    var arr = ArrayList<Nft>()
    val playerModel : PlayerModel by activityViewModels()


    // shows a note when there is no nft to show
    private fun initNote(){
        // For an ownedToShow other than 0 or 1, the note still becomes visible but its text is
        // left as it was.
        if (arr.size == 0) {
            binding.tvNote.visibility = View.VISIBLE
            when (ownedToShow) {
                0 -> {
                    binding.tvNote.text = Strings.get(R.string.nft_collection_bought)
                }
                1 -> {
                    binding.tvNote.text = Strings.get(R.string.no_bought_nft)
                }
            }
        }
    }


    // code that creates recycler view
    private fun initRecyclerView(){
        // The adapter keeps this same list, so a clicked position always matches an entry of arr.
        arr = playerModel.dataBaseHelper.getNft(collectionName, ownedToShow)
        adapter.setItemList(arr)
        binding.rcItems.layoutManager = GridLayoutManager(activity, 2)
        binding.rcItems.adapter = adapter
    }





    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = FragmentNftListBinding.inflate(inflater)
        return binding.root
    }


    /**
     * Replaces fl_wrapper with the chosen NFT's info and adds it to the back stack, so back
     * returns to this list.
     */
    override fun onItemClick(v: View, position: Int) {
        // with animation
        requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out
        ).replace(R.id.fl_wrapper, NftInfoFragment(arr[position], ownedToShow)).addToBackStack(null).commitAllowingStateLoss()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initNote, which reads the arr filled here.
        initRecyclerView()
        initNote()
    }



}
