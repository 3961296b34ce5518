/*
 * Shows the upgrade screen for one owned clothing-brand business, chosen by its index in the
 * player's owned-business list. onViewCreated looks up the brand in the activity-scoped
 * PlayerModel, loads stage titles and descriptions from string arrays, wires the buttons and
 * observes the brand's LiveData. Changes to stage, profit, countdown and updating state then
 * redraw the text, the three state panels and the vertical progress bar. Investing takes the stage
 * cost from the shared balance and starts the stage raise, and boosting goes through a rewarded ad
 * whose reward calls brand.boost(). The bottom navigation is hidden while the view exists and
 * shown again on detach.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.almedor.businesssimulator.databinding.FragmentClothingBrandBinding

class ClothingBrandFragment : FragmentWithUnityAd() {

    /**
     * Scoped to the activity, so balance and owned businesses are the same objects other screens
     * read and change.
     */
    val playerModel: PlayerModel by activityViewModels()

    lateinit var binding: FragmentClothingBrandBinding
    lateinit var bnv: View

    /**
     * Set in onViewCreated or init; any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var brand: BusinessClothingBrand
    /**
     * Index into playerModel.ownedBusinesses, read back from the arguments in onCreate.
     */
    var position: Int = 0

    /**
     * Indexed by stage number and by brand.nextStageTitle, so its order must match the stage
     * numbering in the string array.
     */
    var stagesTitle = ArrayList<String>()
    val stagesDescriptions = ArrayList<String>()

    companion object {

        private const val ARG_POSITION = "position"

        // The position goes into the arguments Bundle so onCreate can read it back when the
        // fragment is recreated.
        fun newInstance(position: Int, ): ClothingBrandFragment {
            val fragment = ClothingBrandFragment()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * The cast throws if the list is null or the entry is not a BusinessClothingBrand;
     * onViewCreated looks the brand up again from position anyway.
     */
    fun init(pPosition: Int) {
        position = pPosition
        brand = playerModel.ownedBusinesses.value?.get(position) as BusinessClothingBrand
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was built without arguments, e.g. not through
        // newInstance.
        position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClothingBrandBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the hosting activity has no bottom_navigation view.
        bnv = (activity?.findViewById<View>(R.id.bottom_navigation))!!
        bnv.visibility = View.GONE

        // If the lookup fails (null list, index out of range, wrong type), the view stays blank,
        // with no listeners or observers.
        try {
            brand = playerModel.ownedBusinesses.value?.get(position) as BusinessClothingBrand
        } catch (e: Exception) {
            return
        }
        // initArrays must run before updateProgressBarValues and addObservers, because both index
        // into stagesTitle.
        initArrays()
        initStaticView()
        setButtonListeners()
        updateProgressBarValues()

        with (binding) {
            verticalProgress.setColor("#AD5389")
            verticalProgress.numberOfStages = stagesTitle.size - 1
            verticalProgress.setCurrentProgress(brand.stage.value!!, brand.isUpdating.value!!)
            verticalProgress.invalidate()
        }

        addObservers()

        binding.btnBoost.text = Strings.get(R.string.speed_up_times_template, brand.boostFactor)

        RatingRequestDialog().showRatingRequestDialog(requireContext(),
            playerModel.ratingRequestMode, playerModel.sessionStartTimeStamp)
    }

    override fun onDetach() {
        super.onDetach()

        // bnv is only set if onViewCreated got that far, so the check avoids an uninitialized
        // access.
        if (this::bnv.isInitialized) {
            bnv.visibility = View.VISIBLE
        }
    }

    private fun addObservers() {
        // LiveData sends an already set value as soon as it is observed, so this also fills the
        // next-stage texts when the view is first shown.
        brand.stage.observe(viewLifecycleOwner) {
            with (binding) {
                tvNextStageTitle.text = stagesTitle[brand.nextStageTitle]
                tvUpdatingStageTitle.text = stagesTitle[brand.nextStageTitle]
                tvNextStageDesc.text = stagesDescriptions[brand.nextStageDesc]
                tvReqInv.text = Strings.get(R.string.integer_money, brand.nextStageInvestments.toLong())
            }

            updateProgressBarValues()

            binding.verticalProgress.setCurrentProgress(brand.stage.value!!, brand.isUpdating.value!!)
            binding.verticalProgress.invalidate()
        }
        brand.profit.observe(viewLifecycleOwner) {
            binding.tvProfit.text = Strings.get(R.string.money, it)
            setAppropriateSummaryProfitFontSize(it)
        }
        brand.timeLeft.observe(viewLifecycleOwner) {
            // timeLeft is in milliseconds: 3,725,400 gives 1 hour, 62 mod 60 = 2 minutes, 3725 mod
            // 3600 mod 60 = 5 seconds, plus 1 = 6, so the last part-second shows as 1 rather than
            // 0.
            val hours = it.floorDiv(1000 * 60 * 60)
            val minutes = it.floorDiv(1000 * 60).mod(60)
            val seconds = it.floorDiv(1000).mod(3600).mod(60) + 1
            binding.tvTimeLeft.text = Strings.get(R.string.remain_time, hours, minutes, seconds)

            // The fraction treats nextStageUpdateTime as minutes: with 5 minutes in all and
            // 150,000 ms left, 150000 / 300000 = 0.5.
            binding.verticalProgress.setCurrentProgress(brand.stage.value!!, brand.isUpdating.value!!, it / (1000.0 * 60.0 * brand.nextStageUpdateTime))
            binding.verticalProgress.invalidate()
        }
        playerModel.balance.observe(viewLifecycleOwner) {
            // Enabled only when the balance is strictly above the cost; the click handler checks
            // the balance again with >=.
            binding.btnInvest.isEnabled = it > brand.nextStageInvestments
        }
        brand.isBoosted.observe(viewLifecycleOwner) {
            binding.btnBoost.isEnabled = !it
        }
        // The button needs both no active boost and a ready ad; the isBoosted observer above sets
        // it from the boost flag alone, so whichever observer fires last decides.
        playerModel.isRewardedUnityReady.observe(viewLifecycleOwner) {
            binding.btnBoost.isEnabled = !brand.isBoosted.value!! && it
        }
        // Exactly one panel is visible: the updating panel during a raise, the invest panel below
        // maxStage, and the final panel at maxStage.
        brand.isUpdating.observe(viewLifecycleOwner) {
            if (it) {
                with(binding) {
                    finalWrapper.visibility = View.GONE
                    investWrapper.visibility = View.GONE
                    updatingWrapper.visibility = View.VISIBLE
                }
            } else {
                if (brand.stage.value!! < brand.maxStage) {
                    with(binding) {
                        finalWrapper.visibility = View.GONE
                        investWrapper.visibility = View.VISIBLE
                        updatingWrapper.visibility = View.GONE
                    }
                } else {
                    with(binding) {
                        finalWrapper.visibility = View.VISIBLE
                        investWrapper.visibility = View.GONE
                        updatingWrapper.visibility = View.GONE
                    }
                }
            }
            binding.verticalProgress.setCurrentProgress(brand.stage.value!!, brand.isUpdating.value!!, brand.timeLeft.value!! / (60.0 * 1000.0 * brand.nextStageUpdateTime))
        }
    }

    /**
     * The lists are fields that outlive the view, so they are cleared first to avoid doubled
     * entries when the view is created again.
     */
    private fun initArrays() {
        stagesTitle.clear()
        stagesDescriptions.clear()
        stagesTitle.addAll(resources.getStringArray(R.array.clothing_brand_titles))
        stagesDescriptions.addAll(resources.getStringArray(R.array.clothing_brand_descriptions))
    }

    private fun initStaticView() {
        binding.tvTitle.text = brand.title
        binding.tvFinalTitle.text = Strings.get(R.string.clothing_brand_final_title, brand.title)
        binding.tvFinalDesc.text = Strings.get(R.string.clothing_brand_final_desc, brand.title)
    }

    /**
     * The font shrinks as profit grows. Each range includes both ends, so a profit equal to a
     * breakpoint takes the earlier, larger size; negative or very large profit falls to 16sp.
     */
    private fun setAppropriateSummaryProfitFontSize(profit: Double) {
        with (binding) {
            when (profit) {
                in 0.0..BusinessConstants.PROFIT_CARD_BREAKPOINT_1 -> {
                    tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36F)
                }
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_1..BusinessConstants.PROFIT_CARD_BREAKPOINT_2 -> {
                    tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32F)
                }
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_2..BusinessConstants.PROFIT_CARD_BREAKPOINT_3 -> {
                    tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28F)
                }
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_3..BusinessConstants.PROFIT_CARD_BREAKPOINT_4 -> {
                    tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
                }
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_4..BusinessConstants.PROFIT_CARD_BREAKPOINT_5 -> {
                    tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                }
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_5..BusinessConstants.PROFIT_CARD_BREAKPOINT_6 -> {
                    tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21F)
                }
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_6..BusinessConstants.PROFIT_CARD_BREAKPOINT_7 -> {
                    tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                }
                in BusinessConstants.PROFIT_CARD_BREAKPOINT_7..BusinessConstants.PROFIT_CARD_BREAKPOINT_8 -> {
                    tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F)
                }
                else -> {
                    tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                }
            }
        }
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // Does nothing if the back stack is empty.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        binding.btnSettings.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            // Settings opens for the same position and is added to the back stack, so Back returns
            // here.
            transaction.replace(R.id.fl_wrapper, BusinessSettingsFragment.newInstance(position))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }
        binding.btnBoost.setOnClickListener {
            if (!brand.isBoosted.value!!)
                // The request is skipped while a boost is already active.
                DisplayRewardedAd("BusBrandBoostStage")
        }
        binding.btnInvest.setOnClickListener {
            // The balance is deducted before the raise starts; setting value directly requires the
            // main thread, which click listeners run on.
            if (playerModel.balance.value!! >= brand.nextStageInvestments) {
                playerModel.balance.value = playerModel.balance.value!! - brand.nextStageInvestments
                brand.beginRaisingStage()
            }
        }
    }

    /**
     * Builds labels for stages 1 to maxStage-1, with the title for reached stages and "locked"
     * otherwise. With maxStage 5 and stage 2 this gives [title1, title2, locked, locked]. Only the
     * first four go to tvStage2..tvStage5, so at least four entries are needed.
     */
    private fun updateProgressBarValues() {
        val valueList = ArrayList<String>()
        for(i in 1 until brand.maxStage) {
            if (i <= brand.stage.value!!) {
                valueList.add(stagesTitle[i])
            } else {
                valueList.add(Strings.get(R.string.locked))
            }
        }
        with (binding) {
            tvStage2.text = valueList[0]
            tvStage3.text = valueList[1]
            tvStage4.text = valueList[2]
            tvStage5.text = valueList[3]
        }
        with(binding) {
            val textViewsList = arrayListOf(tvStage2, tvStage3, tvStage4, tvStage5)
            for (i in textViewsList) {
                TextViewCompat.setTextAppearance(i, R.style.vertical_progress_regular_text)
            }
            if (brand.stage.value!! < brand.maxStage) {
                // Highlights the view that holds the current stage's title: stage 2 gives index 1,
                // tvStage3. This expects stage to be at least 1.
                TextViewCompat.setTextAppearance(textViewsList[brand.stage.value!! - 1], R.style.vertical_progress_active_text)
            }
        }
    }

    /**
     * The load result is stored in the shared PlayerModel, with readiness posted through postValue
     * so the callback can update it from any thread.
     */
    fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(requireContext(), Strings.get(R.string.rewarded_ad_unit_id), adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("RewardedAd", adError.message)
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
     * The reward callback boosts the brand, and the next ad load starts at once whether or not an
     * ad was shown.
     */
    fun showAd() {
        if (playerModel.mRewardedAd != null) {
            playerModel.mRewardedAd?.show(requireActivity()) {
                Log.d("RewardedAd", "User earned the reward.")
                brand.boost()
            }
            // Preload the next ad after showing this one
            loadAd()
        } else {
            Log.d("RewardedAd", "The rewarded ad wasn't ready yet.")
            loadAd()
        }
    }

    /**
     * Base-class reward hook: completing the ad boosts this brand.
     */
    override fun rewardAction() {
        brand.boost()
    }
}
