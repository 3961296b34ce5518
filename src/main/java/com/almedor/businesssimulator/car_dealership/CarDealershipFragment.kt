/*
 * Shows one car dealership owned by the player, found by its index in the activity-wide
 * PlayerModel's ownedBusinesses list. newInstance stores that index in the arguments, and onCreate
 * reads it back. onViewCreated hides the bottom navigation, resolves the company, sets the title,
 * attaches LiveData observers that redraw the profit, service, showroom and specialization cards,
 * and wires buttons that open sub-screens in fl_wrapper with the same index. Observers and
 * listeners read company, so they are set up only after that lookup succeeds; onDetach shows the
 * navigation bar again.
 */
package com.almedor.businesssimulator.car_dealership

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.almedor.businesssimulator.BusinessConstants
import com.almedor.businesssimulator.BusinessSettingsFragment
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.RatingRequestDialog
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentCarDealershipBinding
import kotlin.math.floor

class CarDealershipFragment : Fragment() {

    companion object {

        private const val ARG_POSITION = "position"

        /**
         * The index travels in the arguments Bundle rather than a constructor parameter, so the
         * framework can restore it when it recreates the fragment.
         */
        fun newInstance(position: Int): CarDealershipFragment {
            return CarDealershipFragment().apply {
                this.arguments = Bundle().also {
                    it.putInt(ARG_POSITION, position)
                }
            }
        }
    }

    /**
     * activityViewModels gives every fragment of the host activity the same PlayerModel instance,
     * so this screen sees the same ownedBusinesses list as the others.
     */
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentCarDealershipBinding
    /**
     * Assigned only in onViewCreated after a successful cast; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var company: BusinessCarDealership
    /**
     * Index into ownedBusinesses, forwarded unchanged to every sub-screen so they all address the
     * same business.
     */
    var position: Int = 0

    /**
     * Bound to viewLifecycleOwner, so updates stop when the view is destroyed and each recreated
     * view gets fresh observers; LiveData also delivers its current value on observe, filling the
     * cards at once.
     */
    private fun addObservers() {
        company.profit.observe(viewLifecycleOwner) {
            binding.tvProfit.text = Strings.get(R.string.money, it)
            setAppropriateSummaryProfitFontSize(it)
        }

        // The emitted value itself is ignored; any emission triggers a full recount over
        // ownedCars.
        company.autoServiceNotifier.observe(viewLifecycleOwner) {
            updateCarServiceCard()
        }

        company.showroomNotifier.observe(viewLifecycleOwner) {
            updateCarShowroomCard()
        }

        // Only the emission matters here; the card re-reads company.specialization for the actual
        // value.
        company.isSpecializationUpdating.observe(viewLifecycleOwner) {
            initSpecializationCard()
        }
    }

    /**
     * Needs an attached activity whose layout has bottom_navigation, otherwise the !! throws.
     */
    private fun hideBnv() {
        activity?.findViewById<View>(R.id.bottom_navigation)!!.visibility = View.GONE
    }

    /**
     * Any specialization other than 2 or 3, including 1, keeps the first colour pair and the
     * speciality_1 title.
     */
    private fun initSpecializationCard() {
        var color1 = Color.parseColor("#BDC3C7")
        var color2 = Color.parseColor("#3498DB")
        var title = Strings.get(R.string.car_dealer_speciality_1)

        if (company.specialization.value!! == 2) {
            color1 = Color.parseColor("#3A6FED")
            color2 = Color.parseColor("#7158E2")
            title = Strings.get(R.string.car_dealer_speciality_2)

        } else if (company.specialization.value!! == 3) {
            color1 = Color.parseColor("#FF4D4D")
            color2 = Color.parseColor("#FBC531")
            title = Strings.get(R.string.car_dealer_speciality_3)
        }

        binding.specialityColor1.setCardBackgroundColor(color1)
        binding.specialityColor2.setCardBackgroundColor(color2)
        binding.tvSpecialityTitle.text = title
    }

    private fun initStaticViews() {
        binding.tvTitle.text = company.title
    }

    private fun revealBnv() {
        activity?.findViewById<View>(R.id.bottom_navigation)!!.visibility = View.VISIBLE
    }

    /**
     * The when branches are checked top to bottom over closed ranges, so a profit exactly equal to
     * PROFIT_CARD_BREAKPOINT_1 matches the first range and gets 36sp, not 32sp; negative profits
     * and anything past PROFIT_CARD_BREAKPOINT_8 fall to 16sp.
     */
    private fun setAppropriateSummaryProfitFontSize(profit: Double) {
        binding.tvProfit.apply {
            when (profit) {
                in 0.0..BusinessConstants.PROFIT_CARD_BREAKPOINT_1 -> setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_1..BusinessConstants.PROFIT_CARD_BREAKPOINT_2 -> setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_2..BusinessConstants.PROFIT_CARD_BREAKPOINT_3 -> setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_3..BusinessConstants.PROFIT_CARD_BREAKPOINT_4 -> setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_4..BusinessConstants.PROFIT_CARD_BREAKPOINT_5 -> setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_5..BusinessConstants.PROFIT_CARD_BREAKPOINT_6 -> setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_6..BusinessConstants.PROFIT_CARD_BREAKPOINT_7 -> setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_7..BusinessConstants.PROFIT_CARD_BREAKPOINT_8 -> setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
                else -> setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
        }
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // With an empty back stack the tap does nothing, so this button never leaves the
            // activity.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        binding.btnSettings.setOnClickListener {
            // Each navigation button follows this pattern: replace fl_wrapper, add to the back
            // stack so Back returns here, and commitAllowingStateLoss so a commit after state
            // saving does not throw; any exception, such as requireActivity on a detached
            // fragment, is swallowed and the tap is ignored.
            try {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                    this.replace(R.id.fl_wrapper, BusinessSettingsFragment.newInstance(position))
                    this.addToBackStack(null)
                    this.commitAllowingStateLoss()
                }
            } catch (_: Exception) {}
        }

        binding.btnImproveCarService.setOnClickListener {
            try {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                    this.replace(R.id.fl_wrapper, CarServiceImprovementsFragment.newInstance(position))
                    this.addToBackStack(null)
                    this.commitAllowingStateLoss()
                }
            } catch (_: Exception) {}
        }

        binding.btnImproveShowroom.setOnClickListener {
            try {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                    this.replace(R.id.fl_wrapper, ShowroomImprovementsFragment.newInstance(position))
                    this.addToBackStack(null)
                    this.commitAllowingStateLoss()
                }
            } catch (_: Exception) {}
        }

        binding.btnSkills.setOnClickListener {
            try {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                    this.replace(R.id.fl_wrapper, SkillsFragment.newInstance(position))
                    this.addToBackStack(null)
                    this.commitAllowingStateLoss()
                }
            } catch (_: Exception) {}
        }

        binding.btnSpeciality.setOnClickListener {
            try {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                    this.replace(R.id.fl_wrapper, SpecializationFragment.newInstance(position))
                    this.addToBackStack(null)
                    this.commitAllowingStateLoss()
                }
            } catch (_: Exception) {}
        }

        binding.btnCarMarket.setOnClickListener {
            try {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                    this.replace(R.id.fl_wrapper, UsedCarMarketFragment.newInstance(position))
                    this.addToBackStack(null)
                    this.commitAllowingStateLoss()
                }
            } catch (_: Exception) {}
        }

        binding.btnCarService.setOnClickListener {
            try {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                    // The same screen class serves both the car service and the showroom; the
                    // second argument picks the mode, "AUTOSERVICE" here and "SHOWROOM" below.
                    this.replace(R.id.fl_wrapper, AutoServiceShowroomFragment.newInstance(position, "AUTOSERVICE"))
                    this.addToBackStack(null)
                    this.commitAllowingStateLoss()
                }
            } catch (_: Exception) {}
        }

        binding.btnShowroom.setOnClickListener {
            try {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                    this.replace(R.id.fl_wrapper, AutoServiceShowroomFragment.newInstance(position, "SHOWROOM"))
                    this.addToBackStack(null)
                    this.commitAllowingStateLoss()
                }
            } catch (_: Exception) {}
        }
    }

    // isRepairing / isSelling hold 1 while a car is in repair / on sale
    private fun updateCarServiceCard() {
        binding.tvCarServiceCapacity.text = company.autoServiceCapacity.toString()
        // In work and pending are separate counts: a car on sale counts in neither, and a car
        // flagged as both repairing and selling counts only as in work.
        binding.tvCarServiceInWorkCount.text = company.ownedCars.count { it.isRepairing.value!! == 1 }.toString()
        binding.tvCarServicePendingCount.text = company.ownedCars.count { it.isRepairing.value!! != 1 && it.isSelling.value!! != 1 }.toString()

        updateCarServiceProgressBar()
    }

    /**
     * Load counts every car not on sale against service capacity; for example 3 such cars with
     * capacity 4 give 75%. With capacity 0 the float division yields Infinity, or NaN when there
     * are no cars, and the label then shows Int.MAX_VALUE or 0.
     */
    private fun updateCarServiceProgressBar() {
        with(binding.carServiceCircularProgressBar) {
            val count = company.ownedCars.count { it.isSelling.value!! != 1 }
            val percent = (count.toFloat() / company.autoServiceCapacity * 100)

            // The bar's scale is fixed at 100, so counts above capacity give a percent over 100
            // that the label shows in full.
            this.progressMax = 100f
            this.setProgressWithAnimation(percent, 800)
            // floor drops the fraction, so 2 of 3 cars (66.67%) is shown as 66.
            binding.tvCarServiceLoadPercent.text = Strings.get(R.string.percent_int_template_no_space, floor(percent).toInt())
        }
    }

    fun updateCarShowroomCard() {
        // Count and total value use the same isSelling == 1 filter; for example, two cars on sale
        // with market values 1000 and 2500 show a count of 2 and a total of 3500.
        binding.tvCarForSaleCount.text = company.ownedCars.count { it.isSelling.value!! == 1 }.toString()
        binding.tvShowroomCapacity.text = company.showroomCapacity.toString()
        val showroomCarsValue = company.ownedCars.filter { it.isSelling.value!! == 1 }.sumOf { it.marketValue }
        binding.tvShowroomCarsCost.text = Strings.get(R.string.money, showroomCarsValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without newInstance; a Bundle
        // lacking the key makes getInt return 0.
        val args = requireArguments()
        position = args.getInt(ARG_POSITION)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so root layout params from XML are not applied; the binding
        // is replaced each time the view is recreated.
        binding = FragmentCarDealershipBinding.inflate(inflater)

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()

        // Pairs with hideBnv in onViewCreated: the bar stays hidden while this screen's
        // sub-screens replace it, because detaching happens only when the fragment leaves the
        // manager.
        revealBnv()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the lookup, so the bar is hidden even when the lookup fails and the method
        // returns early.
        hideBnv()

        try {
            // A null list, an index out of range or a business of another type all throw here; the
            // catch returns, leaving the layout defaults with no observers or button listeners.
            company = playerModel.ownedBusinesses.value!![position] as BusinessCarDealership
        } catch (_: Exception) {
            return
        }

        // Order matters only in that all three steps read company; the observers fill the dynamic
        // cards on their own.
        initStaticViews()
        addObservers()
        setButtonListeners()

        // Called on every view creation, passing the player's rating request mode and session
        // start time.
        val ratingRequestDialog = RatingRequestDialog()
        ratingRequestDialog.showRatingRequestDialog(requireContext(), playerModel.ratingRequestMode, playerModel.sessionStartTimeStamp)
    }
}
