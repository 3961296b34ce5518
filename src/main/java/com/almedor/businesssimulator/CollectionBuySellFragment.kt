/*
 * Shows one collection item and lets the player buy it at full price or sell it back for part of
 * that price. The item comes in through the constructor. The activity-scoped PlayerModel supplies
 * the balance and the database helper. initViews picks the buy or sell wrapper from isOwned. Each
 * button handler then updates isOwned on the item, in the database and in the balance together
 * before popping back.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.appodeal.ads.Appodeal
import com.almedor.businesssimulator.databinding.FragmentCollectionBuySellBinding

class CollectionBuySellFragment(val item: CollectionItem) :
    FragmentWithUnityAd() {
    lateinit var binding:FragmentCollectionBuySellBinding
    val playerModel:PlayerModel by activityViewModels()
    /**
     * Share of the price returned on sale; an item priced 1000 sells for 860.
     */
    val sellCof = 0.86


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCollectionBuySellBinding.inflate(inflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setButtonListeners()
    }

    fun setButtonListeners() {
        binding.apply {
            btnBack.setOnClickListener {
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0)
                    requireActivity().supportFragmentManager.popBackStack()
            }

            btnBuy.setOnClickListener {
                // A purchase needs the item to be unowned and the balance to be at least the
                // price; otherwise the tap does nothing, and !! throws if the balance is null.
                if (item.isOwned == 0 && playerModel.balance.value!! >= item.price) {
                    item.isOwned = 1
                    playerModel.dataBaseHelper.updateCollectionItem(item.id, 1)
                    playerModel.balance.value = playerModel.balance.value!! - item.price
                    DisplayInterstitialAd(0.44, "CollectionItemBuy")
                    Appodeal.logEvent("collection_${item.type}_bought", null)
                    // The purchase has already been written to the database above, so this query
                    // reflects it; an empty result logs the all_bought event.
                    if(playerModel.dataBaseHelper.getCollectionItems(item.type, 0).isEmpty()){
                        Appodeal.logEvent("collection_${item.type}_all_bought", null)
                    }
                    requireActivity().supportFragmentManager.popBackStack()
                }

            }

            btnSell.setOnClickListener {
                if (item.isOwned == 1) {
                    item.isOwned = 0
                    playerModel.dataBaseHelper.updateCollectionItem(item.id, 0)
                    // The sale credits price*sellCof, so buying and then selling loses 14%: 1000
                    // in, 860 back.
                    playerModel.balance.value = playerModel.balance.value!! + item.price*sellCof
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }
    }

    fun initViews() {
        val sizeDp = 150
        val density = resources.displayMetrics.density
        // Converts dp to pixels with rounding; at density 2.0, 150*2+0.5 = 300.5 truncates to 300.
        val pixelSize = (sizeDp*density+0.5f).toInt()
        binding.apply {
            // Stamp items get a fixed 150dp-wide image and a visible spacer.
            if(item.type == "stamp") {
                imageView.layoutParams.width = pixelSize
                marginMaker.visibility = View.VISIBLE
            }
            tvTitle.text = item.title
            imageView.setImageResource(item.imageId)
            tvBuyPrice.text = Strings.get(R.string.integer_money, item.price.toLong())
            // The shown sell price is truncated, but the sale credits the unrounded amount:
            // 999*0.86 = 859.14 is shown as 859.
            tvSellPrice.text = Strings.get(R.string.integer_money, (item.price*sellCof).toLong())

            if(item.isOwned == 1) {
                buyWrapper.visibility = View.GONE
                sellWrapper.visibility = View.VISIBLE
                val dialog = RatingRequestDialog()
                // The rating request is offered only when an owned item is opened.
                dialog.showRatingRequestDialog(requireContext(), playerModel.ratingRequestMode, playerModel.sessionStartTimeStamp)
            }
            else {
                buyWrapper.visibility = View.VISIBLE
                sellWrapper.visibility = View.GONE
            }
        }
    }
}
