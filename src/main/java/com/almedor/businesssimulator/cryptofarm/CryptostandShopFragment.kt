/*
 * Shows four cryptostand offers with price, slot count and launch time, keeps a live balance
 * label, and opens a buy screen for the chosen stand. onCreateView inflates the binding, then
 * onViewCreated builds the four Cryptostand objects from the player's database helper, fills the
 * cards, subscribes to the balance and wires the buttons. The cryptostands list must exist before
 * initCards or any click runs, since both index into it. Buttons pass 1-based stand numbers that
 * openBuyFragment turns into list indexes.
 */
package com.almedor.businesssimulator.cryptofarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentCryptostandShopBinding

class CryptostandShopFragment(
    val cryptofarm: BusinessCryptofarm,
) : Fragment() {
    val playerModel: PlayerModel by activityViewModels()

    lateinit var binding: FragmentCryptostandShopBinding
    lateinit var cryptostands: ArrayList<Cryptostand>

    private fun addObservers() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so updates stop
        // when the view is destroyed.
        playerModel.balance.observe(viewLifecycleOwner) { balance ->
            binding.tvBalance.text = Strings.get(R.string.money, balance)
        }
    }

    private fun initCards() {
        cryptostands[0].let {
            // The price is truncated to a whole number for display.
            binding.tvPrice1.text = Strings.get(R.string.integer_money, it.price.toInt())
            binding.tvSlotsNumber1.text = it.slotsNumber.toString()
            val startupTime = it.launchTime
            // launchTime is split as milliseconds: 5,400,000 gives floorDiv(3600000) = 1 hour and
            // floorDiv(60000) = 90, mod 60 = 30 minutes.
            binding.tvStartupTime1.text = Strings.get(R.string.building_time, startupTime.floorDiv(3600000), startupTime.floorDiv(60000).mod(60))
        }
        cryptostands[1].let {
            binding.tvPrice2.text = Strings.get(R.string.integer_money, it.price.toInt())
            binding.tvSlotsNumber2.text = it.slotsNumber.toString()
            val startupTime = it.launchTime
            binding.tvStartupTime2.text = Strings.get(R.string.building_time, startupTime.floorDiv(3600000), startupTime.floorDiv(60000).mod(60))
        }
        cryptostands[2].let {
            binding.tvPrice3.text = Strings.get(R.string.integer_money, it.price.toInt())
            binding.tvSlotsNumber3.text = it.slotsNumber.toString()
            val startupTime = it.launchTime
            binding.tvStartupTime3.text = Strings.get(R.string.building_time, startupTime.floorDiv(3600000), startupTime.floorDiv(60000).mod(60))
        }
        cryptostands[3].let {
            binding.tvPrice4.text = Strings.get(R.string.integer_money, it.price.toInt())
            binding.tvSlotsNumber4.text = it.slotsNumber.toString()
            val startupTime = it.launchTime
            binding.tvStartupTime4.text = Strings.get(R.string.building_time, startupTime.floorDiv(3600000), startupTime.floorDiv(60000).mod(60))
        }
    }
    /**
     * type runs 1 to 4 and maps to index type - 1, so btnStand3 opens cryptostands[2].
     */
    private fun openBuyFragment(type: Int) {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            .addToBackStack(null)
            .replace(R.id.fl_wrapper, CryptostandBuyFragment(cryptostands[type - 1], cryptofarm))
            .commit()
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // Pops the transaction that showed this shop, returning to the previous screen.
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.btnStand1.setOnClickListener {
            openBuyFragment(1)
        }
        binding.btnStand2.setOnClickListener {
            openBuyFragment(2)
        }
        binding.btnStand3.setOnClickListener {
            openBuyFragment(3)
        }
        binding.btnStand4.setOnClickListener {
            openBuyFragment(4)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCryptostandShopBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stand numbers 1 to 4 sit at indexes 0 to 3, matching the card and button numbering.
        cryptostands = arrayListOf(
            Cryptostand(1, playerModel.dataBaseHelper),
            Cryptostand(2, playerModel.dataBaseHelper),
            Cryptostand(3, playerModel.dataBaseHelper),
            Cryptostand(4, playerModel.dataBaseHelper),
        )
        initCards()
        addObservers()
        setButtonListeners()
    }
}
