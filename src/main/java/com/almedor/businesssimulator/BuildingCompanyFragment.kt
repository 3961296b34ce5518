/*
 * Shows a building company found through ownedBusiness: its profit, its all-time earnings and a
 * list of its buildings bound from the company's buildings LiveData. Every change to that list
 * redraws the whole list and the earnings, and this includes each second's countdown while
 * something is being built. Selling adds the returned price to the player's balance. Skipping
 * stores the building in skipping and starts a rewarded video, and rewardAction finishes the skip
 * once the video has paid out. The other buttons open the settings, the resources shop and the
 * building chooser for the same position.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.databinding.BuildingItemTemplateBinding
import com.almedor.businesssimulator.databinding.FragmentBuildingCompanyBinding

/**
 * The building company's own screen: its profit and earnings, its buildings (selling the built
 * ones, skipping the time of the others with a rewarded video), the resources shop and the chooser
 * of a new building.
 */
class BuildingCompanyFragment : FragmentWithUnityAd() {
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentBuildingCompanyBinding
    lateinit var company: BusinessBuildingCompany
    val position get() = businessPosition
    /** The building whose time the rewarded video skips. */
    private var skipping: Building? = null

    companion object {
        fun newInstance(position: Int) = BuildingCompanyFragment().forPosition(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBuildingCompanyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an owned business nothing below is bound, and the adapter, which reads company,
        // is never made.
        company = ownedBusiness(playerModel) ?: return
        binding.tvTitle.text = company.title
        binding.rcViewBuildings.layoutManager = LinearLayoutManager(requireContext())
        val adapter = BuildingAdapter()
        binding.rcViewBuildings.adapter = adapter
        company.profit.observe(viewLifecycleOwner) { binding.tvProfit.text = Strings.get(R.string.money, it) }
        company.buildings.observe(viewLifecycleOwner) {
            binding.tvNoBuildings.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            binding.tvEarnings.text = Strings.get(R.string.money, company.allTimeEarnings)
            // The building objects change in place, so the whole list is rebound rather than
            // single rows.
            adapter.notifyDataSetChanged()
        }
        goesBack(binding.btnBack)
        binding.btnSettings.setOnClickListener { openScreen(BusinessSettingsFragment.newInstance(position)) }
        binding.btnResourcesShop.setOnClickListener { openScreen(ResourcesShopFragment.newInstance(position)) }
        binding.btnNewBuilding.setOnClickListener { openScreen(ChooseBuildingTypeFragment.newInstance(position)) }
    }

    /** The building's time is skipped once the rewarded video has been watched. */
    override fun rewardAction() {
        // Cleared after use, so a later reward from another video skips nothing.
        skipping?.let { company.skipTime(it) }
        skipping = null
    }

    inner class BuildingAdapter : RecyclerView.Adapter<BuildingAdapter.ViewHolder>() {
        /**
         * Reads the live list each time, so the count follows buildings as they are added and
         * sold.
         */
        override fun getItemCount() = company.buildings.value!!.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(BuildingItemTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val building = company.buildings.value!![position]
            with(holder.binding) {
                buildingImage.setImageResource(company.imageId)
                tvTitle.text = Strings[building.type.titleId]
                tvSellPrice.text = Strings.get(R.string.money, building.type.sellPrice)
                // The time left in ms is split into hours, minutes and seconds: 5,025,000 gives 1,
                // 23 and 45.
                val t = building.timeLeft
                tvTime.text = if (building.isBuilt) Strings[R.string.building_built]
                    else Strings.get(R.string.remain_time, t.floorDiv(3_600_000), t.floorDiv(60_000).mod(60), t.floorDiv(1000).mod(60))
                btnSell.visibility = if (building.isBuilt) View.VISIBLE else View.GONE
                btnSkipTime.visibility = if (building.isBuilt) View.GONE else View.VISIBLE
                btnSell.setOnClickListener {
                    // sell returns 0.0 for a building already gone from the list, so a repeated
                    // tap adds nothing to the balance.
                    playerModel.balance.value = playerModel.balance.value!! + company.sell(building)
                }
                btnSkipTime.setOnClickListener {
                    // Remembered before the video starts, since the skip happens only later in
                    // rewardAction.
                    skipping = building
                    DisplayRewardedAd("BusBuildingSkipTime")
                }
            }
        }

        inner class ViewHolder(val binding: BuildingItemTemplateBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
