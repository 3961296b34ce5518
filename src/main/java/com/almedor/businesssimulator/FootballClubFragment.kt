/*
 * Shows the management screen for one football club that the player owns, found by its index in
 * the shared PlayerModel's ownedBusinesses list. The screen hides the activity's bottom navigation
 * while it is attached and shows it again when the fragment detaches. Once the club is resolved,
 * LiveData observers on the club keep the profit, rating, current match, last match and transfer
 * cards up to date. The buttons open sub-screens for the same index, and two of them run a
 * rewarded ad. The sender field records which button started the ad, so rewardAction can skip
 * either the match or the transfer.
 */
package com.almedor.businesssimulator

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.murgupluoglu.flagkit.FlagKit
import com.almedor.businesssimulator.databinding.FragmentFootballClubBinding

/**
 * Each sub-screen it opens receives the same position, so every one of them works on the same
 * owned business.
 */
class FootballClubFragment : FragmentWithUnityAd() {
    /**
     * Assigned in onCreateView, so it is only valid from then on and is read by every observer and
     * listener.
     */
    lateinit var binding: FragmentFootballClubBinding
    /**
     * Holds the activity's bottom navigation view so that onDetach can make it visible again.
     */
    lateinit var bnv: View
    /**
     * Resolved in onViewCreated by casting the ownedBusinesses entry at position; it stays
     * uninitialized if that lookup fails.
     */
    lateinit var footballClub: BusinessFootballClub
    /**
     * Index into playerModel.ownedBusinesses, read back from the fragment arguments in onCreate.
     */
    var position: Int = 0
    /**
     * Created again for each view in onCreateView; initTransferPlayer uses it to look up the
     * transfer candidate.
     */
    lateinit var dataBaseHelper: DataBaseHelper
    /**
     * Scoped to the activity, so this fragment and the sub-screens it opens share one PlayerModel.
     */
    val playerModel: PlayerModel by activityViewModels()
    // 0: speed up match, 1: speed up transfer
    var sender = -1

    companion object {
        private const val ARG_POSITION = "position"

        /**
         * Stores the position in the arguments Bundle so that it survives when the system
         * recreates the fragment; onCreate reads it back.
         */
        fun newInstance(position: Int) =
            FootballClubFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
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
    ): View? {
        dataBaseHelper = DataBaseHelper(requireContext())
        binding = FragmentFootballClubBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the activity has no view with the bottom_navigation id.
        bnv = activity?.findViewById<View>(R.id.bottom_navigation)!!
        bnv.visibility = View.GONE
        // If ownedBusinesses is null, the index is out of range or the entry is not a
        // BusinessFootballClub, the method returns early, and no observers, listeners or views are
        // set up.
        try{
            footballClub = playerModel.ownedBusinesses.value!![position] as BusinessFootballClub
        } catch (e: Exception){
            return
        }
        // These calls run in order after footballClub is assigned, because every one of them reads
        // it.
        addUnityAdObservers()
        addObservers()
        initStaticViews()
        setButtonListeners()
        initTransferPlayer()
        val ratingRequestDialog = RatingRequestDialog()
        ratingRequestDialog.showRatingRequestDialog(requireContext(), playerModel.ratingRequestMode, playerModel.sessionStartTimeStamp)
    }

    /**
     * The check is needed because onViewCreated may never have run, or may have failed before bnv
     * was assigned.
     */
    override fun onDetach() {
        super.onDetach()
        if(::bnv.isInitialized) {
            bnv.visibility = View.VISIBLE
        }
    }

    /**
     * Changes only position and the footballClub field; observers already registered stay attached
     * to the previous club.
     */
    fun init(pPosition: Int) {
        position = pPosition
        footballClub = playerModel.ownedBusinesses.value?.get(position) as BusinessFootballClub
    }

    fun addUnityAdObservers() {
        // Both speed-up buttons can be pressed only while isRewardedUnityReady holds true.
        playerModel.isRewardedUnityReady.observe(viewLifecycleOwner){
            binding.btnSpeedUpMatch.isEnabled = it
            binding.btnSpeedUpTransfer.isEnabled = it
        }
    }

    /**
     * Reads sender to decide the action: 0 skips the match, 1 skips the transfer, and the initial
     * -1 or any other value does nothing.
     */
    override fun rewardAction() {
        when (sender){
            0 -> {
                footballClub.skipMatch()
            }
            1 -> {
                footballClub.skipTransfer()
            }
        }
    }

    fun addObservers() {
        footballClub.profit.observe(viewLifecycleOwner) {
            // Every profit update also resizes the text through
            // setAppropriateSummaryProfitFontSize.
            binding.tvProfit.text = Strings.get(R.string.money, it)
            setAppropriateSummaryProfitFontSize(it)
        }

        footballClub.rating.observe(viewLifecycleOwner) {
            binding.tvRating.text = it.toString()
        }
        
        // The current-match card and the championships button are never visible together;
        // initLastMatchCard then refreshes the last-match card.
        footballClub.isChampionshipActive.observe(viewLifecycleOwner) {
            if(it){
                binding.currentMatchWrapper.visibility = View.VISIBLE
                binding.btnChampions.visibility = View.GONE
            } else {
                binding.currentMatchWrapper.visibility = View.GONE
                binding.btnChampions.visibility = View.VISIBLE
            }
            initLastMatchCard()
        }

        footballClub.isTransferActive.observe(viewLifecycleOwner) {
            if(it){
                // Reloads the candidate player each time a transfer becomes active, and ignores
                // any exception this throws.
                try{ initTransferPlayer() } catch (_: Exception){}
                binding.transferActiveWrapper.visibility = View.VISIBLE
                binding.btnTransferOffers.visibility = View.GONE
            } else {
                binding.transferActiveWrapper.visibility = View.GONE
                binding.btnTransferOffers.visibility = View.VISIBLE
            }
        }

        // hours, minutes, seconds (rounded up) left from milliseconds
        footballClub.transferTimeLeft.observe(viewLifecycleOwner) {
            // Example: 3,725,400 ms gives 1 hour, 62 mod 60 = 2 minutes, 3725 mod 3600 mod 60 = 5
            // seconds, plus 1 = 6.
            binding.tvTransferTimeLeft.text = Strings.get(R.string.remain_time, it.floorDiv(3600000L), it.floorDiv(60000L).mod(60), it.floorDiv(1000L).mod(3600).mod(60) + 1)
        }

        playerModel.isRewardedAdReady.observe(viewLifecycleOwner){
        }

        footballClub.nextMatchNotifier.observe(viewLifecycleOwner) {
            // Fills the current-match card only while a championship is active, and treats entry 0
            // of enemiesId and of stages as the upcoming match.
            if(footballClub.isChampionshipActive.value!!){
                val team = footballClub.teams[footballClub.enemiesId[0]]

                with(binding){
                    tvEnemyTitle.text = team.title
                    tvEnemyRating.text = Strings.get(R.string.rating_value, team.rating)
                    tvMyClubTitle.text = footballClub.title
                    tvMyClubRating.text = Strings.get(R.string.rating_value, footballClub.rating.value!!)

                    // The enemy icon is tinted with the StockParams.colors entry for the uppercase
                    // first letter of the team title, and that letter is shown on the icon.
                    val color = Color.parseColor(StockParams.colors[team.title[0].toString().uppercase()])
                    enemyIconBg.background.setTint(color)
                    enemyIconText.text = team.title[0].toString()
                }

                // A championshipType or stage value outside 0–3 or 0–4 matches no branch, so the
                // label keeps its previous text.
                when(footballClub.championshipType){
                    0 -> binding.tvChampionshipTitle.text = Strings.get(R.string.local_league)
                    1 -> binding.tvChampionshipTitle.text = Strings.get(R.string.minor_league)
                    2 -> binding.tvChampionshipTitle.text = Strings.get(R.string.major_league)
                    3 -> binding.tvChampionshipTitle.text = Strings.get(R.string.super_league)
                }
                when(footballClub.stages[0]){
                    0 -> binding.tvMatchStage.text = Strings.get(R.string.group_stage)
                    1 -> binding.tvMatchStage.text = Strings.get(R.string.quarterfinal)
                    2 -> binding.tvMatchStage.text = Strings.get(R.string.semifinal)
                    3 -> binding.tvMatchStage.text = Strings.get(R.string.final_stage)
                    4 -> binding.tvMatchStage.text = Strings.get(R.string.match_for_3_place)
                }
            }
            // Runs whether or not a championship is active, so the last-match card stays current
            // after each match.
            initLastMatchCard()
        }

        // minutes and seconds left from milliseconds
        footballClub.matchTimeLeft.observe(viewLifecycleOwner) {
            // Example: 125,000 ms gives 125,000 / 60,000 = 2 minutes and 125 mod 3600 mod 60 = 5
            // seconds; any whole hours are dropped by mod 60.
            binding.matchTimeLeft.text = Strings.get(R.string.min_sec, it.floorDiv(60000L).mod(60), it.floorDiv(1000L).mod(3600).mod(60))
        }
    }

    private fun setAppropriateSummaryProfitFontSize(
        profit: Double
    ){
        // The branches are tested in order and each range includes both ends, so a profit exactly
        // on a breakpoint takes the larger font of the lower range. Negative profits and profits
        // above breakpoint 8 fall to the 16sp branch.
        when (profit){
            in 0.0..BusinessConstants.PROFIT_CARD_BREAKPOINT_1 -> {
                binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
            }
            in BusinessConstants.PROFIT_CARD_BREAKPOINT_1..BusinessConstants.PROFIT_CARD_BREAKPOINT_2 -> {
                binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            }
            in BusinessConstants.PROFIT_CARD_BREAKPOINT_2..BusinessConstants.PROFIT_CARD_BREAKPOINT_3 -> {
                binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            }
            in BusinessConstants.PROFIT_CARD_BREAKPOINT_3..BusinessConstants.PROFIT_CARD_BREAKPOINT_4 -> {
                binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            }
            in BusinessConstants.PROFIT_CARD_BREAKPOINT_4..BusinessConstants.PROFIT_CARD_BREAKPOINT_5 -> {
                binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            }
            in BusinessConstants.PROFIT_CARD_BREAKPOINT_5..BusinessConstants.PROFIT_CARD_BREAKPOINT_6 -> {
                binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
            }
            in BusinessConstants.PROFIT_CARD_BREAKPOINT_6..BusinessConstants.PROFIT_CARD_BREAKPOINT_7 -> {
                binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            }
            in BusinessConstants.PROFIT_CARD_BREAKPOINT_7..BusinessConstants.PROFIT_CARD_BREAKPOINT_8 -> {
                binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
            }
            else -> {
                binding.tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
        }
    }

    fun initLastMatchCard(){
        // If the history is empty, the card is hidden; otherwise it shows only the last entry of
        // matchHistory.
        if(footballClub.matchHistory.size > 0){
            binding.lastMatchCard.visibility = View.VISIBLE

            val team = footballClub.teams[footballClub.matchHistory.last().enemyId]

            with(binding){
                tvLastMatchEnemyTitle.text = team.title
                tvLastMatchEnemyRating.text = Strings.get(R.string.rating_value, team.rating)
                tvLastMatchMyClubTitle.text = footballClub.title
                // Shows the club's rating as stored with that match, not its current rating.
                tvLastMatchMyClubRating.text = Strings.get(R.string.rating_value, footballClub.matchHistory.last().myClubRating)

                val color = Color.parseColor(StockParams.colors[team.title[0].toString().uppercase()])
                lastMatchEnemyIconBg.background.setTint(color)
                lastMatchEnemyIconText.text = team.title[0].toString()
            }

            when(footballClub.matchHistory.last().champId){
                0 -> binding.tvLastMatchChampionshipTitle.text = Strings.get(R.string.local_league)
                1 -> binding.tvLastMatchChampionshipTitle.text = Strings.get(R.string.minor_league)
                2 -> binding.tvLastMatchChampionshipTitle.text = Strings.get(R.string.major_league)
                3 -> binding.tvLastMatchChampionshipTitle.text = Strings.get(R.string.super_league)
            }
            when(footballClub.matchHistory.last().stageId){
                0 -> binding.tvLastMatchMatchStage.text = Strings.get(R.string.group_stage)
                1 -> binding.tvLastMatchMatchStage.text = Strings.get(R.string.quarterfinal)
                2 -> binding.tvLastMatchMatchStage.text = Strings.get(R.string.semifinal)
                3 -> binding.tvLastMatchMatchStage.text = Strings.get(R.string.final_stage)
                4 -> binding.tvLastMatchMatchStage.text = Strings.get(R.string.match_for_3_place)
            }
            // resultId 1 is shown as a victory, and any other value is shown as a loss.
            if(footballClub.matchHistory.last().resultId == 1){
                binding.tvLastMatchResult.setBackgroundColor(Color.parseColor("#009D54"))
                binding.tvLastMatchResult.text = Strings.get(R.string.victory)
            } else {
                binding.tvLastMatchResult.setBackgroundColor(Color.parseColor("#C31432"))
                binding.tvLastMatchResult.text = Strings.get(R.string.loss)
            }
        } else {
            binding.lastMatchCard.visibility = View.GONE
        }
    }

    fun initStaticViews(){
        binding.tvTitle.text = footballClub.title
    }

    fun initTransferPlayer(){
        // If the database returns no player for transferPlayerId, the transfer views keep whatever
        // they last showed.
        val player = dataBaseHelper.getFootballPlayerById(footballClub.transferPlayerId)
        if(player != null){
            binding.tvTransferPlayerName.text = player.name
            binding.tvTransferPrice.text = Strings.get(R.string.integer_money, player.transferPrice.toLong())
            binding.tvTransferRating.text = player.rating.toString()
            // If no flag can be found for the countryCode, the exception is swallowed and the flag
            // image stays as it was.
            try{
                binding.imTransferFlag.setImageResource(FlagKit.getResId(requireContext(), player.countryCode))
            } catch (_: Exception){}
        }
    }

    fun setButtonListeners(){
        binding.btnBack.setOnClickListener {
            // Pops only when the back stack has an entry, so with an empty stack the button does
            // nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0){
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        binding.btnSettings.setOnClickListener {
            // Each navigation button replaces the fl_wrapper content and adds the change to the
            // back stack, so pressing back returns here. commitAllowingStateLoss lets the commit
            // go through even after the activity state has been saved.
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out
            )
            transaction.replace(R.id.fl_wrapper, BusinessSettingsFragment.newInstance(position))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }
        binding.btnTransferOffers.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out
            )
            transaction.replace(R.id.fl_wrapper, FootballTransfersFragment.newInstance(position))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }
        binding.btnPlayers.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out
            )
            transaction.replace(R.id.fl_wrapper, OwnedFootballPlayersFragment.newInstance(position))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }
        binding.btnSpeedUpTransfer.setOnClickListener {
            // sender must be set before DisplayRewardedAd runs, because rewardAction reads it to
            // choose between the transfer skip and the match skip.
            sender = 1
            DisplayRewardedAd("BusFCBoostTransfer")
        }
        binding.btnSpeedUpMatch.setOnClickListener {
            sender = 0
            DisplayRewardedAd("BusFCSpeedUpMatch")
        }
        binding.btnAdContracts.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out
            )
            transaction.replace(R.id.fl_wrapper, FootballAdsFragment.newInstance(position))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }
        binding.btnChampions.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out
            )
            transaction.replace(R.id.fl_wrapper, FbChampionshipsFragment.newInstance(position))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }
        binding.btnMatchHistory.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out
            )
            transaction.replace(R.id.fl_wrapper, FbMatchHistoryFragment.newInstance(position))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }
        binding.btnTrophies.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out
            )
            transaction.replace(R.id.fl_wrapper, FootballTrophiesFragment.newInstance(position))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Shows the AdMob ad stored in playerModel and calls skipTransfer when the reward is earned.
     * In both branches it then requests a new ad, because a RewardedAd that has been shown cannot
     * be shown again.
     */
    fun showAdForSkipTransfer(){
        if (playerModel.mRewardedAd != null) {
            playerModel.mRewardedAd?.let { ad ->
                ad.show(requireActivity()) { rewardItem ->
                    Log.d("RewardedAd", "User earned the reward.")
                    footballClub.skipTransfer()
                }
            }
            loadAd()
        } else {
            Log.d("RewardedAd", "The rewarded ad wasn't ready yet.")
            loadAd()
        }
    }

    fun loadAd() {
        val adRequest = AdRequest.Builder().build()

        // postValue is used because it can be called from any thread. On failure the stored ad is
        // cleared, so showAdForSkipTransfer takes the not-ready branch.
        RewardedAd.load(requireContext(), Strings.get(R.string.rewarded_ad_unit_id), adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("RewardedAd", adError.message)
                playerModel.mRewardedAd = null
                playerModel.isRewardedAdReady.postValue(false)
            }

            override fun onAdLoaded(ad: RewardedAd) {
                Log.d("RewardedAd", "Add was loaded.")
                playerModel.mRewardedAd = ad
                playerModel.isRewardedAdReady.postValue(true)
            }
        })
    }
}
