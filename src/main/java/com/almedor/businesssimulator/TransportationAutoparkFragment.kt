/*
 * Lists one car-fleet business's cars in an order chosen by five filter cards. Each card is paired
 * with a lambda that builds a new ordering from the car list read when the view was created. A
 * click recolours every card, stores the result in shownCars and rebinds the adapter, which reads
 * only shownCars. The screen starts on the "all" filter by clicking that card in code.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.databinding.FragmentTransportationAutoparkBinding
import com.almedor.businesssimulator.databinding.TransportationCarItemTemplateBinding

/** The cars of a taxi station's or transportation company's car park, all or by income or mileage. */
class TransportationAutoparkFragment : Fragment() {
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentTransportationAutoparkBinding
    lateinit var company: CarFleetBusiness
    val position get() = businessPosition
    /**
     * Empty until the first filter click fills it.
     */
    var shownCars = listOf<TransportationCar>()

    companion object {
        fun newInstance(position: Int) = TransportationAutoparkFragment().forPosition(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTransportationAutoparkBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no company is found, the method returns before the adapter, filters and first click
        // are set up.
        company = ownedBusiness(playerModel) ?: return
        goesBack(binding.btnBack)
        binding.rcViewCars.layoutManager = LinearLayoutManager(requireContext())
        binding.rcViewCars.adapter = CarAdapter()
        // The !! throws if the list holds no value. toList and the sorts always return new lists,
        // so shownCars is never the model's own list.
        val cars = company.ownedCarList.value!!
        val filters = listOf<Pair<View, () -> List<TransportationCar>>>(
            binding.cardFilterAll to { cars.toList() },
            binding.cardFilterHighestIncome to { cars.sortedByDescending { it.model.profit } },
            binding.cardFilterLeastIncome to { cars.sortedBy { it.model.profit } },
            binding.cardFilterHighestMileage to { cars.sortedByDescending { it.mileage } },
            binding.cardFilterLeastMileage to { cars.sortedBy { it.mileage } },
        )
        for ((card, order) in filters) card.setOnClickListener {
            // Every card is repainted, with only the clicked one in the selected colour. The cast
            // requires each filter card to be a MaterialCardView.
            filters.forEach { (other, _) ->
                (other as com.google.android.material.card.MaterialCardView).setCardBackgroundColor(
                    ContextCompat.getColor(requireContext(), if (other == card) R.color.fleet_selected else R.color.taxi_filter_unselected)
                )
            }
            shownCars = order()
            binding.rcViewCars.adapter!!.notifyDataSetChanged()
        }
        // Runs the "all" listener, so the first state is set through the same path as a user tap.
        binding.cardFilterAll.performClick()
    }

    inner class CarAdapter : RecyclerView.Adapter<CarAdapter.ViewHolder>() {
        override fun getItemCount() = shownCars.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(TransportationCarItemTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val car = shownCars[position]
            with(holder.binding) {
                carImage.setImageResource(company.imageId)
                tvTitle.text = Strings[car.model.titleId]
                // The category comes from the car itself, not from its model.
                tvCategory.text = resources.getStringArray(R.array.fleet_categories)[car.taxiCategory]
                tvProfit.text = Strings.get(R.string.money, car.model.profit)
                tvMileage.text = Strings.get(R.string.fleet_km, car.mileage)
                // The bar fills as the car's mileage nears what it is made for.
                val worn = (car.mileage / car.model.maxMileage).coerceIn(0.0, 1.0).toFloat()
                (progressView.layoutParams as LinearLayout.LayoutParams).weight = worn
                (progressBg.layoutParams as LinearLayout.LayoutParams).weight = 1 - worn
                // requestLayout applies the new weights. For example, 45,000 km of 60,000 gives
                // weights of 0.75 and 0.25, and mileage past the maximum clamps to 1 and 0.
                progressView.requestLayout()
            }
        }

        inner class ViewHolder(val binding: TransportationCarItemTemplateBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
