/*
 * Lets the player raise a car dealership's showroom by one of three sizes. The position is read
 * from the arguments in onCreate, and in onViewCreated the business at that index is cast to
 * BusinessCarDealership, or the view is left unpopulated. The cards show each type's capacity and
 * price. A purchase pays from playerModel.balance and calls beginRaisingShowroom. While
 * isShowroomUpdating is true, the cards are hidden and a countdown is shown. The skip button plays
 * a rewarded ad whose reward calls skipRaisingShowroom.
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
import com.almedor.businesssimulator.databinding.FragmentShowroomImprovementsBinding

/** Expanding the showroom, as CarServiceImprovementsFragment expands the car service. */
class ShowroomImprovementsFragment : FragmentWithUnityAd() {
    lateinit var binding: FragmentShowroomImprovementsBinding

    /**
     * Overwritten from the arguments in onCreate.
     */
    var position = 0
    val playerModel: PlayerModel by activityViewModels()
    lateinit var company: BusinessCarDealership

    private fun addObservers() {
        company.isShowroomUpdating.observe(viewLifecycleOwner) { updating ->
            binding.improvementsInProgressWrapper.visibility = if (updating) View.VISIBLE else View.GONE
            binding.improvementsWrapper.visibility = if (updating) View.GONE else View.VISIBLE
        }

        // Hours are not wrapped: 90,061,000 ms gives 25 h, 1,501 mod 60 = 1 min and 90,061 mod 60
        // = 1 s.
        company.showroomTimeLeft.observe(viewLifecycleOwner) { timeLeft ->
            binding.tvTimeLeft.text = Strings.get(
                R.string.remain_time, timeLeft.floorDiv(3600000), timeLeft.floorDiv(60000).mod(60), timeLeft.floorDiv(1000).mod(60)
            )
        }

        // The skip button is enabled only while a rewarded ad is ready.
        playerModel.isRewardedUnityReady.observe(viewLifecycleOwner) { ready ->
            binding.btnSkip.isEnabled = ready
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws without arguments. A missing key reads as 0, the Bundle default.
        position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShowroomImprovementsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Catches a null value, an index out of range or a business of another type alike. The
            // return skips cards, listeners and observers, so the screen stays blank instead of
            // crashing.
            company = playerModel.ownedBusinesses.value!![position] as BusinessCarDealership
        } catch (e: Exception) {
            return
        }

        initImprovementsCards()
        setButtonListeners()
        addObservers()
    }

    /** Skips the running showroom upgrade once the rewarded ad has been watched. */
    override fun rewardAction() {
        company.skipRaisingShowroom()
    }

    private fun buyShowroomUpdate(type: Int) {
        val price = company.showroomsPrice[type]
        // Only the balance is checked here. With 10,000 and a price of 8,000, 2,000 remains before
        // beginRaisingShowroom is told the type.
        if (playerModel.balance.value!! >= price) {
            playerModel.balance.value = playerModel.balance.value!! - price
            company.beginRaisingShowroom(type)
        }
    }

    private fun initImprovementsCards() {
        val counts = listOf(binding.tvSmallCount, binding.tvMediumCount, binding.tvLargeCount)
        val prices = listOf(binding.tvSmallPrice, binding.tvMediumPrice, binding.tvLargePrice)
        // Types 0, 1 and 2 index the company's capacity and price arrays, in the same order as the
        // buttons below.
        for (type in 0..2) {
            counts[type].text = Strings.get(R.string.places_template, company.showroomsCapacity[type])
            // toInt drops any fraction for the integer label.
            prices[type].text = Strings.get(R.string.integer_money, company.showroomsPrice[type].toInt())
        }
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        // The list index is the type passed to buyShowroomUpdate, so each button buys its own
        // card's size.
        listOf(binding.btnSmall, binding.btnMedium, binding.btnLarge).forEachIndexed { type, card ->
            card.setOnClickListener { buyShowroomUpdate(type) }
        }
        binding.btnSkip.setOnClickListener {
            DisplayRewardedAd("BusCarDealerSkipExp2")
        }
    }

    companion object {
        private const val ARG_POSITION = "position"

        fun newInstance(position: Int) =
            ShowroomImprovementsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
    }
}
