/*
 * Buys cars for one car-fleet business. selected indexes company.carModels and count is the
 * amount; updatePanel redraws the model title, count and total from both. Tapping a row changes
 * selected, the minus and plus buttons clamp count through changeCount, and buy pays from
 * playerModel.balance, calls addCars and then re-clamps count.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.databinding.FragmentTaxiShopBinding
import com.almedor.businesssimulator.databinding.TransportationCarShopItemTemplateBinding

/** The car shop of a taxi station or a transportation company: a car model, how many, and buying them. */
class TaxiShopFragment : Fragment() {
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentTaxiShopBinding
    lateinit var company: CarFleetBusiness
    val position get() = businessPosition
    /**
     * Index into company.carModels, starting at the first model.
     */
    var selected = 0
    var count = 1

    companion object {
        fun newInstance(position: Int) = TaxiShopFragment().forPosition(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTaxiShopBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no company is found, the method returns before the adapter is set, so nothing reads
        // the uninitialised company.
        company = ownedBusiness(playerModel) ?: return
        binding.rcViewCars.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is an inner class that reads company on every call, so it is attached only
        // after company has been assigned.
        binding.rcViewCars.adapter = CarShopAdapter()
        // Also shows the lower balance as soon as buy deducts from it.
        playerModel.balance.observe(viewLifecycleOwner) { binding.tvBalance.text = Strings.get(R.string.money, it) }
        goesBack(binding.btnBack)
        binding.btnMinus.setOnClickListener { changeCount(count - 1) }
        binding.btnPlus.setOnClickListener { changeCount(count + 1) }
        binding.btnBuyCar.setOnClickListener { buy() }
        // The first panel shows model 0 with a count of 1.
        updatePanel()
    }

    /** From 1 up to the free places of the car park. */
    private fun changeCount(value: Int) {
        // The upper bound is applied first and the lower one second, so with freePlaces 0 the
        // count is still 1, which buy then refuses. With 3 free places, 5 becomes 3 and 0 becomes
        // 1.
        count = value.coerceAtMost(company.freePlaces).coerceAtLeast(1)
        updatePanel()
    }

    /**
     * Example: a model priced 15,000 with a count of 3 totals 45,000.
     */
    private fun total() = company.carModels[selected].price * count

    private fun updatePanel() {
        binding.tvTitle.text = Strings[company.carModels[selected].titleId]
        binding.tvCount.text = count.toString()
        binding.tvTotal.text = Strings.get(R.string.money, total())
    }

    /** Refused without the money or the room in the car park. */
    private fun buy() {
        if (playerModel.balance.value!! < total() || count > company.freePlaces) return
        // total() is computed again here from the same selected and count, so it equals the amount
        // just checked.
        playerModel.balance.value = playerModel.balance.value!! - total()
        company.addCars(selected, count)
        // Re-clamps count to the free places left after the purchase and redraws the panel.
        changeCount(count)
    }

    inner class CarShopAdapter : RecyclerView.Adapter<CarShopAdapter.ViewHolder>() {
        override fun getItemCount() = company.carModels.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(TransportationCarShopItemTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model = company.carModels[position]
            with(holder.binding) {
                // Every row shows the company's image rather than one per model.
                carImage.setImageResource(company.imageId)
                tvTitle.text = Strings[model.titleId]
                // taxiCategory indexes the fleet_categories array. resources here are the
                // fragment's.
                tvCategory.text = resources.getStringArray(R.array.fleet_categories)[model.taxiCategory]
                textPerHour.text = Strings.get(R.string.money_per_hour, model.profit)
                tvMaxMileage.text = Strings.get(R.string.fleet_km, model.maxMileage)
                tvPrice.text = Strings.get(R.string.money, model.price)
                root.setOnClickListener {
                    // The holder's position is read at tap time, so the selection follows the
                    // row's current binding.
                    selected = holder.adapterPosition
                    updatePanel()
                }
            }
        }

        inner class ViewHolder(val binding: TransportationCarShopItemTemplateBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
