/*
 * Shows one owned oil-and-gas company, picked by its index in the player's owned-business list,
 * and lets the player start, watch and skip its contract stages. The index comes in through the
 * fragment arguments and is read in onCreate. onViewCreated then resolves the company and wires
 * static text, LiveData observers and button listeners, in that order, since each of these needs
 * the company to be set. The company's profit, stage, update flag and time left drive the visible
 * panels. The conclude button is re-checked whenever any of these states change.
 */
package com.almedor.businesssimulator.oilgascompany

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.BusinessConstants
import com.almedor.businesssimulator.BusinessSettingsFragment
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.RatingRequestDialog
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentOilGasCompanyBinding

class OilGasCompanyFragment : FragmentWithUnityAd() {

    /**
     * Index into playerModel.ownedBusinesses. It stays 0 until onCreate reads it from the
     * arguments.
     */
    var position: Int = 0
    val playerModel by activityViewModels<PlayerModel>()
    /**
     * Set only in onViewCreated. If it cannot be resolved there, the observers and listeners are
     * never attached.
     */
    lateinit var company: BusinessOilGasCompany

    // View Binding
    lateinit var binding: FragmentOilGasCompanyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the fragment was built without arguments, so instances should come from
        // newInstance.
        position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOilGasCompanyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide bottom nav view
        hideBnv()

        // Initialize the company
        try {
            // An index beyond the list throws and is caught below, and a business of another type
            // gives null from the safe cast. Both cases return early and leave the screen unbound,
            // although the bottom navigation is already hidden.
            company = playerModel.ownedBusinesses.value?.get(position) as? BusinessOilGasCompany ?: return
        } catch (e: Exception) {
            return
        }

        // Initialize static UI views
        initStaticViews()

        // Init observers
        addObservers()

        // Set button listeners
        setButtonListeners()

        // Ask for Rating
        val ratingRequestDialog = RatingRequestDialog()
        ratingRequestDialog.showRatingRequestDialog(requireContext(), playerModel.ratingRequestMode, playerModel.sessionStartTimeStamp)
    }

    /**
     * The navigation bar is restored on detach rather than on view destruction, so it stays hidden
     * while this fragment is only replaced on the back stack.
     */
    override fun onDetach() {
        super.onDetach()

        // Reveal bottom nav view
        revealBnv()
    }

    private fun hideBnv() {
        // The !! throws if the fragment has no activity or the activity lacks the bottom
        // navigation view.
        activity?.findViewById<View>(R.id.bottom_navigation)!!.visibility = View.GONE
    }

    private fun revealBnv() {
        activity?.findViewById<View>(R.id.bottom_navigation)!!.visibility = View.VISIBLE
    }

    private fun initStaticViews() {
        binding.tvTitle.text = company.title
        binding.tvOilProduction.text = Strings.get(R.string.double_value, company.oilProduction)
        binding.tvGasProduction.text = Strings.get(R.string.double_value, company.gasProduction)

        binding.btnConclude.isEnabled = company.isNextStageAvailable()
    }

    /**
     * The when branches are checked top to bottom, so a value exactly on a shared breakpoint takes
     * the earlier, larger size. A value matching no range, such as one below 0.0, gets 16sp.
     */
    private fun setAppropriateSummaryProfitFontSize(value: Double) {
        with(binding.tvProfit) {
            when (value) {
                in 0.0..BusinessConstants.PROFIT_CARD_BREAKPOINT_1 -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
                }
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_1..BusinessConstants.PROFIT_CARD_BREAKPOINT_2 -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                }
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_2..BusinessConstants.PROFIT_CARD_BREAKPOINT_3 -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
                }
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_3..BusinessConstants.PROFIT_CARD_BREAKPOINT_4 -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                }
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_4..BusinessConstants.PROFIT_CARD_BREAKPOINT_5 -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                }
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_5..BusinessConstants.PROFIT_CARD_BREAKPOINT_6 -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
                }
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_6..BusinessConstants.PROFIT_CARD_BREAKPOINT_7 -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                }
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_7..BusinessConstants.PROFIT_CARD_BREAKPOINT_8 -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
                }
                else -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }
        }
    }

    private fun addObservers() {
        company.profit.observe(viewLifecycleOwner) {
            binding.tvProfit.text = Strings.get(R.string.money, it)
            setAppropriateSummaryProfitFontSize(it)
        }

        company.stage.observe(viewLifecycleOwner) {
            // Once the company reaches maxStage, the contract area is swapped for the no-contracts
            // message.
            if (it >= company.maxStage) {
                binding.supplyContractsWrapper.visibility = View.GONE
                binding.tvNoContracts.visibility = View.VISIBLE
            } else {
                binding.supplyContractsWrapper.visibility = View.VISIBLE
                binding.tvNoContracts.visibility = View.GONE
            }
            // The availability of the next stage depends on several states, so the same check is
            // repeated in the stage and update observers and in initStaticViews.
            binding.btnConclude.isEnabled = company.isNextStageAvailable()
        }

        company.isUpdating.observe(viewLifecycleOwner) {
            // While a stage is being raised, the in-progress panel shows the contract for the
            // stage being reached. Otherwise the offer for the next stage is shown.
            if (it) {
                binding.availableContractWrapper.visibility = View.GONE
                binding.contractInProgressWrapper.visibility = View.VISIBLE

                initActiveContract()
            } else {
                binding.availableContractWrapper.visibility = View.VISIBLE
                binding.contractInProgressWrapper.visibility = View.GONE

                initNextContract()
            }
            binding.btnConclude.isEnabled = company.isNextStageAvailable()
        }

        // The skip button is usable only while the LiveData returned here holds true.
        pm.isRewardedUnityReady().observe(viewLifecycleOwner) {
            binding.btnSkipTime.isEnabled = it
        }

        company.timeLeft.observe(viewLifecycleOwner) {
            // Splits milliseconds into h:m:s. For example, 3,725,400 ms gives 1 hour, then 62
            // minutes mod 60 = 2, then 3725 s mod 3600 = 125 mod 60 = 5. The label shows 5 + 1 = 6
            // seconds, so a partly elapsed second is counted as a whole one.
            val hours = it.floorDiv(60 * 60 * 1000L)
            val minutes = it.floorDiv(60 * 1000L).mod(60L)
            val seconds = it.floorDiv(1000L).mod(3600L).toInt().mod(60)

            binding.tvTimeLeft.text = Strings.get(R.string.remain_time, hours, minutes.toInt(), seconds + 1)
        }
    }

    private fun initNextContract() {
        binding.tvCustomerName.text = company.nextStageCustomer
        binding.tvMinimumOil.text = Strings.get(R.string.bbl_template, company.nextStageOil)
        binding.tvMinimumGas.text = Strings.get(R.string.m3_template, company.nextStageGas)
        binding.tvContractPayoutPerHour.text = Strings.get(R.string.money, company.nextStagePayoutPerHour)
    }

    private fun initActiveContract() {
        // Uses the same nextStage fields as initNextContract, because the active contract is the
        // one that leads to the next stage.
        binding.tvCustomerInProgressName.text = company.nextStageCustomer
        binding.tvContractInProgressPayout.text = Strings.get(R.string.money, company.nextStagePayoutPerHour)
    }

    private fun setButtonListeners() {

        // Back button
        binding.btnBack.setOnClickListener {
            // Pops only when there is an entry, so a tap with an empty back stack does nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        // Settings button
        binding.btnSettings.setOnClickListener {
            // Passes the same position so that the settings screen resolves the same company.
            // commitAllowingStateLoss lets the transaction go through even after the activity
            // state has been saved.
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                .replace(R.id.fl_wrapper, BusinessSettingsFragment.newInstance(position))
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }

        // Build new wells button
        binding.btnBuildNewWells.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                    .replace(R.id.fl_wrapper, OilGasNewWellsFragment.newInstance(position))
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
        }

        // Conclude contract button
        binding.btnConclude.setOnClickListener {
            // Starts the stage raise. The resulting isUpdating and stage changes reach the UI
            // through the observers and not from here.
            company.beginRaisingStage()
        }

        // Skip time button
        binding.btnSkipTime.setOnClickListener {
            // The string is passed as-is to the rewarded ad call inherited from
            // FragmentWithUnityAd.
            DisplayRewardedAd("BusOilGasSkipLevelUp")
        }
    }

    /**
     * Runs the base reward handling first, then skips the stage raise that is currently running.
     */
    override fun rewardAction() {
        super.rewardAction()

        company.skipRaisingStage()
    }

    companion object {
        private const val ARG_POSITION = "position"

        /**
         * Stores the position in the arguments Bundle, which is where onCreate reads it back from.
         */
        fun newInstance(position: Int) =
            OilGasCompanyFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
    }
}
