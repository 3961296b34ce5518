/*
 * Shows one owned holding-company business: its stage ladder, current profit, the countdown while
 * a stage upgrade runs, and buttons to invest, boost through a rewarded ad, open settings or go
 * back. onCreate reads the list position from the arguments. onViewCreated hides the activity's
 * bottom navigation, looks up the holding at that position in the shared PlayerModel, and fills
 * the static text and click handlers. It then attaches LiveData observers that redraw the vertical
 * progress widget and switch between the invest, updating and final panels. The observers read
 * stage, isUpdating and timeLeft with !!, so the holding must hold non-null values before the view
 * appears.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.almedor.businesssimulator.databinding.FragmentHoldingCompanyBinding

class HoldingCompanyFragment : FragmentWithUnityAd() {

    /**
     * Scoped to the activity, so balance and ownedBusinesses are the same objects other screens
     * read and change.
     */
    val playerModel: PlayerModel by activityViewModels()

    /**
     * Index into playerModel.ownedBusinesses; it is set from the arguments in onCreate or by init.
     */
    var position: Int = 0
    lateinit var holding: BusinessHoldingCompany

    lateinit var bnv: View

    lateinit var binding: FragmentHoldingCompanyBinding

    /**
     * Both lists are indexed by holding.nextStageTitle, holding.nextStageDesc and stage numbers,
     * so the string-array resources must have enough entries for every stage.
     */
    var stagesTitle: ArrayList<String> = ArrayList()
    val stagesDescriptions: ArrayList<String> = ArrayList()

    companion object {
        private const val ARG_POSITION = "position"

        // The position goes into the arguments bundle so it survives fragment recreation; onCreate
        // reads it back.
        fun newInstance(position: Int) =
            HoldingCompanyFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
    }

    private fun addObservers() {
        holding.stage.observe(viewLifecycleOwner) { stage ->
            binding.tvNextStageTitle.text = stagesTitle[holding.nextStageTitle]
            binding.tvUpdatingStageTitle.text = stagesTitle[holding.nextStageTitle]
            binding.tvNextStageDesc.text = stagesDescriptions[holding.nextStageDesc]
            binding.tvReqInv.text = Strings.get(R.string.integer_money, holding.nextStageInvestments.toLong())
            updateProgressBarValues()
            binding.verticalProgress.setCurrentProgress(holding.stage.value!!, holding.isUpdating.value!!)
            binding.verticalProgress.invalidate()
        }
        holding.profit.observe(viewLifecycleOwner) { profit ->
            binding.tvProfit.text = Strings.get(R.string.money, profit)
            setAppropriateSummaryProfitFontSize(profit)
        }
        // Splits the remaining milliseconds into hours, minutes and seconds; e.g. 3,725,000 ms
        // gives 1 h, 62 mod 60 = 2 min, and 3725 mod 3600 mod 60 = 5, shown as 6 because of the
        // +1.
        holding.timeLeft.observe(viewLifecycleOwner) { value ->
            binding.tvTimeLeft.text =
                Strings.get(
                    R.string.remain_time,
                    value.floorDiv(3600000),
                    value.floorDiv(60000).mod(60),
                    value.floorDiv(1000).mod(3600).mod(60) + 1
                )
            // nextStageUpdateTime is scaled by 60,000, so it is taken as minutes; e.g. 15 min left
            // of 30 gives 900,000 / 1,800,000 = 0.5.
            binding.verticalProgress.setCurrentProgress(
                holding.stage.value!!,
                holding.isUpdating.value!!,
                pProgress = value / (holding.nextStageUpdateTime * 60.0 * 1000.0)
            )
            binding.verticalProgress.invalidate()
        }
        // Enabled only when the balance is strictly greater than the cost.
        playerModel.balance.observe(viewLifecycleOwner) { balance ->
            binding.btnInvest.isEnabled = balance > holding.nextStageInvestments
        }
        holding.isBoosted.observe(viewLifecycleOwner) { value ->
            binding.btnBoost.isEnabled = !value
        }
        // This observer and the isBoosted one both overwrite isEnabled, so whichever emitted last
        // decides the button state.
        playerModel.isRewardedUnityReady.observe(viewLifecycleOwner) { value ->
            binding.btnBoost.isEnabled = !holding.isBoosted.value!! && value
        }
        // The updating panel shows during an upgrade; otherwise the invest panel shows below
        // maxStage and the final panel shows at maxStage.
        holding.isUpdating.observe(viewLifecycleOwner) { value ->
            if (value) {
                binding.finalWrapper.visibility = View.GONE
                binding.investWrapper.visibility = View.GONE
                binding.updatingWrapper.visibility = View.VISIBLE
            } else {
                if (holding.stage.value!! < holding.maxStage) {
                    binding.finalWrapper.visibility = View.GONE
                    binding.investWrapper.visibility = View.VISIBLE
                    binding.updatingWrapper.visibility = View.GONE
                } else {
                    binding.finalWrapper.visibility = View.VISIBLE
                    binding.investWrapper.visibility = View.GONE
                    binding.updatingWrapper.visibility = View.GONE
                }
            }
            binding.verticalProgress.setCurrentProgress(
                holding.stage.value!!,
                holding.isUpdating.value!!,
                pProgress = holding.timeLeft.value!! / (holding.nextStageUpdateTime * 60.0 * 1000.0)
            )
        }
    }

    /**
     * Clearing first keeps the lists from doubling when the view is created again for the same
     * fragment instance.
     */
    private fun initArrays() {
        stagesTitle.clear()
        stagesDescriptions.clear()
        stagesTitle.addAll(resources.getStringArray(R.array.holding_company_titles).toList())
        stagesDescriptions.addAll(resources.getStringArray(R.array.holding_company_descriptions).toList())
    }

    private fun initStaticView() {
        binding.tvTitle.text = holding.title
        binding.tvFinalTitle.text = Strings.get(R.string.holding_company_final_title, holding.title)
        binding.tvFinalDesc.text = Strings.get(R.string.holding_company_final_desc, holding.title)
    }

    /**
     * The cast throws if the entry at pPosition is missing or is another business type.
     */
    fun init(pPosition: Int) {
        position = pPosition
        holding = playerModel.ownedBusinesses.value?.get(position) as BusinessHoldingCompany
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            position = getInt(ARG_POSITION)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentHoldingCompanyBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Reward hook for the base class; it grants the boost to this holding.
     */
    override fun rewardAction() {
        holding.boost()
    }

    /**
     * The isInitialized guard covers the case where onViewCreated never ran, so bnv was never
     * assigned.
     */
    override fun onDetach() {
        super.onDetach()
        if (::bnv.isInitialized) bnv.visibility = View.VISIBLE
    }

    /**
     * Font shrinks as profit grows. The ranges are inclusive and the first match wins, so a value
     * equal to a breakpoint gets the larger size. Negative profit falls through to 16sp.
     */
    private fun setAppropriateSummaryProfitFontSize(profit: Double) {
        when (profit) {
            in 0.0..BusinessConstants.PROFIT_CARD_BREAKPOINT_1 -> binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36.0f)

            in BusinessConstants.PROFIT_CARD_BREAKPOINT_1..BusinessConstants.PROFIT_CARD_BREAKPOINT_2 -> binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32.0f)

            in BusinessConstants.PROFIT_CARD_BREAKPOINT_2..BusinessConstants.PROFIT_CARD_BREAKPOINT_3 -> binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28.0f)

            in BusinessConstants.PROFIT_CARD_BREAKPOINT_3..BusinessConstants.PROFIT_CARD_BREAKPOINT_4
            -> binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f)

            in BusinessConstants.PROFIT_CARD_BREAKPOINT_4..BusinessConstants.PROFIT_CARD_BREAKPOINT_5
            -> binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f)

            in BusinessConstants.PROFIT_CARD_BREAKPOINT_5..BusinessConstants.PROFIT_CARD_BREAKPOINT_6
            -> binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0f)

            in BusinessConstants.PROFIT_CARD_BREAKPOINT_6..BusinessConstants.PROFIT_CARD_BREAKPOINT_7
            -> binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)

            in BusinessConstants.PROFIT_CARD_BREAKPOINT_7..BusinessConstants.PROFIT_CARD_BREAKPOINT_8
            -> binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f)

            else -> binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        }
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // Pops only when there is an entry, so an empty back stack makes the button do
            // nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0)
                requireActivity().supportFragmentManager.popBackStack()
        }
        binding.btnSettings.setOnClickListener {
            // Replaces the container with settings for the same position and adds this to the back
            // stack, so Back returns here; commitAllowingStateLoss also commits after the state
            // has been saved.
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                .replace(R.id.fl_wrapper, BusinessSettingsFragment.newInstance(position))
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
        binding.btnBoost.setOnClickListener {
            // Requests an ad only while no boost is active; the string passed in names the ad
            // placement.
            if (!holding.isBoosted.value!!) {
                DisplayRewardedAd("BusHoldingBoostStage")
            }
        }
        binding.btnInvest.setOnClickListener {
            // Deducts the cost before starting the stage raise, so the balance observer disables
            // the button straight away if funds drop.
            if (playerModel.balance.value!! >= holding.nextStageInvestments) {
                playerModel.balance.value = playerModel.balance.value!! - holding.nextStageInvestments
                holding.beginRaisingStage()
            }
        }
    }

    /**
     * Builds labels for stages 1 through maxStage-1 and writes values[0..3] into four TextViews,
     * so maxStage must be at least 5. With maxStage 5 and stage 2 the labels are title1, title2,
     * locked, locked, and tvStage3 gets the active style. Stage must be at least 1 here, since
     * tvs[stage - 1] is indexed.
     */
    private fun updateProgressBarValues() {
        val values = mutableListOf<String>()
        for (i in 1 until holding.maxStage) {
            if (i <= holding.stage.value!!) {
                values.add(stagesTitle[i])
            } else {
                values.add(Strings.get(R.string.locked))
            }
        }
        binding.tvStage2.text = values[0]
        binding.tvStage3.text = values[1]
        binding.tvStage4.text = values[2]
        binding.tvStage5.text = values[3]
        val tvs = arrayListOf<TextView>(binding.tvStage2, binding.tvStage3, binding.tvStage4, binding.tvStage5)
        tvs.forEach {
            TextViewCompat.setTextAppearance(
                it, R.style.vertical_progress_regular_text
            )
        }
        if (holding.stage.value!! < holding.maxStage) {
            TextViewCompat.setTextAppearance(
                tvs[holding.stage.value!! - 1], R.style.vertical_progress_active_text
            )
        }
    }

    /**
     * Results go into playerModel so any screen can use the loaded ad; postValue works from any
     * thread the callback runs on.
     */
    fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            requireContext(), Strings.get(R.string.rewarded_ad_unit_id), adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    Log.d("RewardedAd", p0.message)
                    playerModel.mRewardedAd = null
                    playerModel.isRewardedAdReady.postValue(false)
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d("RewardedAd", "Add was loaded.")
                    playerModel.mRewardedAd = rewardedAd
                    playerModel.isRewardedAdReady.postValue(true)
                }
            })
    }

    /**
     * If an ad is held it is shown and its reward callback boosts the holding; in both branches a
     * fresh load is requested at once.
     */
    fun showAd() {
        if (playerModel.mRewardedAd != null) {
            playerModel.mRewardedAd?.show(requireActivity()) {
                Log.d("RewardedAd", "User earned the reward.")
                holding.boost()
            }
            loadAd()
        } else {
            Log.d("RewardedAd", "The rewarded ad wasn't ready yet.")
            loadAd()
        }
    }

    /**
     * The order matters: bnv is hidden first, and a failed holding lookup returns early, leaving
     * the view empty with no listeners or observers. initArrays must run before initStaticView and
     * updateProgressBarValues, which index stagesTitle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bnv = activity?.findViewById<View>(R.id.bottom_navigation)!!
        bnv.visibility = View.GONE
        try {
            holding = playerModel.ownedBusinesses.value?.get(position) as BusinessHoldingCompany
        } catch (ex: Exception) {
            return
        }
        initArrays()
        initStaticView()
        setButtonListeners()
        updateProgressBarValues()
        binding.verticalProgress.setColor("#9A8478")
        // One fewer than the title count, matching updateProgressBarValues, which starts labels at
        // index 1.
        binding.verticalProgress.numberOfStages = stagesTitle.size - 1
        binding.verticalProgress.setCurrentProgress(holding.stage.value!!, holding.isUpdating.value!!)
        binding.verticalProgress.invalidate()
        addObservers()
        // The button text shows the holding's boostFactor.
        binding.btnBoost.text = Strings.get(R.string.speed_up_times_template, holding.boostFactor)
        // Rating request dialog
        RatingRequestDialog().showRatingRequestDialog(
            requireContext(), playerModel.ratingRequestMode, playerModel.sessionStartTimeStamp
        )
    }
}
