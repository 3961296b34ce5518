/*
 * Shows the car service capacity upgrades of one owned car dealership, lets the player buy one of
 * three tiers, and swaps to a countdown panel while an upgrade runs. onCreate reads the business
 * position from the arguments. onViewCreated resolves the dealership from the player model, then
 * fills the cards, wires the buttons and attaches the observers, all of which read company. A
 * rewarded ad can end the running upgrade early through rewardAction.
 */
package com.almedor.businesssimulator.car_dealership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentCarServiceImprovementsBinding

class CarServiceImprovementsFragment : FragmentWithUnityAd() {
    lateinit var binding: FragmentCarServiceImprovementsBinding

    /**
     * Index into playerModel.ownedBusinesses; requireArguments in onCreate throws without
     * arguments, so the fragment must be built with newInstance.
     */
    var position = 0
    val playerModel: PlayerModel by activityViewModels()
    lateinit var company: BusinessCarDealership

    private fun addObservers() {
        company.isAutoServiceUpdating.observe(viewLifecycleOwner) { updating ->
            if (updating) {
                binding.improvementsInProgressWrapper.visibility = View.VISIBLE
                binding.improvementsWrapper.visibility = View.GONE
            } else {
                binding.improvementsInProgressWrapper.visibility = View.GONE
                binding.improvementsWrapper.visibility = View.VISIBLE
            }
        }

        // Splits the remaining milliseconds for display: 3725000 gives hour 1, minute 62 mod 60 =
        // 2, and second 3725 mod 3600 = 125, then 125 % 60 = 5; hours are not capped.
        company.autoServiceTimeLeft.observe(viewLifecycleOwner) { timeLeft ->
            val hour = timeLeft.floorDiv(3600000)
            val minute = timeLeft.floorDiv(60000).mod(60)
            val second = (timeLeft.floorDiv(1000).mod(3600) % 60).mod(60)
            binding.tvTimeLeft.text = Strings.get(
                R.string.remain_time,
                hour,
                minute,
                second
            )
        }

        // The skip button is usable only while a rewarded ad is reported ready.
        playerModel.isRewardedUnityReady.observe(viewLifecycleOwner) { ready ->
            binding.btnSkip.isEnabled = ready
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireArguments().let {
            position = it.getInt(ARG_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCarServiceImprovementsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // A null list, an out-of-range position or a business of another type ends setup here,
            // leaving company unset and no cards, listeners or observers in place.
            company = playerModel.ownedBusinesses.value!![position] as BusinessCarDealership
        } catch (e: Exception) {
            return
        }
        
        initImprovementsCards()
        setButtonListeners()
        addObservers()
    }

    /** Skips the running car service upgrade once the rewarded ad has been watched. */
    override fun rewardAction() {
        company.skipRaisingAutoService()
    }

    /**
     * Type 0, 1 or 2 indexes carServicesPrice; the price is deducted before the upgrade starts,
     * and a click is silently ignored when the balance is short.
     */
    private fun buyCarServiceUpdate(type: Int) {
        val price: Double = company.carServicesPrice[type]

        if (playerModel.balance.value!! >= price) {
            playerModel.balance.value = playerModel.balance.value!! - price
            company.beginRaisingAutoService(type)
        }
    }

    /**
     * Tiers 0, 1 and 2 fill the small, medium and large cards; toInt truncates prices, so 1499.9
     * shows as 1499.
     */
    private fun initImprovementsCards() {
        binding.tvSmallCount.text = Strings.get(
            R.string.places_template,
            company.carServicesCapacity[0]
        )
        binding.tvMediumCount.text = Strings.get(
            R.string.places_template,
            company.carServicesCapacity[1]
        )
        binding.tvLargeCount.text = Strings.get(
            R.string.places_template,
            company.carServicesCapacity[2]
        )

        binding.tvSmallPrice.text = Strings.get(
            R.string.integer_money,
            company.carServicesPrice[0].toInt()
        )
        binding.tvMediumPrice.text = Strings.get(
            R.string.integer_money,
            company.carServicesPrice[1].toInt()
        )
        binding.tvLargePrice.text = Strings.get(
            R.string.integer_money,
            company.carServicesPrice[2].toInt()
        )
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // Pops only when an entry exists, so a click with an empty back stack does nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        binding.btnSmall.setOnClickListener { buyCarServiceUpdate(0) }
        binding.btnMedium.setOnClickListener { buyCarServiceUpdate(1) }
        binding.btnLarge.setOnClickListener { buyCarServiceUpdate(2) }
        binding.btnSkip.setOnClickListener {
            // The placement name passed here identifies the rewarded ad that is requested when
            // skipping.
            DisplayRewardedAd("BusCarDealerSkipExp1")
        }
    }

    companion object {
        private const val ARG_POSITION = "position"

        /**
         * The position is stored under ARG_POSITION so that onCreate can read it back.
         */
        fun newInstance(position: Int) =
            CarServiceImprovementsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
    }
}
