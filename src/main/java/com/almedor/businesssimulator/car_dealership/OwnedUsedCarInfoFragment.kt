/*
 * Shows the details screen for one car held by a car-dealership business the player owns, and lets
 * the player repair it or put it up for sale. The arguments give the business position, the car id
 * and a source mode. onViewCreated resolves the company and car from the shared PlayerModel and
 * then builds the UI for that mode. In mode 1, LiveData observers on the car's repair state and
 * timer swap between the repair-selection panel and the in-progress panel. The six repair parts
 * are always handled by index 0..5 in the same order: engine, transmission, chassis, body and
 * paintwork, electrics, interior.
 */
package com.almedor.businesssimulator.car_dealership

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import com.appodeal.ads.Appodeal
import com.google.android.material.card.MaterialCardView
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentUsedCarInfoBinding

/**
 * Extends FragmentWithUnityAd, which supplies the interstitial and rewarded ad calls and the
 * rewardAction hook overridden below.
 */
class OwnedUsedCarInfoFragment : FragmentWithUnityAd() {
    lateinit var binding: FragmentUsedCarInfoBinding
    val playerModel: PlayerModel by activityViewModels()
    /**
     * Index into playerModel.ownedBusinesses; the entry there must be a BusinessCarDealership.
     */
    var position = 0
    var carId = 0
    /**
     * Selects the screen mode: 1 shows repair and sale controls, 2 shows a read-only view with the
     * action button hidden, and any other value leaves the panels as inflated.
     */
    var source = 0
    lateinit var company: BusinessCarDealership
    lateinit var car: OwnedUsedCar
    /**
     * Per-part selection flags for the repair panel, indexed like the six part lists; cost, time
     * and the start button are computed from them.
     */
    var repairsSelected = arrayListOf(false, false, false, false, false, false)

    /**
     * Reads the arguments written by newInstance; requireArguments throws if the fragment was
     * created without them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            position = it.getInt(ARG_POSITION)
            carId = it.getInt(ARG_CAR_ID)
            source = it.getInt(ARG_SOURCE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUsedCarInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Any failure here (a missing business, a business of another type, or no car with carId)
        // makes the method return early, so no listeners are attached and no data is shown.
        try {
            company = (playerModel.ownedBusinesses.value?.get(
                    position
            ) as BusinessCarDealership?)!!

            // find returns the first car whose id matches; a null result hits the !! and falls
            // into the catch.
            this.car = company.ownedCars.find { it.id == carId }!!

        } catch (e: Exception) {
            return
        }

        // Pops only when the back stack has an entry, so a fragment that is not on the stack
        // ignores the tap.
        binding.btnBack.setOnClickListener {
            if(requireActivity().supportFragmentManager.backStackEntryCount > 0)
                requireActivity().supportFragmentManager.popBackStack()
        }

        initCarStaticData()
        initView()
    }

    private fun initCarStaticData() {
        binding.apply {
            imCar.setImageResource(car.imageId)
            tvCarName.text = car.title
        }
    }

    /**
     * Fills the six condition gauges from car.condition, where gauge i shows condition[i];
     * invalidate forces a redraw with the new value.
     */
    private fun initIndicators() {
        val indicatorsList = arrayListOf<CustomIndicator>()


        indicatorsList.addAll(
                arrayOf(
                        binding.indicatorEngine,
                        binding.indicatorTransmission,
                        binding.indicatorChassis,
                        binding.indicatorBodyAndPaintwork,
                        binding.indicatorElectrics,
                        binding.indicatorInterior
                )
        )


        // Gauges are filled only in modes 1 and 2; in any other mode they keep their default
        // state.
        when (source) {
            1, 2 -> {
                for (i in 0..5) {
                    indicatorsList[i].setData(car.condition[i].toDouble())
                    indicatorsList[i].invalidate()
                }
            }
        }
    }

    /**
     * Builds the mode-specific UI; the lateinit car and company must already be set, which
     * onViewCreated guarantees by returning before this call on failure.
     */
    private fun initView() {

        if (source == 1) {
            // Owned car: repairs and putting up for sale
            binding.apply {
                tvPrice.text = Strings[R.string.money, car.marketValue]
                marketWrapper.visibility = View.GONE
                btnFavorite.visibility = View.GONE
                // Fires with the current value on registration and again on every change, so the
                // panel switch also happens for a car that is already mid-repair.
                car.isRepairing.observe(viewLifecycleOwner, { repairing ->
                    if(repairing == 1) {
                        repairConfigureWrapper.visibility = View.GONE
                        repairInProgressWrapper.visibility = View.VISIBLE
                        val repairs = arrayListOf<ImageView>(
                                icInProgressEngine,
                                icInProgressTransmission,
                                icInProgressChassis,
                                icInProgressBodyAndPaintwork,
                                icInProgressElectrics,
                                icInProgressInterior
                        )
                        // Shows the in-progress icon only for parts whose repairsInProcess flag is
                        // 1.
                        for (i in 0..5) {
                            if (car.repairsInProcess[i] == 1)
                                repairs[i].visibility = View.VISIBLE
                            else
                                repairs[i].visibility = View.GONE
                        }
                    } else {
                        // A value other than 1 is treated as not repairing: gauges, stats and the
                        // selection totals are refreshed so a finished repair shows its new
                        // condition and value.
                        initIndicators()
                        updateStatistics()
                        updateRepairInfo()
                        repairConfigureWrapper.visibility = View.VISIBLE
                        repairInProgressWrapper.visibility = View.GONE
                    }
                    // Enabled only when the car is not repairing and the showroom has a free slot,
                    // e.g. capacity 3 with 2 cars selling enables it, and 3 selling disables it;
                    // the !! on isSelling requires every car's value to be set.
                    btnAction.isEnabled = (repairing == 0 && company.showroomCapacity > company.ownedCars.count{it.isSelling.value!! == 1})
                })
                // it is the remaining time in milliseconds, shown as whole hours and leftover
                // minutes: 5,400,000 gives 1 h and 30 min.
                car.timeLeft.observe(viewLifecycleOwner, {
                    tvRepairTimeLeft.text =
                            Strings[R.string.building_time, Math.floorDiv(it, 3600000), Math.floorDiv(it, 60000).mod(60)]
                })


                // The skip button follows the rewarded ad's readiness, so it stays disabled until
                // an ad can be shown.
                playerModel.isRewardedUnityReady.observe(viewLifecycleOwner, {
                    btnSkip.isEnabled = it
                })

                statsWrapper.visibility = View.VISIBLE
                repairWrapper.visibility = View.VISIBLE
                initIndicators()
                setRepairButtonsListeners()
                btnAction.text = Strings[R.string.put_up_for_sale]
                // Sets the initial state right away; the observer above keeps it current
                // afterwards.
                btnAction.isEnabled = (car.isRepairing.value!! == 0 && company.showroomCapacity > company.ownedCars.count{it.isSelling.value!! == 1})
                btnAction.setOnClickListener {
                    // The same conditions are checked again at tap time, because the showroom
                    // count can change between enabling the button and the tap.
                    if(car.isRepairing.value == 0 && company.showroomCapacity > company.ownedCars.count{it.isSelling.value!! == 1}) {
                        car.startSelling(company)
                        Appodeal.logEvent("car_dealer_car_sold", null)
                        // The 0.5 probability argument is passed to the inherited ad helper.
                        DisplayInterstitialAd(probability = 0.5, placementName = "BusCarDealerSellCar")
                        try {
                            // Two pops remove two back-stack entries, not just this screen; the
                            // guard only checks that at least one exists, and any exception from
                            // the second pop is swallowed.
                            if(requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                                requireActivity().supportFragmentManager.popBackStack()
                                requireActivity().supportFragmentManager.popBackStack()
                            }
                        } catch (e: Exception) {

                        }
                    }
                }
                // Starts disabled because nothing is selected; updateRepairInfo enables it once a
                // positive cost is affordable.
                btnStartRepair.isEnabled = false
                btnStartRepair.setOnClickListener {
                    // mask[i] = 1 marks each selected part for startRepairing; cost and time are
                    // summed over the same parts that updateRepairInfo totals.
                    val mask = arrayListOf(0, 0, 0, 0, 0, 0)
                    var time = 0L
                    var cost = 0.0
                    for (i in 0..5) {
                        if(repairsSelected[i]) {
                            cost += car.getAssembleRepairCost(i)
                            time += car.getAssembleRepairTime(i)
                            mask[i] = 1
                        }
                    }
                    // Without enough balance the tap does nothing and the selection stays as it
                    // is.
                    if(cost <= playerModel.balance.value!!) {
                        playerModel.balance.value = playerModel.balance.value!! - cost
                        // The selection is cleared and every card and icon is set straight back to
                        // its idle colors, so the panel starts empty next time.
                        repairsSelected = arrayListOf(false, false, false, false, false, false)
                        val repairIcons = arrayListOf<ImageView>(
                                binding.icSelectEngine,
                                binding.icSelectTransmission,
                                binding.icSelectChassis,
                                binding.icSelectBodyAndPaintwork,
                                binding.icSelectElectrics,
                                binding.icSelectInterior
                        )
                        val repairCards = arrayListOf<MaterialCardView>(
                                binding.btnSelectEngine,
                                binding.btnSelectTransmission,
                                binding.btnSelectChassis,
                                binding.btnSelectBodyAndPaintwork,
                                binding.btnSelectElectrics,
                                binding.btnSelectInterior
                        )
                        for(i in 0..5) {
                            repairCards[i].setCardBackgroundColor(Color.parseColor("#434549"))
                            DrawableCompat.setTint(DrawableCompat.wrap(repairIcons[i].drawable), Color.parseColor("#E1E1E1"))

                        }
                        // The balance has already been deducted before the repair is started.
                        car.startRepairing(mask, time, company)
                    }

                }
                // The reward comes back through rewardAction, which skips the repair.
                btnSkip.setOnClickListener {
                    DisplayRewardedAd("BusCarDealerSkipRepair")
                }
                // Totals start at zero because repairsSelected starts with every flag false.
                tvRepairCosts.text = Strings[R.string.money, 0.0]
                tvRepairTime.text = Strings[R.string.building_time, 0, 0]
                updateStatistics()
            }
        }
        // Checked separately from mode 1; the two values cannot both match, so at most one branch
        // runs.
        if(source == 2) {
            // Car for sale wrapper setup
            binding.apply {
                tvPrice.text = Strings[R.string.money, car.marketValue]
                marketWrapper.visibility = View.GONE
                btnFavorite.visibility = View.GONE
                repairWrapper.visibility = View.GONE

                car.timeLeft.observe(viewLifecycleOwner, {
                    tvRepairTimeLeft.text =
                            Strings[R.string.building_time, Math.floorDiv(it, 3600000), Math.floorDiv(it, 60000).mod(60)]
                })

                statsWrapper.visibility = View.VISIBLE
                initIndicators()
                // The remove-from-sale action is wired up, but the button stays hidden in this
                // mode.
                btnAction.visibility = View.GONE
                btnAction.text = Strings[R.string.remove_from_sale]
                btnAction.setOnClickListener {
                    try {
                        car.isSelling.value = 0
                    } catch (e: Exception) {

                    }
                }

                updateStatistics()
            }
        }
    }

    /**
     * Each card toggles its part's flag and then animates its card and icon colors over 200 ms, in
     * the direction the new state requires.
     */
    private fun setRepairButtonsListeners() {
        val idleIconColor = ContextCompat.getColor(
                requireContext(),
                R.color.black_light
        )
        val idleIconColor1 = Color.parseColor("#E1E1E1")
        val activeBtnColor = Color.parseColor("#E2E8EA")
        val idleBtnColor = Color.parseColor("#434549")


        val buttons = arrayListOf<MaterialCardView>(
                binding.btnSelectEngine,
                binding.btnSelectTransmission,
                binding.btnSelectChassis,
                binding.btnSelectBodyAndPaintwork,
                binding.btnSelectElectrics,
                binding.btnSelectInterior
        )
        val repairIcons = arrayListOf<ImageView>(
                binding.icSelectEngine,
                binding.icSelectTransmission,
                binding.icSelectChassis,
                binding.icSelectBodyAndPaintwork,
                binding.icSelectElectrics,
                binding.icSelectInterior
        )

        for (i in 0..5) {
            buttons[i].setOnClickListener {
                // The flag is flipped first, so the reverse argument below reflects the new state:
                // when a part becomes selected, reverse is false and the card animates from idle
                // to active.
                repairsSelected[i] = !repairsSelected[i]
                setCardBackground(it as MaterialCardView, idleBtnColor, activeBtnColor, 200, !repairsSelected[i])
                setIconColor(repairIcons[i], idleIconColor1, idleIconColor, 200, !repairsSelected[i])
                updateRepairInfo()
            }
        }
    }

    /**
     * Recomputes the total cost and time of the selected parts and enables the start button only
     * for a positive cost the balance covers.
     */
    private fun updateRepairInfo() {
        var cost = 0.0
        var time = 0L
        for(i in 0..5) {
            if(repairsSelected[i]) {
                cost += car.getAssembleRepairCost(i)
                time += car.getAssembleRepairTime(i)
            }
        }
        // A negative total, which is possible if part costs can be negative, is shown as zero cost
        // and zero time.
        if(cost < 0) {
            cost = 0.0
            time = 0L
        }
        binding.tvRepairCosts.text = Strings[R.string.money, cost]
        binding.tvRepairTime.text = Strings[R.string.building_time, Math.floorDiv(time, 3600000), Math.floorDiv(time, 60000).mod(60)]
        // With nothing selected the cost is 0, so the button is disabled even when the balance is
        // zero.
        binding.btnStartRepair.isEnabled = (playerModel.balance.value!! >= cost && cost > 0)
    }

    /**
     * Net income is marketValue minus buyPrice minus spendOnRepair, e.g. 12,000 − 9,000 − 2,000 =
     * 1,000, which shows the positive arrow; zero also counts as positive.
     */
    private fun updateStatistics() {
        binding.apply {
            // Update stats
            tvBuyPrice.text = Strings[R.string.money, car.buyPrice]
            tvInvestedInRepair.text = Strings[R.string.money, car.spendOnRepair]
            tvMarketValue.text = Strings[R.string.money, car.marketValue]
            tvPrice.text = Strings[R.string.money, car.marketValue]
            val income = car.marketValue - car.buyPrice - car.spendOnRepair
            if (income >= 0) {
                icNetIncome.setImageResource(R.drawable.ic_arrow_positive)
                tvNetIncome.setTextColor(Color.parseColor("#06BD68"))
            } else {
                icNetIncome.setImageResource(R.drawable.ic_arrow_negative)
                tvNetIncome.setTextColor(Color.parseColor("#B33939"))
            }
            tvNetIncome.text = Strings[R.string.money, income]
        }
    }

    /**
     * Skips only while a repair is running, so a reward that arrives after the repair has finished
     * has no effect.
     */
    override fun rewardAction() {
        if(car.isRepairing.value!! == 1)
            car.skipRepair()
    }


    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_CAR_ID = "car_id"
        private const val ARG_SOURCE = "source"

        /**
         * Factory that packs the three values into the arguments bundle read by onCreate.
         */
        fun newInstance(position: Int, carId: Int, source: Int) =
                OwnedUsedCarInfoFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_POSITION, position)
                        putInt(ARG_CAR_ID, carId)
                        putInt(ARG_SOURCE, source)
                    }
                }
    }

    /**
     * Animates the card's background between two ARGB colors; reverse swaps the endpoints so the
     * same pair can run either way.
     */
    fun setCardBackground(cardView: MaterialCardView, startColor: Int, endColor: Int, animDuration: Long, reverse: Boolean = false) {
        val value = if(!reverse) intArrayOf(startColor, endColor) else intArrayOf(endColor, startColor)
        val anim = ValueAnimator.ofArgb(*value).apply {
            duration = animDuration
            addUpdateListener { animator ->
                cardView.setCardBackgroundColor((animator.animatedValue as Int))
            }
        }
        anim.start()
    }

    /**
     * Tints a wrapped copy of the icon's drawable on every frame, animating from startColor to
     * endColor, or the reverse.
     */
    fun setIconColor(imageView: ImageView, startColor: Int, endColor: Int, animDuration: Long, reverse: Boolean = false) {
        val value = if(!reverse) intArrayOf(startColor, endColor) else intArrayOf(endColor, startColor)
        val anim = ValueAnimator.ofArgb(*value).apply {
            duration = animDuration
            addUpdateListener { animator ->
                var wrappedDrawable = DrawableCompat.wrap(imageView.drawable)
                DrawableCompat.setTint(wrappedDrawable, (animator.animatedValue as Int))
            }
        }
        anim.start()
    }

    /**
     * Works like the other two animators, but applies the color to the text.
     */
    fun setTextColor(textView: TextView, startColor: Int, endColor: Int, animDuration: Long, reverse: Boolean = false) {
        val value = if(!reverse) intArrayOf(startColor, endColor) else intArrayOf(endColor, startColor)
        val anim = ValueAnimator.ofArgb(*value).apply {
            duration = animDuration
            addUpdateListener { animator ->
                textView.setTextColor((animator.animatedValue as Int))
            }
        }
        anim.start()
    }
}
