/*
 * Loads the aircraft for sale from the database and lists them with the live balance. A tap
 * charges the offer's price and adds a fresh copy of the offer to the player's aircraft, both in
 * memory and in the database. Tapped positions index offers, which is the same list the adapter
 * shows.
 */
package com.almedor.businesssimulator.vehicles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.PurchasedAircraft
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentAircraftShopBinding

/** The aircraft on offer with their prices; a tap buys one, standard and with no team, into the hangar. */
class AircraftShopFragment : Fragment(), AircraftOfferAdapter.OnItemClickListener {
    lateinit var binding: FragmentAircraftShopBinding
    val playerModel: PlayerModel by activityViewModels()
    /**
     * This is lazy because playerModel can only be reached once the fragment is attached. The
     * adapter is lazy for the same reason, since it needs offers.
     */
    private val offers by lazy { playerModel.dataBaseHelper.getAircraftForSale() }
    private val adapter by lazy { AircraftOfferAdapter(offers, this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAircraftShopBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpList(binding.btnBack, binding.rcViewAircraft, adapter, binding.tvBalance)
    }

    override fun onItemClick(position: Int) {
        val model = offers[position]
        // A new PurchasedAircraft is built instead of keeping the offer. Its moneySpentOnIt starts
        // at the price, so a standard aircraft sells back for 70% of that price.
        buy(playerModel, model.price, model.title) {
            val aircraft = PurchasedAircraft(model.title, model.imageId)
            aircraft.price = model.price
            aircraft.imageName = model.imageName
            aircraft.moneySpentOnIt = model.price
            aircraft.team = Strings.get(R.string.no_team)
            aircraft.designType = Strings.get(R.string.standart)
            playerModel.ownedAircraftList.add(aircraft)
            playerModel.dataBaseHelper.addOwnedAircraft(aircraft)
        }
    }
}
