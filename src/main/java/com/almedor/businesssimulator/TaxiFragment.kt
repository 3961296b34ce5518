/*
 * Drives one car-fleet business's main screen, resolved from playerModel by ownedBusiness. Labels
 * are filled once and then kept current by observers on the company's LiveData: profit, car list,
 * capacity, expansion state and remaining time. The three expansion cards share type indices 0 to
 * 2 for price and purchase. expand pays from the balance and calls beginExpansion, while the skip
 * button shows a rewarded ad whose reward calls skipExpansion.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.databinding.FragmentTaxiBinding

/**
 * The own screen of a taxi station or a transportation company: its profit, the car park with its
 * cars and capacity, the car shop, and expanding the car park by 5, 10 or 20 places over a time,
 * skipped with a rewarded video.
 */
class TaxiFragment : FragmentWithUnityAd() {
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentTaxiBinding
    lateinit var company: CarFleetBusiness
    /**
     * Passed on to the settings, car park and shop screens so they resolve the same business.
     */
    val position get() = businessPosition

    companion object {
        fun newInstance(position: Int) = TaxiFragment().forPosition(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTaxiBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no company is found, the method returns here, leaving the title, listeners and
        // observers unset.
        company = ownedBusiness(playerModel) ?: return
        binding.tvTitle.text = company.title
        binding.im.setImageResource(company.imageId)
        // The list index is the expansion type, in the same order as the buttons, so each card's
        // price matches its button. toLong drops any fraction for the integer label.
        listOf(binding.tvPlusFiveCost, binding.tvPlusTenCost, binding.tvPlusTwentyCost).forEachIndexed { type, tv ->
            tv.text = Strings.get(R.string.integer_money, company.expansionPrice(type).toLong())
        }
        setButtonListeners()
        addObservers()
    }

    private fun addObservers() {
        company.profit.observe(viewLifecycleOwner) { binding.tvProfit.text = Strings.get(R.string.money, it) }
        company.ownedCarList.observe(viewLifecycleOwner) { binding.tvCarCount.text = it.size.toString() }
        company.capacity.observe(viewLifecycleOwner) { binding.tvCarCapacity.text = it.toString() }
        company.isExpanding.observe(viewLifecycleOwner) { expanding ->
            binding.expansionCard.visibility = if (expanding) View.VISIBLE else View.GONE
            binding.addCarParkWrapper.visibility = if (expanding) View.GONE else View.VISIBLE
            // expandingBy is read when isExpanding emits, not observed on its own.
            binding.expandCapacityText.text = Strings.get(R.string.fleet_expanding, company.expandingBy)
        }
        company.timeLeft.observe(viewLifecycleOwner) {
            // Hours are not wrapped at 24. For example, 3,725,000 ms gives 1 h, 62 mod 60 = 2 min
            // and 3,725 mod 60 = 5 s.
            binding.tvTimeLeft.text = Strings.get(R.string.remain_time, it.floorDiv(3_600_000), it.floorDiv(60_000).mod(60), it.floorDiv(1000).mod(60))
        }
        // Skipping is possible only while a rewarded ad is ready.
        playerModel.isRewardedUnityReady.observe(viewLifecycleOwner) { binding.btnSkipLevelUp.isEnabled = it }
    }

    private fun setButtonListeners() {
        goesBack(binding.btnBack)
        binding.btnSettings.setOnClickListener { openScreen(BusinessSettingsFragment.newInstance(position)) }
        binding.btnCarPark.setOnClickListener { openScreen(TransportationAutoparkFragment.newInstance(position)) }
        binding.btnGetNewCar.setOnClickListener { openScreen(TaxiShopFragment.newInstance(position)) }
        listOf(binding.btnPlusFive, binding.btnPlusTen, binding.btnPlusTwenty).forEachIndexed { type, card ->
            card.setOnClickListener { expand(type) }
        }
        binding.btnSkipLevelUp.setOnClickListener {
            // The ad is shown only while an expansion runs. The !! throws if isExpanding holds no
            // value.
            if (company.isExpanding.value!!) DisplayRewardedAd("BusTaxiSkipExpansion")
        }
    }

    private fun expand(type: Int) {
        val price = company.expansionPrice(type)
        // Both checks come before any money moves, so a tap during an expansion or with too small
        // a balance does nothing. With a balance of 10,000 and a price of 4,000, 6,000 remains.
        if (!company.isExpanding.value!! && playerModel.balance.value!! >= price) {
            playerModel.balance.value = playerModel.balance.value!! - price
            company.beginExpansion(type)
        }
    }

    /** The expansion ends once the rewarded video has been watched. */
    override fun rewardAction() {
        company.skipExpansion()
    }
}
