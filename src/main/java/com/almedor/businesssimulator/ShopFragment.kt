/*
 * Shows a shop's screen on GrowingBusinessFragment: it hands over its binding's shared widgets
 * through views, and showStage fills in the shop's stage, category and profit growth.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.almedor.businesssimulator.databinding.FragmentShopBinding

/** A shop's own screen: its stage and category, profit and level-up. */
class ShopFragment : GrowingBusinessFragment() {
    lateinit var binding: FragmentShopBinding
    /**
     * Rebuilt from the binding on each call, so it works only after onCreateView.
     */
    override val views get() =
        with(binding) {
            Views(btnBack, btnSettings, im, tvTitle, tvProfit, expansionCard, tvToLevelUp, btnLevelUp, btnSkipLevelUp,
                tvTimeLeft, achievedMaxStageCard, openNewCard)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopBinding.inflate(inflater)
        return binding.root
    }

    override fun showStage() {
        // The stage's LiveData must hold a value here.
        binding.tvStage.text = Strings.get(R.string.stage_of, business.stage.value!!, business.maxStage)
        binding.tvCategory.text = business.businessType
        binding.tvProfitGrow.text = Strings.get(R.string.plus_money_per_hour, business.profitGrow)
    }
}
