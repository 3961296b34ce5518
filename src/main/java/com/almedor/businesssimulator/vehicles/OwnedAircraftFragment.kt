/*
 * Fills in an aircraft's title, picture and team. It then hands the shared buttons and labels to
 * setUpOptions, which runs the lux, primary and sell actions against the player's aircraft list.
 */
package com.almedor.businesssimulator.vehicles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.almedor.businesssimulator.PurchasedAircraft
import com.almedor.businesssimulator.databinding.FragmentOwnedAircraftBinding

/** An aircraft of the hangar: its figures, its team, lux, primary and selling. */
class OwnedAircraftFragment(aircraft: PurchasedAircraft) : OwnedVehicleFragment<PurchasedAircraft>(aircraft) {
    lateinit var binding: FragmentOwnedAircraftBinding
    /**
     * This is a getter, so the list is read from the activity's model on each access, and it is
     * only reachable while the fragment is attached.
     */
    override val owned get() = playerModel.ownedAircraftList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOwnedAircraftBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvTitle.text = vehicle.title
            carImage.setImageResource(vehicle.imageId)
            tvTeam.text = vehicle.team
            setUpOptions(btnBack, btnLux, btnSelectAsPrimary, btnSell, tvBoughtPrice, tvComplectation, tvLuxPercent, tvSellPrice)
        }
    }
}
