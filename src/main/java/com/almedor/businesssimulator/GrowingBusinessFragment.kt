/*
 * Builds the shared level-up screen. onViewCreated hides the bottom navigation, finds the business
 * at businessPosition, wires the buttons and observes the business's LiveData, and onDetach shows
 * the navigation again. Subclasses supply views from their own bindings, plus showStage, which the
 * stage observer calls. The rewarded video's reward reaches the business through rewardAction.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels

/**
 * What the own screens of the shop, the factory and the bank share: back and settings, the
 * business's picture, title and profit, and its level-up (its cost, its timer and skipping it with
 * a rewarded video), until the last stage's card, which leads to opening another business.
 */
abstract class GrowingBusinessFragment : FragmentWithUnityAd() {
    val playerModel: PlayerModel by activityViewModels()
    lateinit var business: GrowingBusiness
    var position = 0
    /**
     * Kept so onDetach can show the bottom navigation again; the isInitialized check there covers
     * a fragment detached before onViewCreated ran.
     */
    private lateinit var bnv: View

    /** The views of the level-up, which the shop's, factory's and bank's bindings each hold. */
    class Views(
        val btnBack: View, val btnSettings: View, val im: ImageView, val tvTitle: TextView, val tvProfit: TextView,
        val expansionCard: View, val tvToLevelUp: TextView, val btnLevelUp: Button, val btnSkipLevelUp: View,
        val tvTimeLeft: TextView, val achievedMaxStageCard: View, val openNewCard: View
    )

    abstract val views: Views

    /** The screen's own figures of the stage reached. */
    abstract fun showStage()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bnv = requireActivity().findViewById(R.id.bottom_navigation)
        bnv.visibility = View.GONE
        position = businessPosition
        business = playerModel.ownedBusinesses.value!![position] as GrowingBusiness
        with(views) {
            im.setImageResource(business.imageId)
            tvTitle.text = business.title
            goesBack(btnBack)
            btnSettings.setOnClickListener { openScreen(BusinessSettingsFragment.newInstance(position)) }
            btnLevelUp.setOnClickListener {
                val cost = business.levelUpCost
                // Paid here before beginLevelUp, and refused while an update runs, so a running
                // level-up cannot be paid for again from this button.
                if (playerModel.balance.value!! >= cost && !business.isUpdating.value!!) {
                    playerModel.balance.value = playerModel.balance.value!! - cost
                    business.beginLevelUp()
                }
            }
            btnSkipLevelUp.setOnClickListener { DisplayRewardedAd("BusLevelUpSkip") }
            openNewCard.setOnClickListener { openScreen(ChooseBusinessTypeFragment()) }
            business.profit.observe(viewLifecycleOwner) { tvProfit.text = Strings.get(R.string.money_per_hour, it) }
            // levelUpCost depends on the stage, so the stage observer below also refreshes this
            // enabled state.
            playerModel.balance.observe(viewLifecycleOwner) { btnLevelUp.isEnabled = it >= business.levelUpCost }
            business.timeLeft.observe(viewLifecycleOwner) {
                // E.g. 5,025,000 ms: 1 hour, 83 minutes mod 60 = 23, 5,025 seconds mod 60 = 45, so
                // 1, 23 and 45.
                tvTimeLeft.text = Strings.get(R.string.remain_time, it.floorDiv(3_600_000L), it.floorDiv(60_000L).mod(60), it.floorDiv(1000L).mod(60))
            }
            business.stage.observe(viewLifecycleOwner) {
                tvToLevelUp.text = Strings.get(R.string.money, business.levelUpCost)
                btnLevelUp.isEnabled = playerModel.balance.value!! >= business.levelUpCost
                showStage()
            }
            // finishLevelUp raises the stage before isUpdating turns false, so this observer sees
            // the new stage and can show the last stage's cards.
            business.isUpdating.observe(viewLifecycleOwner) { updating ->
                val last = business.stage.value!! >= business.maxStage
                expansionCard.visibility = if (!updating && !last) View.VISIBLE else View.GONE
                btnSkipLevelUp.visibility = if (updating) View.VISIBLE else View.GONE
                achievedMaxStageCard.visibility = if (last) View.VISIBLE else View.GONE
                // The card to open another business shows exactly when the last stage is reached.
                openNewCard.visibility = achievedMaxStageCard.visibility
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (this::bnv.isInitialized) bnv.visibility = View.VISIBLE
    }

    /** The rewarded video skips what is left of the level-up. */
    override fun rewardAction() = business.skipLevelUp()
}
