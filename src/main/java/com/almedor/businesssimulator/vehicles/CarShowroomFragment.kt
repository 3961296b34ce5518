/*
 * Lists the showroom cars from the database with the live balance. A tap charges the model's price
 * and stores a new car copied from it, of standard design, in the garage list and in the database.
 * The adapter is filled in onViewCreated before setUpList attaches it.
 */
package com.almedor.businesssimulator.vehicles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.PurchasedCar
import com.almedor.businesssimulator.PurchasedCarAdapter
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentCarShowroomBinding

/** The car models of the game with their prices; a tap buys one, new and of standard equipment, into the garage. */
class CarShowroomFragment : Fragment(), PurchasedCarAdapter.OnItemClickListener {
    lateinit var binding: FragmentCarShowroomBinding
    val playerModel: PlayerModel by activityViewModels()
    private val adapter = PurchasedCarAdapter(this)
    /**
     * This is lazy because playerModel needs an attached fragment. The adapter needs no model, so
     * it is built together with the fragment.
     */
    private val offers by lazy { playerModel.dataBaseHelper.getPurchasedCars() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCarShowroomBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setCarList(offers)
        setUpList(binding.btnBack, binding.rcViewCars, adapter, binding.tvBalance)
    }

    override fun onItemClick(v: View?, position: Int) {
        val model = offers[position]
        buy(playerModel, model.price, model.title) {
            // Copying the title, price, image and level gives the garage its own object. Level
            // later picks the motor type on the car's screen, and moneySpentOnIt starts at the
            // price.
            val car = PurchasedCar(model.title, model.price, model.imageId, model.imageName, model.level)
            car.moneySpentOnIt = model.price
            car.designType = Strings.get(R.string.standart)
            playerModel.ownedCarList.add(car)
            playerModel.dataBaseHelper.addOwnedCar(car)
        }
    }
}
