/*
 * Fills in a car's title, picture and motor type. It then lets setUpOptions handle lux, primary
 * and selling against the player's car list.
 */
package com.almedor.businesssimulator.vehicles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.almedor.businesssimulator.PurchasedCar
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.databinding.FragmentOwnedCarInfoBinding

/** A car of the garage: its figures, its motor (by its level), lux, primary and selling. */
class OwnedCarInfoFragment(car: PurchasedCar) : OwnedVehicleFragment<PurchasedCar>(car) {
    lateinit var binding: FragmentOwnedCarInfoBinding
    /**
     * The list is read through playerModel on each access, so this only works once the fragment is
     * attached.
     */
    override val owned get() = playerModel.ownedCarList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOwnedCarInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvTitle.text = vehicle.title
            carImage.setImageResource(vehicle.imageId)
            // level is counted from 1: level 1 shows the array's first motor type, and a level of
            // 0 or one above the array's length throws.
            tvMotorType.text = resources.getStringArray(R.array.car_motor_types)[vehicle.level - 1]
            setUpOptions(btnBack, btnLux, btnSelectAsPrimary, btnSell, tvBoughtPrice, tvComplectation, tvLuxPercent, tvSellPrice)
        }
    }
}
