/*
 * Lets the player pick one business for merger slot pos from the candidates in set[pos].
 * onViewCreated turns those candidate indices into owned businesses from the activity-scoped
 * PlayerModel and gives them to the adapter. A click writes the choice into the caller's idList
 * and pops the back stack, so the choice reaches the previous screen only through that shared
 * list.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.databinding.FragmentBusinessMergersChooseBinding

class BusinessMergersChooseFragment(val pos: Int, val idList: ArrayList<Int>,
        val set: ArrayList<ArrayList<Int>>
) : Fragment(), BusinessMergersAdapter.OnItemClickListener {

    lateinit var binding: FragmentBusinessMergersChooseBinding
    var adapter = BusinessMergersAdapter(this)
    val playerModel: PlayerModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBusinessMergersChooseBinding.inflate(inflater)
        return binding.root
    }

    // Stores the picked business id in this slot and returns to the previous screen
    override fun onItemClick(position: Int) {
        // Rows are in the same order as set[pos], so for set[pos] = [4, 7], clicking row 1 stores
        // 7.
        idList[pos] = set[pos][position]
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener {
            // Pops only when an entry exists, so an empty back stack is left alone.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        val chosenBusinesses = ArrayList<Business>()
        for (p in set[pos]){
            // Each value in set[pos] indexes ownedBusinesses, and the !! throws if that LiveData
            // has no value yet.
            chosenBusinesses.add(playerModel.ownedBusinesses.value!![p])
        }

        adapter.setBusinessList(chosenBusinesses)
        binding.rcView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rcView.adapter = adapter
    }
}
