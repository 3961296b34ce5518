/*
 * Lists the player's aircraft from the shared model and opens the tapped aircraft's screen.
 * Positions index ownedAircraftList, the list the adapter was given, so the two stay in step only
 * while both hold the same order.
 */
package com.almedor.businesssimulator.vehicles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.OwnedAircraftAdapter
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.databinding.FragmentHangarBinding
import com.almedor.businesssimulator.openScreen

/** The player's aircraft; a row opens the aircraft's screen. */
class HangarFragment : Fragment(), OwnedAircraftAdapter.OnItemClickListener {
    lateinit var binding: FragmentHangarBinding
    val playerModel: PlayerModel by activityViewModels()
    private val adapter = OwnedAircraftAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHangarBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setAircraftList(playerModel.ownedAircraftList)
        setUpList(binding.btnBack, binding.rcView, adapter)
    }

    /**
     * Passing the list's own object matters, because the aircraft screen marks the primary
     * aircraft by identity and sells by removing this very instance.
     */
    override fun onItemClick(v: View, position: Int) = openScreen(OwnedAircraftFragment(playerModel.ownedAircraftList[position]))
}
