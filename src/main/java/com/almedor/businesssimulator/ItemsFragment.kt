package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.almedor.businesssimulator.boats.BoatShopFragment
import com.almedor.businesssimulator.boats.BoatsOwnedFragment
import com.almedor.businesssimulator.databinding.FragmentItemsBinding
import com.almedor.businesssimulator.islands.IslandsHeaderFragment

/**
 * The items: one card per kind. The garage, car showroom, hangar and aircraft shop have no screen
 * in this version, so their cards open nothing.
 */
class ItemsFragment : Fragment() {
    lateinit var binding: FragmentItemsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentItemsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnYachtShop.setOnClickListener { openScreen(BoatShopFragment()) }
        binding.btnMyBoats.setOnClickListener { openScreen(BoatsOwnedFragment()) }
        binding.btnIslands.setOnClickListener { openScreen(IslandsHeaderFragment()) }
        // NFTs, collections and insignia: their cards and counters
    }
}
