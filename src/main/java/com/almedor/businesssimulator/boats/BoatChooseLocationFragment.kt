/*
 * Lets the player pick where a boat is kept from a list that starts with a public harbor entry and
 * continues with islands from the database, shown through IslandItemAdapter. A tap writes the
 * chosen island into the boat object passed to the constructor, so the screen that opened this one
 * sees the choice once the back stack pops. The database is updated as well, but only when isOwned
 * is true.
 */
package com.almedor.businesssimulator.boats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentBoatChooseLocationBinding
import com.almedor.businesssimulator.islands.Island
import com.almedor.businesssimulator.islands.IslandItemAdapter

//Выбор локации для лодки
class BoatChooseLocationFragment(val boat: Boat, val isOwned: Boolean = false) : Fragment(), IslandItemAdapter.OnItemClickListener {
    lateinit var binding: FragmentBoatChooseLocationBinding
    /**
     * This is the same list the adapter displays, so an adapter position indexes straight into it.
     */
    var arr: ArrayList<Island> = ArrayList()

    val playerModel: PlayerModel by activityViewModels()

    private fun initRecyclerView() {
        // Position 0 is this built-in entry with id -1, which a tap stores as the boat's islandId
        // like any real island.
        val defaultIsland = Island(-1, Strings.get(R.string.public_harbor), "", 0.0, arrayListOf(R.drawable.public_harbor), 1)
        arr.add(defaultIsland)
        arr.addAll(playerModel.dataBaseHelper.getIslands(1))

        adapter.setItemList(arr)
        binding.rcItems.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rcItems.adapter = adapter
    }

    private val adapter: IslandItemAdapter =  IslandItemAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentBoatChooseLocationBinding.inflate(inflater)
        return binding.root
    }

    override fun onItemClick(v: View?, position: Int) {
        if (isOwned) {
            // For a boat not yet owned, the choice lives only in memory on the boat object.
            playerModel.dataBaseHelper.setBoatIslandId(boat.id, arr[position].id)
        }
        boat.chosenLocation = arr[position]
        boat.islandId = arr[position].id
        try {
            // requireActivity throws IllegalStateException if the fragment is detached, and the
            // catch swallows it so the tap does not crash.
            requireActivity().supportFragmentManager.popBackStack()
        } catch (_: Exception) { }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()

        binding.btnBack.setOnClickListener {
            try {
                requireActivity().supportFragmentManager.popBackStack()
            } catch (_: Exception) { }
        }
    }
}
