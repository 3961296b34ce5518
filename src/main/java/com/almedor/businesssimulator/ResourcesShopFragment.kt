/*
 * Sells the building company its four resources, with one seek bar each. The seek bars, maxCounts
 * and prices are parallel lists in the order builders, concrete, metal, wood. Moving a bar updates
 * its count and the total cost; Buy debits the balance, passes the four counts to the company and
 * resets the bars. The company is the owned business at the screen's position, so the screen is
 * opened through newInstance.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.databinding.FragmentResourcesShopBinding

/** Buying builders, concrete, metal and wood for the building company at ResourcesCost's prices. */
class ResourcesShopFragment : Fragment() {
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentResourcesShopBinding
    lateinit var company: BusinessBuildingCompany
    val position get() = businessPosition

    companion object {
        /** The most of each bought at once: builders, concrete, metal, wood. */
        val maxCounts = listOf(100, 20000, 2000, 1000)
        /**
         * Must keep the seekBars order, because summary pairs them by index.
         */
        val prices = listOf(ResourcesCost.BUILDER, ResourcesCost.CONCRETE, ResourcesCost.METAL, ResourcesCost.WOOD)

        fun newInstance(position: Int) = ResourcesShopFragment().forPosition(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResourcesShopBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Built from the binding on each call, so it works only while the view exists.
     */
    private val seekBars get() = listOf(binding.sbBuilders, binding.sbConcrete, binding.sbMetal, binding.sbWood)

    /**
     * Example: 10 builders and 500 concrete give 10 × BUILDER + 500 × CONCRETE.
     */
    private fun summary() = seekBars.indices.sumOf { seekBars[it].progress * prices[it] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the business at the position is not a building company, the views are left without
        // listeners, so buy can never run with company unset.
        company = ownedBusiness(playerModel) ?: return
        val counts = listOf(binding.tvBuilders, binding.tvConcrete, binding.tvMetal, binding.tvWood)
        val maxima = listOf(binding.tvMaxBuilders, binding.tvMaxConcrete, binding.tvMaxMetal, binding.tvMaxWood)
        seekBars.forEachIndexed { i, sb ->
            sb.max = maxCounts[i]
            maxima[i].text = maxCounts[i].toString()
            counts[i].text = "0"
            sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    counts[i].text = progress.toString()
                    binding.tvSummary.text = Strings.get(R.string.money, summary())
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
        binding.tvSummary.text = Strings.get(R.string.money, 0.0)
        playerModel.balance.observe(viewLifecycleOwner) { binding.tvBalance.text = Strings.get(R.string.money, it) }
        goesBack(binding.btnBack)
        binding.btnBuy.setOnClickListener { buy() }
    }

    /** Refused without the money. */
    private fun buy() {
        val total = summary()
        // An empty order is refused; a balance exactly equal to the total is allowed.
        if (total <= 0 || playerModel.balance.value!! < total) return
        playerModel.balance.value = playerModel.balance.value!! - total
        company.addResources(binding.sbBuilders.progress, binding.sbConcrete.progress, binding.sbMetal.progress, binding.sbWood.progress)
        // Resetting each bar fires onProgressChanged, which brings the counts and the total back
        // to 0.
        seekBars.forEach { it.progress = 0 }
    }
}
