/*
 * Shows one stand from the shop with its price, slot count and launch time, and buys it for the
 * farm. The buy button is enabled only while the balance covers the price. A purchase charges the
 * balance, saves a new stand of the same type under the farm, starts its launch, adds its price to
 * the farm's capitalization and recomputes the farm's profit before going back.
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
import com.almedor.businesssimulator.databinding.FragmentCryptostandBuyBinding

/** One stand of the shop: bought, it joins the farm and starts its launch. */
class CryptostandBuyFragment(val cryptostand: Cryptostand, val cryptofarm: BusinessCryptofarm) : Fragment() {
    /**
     * Shared with the activity, so the balance and the database are the same as on the other
     * screens.
     */
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentCryptostandBuyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCryptostandBuyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(binding.imageView).load(cryptostand.imageId).into(binding.imageView)
        binding.tvTitle.text = cryptostand.title
        binding.tvPrice.text = Strings.get(R.string.integer_money, cryptostand.price.toInt())
        binding.tvSlotsNumber.text = cryptostand.slotsNumber.toString()
        // launchTime is in ms; for example, 5 400 000 ms shows 1 hour and 30 minutes.
        binding.tvStartupTime.text = Strings.get(R.string.building_time,
            cryptostand.launchTime.floorDiv(3600000), cryptostand.launchTime.floorDiv(60000).mod(60))
        playerModel.balance.observe(viewLifecycleOwner) {
            binding.tvBalance.text = Strings.get(R.string.money, it)
            // Re-checked on every balance change, so the button follows the balance while the page
            // is open.
            binding.btnBuy.isEnabled = it >= cryptostand.price
        }
        binding.btnBack.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        binding.btnBuy.setOnClickListener {
            playerModel.balance.value = playerModel.balance.value!! - cryptostand.price
            // The shop's stand is only a template: a new stand of its type is made, then saved to
            // get its id before launch.
            val stand = Cryptostand(cryptostand.type, playerModel.dataBaseHelper)
            stand.id = playerModel.dataBaseHelper.addCryptostand(cryptofarm.id, stand)
            stand.launch()
            cryptofarm.ownedCryptostands.add(stand)
            // Capitalization grows by the full price and is saved at once.
            cryptofarm.capitalization += stand.price
            playerModel.dataBaseHelper.updateCryptofarmCapitalization(cryptofarm.id, cryptofarm.capitalization)
            cryptofarm.updateProfit(playerModel.cryptocurrencies)
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
