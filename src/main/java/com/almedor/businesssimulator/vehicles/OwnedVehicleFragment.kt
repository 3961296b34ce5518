/*
 * Holds the money helpers shared by the shops and the owned-vehicle screens, plus the base screen
 * for one owned car or aircraft. pay guards every charge, and buy adds the bought message on top
 * of it. setUpOptions wires lux, primary and sell; each change is written to the database and
 * shown by redrawing the labels.
 */
package com.almedor.businesssimulator.vehicles

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.back
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

/**
 * Takes the price from the balance and runs keep, or, where the balance is short of it, tells the
 * player so and takes nothing.
 */
fun Fragment.pay(playerModel: PlayerModel, price: Double, keep: () -> Unit) {
    // The check is a strict less-than, so a balance equal to the price still pays and leaves 0.
    // With 9,000 against 9,500, the toast shows and keep never runs.
    if (playerModel.balance.value!! < price) {
        Toast.makeText(requireContext(), R.string.not_enough_money, Toast.LENGTH_SHORT).show()
        return
    }
    // keep runs only after the charge, so it never stores an item that was not paid for; the
    // message in buy is skipped along with it.
    playerModel.balance.value = playerModel.balance.value!! - price
    keep()
}

/** Buys what the shop offers at price, kept by keep, and tells the player it is theirs. */
fun Fragment.buy(playerModel: PlayerModel, price: Double, title: String, keep: () -> Unit) = pay(playerModel, price) {
    keep()
    Toast.makeText(requireContext(), Strings.get(R.string.vehicle_bought, title), Toast.LENGTH_SHORT).show()
}

/** Sets up a list of cars or aircraft: back, the rows and, on a shop, the balance. */
fun Fragment.setUpList(btnBack: View, list: RecyclerView, adapter: RecyclerView.Adapter<*>, tvBalance: TextView? = null) {
    btnBack.setOnClickListener { back() }
    list.layoutManager = LinearLayoutManager(activity)
    list.adapter = adapter
    // This must run after the view exists, as viewLifecycleOwner requires. The label then follows
    // every change to the balance, including purchases.
    if (tvBalance != null) activityViewModels<PlayerModel>().value.balance.observe(viewLifecycleOwner) {
        tvBalance.text = Strings.get(R.string.money, it)
    }
}

/**
 * The screen of an owned car or aircraft, with the boat's numbers: lux for 30% of the price new,
 * added to what was spent on it; selling returns 70% of what was spent. One of each kind is the
 * primary one.
 */
abstract class OwnedVehicleFragment<T : OwnedVehicle>(val vehicle: T) : Fragment() {
    val playerModel: PlayerModel by activityViewModels()
    val luxFactor = 0.3
    val sellFactor = 0.7

    /** The player's vehicles of this kind. */
    abstract val owned: ArrayList<T>

    protected fun setUpOptions(
        btnBack: View, btnLux: MaterialCardView, btnSelectAsPrimary: MaterialCardView, btnSell: View,
        tvBoughtPrice: TextView, tvComplectation: TextView, tvLuxPercent: TextView, tvSellPrice: TextView
    ) {
        val lux = Strings.get(R.string.lux)
        // show reads the vehicle afresh, so it is called again after each change. For example,
        // with 12,000 spent the sell label shows 8,400.
        fun show() {
            tvBoughtPrice.text = Strings.get(R.string.money, vehicle.price)
            tvComplectation.text = vehicle.designType
            tvLuxPercent.text = Strings.get(R.string.plus_percent, luxFactor * 100)
            tvSellPrice.text = Strings.get(R.string.money, sellFactor * vehicle.moneySpentOnIt)
            btnLux.isChecked = vehicle.designType == lux
            btnSelectAsPrimary.isChecked = vehicle.isPrimary
        }
        show()
        btnBack.setOnClickListener { back() }
        btnLux.setOnClickListener {
            // Nothing happens on a vehicle that is already lux, so lux is never paid for twice. On
            // a 12,000 car it costs 3,600 and raises moneySpentOnIt to 15,600.
            if (vehicle.designType != lux) pay(playerModel, vehicle.price * luxFactor) {
                vehicle.moneySpentOnIt += vehicle.price * luxFactor
                vehicle.designType = lux
                playerModel.dataBaseHelper.updateOwnedVehicle(vehicle)
                show()
            }
        }
        btnSelectAsPrimary.setOnClickListener {
            // Only vehicles whose flag disagrees with being this one are changed and written,
            // which leaves exactly one primary of the kind. The identity test finds vehicle only
            // if it is the instance held in owned.
            for (other in owned) if (other.isPrimary != (other === vehicle)) {
                other.isPrimary = other === vehicle
                playerModel.dataBaseHelper.updateOwnedVehicle(other)
            }
            show()
        }
        btnSell.setOnClickListener {
            owned.remove(vehicle)
            playerModel.dataBaseHelper.deleteOwnedVehicle(vehicle)
            // Refunds 70% of everything spent, lux included, so 15,600 spent returns 10,920.
            playerModel.balance.value = playerModel.balance.value!! + sellFactor * vehicle.moneySpentOnIt
            back()
        }
    }
}
