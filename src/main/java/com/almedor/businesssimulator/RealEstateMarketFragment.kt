/*
 * Binds RealEstateOffersAdapter to the model's list of offers and passes it each new balance so
 * the rows can colour their prices. A tap checks the balance, debits it, and marks the property
 * owned in memory and in the database. It then moves the property from the offers to
 * ownedRealEstate, which PlayerModel's income loop reads.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.databinding.FragmentRealEstateMarketBinding

/**
 * The investments hub's page of real estate: the properties on sale, a tap buying one at its
 * market value; and the player's property.
 */
class RealEstateMarketFragment : Fragment(), RealEstateOffersAdapter.OnItemClickListener {
    lateinit var binding: FragmentRealEstateMarketBinding
    val playerModel: PlayerModel by activityViewModels()
    private val reAdapter = RealEstateOffersAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRealEstateMarketBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter shares the model's own list, so the removal in onItemClick changes what it
        // shows; notifyItemRemoved says which row went.
        reAdapter.setREList(playerModel.realEstateOffersList.value!!)
        binding.rcViewOffers.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rcViewOffers.adapter = reAdapter
        // The observer gets the current balance on start, so the colours are right from the first
        // draw.
        playerModel.balance.observe(viewLifecycleOwner) { reAdapter.setBalance(it) }
        showNoOffers()
        binding.btnMyProperty.setOnClickListener { openScreen(RealEstateOwnedFragment()) }
    }

    private fun showNoOffers() {
        binding.tvNoOffers.visibility = if (playerModel.realEstateOffersList.value!!.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onItemClick(v: View, position: Int) {
        val offers = playerModel.realEstateOffersList.value!!
        val prop = offers[position]
        // A price equal to the balance is allowed and leaves 0.
        if (prop.marketValue > playerModel.balance.value!!) {
            binding.tvMessage.visibility = View.VISIBLE
            return
        }
        binding.tvMessage.visibility = View.GONE
        playerModel.balance.value = playerModel.balance.value!! - prop.marketValue
        prop.isOwned = true
        playerModel.dataBaseHelper.setRealEstateIsOwned(id = prop.id, isOwned = 1)
        offers.remove(prop)
        // The list is changed in place. The income loop reads ownedRealEstate's value on each
        // tick, so the property earns from the next payment.
        playerModel.ownedRealEstate.value!!.add(prop)
        reAdapter.notifyItemRemoved(position)
        showNoOffers()
    }
}
