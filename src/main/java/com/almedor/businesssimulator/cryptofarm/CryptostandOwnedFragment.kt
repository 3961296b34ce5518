/*
 * Shows one of the farm's stands. While it is launching, the page shows the time left; once it is
 * working, it shows hash rate, coins per hour, energy use and cost, and slot use. The isWorking
 * observer swaps these two panels and refreshes the figures. The three mode buttons change the
 * coin the stand mines, make the farm recompute its totals, then redraw. The card list opens
 * GpuListFragment for this stand.
 */
package com.almedor.businesssimulator.cryptofarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.Utils
import com.almedor.businesssimulator.databinding.FragmentCryptostandOwnedBinding
import com.almedor.businesssimulator.openScreen

/** One of the farm's stands: its launch, the coin it mines and its cards. */
class CryptostandOwnedFragment(val stand: Cryptostand, val cryptofarm: BusinessCryptofarm) : Fragment() {
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentCryptostandOwnedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCryptostandOwnedBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(binding.imageView).load(stand.imageId).into(binding.imageView)
        binding.tvTitle.text = stand.title
        // LiveData delivers its current value on observe, if one is set, so the panels and figures
        // are ready when the view appears.
        stand.isWorking.observe(viewLifecycleOwner) { working ->
            binding.timeLeftWrapper.visibility = if (working) View.GONE else View.VISIBLE
            binding.mineParamsWrapper.visibility = if (working) View.VISIBLE else View.GONE
            updateFigures()
        }
        stand.launchTimeLeft.observe(viewLifecycleOwner) {
            // One is added to the minutes to round them up: 59 999 ms left shows 0 hours and 1
            // minute.
            binding.tvTimeLeft.text = Strings.get(R.string.building_time, it.floorDiv(3600000L), it.floorDiv(60000L).mod(60) + 1)
        }
        binding.btnBack.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        binding.btnModeBtc.setOnClickListener { switchMode(CryptofarmParams.BTC_MODE) }
        binding.btnModeEth.setOnClickListener { switchMode(CryptofarmParams.ETH_MODE) }
        binding.btnModeRvn.setOnClickListener { switchMode(CryptofarmParams.RVN_MODE) }
        // Mode 2: the stand's cards
        binding.btnGpuList.setOnClickListener { openScreen(GpuListFragment(cryptofarm, 2, stand)) }
    }

    /**
     * The mode changes before updateProfit so that the farm's totals count the new coin; the
     * figures are redrawn after, from the stand's updated numbers.
     */
    private fun switchMode(mode: Int) {
        stand.updateMode(mode)
        cryptofarm.updateProfit(playerModel.cryptocurrencies)
        updateFigures()
    }

    private fun updateFigures() {
        // The button of the current mode is disabled; with mode -1 all three stay enabled.
        binding.btnModeBtc.isEnabled = stand.mode != CryptofarmParams.BTC_MODE
        binding.btnModeEth.isEnabled = stand.mode != CryptofarmParams.ETH_MODE
        binding.btnModeRvn.isEnabled = stand.mode != CryptofarmParams.RVN_MODE
        binding.tvHashRate.text = Utils.hashPowerToText(stand.hashPower)
        binding.tvCoinsPerHour.text = Strings.get(R.string.string_per_hour_template,
            Utils.cryptoCountToString(stand.coinsPerHour, stand.getMinedCryptoShortName()))
        binding.tvEnergyConsumption.text = Strings.get(R.string.kwh_template, stand.energyConsumptionKwh)
        // Hourly cost is kWh times KWH_COST, the same rate the farm subtracts in its profit.
        binding.tvEnergyConsumptionCost.text = Strings.get(R.string.money_per_hour, stand.energyConsumptionKwh * CryptofarmParams.KWH_COST)
        binding.tvUsedSlots.text = Strings.get(R.string.out_of_slashed_template, stand.slotUsage, stand.slotsNumber)
    }
}
