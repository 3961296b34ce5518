/*
 * Shows one card of the shop with its price, per-coin hash rates, power and slot use, and buys it
 * for the farm. The chosen stand travels on the shop card itself: it is cleared when the page is
 * created, set by the stand list, read when the view is built, and cleared again after a purchase.
 * A purchase charges the balance, stores a copy of the card through addGpu, raises the farm's
 * capitalization and recomputes its profit.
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
import com.almedor.businesssimulator.databinding.FragmentGpuBuyPageBinding
import com.almedor.businesssimulator.openScreen

/**
 * One card of the shop. The stand it goes to is chosen in CryptofarmsListFragment, which sets it
 * as the card's ownerCryptostand; with none chosen the bought card goes to the warehouse.
 */
class GpuBuyPageFragment(val gpu: Gpu, val cryptoCompany: BusinessCryptofarm) : Fragment() {
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentGpuBuyPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A stand chosen on an earlier visit is forgotten.
        gpu.ownerCryptostand = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGpuBuyPageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(binding.imageView).load(gpu.imageId).into(binding.imageView)
        binding.tvTitle.text = gpu.title
        binding.tvPrice.text = Strings.get(R.string.integer_money, gpu.price.toInt())
        // Hash rates are shown cut to whole MH/s.
        binding.tvBtcHashRate.text = Strings.get(R.string.mhs_template, gpu.btcHashpower.toInt())
        binding.tvEthHashRate.text = Strings.get(R.string.mhs_template, gpu.ethHashpower.toInt())
        binding.tvRvnHashRate.text = Strings.get(R.string.mhs_template, gpu.rvnHashpower.toInt())
        binding.tvEnergyConsumption.text = Strings.get(R.string.watt_template, gpu.energyConsumption)
        binding.tvSlotUsage.text = gpu.slotUsage.toString()
        // Read once each time the view is built; with no stand chosen, the storage title is shown.
        binding.tvStand.text = gpu.ownerCryptostand?.title ?: Strings[R.string.storage]
        playerModel.balance.observe(viewLifecycleOwner) {
            binding.tvBalance.text = Strings.get(R.string.money, it)
            // Re-checked on every balance change, so the button follows the balance.
            binding.btnBuy.isEnabled = it >= gpu.price
        }
        binding.btnBack.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        binding.btnChooseStand.setOnClickListener { openScreen(CryptofarmsListFragment(cryptoCompany, true, gpu)) }
        binding.btnBuy.setOnClickListener {
            playerModel.balance.value = playerModel.balance.value!! - gpu.price
            // addGpu copies the shop card, so the stand is passed before it is cleared; a null
            // stand sends the copy to the warehouse.
            cryptoCompany.addGpu(gpu, gpu.ownerCryptostand)
            // Clears the choice so that a later purchase of this card does not reuse the stand.
            gpu.ownerCryptostand = null
            // The card's full price is added and saved, just as for a stand.
            cryptoCompany.capitalization += gpu.price
            playerModel.dataBaseHelper.updateCryptofarmCapitalization(cryptoCompany.id, cryptoCompany.capitalization)
            cryptoCompany.updateProfit(playerModel.cryptocurrencies)
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
