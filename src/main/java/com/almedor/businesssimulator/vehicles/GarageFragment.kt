/*
 * Shows the player's cars from the shared model and opens the tapped car's screen. A row's
 * position indexes ownedCarList, the list handed to the adapter, so both must hold the same order.
 */
package com.almedor.businesssimulator.vehicles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.PurchasedCarAdapter
import com.almedor.businesssimulator.databinding.FragmentGarageBinding
import com.almedor.businesssimulator.openScreen

/** The player's cars; a row opens the car's screen. */
class GarageFragment : Fragment(), PurchasedCarAdapter.OnItemClickListener {
    lateinit var binding: FragmentGarageBinding
    val playerModel: PlayerModel by activityViewModels()
    private val adapter = PurchasedCarAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGarageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setCarList(playerModel.ownedCarList)
        setUpList(binding.btnBack, binding.rcView, adapter)
    }

    /**
     * The list's own instance is passed on, and the car screen needs it: that screen picks the
     * primary car by identity and removes this very object from the list when the car is sold.
     */
    override fun onItemClick(v: View?, position: Int) = openScreen(OwnedCarInfoFragment(playerModel.ownedCarList[position]))
}
