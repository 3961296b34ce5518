/*
 * Shows one owned space agency business as a full screen and keeps it live. On view creation it
 * looks the business up in the shared PlayerModel by position, fills the stage arrays and static
 * text, and then binds LiveData observers that redraw the stage labels, profit, countdown,
 * progress bar and button states. Invest takes the next stage's cost from the balance and starts
 * the stage upgrade, while boost goes through a rewarded ad before calling space.boost(). The
 * arrays must be filled before updateProgressBarValues or any observer runs, because both index
 * into them. The bottom navigation is hidden while this screen is shown and made visible again on
 * detach.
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
import com.almedor.businesssimulator.databinding.FragmentSpaceAgencyBinding

class SpaceAgencyFragment : FragmentWithUnityAd() {

    companion object {
        private const val ARG_POSITION = "position"

        /**
         * The position goes into the arguments so that it survives when the fragment is recreated.
         * onCreate reads it back.
         */
        fun newInstance(position: Int) = SpaceAgencyFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_POSITION, position)
            }
        }
    }

    lateinit var binding: FragmentSpaceAgencyBinding
    /**
     * Holds the activity's bottom navigation view. It is assigned in onViewCreated and checked
     * with isInitialized in onDetach.
     */
    lateinit var bnv: View

    /**
     * This is an index into playerModel.ownedBusinesses, and it selects which business this screen
     * shows.
     */
    var position = 0
    lateinit var space: BusinessSpaceAgency

    val playerModel: PlayerModel by activityViewModels()

    /**
     * Entries are indexed by stage number. The progress labels start at index 1, so index 0 only
     * matters through nextStageTitle.
     */
    var stagesTitle = ArrayList<String>()
    val stagesDescriptions = ArrayList<String>()


    private fun addObservers() {
        space.stage.observe(viewLifecycleOwner, { stage ->
            binding.tvNextStageTitle.text = stagesTitle[space.nextStageTitle]
            binding.tvUpdatingStageTitle.text = stagesTitle[space.nextStageTitle]

            binding.tvNextStageDesc.text = stagesDescriptions[space.nextStageDesc]
            binding.tvReqInv.text = Strings.get(R.string.integer_money, space.nextStageInvestments.toLong())
            updateProgressBarValues()
            binding.verticalProgress.setCurrentProgress(space.stage.value!!, space.isUpdating.value!!)
            binding.verticalProgress.invalidate()
        })

        space.profit.observe(viewLifecycleOwner, { profit ->
            binding.tvProfit.text = Strings.get(R.string.money, profit)
            setAppropriateSummaryProfitFontSize(profit)
        })

        // Splits the remaining milliseconds into hours, minutes and seconds, with one added to the
        // seconds. For example, 3,725,000 ms gives 1, 2 and 6.
        space.timeLeft.observe(viewLifecycleOwner, { timeLeft ->
            binding.tvTimeLeft.text = Strings.get(
                R.string.remain_time,
                timeLeft.floorDiv(3600 * 1000L),
                timeLeft.floorDiv(60 * 1000L).mod(60L).toInt(),
                (timeLeft.floorDiv(1000L).mod(3600L).toInt() % 60).mod(60) + 1,
            )
            // The fraction is the remaining time over the full upgrade time, with
            // nextStageUpdateTime in minutes. For example, 150,000 ms left of a 10-minute stage
            // gives 0.25.
            binding.verticalProgress.setCurrentProgress(
                space.stage.value!!,
                space.isUpdating.value!!,
                timeLeft.toDouble() / (space.nextStageUpdateTime * 60 * 1000)
            )
            binding.verticalProgress.invalidate()
        })

        // The button is enabled only when the balance strictly exceeds the cost, while the click
        // handler accepts a balance that equals it.
        playerModel.balance.observe(viewLifecycleOwner, { balance ->
            binding.btnInvest.isEnabled = (balance > space.nextStageInvestments)
        })

        // Boost needs two conditions: the business is not already boosted and a rewarded Unity ad
        // is ready. Two observers recompute it, so a change in either value updates the button.
        space.isBoosted.observe(viewLifecycleOwner, { isBoosted ->
            binding.btnBoost.isEnabled = !isBoosted && playerModel.isRewardedUnityReady.value!!
        })

        playerModel.isRewardedUnityReady.observe(viewLifecycleOwner, {
            binding.btnBoost.isEnabled = !space.isBoosted.value!! && it
        })

        // Exactly one wrapper is visible: updating during an upgrade, invest below maxStage, and
        // final once maxStage is reached.
        space.isUpdating.observe(viewLifecycleOwner, { isUpdating ->
            if (isUpdating) {
                binding.finalWrapper.visibility = View.GONE
                binding.investWrapper.visibility = View.GONE
                binding.updatingWrapper.visibility = View.VISIBLE
            }
            else {
                if (space.stage.value!! < space.maxStage) {
                    binding.finalWrapper.visibility = View.GONE
                    binding.investWrapper.visibility = View.VISIBLE
                    binding.updatingWrapper.visibility = View.GONE
                }
                else {
                    binding.finalWrapper.visibility = View.VISIBLE
                    binding.investWrapper.visibility = View.GONE
                    binding.updatingWrapper.visibility = View.GONE
                }
            }

            binding.verticalProgress.setCurrentProgress(
                space.stage.value!!,
                space.isUpdating.value!!,
                space.timeLeft.value!!.toDouble() / (space.nextStageUpdateTime * 60 * 1000)
            )
        })
    }

    private fun initArrays() {
        stagesTitle.clear()
        stagesDescriptions.clear()

        stagesTitle.addAll(resources.getStringArray(R.array.space_agency_titles))
        stagesDescriptions.addAll(resources.getStringArray(R.array.space_agency_descriptions))
    }

    private fun initStaticView() {
        binding.tvTitle.text = space.title
        binding.tvFinalTitle.text = Strings.get(R.string.space_agency_final_title)
        binding.tvFinalDesc.text = Strings.get(R.string.space_agency_final_desc, space.title)
    }

    /**
     * The font shrinks step by step as profit grows. The ranges are tested in order, so a value
     * exactly on a breakpoint gets the larger, earlier size. Negative profit falls through to
     * 16sp.
     */
    private fun setAppropriateSummaryProfitFontSize(num: Double) {
        val tv = binding.tvProfit
        if (num in 0.0..BusinessConstants.PROFIT_CARD_BREAKPOINT_1) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
        } else if (num in BusinessConstants.PROFIT_CARD_BREAKPOINT_1..BusinessConstants.PROFIT_CARD_BREAKPOINT_2) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        } else if (num in BusinessConstants.PROFIT_CARD_BREAKPOINT_2..BusinessConstants.PROFIT_CARD_BREAKPOINT_3) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        } else if (num in BusinessConstants.PROFIT_CARD_BREAKPOINT_3..BusinessConstants.PROFIT_CARD_BREAKPOINT_4) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        } else if (num in BusinessConstants.PROFIT_CARD_BREAKPOINT_4..BusinessConstants.PROFIT_CARD_BREAKPOINT_5) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        } else if (num in BusinessConstants.PROFIT_CARD_BREAKPOINT_5..BusinessConstants.PROFIT_CARD_BREAKPOINT_6) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
        } else if (num in BusinessConstants.PROFIT_CARD_BREAKPOINT_6..BusinessConstants.PROFIT_CARD_BREAKPOINT_7) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        } else if (num in BusinessConstants.PROFIT_CARD_BREAKPOINT_7..BusinessConstants.PROFIT_CARD_BREAKPOINT_8) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // The pop happens only when something is on the back stack. Otherwise the tap does
            // nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0)
                requireActivity().supportFragmentManager.popBackStack()
        }

        binding.btnSettings.setOnClickListener {
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            // Replaces the main container with the settings for the same business. Adding to the
            // back stack lets Back return here.
            ft.replace(R.id.fl_wrapper, BusinessSettingsFragment.newInstance(position))
            ft.addToBackStack(null)
            ft.commitAllowingStateLoss()
        }

        binding.btnBoost.setOnClickListener {
            // The boosted flag is checked again at click time in case it changed after the button
            // state was last set.
            if (!space.isBoosted.value!!)
                DisplayRewardedAd("BusSpaceBoostStage")
        }

        binding.btnInvest.setOnClickListener {
            // The cost is deducted before beginRaisingStage, so the upgrade starts only after
            // payment.
            if (playerModel.balance.value!! >= space.nextStageInvestments) {
                playerModel.balance.value = playerModel.balance.value!! - space.nextStageInvestments
                space.beginRaisingStage()
            }
        }
    }

    /**
     * Builds one label for each stage from 1 to maxStage-1. A stage already reached shows its
     * title, and a later one shows the locked text. The six label views read titles[0..5], so
     * maxStage-1 must be at least 6.
     */
    private fun updateProgressBarValues() {
        val titles = ArrayList<CharSequence>()

        for (i in 1 until space.maxStage) {
            if (i <= space.stage.value!!) {
                titles.add(stagesTitle[i])
            }
            else {
                titles.add(Strings.get(R.string.locked))
            }
        }

        binding.tvStage2.text = titles[0]
        binding.tvStage3.text = titles[1]
        binding.tvStage4.text = titles[2]
        binding.tvStage5.text = titles[3]
        binding.tvStage6.text = titles[4]
        binding.tvStage7.text = titles[5]

        val list = arrayListOf<TextView>(
            binding.tvStage2,
            binding.tvStage3,
            binding.tvStage4,
            binding.tvStage5,
            binding.tvStage6,
            binding.tvStage7,
        )

        // Every label is reset to the regular style first, which clears the highlight left from an
        // earlier stage.
        for (i in list) {
            TextViewCompat.setTextAppearance(i, R.style.vertical_progress_regular_text)
        }

        if (space.stage.value!! < space.maxStage) {
            // Label k holds stage k's title, so stage 3 highlights list[2], which is tvStage4.
            // This needs a stage of at least 1.
            TextViewCompat.setTextAppearance(list[space.stage.value!! - 1], R.style.vertical_progress_active_text)
        }
    }

    /**
     * Does the same lookup as onViewCreated but without the try. The cast throws if the entry is
     * missing or is not a BusinessSpaceAgency.
     */
    fun init(position: Int) {
        this.position = position
        space = playerModel.ownedBusinesses.value?.get(this.position) as BusinessSpaceAgency
    }

    /**
     * Loads an AdMob rewarded ad into playerModel.mRewardedAd and posts whether one is ready.
     * postValue allows the flag to be set from the load callback.
     */
    fun loadAd() {
        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(requireContext(), Strings.get(R.string.rewarded_ad_unit_id), adRequest,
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
     * If an ad is stored, it is shown and its reward callback boosts the business. In both
     * branches a new ad load starts straight away.
     */
    fun showAd() {
        if (playerModel.mRewardedAd != null) {
            playerModel.mRewardedAd?.show(requireActivity()) {
                Log.d("RewardedAd", "User earned the reward.")
                space.boost()
            }
            loadAd()
        } else {
            Log.d("RewardedAd", "The rewarded ad wasn't ready yet.")
            loadAd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without newInstance.
        position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent, and the binding is kept for every later view
        // access.
        binding = FragmentSpaceAgencyBinding.inflate(inflater)
        return binding.root
    }

    /* Обратно показываем BottomNavigationView */
    override fun onDetach() {
        super.onDetach()
        // Detach can happen before onViewCreated assigns bnv, so the view is only touched if it
        // was set.
        if (::bnv.isInitialized)
            bnv.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if there is no activity or it has no bottom_navigation view.
        bnv = activity?.findViewById<View>(R.id.bottom_navigation)!!
        bnv.visibility = View.GONE

        // If the business is missing or has the wrong type, the method returns early. The view
        // then stays unfilled and no listeners or observers are attached.
        try {
            space = playerModel.ownedBusinesses.value?.get(this.position) as BusinessSpaceAgency
        }
        catch (e: Exception) {
            return
        }

        // initArrays must run before updateProgressBarValues and addObservers, because both index
        // stagesTitle.
        initArrays()
        initStaticView()
        setButtonListeners()

        updateProgressBarValues()
        binding.verticalProgress.setColor("#0575E6")
        // One fewer than the number of titles, since index 0 is not drawn as a progress stage.
        binding.verticalProgress.numberOfStages = stagesTitle.size-1

        // Draws the current state once before the observers deliver their values.
        binding.verticalProgress.setCurrentProgress(space.stage.value!!, space.isUpdating.value!!)
        binding.verticalProgress.invalidate()
        addObservers()

        // The boost button text includes the business's boostFactor.
        binding.btnBoost.text = Strings.get(R.string.speed_up_times_template, space.boostFactor)

        // Each view creation offers the rating request, passing the player's request mode and
        // session start time.
        RatingRequestDialog().showRatingRequestDialog(
            requireContext(),
            playerModel.ratingRequestMode,
            playerModel.sessionStartTimeStamp
        )
    }

    /**
     * This implements the reward hook of FragmentWithUnityAd with the same space.boost() call that
     * the AdMob path uses in showAd.
     */
    override fun rewardAction() {
        space.boost()
    }
}
