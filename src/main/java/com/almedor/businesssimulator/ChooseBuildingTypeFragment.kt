/*
 * Shows the building company's free builders and resources, and lists every building type with its
 * needs, time and sale price. Tapping a card selects that type, recolours the list and enables the
 * start button only when the company can build it. Start calls beginBuilding and leaves the screen
 * when it succeeds. The company comes from the activity-scoped PlayerModel, so this screen works
 * on the same object the rest of the game changes.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.databinding.BuildingInfoTemplateBinding
import com.almedor.businesssimulator.databinding.FragmentChooseBuildingTypeBinding

/** Choosing a building for the building company, with the resources it needs, and starting it. */
class ChooseBuildingTypeFragment : Fragment() {
    /**
     * The model is scoped to the activity, so it is the instance the other screens share.
     */
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentChooseBuildingTypeBinding
    lateinit var company: BusinessBuildingCompany
    val position get() = businessPosition
    /**
     * This is an index into BusinessCompany's buildingTypes. select sets it, onBindViewHolder
     * reads it to colour the cards, and the start button passes it to beginBuilding.
     */
    var selected = 0

    companion object {
        fun newInstance(position: Int) = ChooseBuildingTypeFragment().forPosition(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChooseBuildingTypeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no business found, the view is left empty and without listeners, and company stays
        // uninitialised. For that reason select and the adapter must not run before this line
        // succeeds.
        company = ownedBusiness(playerModel) ?: return
        // Free builders: those not at work on a building.
        binding.tvBuilders.text = company.freeBuilders.toString()
        // The counts are shown once, when the view is created; they are not observed.
        binding.tvConcrete.text = company.concrete.value.toString()
        binding.tvMetal.text = company.metal.value.toString()
        binding.tvWood.text = company.wood.value.toString()
        binding.rcViewBuildings.layoutManager = LinearLayoutManager(requireContext())
        binding.rcViewBuildings.adapter = BuildingTypeAdapter()
        goesBack(binding.btnBack)
        binding.btnStartBuilding.setOnClickListener {
            // Refused where the resources are not enough.
            if (company.beginBuilding(selected)) requireActivity().supportFragmentManager.popBackStack()
        }
        // This runs after the adapter is set, because select calls notifyDataSetChanged on the
        // adapter through !!.
        select(0)
    }

    private fun select(typeIndex: Int) {
        selected = typeIndex
        binding.btnStartBuilding.isEnabled = company.canBuild(BusinessBuildingCompany.buildingTypes[typeIndex])
        // Every card is rebound, so the card selected before turns white and the new one gets
        // fleet_selected.
        binding.rcViewBuildings.adapter!!.notifyDataSetChanged()
    }

    inner class BuildingTypeAdapter : RecyclerView.Adapter<BuildingTypeAdapter.ViewHolder>() {
        override fun getItemCount() = BusinessBuildingCompany.buildingTypes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(BuildingInfoTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val type = BusinessBuildingCompany.buildingTypes[position]
            with(holder.binding) {
                // Every card shows the company's own picture, whatever the type.
                buildingImage.setImageResource(company.imageId)
                tvTitle.text = Strings[type.titleId]
                tvBuilders.text = type.builders.toString()
                tvConcrete.text = type.concrete.toString()
                tvMetal.text = type.metal.toString()
                tvWood.text = type.wood.toString()
                // The minutes are split into hours and minutes: 135 becomes 2 and 15.
                tvTime.text = Strings.get(R.string.building_time, type.minutes / 60, type.minutes % 60)
                tvSellPrice.text = Strings.get(R.string.money, type.sellPrice)
                root.setCardBackgroundColor(ContextCompat.getColor(root.context,
                    if (position == selected) R.color.fleet_selected else android.R.color.white))
                // The position is read at tap time from the holder, not taken from the bind,
                // because a recycled holder may now show another item.
                root.setOnClickListener { select(holder.adapterPosition) }
            }
        }

        inner class ViewHolder(val binding: BuildingInfoTemplateBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
