/*
 * Shows one football advertising offer for an owned football club and lets the player sign it. A
 * caller builds the fragment with newInstance, which packs the club's index and the offer into
 * arguments. onCreate unpacks them, and onViewCreated resolves the club from the shared
 * PlayerModel, derives the total budget and wires the buttons. A rewarded-ad reward reaches
 * extendContract through rewardAction and multiplies duration and budget once. The conclude button
 * then stores a copy of the offer with the current duration, attaches it to the club and pops
 * back.
 */
package com.almedor.businesssimulator

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.appodeal.ads.Appodeal
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.almedor.businesssimulator.databinding.FragmentFootballAdContractConcludeBinding

class FootballAdContractConcludeFragment : FragmentWithUnityAd() {

    lateinit var binding: FragmentFootballAdContractConcludeBinding
    val playerModel: PlayerModel by activityViewModels()
    lateinit var fc: BusinessFootballClub
    lateinit var contract: FootballAdContract
    /**
     * Total payout shown to the player: payment times duration, quadrupled after an extension.
     */
    var budget : Long = 0
    var duration = 0
    var position = 0
    /**
     * Guards extendContract so the ×4 happens at most once and keeps the extend button hidden
     * afterwards.
     */
    var isExtended = false

    companion object {
        private const val ARG_CONTRACT = "contract"
        private const val ARG_POSITION = "position"

        fun newInstance(position: Int, contract: FootballAdContract) : FootballAdContractConcludeFragment {
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            args.putParcelable(ARG_CONTRACT, contract)
            return FootballAdContractConcludeFragment().apply { arguments = args }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Index used in onViewCreated to look up the club in playerModel.ownedBusinesses.
        position = requireArguments().getInt(ARG_POSITION)
        if (arguments != null) {
            contract = requireArguments().getParcelable(ARG_CONTRACT)!!
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFootballAdContractConcludeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Any failure here returns early, such as a null list, an index out of range or a
            // business that is not a football club, and leaves the views unfilled with no
            // listeners set.
            fc = playerModel.ownedBusinesses.value!![position] as BusinessFootballClub
        }catch (e:Exception) { return }

        duration = contract.duration
        // Example: payment 500 with duration 10 gives a budget of 5000.
        budget = (contract.payment * contract.duration).toLong()

        initStaticViews()
        setButtonListeners()

        // Signing is allowed only while the club holds fewer than 3 contracts and its rating
        // reaches the offer's minimum, e.g. rating 4 against minLevel 5 disables it.
        binding.btnConclude.isEnabled = fc.contracts.size < 3 && fc.rating.value!! >= contract.minLevel

        // The extend button shows only while a rewarded ad is ready and this offer has not been
        // extended yet.
        playerModel.isRewardedUnityReady().observe(viewLifecycleOwner) {
            if (it && !isExtended) binding.btnExtend.visibility = View.VISIBLE
            else binding.btnExtend.visibility = View.GONE
        }

    }

    /**
     * Override hook from FragmentWithUnityAd that applies the one-time extension.
     */
    override fun rewardAction() {
        extendContract()
    }

    fun initStaticViews() {
        val colors = StockParams.colors
        binding.companyBgIcon1.background.setTint(
            Color.parseColor(
                colors[contract.name[0].toString().uppercase()]
            )
        )

        binding.tvCompanyIcon1.text = contract.name[0].toString()
        binding.tvPayment.text = Strings.get(R.string.integer_money, contract.payment.toLong())
        binding.tvRating.text = Strings.get(R.string.number_plus, contract.minLevel)
        binding.tvDuration.text = Strings.get(R.string.hours_number, contract.duration)
        binding.tvTitle.text = contract.name

        binding.tvBudget.text = Strings.get(R.string.integer_money, budget)
    }

    fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0){
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        binding.btnConclude.setOnClickListener {
            if (fc.contracts.size <= 3) {
                // The new contract takes the possibly extended duration but the offer's unchanged
                // payment, so an extension multiplies total earnings, not the rate.
                val busAdContract = FootballAdContract(contract.name, contract.minLevel, duration, contract.payment, playerModel.dataBaseHelper)
                // The database row is written first so the returned id is on the contract before
                // it starts work and joins the club's list.
                busAdContract.id = playerModel.dataBaseHelper.addNewFootballAdContract(busAdContract, fc.id)
                busAdContract.startWork(fc)
                fc.contracts.add(busAdContract)
                // Profit is recomputed after the list changes so the new contract counts toward
                // it.
                fc.updateProfit()

                Appodeal.logEvent("football_ad_contract_concluded", null)

                // Two pops remove both this screen and the entry beneath it.
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0){
                    requireActivity().supportFragmentManager.popBackStack()
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }

        binding.btnExtend.setOnClickListener {
            DisplayRewardedAd("BusFCExtendContract")
        }

    }

    fun extendContract(){
        if (!isExtended) {
            // Example: duration 10 and budget 5000 become 40 and 20000.
            budget *= 4
            duration *= 4

            // Hidden here as well as in the observer, because the observer keeps it gone only once
            // isExtended is true.
            binding.btnExtend.visibility = View.GONE
            isExtended = true
            binding.tvDuration.text = Strings.get(R.string.hours_number, duration)
            binding.tvBudget.text = Strings.get(R.string.integer_money, budget)
        }
    }

    /**
     * Publishes the load result on PlayerModel: the ad and a true ready flag, or null and false on
     * failure. postValue lets the callback update the flag from any thread.
     */
    fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(requireContext(), Strings.get(R.string.rewarded_ad_unit_id), adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                Log.d("RewardedAd", p0.message)
                playerModel.mRewardedAd = null
                playerModel.isRewardedAdReady().postValue(false)
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                Log.d("RewardedAd", "Add was loaded.")
                playerModel.mRewardedAd = rewardedAd
                playerModel.isRewardedAdReady().postValue(true)
            }
        })
    }

    /**
     * Shows the cached ad if one is loaded and extends the contract when the user earns the
     * reward. In both branches it starts loading the next ad.
     */
    fun showAdForExtend() {
        if (playerModel.mRewardedAd != null) {
            playerModel.mRewardedAd?.show(requireActivity()) {
                Log.d("RewardedAd", "User earned the reward.")
                extendContract()
            }
            // Preload the next ad right after showing this one
            loadAd()
        } else {
            Log.d("RewardedAd", "The rewarded ad wasn't ready yet.")
            loadAd()
        }
    }

}
