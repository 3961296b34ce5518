/*
 * Shows one GPU's details and offers actions on it: a null stand means the card sits in the
 * company warehouse, a non-null one means it is installed in that stand. onCreateView inflates the
 * binding, then onViewCreated wires the buttons and fills the fixed text. Selling or unplugging
 * changes the in-memory company and stand lists, writes the change through playerModel's database
 * helper and pops back to the previous screen. Installing opens a list fragment on top instead.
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
import com.almedor.businesssimulator.databinding.FragmentGpuInfoBinding
import kotlin.math.floor

class GpuInfoFragment(
    val gpu: Gpu,
    val cryptoCompany: BusinessCryptofarm,
    val stand: Cryptostand? = null): Fragment() {

    lateinit var binding: FragmentGpuInfoBinding
    val playerModel: PlayerModel by activityViewModels()

    private fun initStaticViews() {
        Glide.with(binding.imageView).load(gpu.imageId).into(binding.imageView)
        binding.tvTitle.text = gpu.title
        binding.tvBtcHashRate.text = Strings.get(R.string.mhs_template, gpu.btcHashpower.toInt())
        binding.tvEthHashRate.text = Strings.get(R.string.mhs_template, gpu.ethHashpower.toInt())
        binding.tvRvnHashRate.text = Strings.get(R.string.mhs_template, gpu.rvnHashpower.toInt())
        binding.tvEnergyConsumption.text = Strings.get(R.string.watt_template, gpu.energyConsumption)
        // Wear is floored to a whole percent, so 0.457 shows as 45.
        binding.tvWear.text = Strings.get(R.string.percent_int_template, floor(gpu.wear * 100).toInt())
        binding.tvSlotUsage.text = gpu.slotUsage.toString()
        binding.tvSellPrice.text = Utils.convertMoneyToText(gpu.currentPrice)

        // Only one of Unplug and Install is shown: an installed card can be unplugged, a warehouse
        // card can be installed.
        if(stand == null) {
            binding.btnUnplug.visibility = View.GONE
            binding.btnInstall.visibility = View.VISIBLE
        }
        else {
            binding.btnUnplug.visibility = View.VISIBLE
            binding.btnInstall.visibility = View.GONE
        }

    }


    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack() }

        binding.btnSell.setOnClickListener {
            // A warehouse card is only dropped from the warehouse; an installed one leaves its
            // stand, the stand's performance is refreshed and the company profit is recalculated
            // with the player's current cryptocurrencies.
            if(stand == null) {
                try {
                    cryptoCompany.gpuWarehouse.remove(gpu)
                }
                catch (e: Exception) {}
            }
            else {
                stand.gpuList.remove(gpu)
                stand.updatePerformance()
                cryptoCompany.updateProfit(playerModel.cryptocurrencies)
            }
            playerModel.dataBaseHelper.deleteGpu(gpu.id)
            // The balance gains currentPrice while capitalization loses the price field; with
            // price 500 and currentPrice 300, balance rises by 300 and capitalization falls by
            // 500.
            playerModel.balance.value = playerModel.balance.value!! + gpu.currentPrice
            cryptoCompany.capitalization -= gpu.price
            playerModel.dataBaseHelper.updateCryptofarmCapitalization(
                cryptoCompany.id,
                cryptoCompany.capitalization)
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding.btnUnplug.setOnClickListener {
            if(stand != null) {
                stand.gpuList.remove(gpu)
                stand.updatePerformance()
                // The card is marked not working both in memory and in storage, and its stored
                // owner stand id is set to -1 as it moves to the warehouse.
                gpu.isWorking.value = false
                playerModel.dataBaseHelper.updateGpuIsWorking(gpu.id, 0)
                playerModel.dataBaseHelper.updateGpuOwnerStandId(gpu.id, -1)
                cryptoCompany.gpuWarehouse.add(gpu)
                cryptoCompany.updateProfit(playerModel.cryptocurrencies)
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        binding.btnInstall.setOnClickListener {
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out)
            // The list fragment replaces this one in fl_wrapper and the transaction goes on the
            // back stack, so Back returns to this screen.
            transaction.replace(R.id.fl_wrapper,
                CryptofarmsListFragment(cryptoCompany, false, gpu, true))
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGpuInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setButtonListeners()
        initStaticViews()
    }
}
