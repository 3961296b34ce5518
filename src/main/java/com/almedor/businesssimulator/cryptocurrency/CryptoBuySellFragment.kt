/*
 * Shows one cryptocurrency and lets the player either buy more of it or sell what they hold; the
 * ownedToShow argument picks the mode, and nearly every method branches on it. onCreate reads the
 * coin and mode from the arguments bundle built by newInstance. onViewCreated then computes
 * minNum, wires the listeners, attaches the observers and fills the static views. A buy or sell
 * changes the coin's held amount and money spent in place, saves them through
 * playerModel.dataBaseHelper, adjusts the balance and pops the back stack. The balance and price
 * observers keep the allowed range, totals and button state current.
 */
package com.almedor.businesssimulator.cryptocurrency

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.appodeal.ads.Appodeal
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.Utils
import com.almedor.businesssimulator.databinding.FragmentCryptoBuySellBinding
import java.util.Locale
import kotlin.math.abs

class CryptoBuySellFragment : FragmentWithUnityAd() {

    /**
     * Inflated in onCreateView, so views may only be touched from onViewCreated onward.
     */
    lateinit var binding: FragmentCryptoBuySellBinding
    /**
     * Read from the arguments in onCreate, then mutated directly by buy and sell before being
     * written to the database.
     */
    lateinit var c : Cryptocurrency
    /**
     * Smallest amount the player may trade; calcMinNum sets it before any listener or observer
     * compares against it.
     */
    var minNum = 0.0
    /**
     * True means sell mode (the held amount is the limit); false means buy mode (lots left and
     * balance are the limits).
     */
    var ownedToShow = false
    /**
     * Only the value "owned" is checked, and only after a purchase, to choose how far to pop the
     * back stack.
     */
    var from = ""

    val playerModel : PlayerModel by activityViewModels()

    /**
     * Both observers are tied to viewLifecycleOwner and read c and minNum, so this must run after
     * onCreate and calcMinNum. LiveData replays the current value on observe, so the balance
     * observer can fire at once.
     */
    fun addObservers(){
        playerModel.balance.observe(viewLifecycleOwner){
            binding.tvBalance.text = Strings.get(R.string.money, it)

            // In sell mode the range is the held amount set in initStaticViews, so balance changes
            // leave it alone.
            if (!ownedToShow) {
                val availableItemsToBuy = c.lotsCount - c.soldLotsCount
                // This is how many units the balance can pay for. With balance 500 and price 200
                // it is 2.5; with 10 lots and 3 held, 7 are left, so the upper bound shown is 2.5.
                val moneyIsEnough = playerModel.balance.value!! / c.currentPrice
                val min = minOf(availableItemsToBuy, moneyIsEnough)

                if(Locale.getDefault().language=="ru")
                    binding.tvAvailable.text = Strings.get(R.string.min_max_precise_template, minNum, min)
                        .replace(',', '.')
                else
                    binding.tvAvailable.text = Strings.get(R.string.min_max_precise_template, minNum, min)
            }
        }

        // Each price tick redraws the screen. In sell mode the whole held-coin header is rebuilt,
        // because its value and profit depend on the price.
        c.priceChangeNotifier.observe(viewLifecycleOwner){
            if(ownedToShow) {
                initCryptoAsOwned()
                try {
                    // Empty or non-numeric input throws, and the catch shows a zero total while
                    // leaving the button state as it was.
                    val number = binding.edNumber.text.toString().toDouble()
                    binding.tvSummary.text = Strings.get(R.string.money, c.currentPrice * number)
                    // A sale is allowed only between minNum and the amount held.
                    binding.btnBuy.isEnabled = (number >= minNum) && (number <= c.soldLotsCount)
                }catch (e : Exception){
                    binding.tvSummary.text = Strings.get(R.string.money, 0.0)
                }
            } else {
                binding.tvPrice.text = Strings.get(R.string.money, c.currentPrice)

                val availableItemsToBuy = c.lotsCount - c.soldLotsCount
                val moneyIsEnough = playerModel.balance.value!! / c.currentPrice
                val min = minOf(availableItemsToBuy, moneyIsEnough)

                // Unlike the balance observer, this branch replaces commas in every locale.
                binding.tvAvailable.text = Strings.get(R.string.min_max_precise_template, minNum, min)
                    .replace(',', '.')


                // A zero change is shown as a rise, with green text and the positive arrow.
                if(c.lastDiff >= 0){
                    binding.tvDiff.text = Strings.get(R.string.percent, abs(c.lastDiffPercent))
                    binding.tvDiff.setTextColor(Color.parseColor("#06BD68"))
                    binding.imArrow.setImageResource(R.drawable.ic_arrow_positive)
                }
                else {
                    binding.tvDiff.text = Strings.get(R.string.percent, abs(c.lastDiffPercent))
                    binding.tvDiff.setTextColor(Color.parseColor("#B33939"))
                    binding.imArrow.setImageResource(R.drawable.ic_arrow_negative)
                }

                try {
                    val number = binding.edNumber.text.toString().toDouble()
                    binding.tvSummary.text = Strings.get(R.string.money, c.currentPrice * number)
                    // Buying needs all three conditions: the cost fits the balance, the amount is
                    // at least minNum, and it is no more than the lots still unsold.
                    binding.btnBuy.isEnabled =
                        (number * c.currentPrice <= playerModel.balance.value!!) &&
                                (number >= minNum) &&
                                (number <= c.lotsCount - c.soldLotsCount)
                }catch (e : Exception){
                    binding.tvSummary.text = Strings.get(R.string.money, 0.0)
                }
            }
        }
    }

    // Smallest tradable amount: worth about one money unit, but never below 0.0001
    fun calcMinNum(){
        // At price 20000 this gives 0.00005, which is raised to 0.0001. At price 0.5 it gives 2.0.
        minNum = 1.0 / c.currentPrice
        if(minNum < 0.0001)
            minNum = 0.0001
    }

    /**
     * Fills the header with the held amount, its current value and the profit percentage. Called
     * once from initStaticViews and again on every price change in sell mode.
     */
    fun initCryptoAsOwned(){
        Glide.with(binding.imCryptoLogo)
            .load(c.imageId)
            .into(binding.imCryptoLogo)

        binding.tvTitle.text = c.title
        val subtitle =
            if(c.soldLotsCount < 1)
                Strings.get(R.string.double_precise_and_string, c.soldLotsCount, c.shortTitle)
            else
                Strings.get(R.string.double_and_string, c.soldLotsCount, c.shortTitle)

        val price =  Utils.convertMoneyToText(c.currentPrice * c.soldLotsCount)

        // Profit is measured against the money spent. For example, a value of 200 with 150 spent
        // gives 33.3.
        val profit =
            (c.currentPrice * c.soldLotsCount - c.moneySpentOnIt) /
                    c.moneySpentOnIt * 100

        var diffColor : Int
        var diffText : String
        var arrowRes : Int

        // A profit of exactly zero is shown in green with the positive arrow.
        if (profit >= 0){
            diffText = Strings.get(R.string.percent, abs(profit))
            diffColor = Color.parseColor("#06BD68")
            arrowRes = R.drawable.ic_arrow_positive
        }
        else {
            diffText = Strings.get(R.string.percent, abs(profit))
            diffColor = Color.parseColor("#B33939")
            arrowRes = R.drawable.ic_arrow_negative
        }

        binding.tvPrice.text = price
        binding.tvDiff.text = diffText
        binding.tvSubtitle.text = subtitle
        binding.tvDiff.setTextColor(diffColor)
        binding.imArrow.setImageResource(arrowRes)
    }

    fun initStaticViews(){
        // In sell mode the button starts disabled, and the allowed range runs from minNum to the
        // whole held amount.
        if (ownedToShow) {
            initCryptoAsOwned()

            binding.btnBuy.isEnabled = false
            val availableItemsToSell = c.soldLotsCount
            if(Locale.getDefault().language=="ru")
                binding.tvAvailable.text = Strings.get(R.string.min_max_precise_template, minNum, availableItemsToSell)
                    .replace(',', '.')
            else
                binding.tvAvailable.text = Strings.get(R.string.min_max_precise_template, minNum, availableItemsToSell)

            binding.tvPageTitle.text = Strings.get(R.string.selling_cryptocurrency)
            binding.btnBuy.text = Strings.get(R.string.sell)
        } else {
            Glide.with(binding.imCryptoLogo)
                .load(c.imageId)
                .into(binding.imCryptoLogo)

            binding.tvTitle.text = c.title

            // When every lot is already held, the subtitle says the coin is not available and the
            // input is disabled further down.
            binding.tvSubtitle.text =
                if(c.lotsCount == c.soldLotsCount) Strings.get(R.string.not_available)
                else Strings.get(R.string.available)

            val availableItemsToBuy = c.lotsCount - c.soldLotsCount
            val moneyIsEnough = playerModel.balance.value!! / c.currentPrice
            val min = minOf(availableItemsToBuy, moneyIsEnough)

            if(Locale.getDefault().language=="ru")
                binding.tvAvailable.text = Strings.get(R.string.min_max_precise_template, minNum, min)
                    .replace(',', '.')
            else
                binding.tvAvailable.text = Strings.get(R.string.min_max_precise_template, minNum, min)

            // Stays off until the text watcher or the Max button finds a valid amount.
            binding.btnBuy.isEnabled = false

            if(c.lotsCount == c.soldLotsCount)
                binding.edNumber.isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The crypto argument is asserted non-null, so the fragment must be created through
        // newInstance or with the same keys.
        requireArguments().apply {
            c = getParcelable(ARG_CRYPTO)!!
            ownedToShow = getBoolean(ARG_OWNED_TO_SHOW)
            from = getString(ARG_FROM) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the root becomes the fragment's view.
        binding = FragmentCryptoBuySellBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // minNum is computed first because the listeners and the immediately firing observers
        // compare against it. The static views are then drawn last.
        calcMinNum()
        setButtonListeners()
        addObservers()
        initStaticViews()
    }

    fun setButtonListeners(){
        binding.btnBack.setOnClickListener {
            // Pops only when there is an entry to return to.
            val count = requireActivity().supportFragmentManager.backStackEntryCount
            if (count > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        binding.edNumber.setOnFocusChangeListener{ v, hasFocus ->
            if(hasFocus){
                // Scrolls so the balance area is visible while the amount is being typed.
                binding.sv.smoothScrollTo(0, binding.balanceWrapper.top)
            }
        }

        if(ownedToShow) {
            // Re-validates on every edit. Input that fails to parse disables the button and zeroes
            // the total.
            binding.edNumber.doAfterTextChanged {
                try {
                    val number = binding.edNumber.text.toString().toDouble()

                    binding.tvSummary.text = Strings.get(
                        R.string.money,
                        c.currentPrice * number
                    )

                    binding.btnBuy.isEnabled =
                        (number >= minNum) && (number <= c.soldLotsCount)
                } catch (e: Exception) {
                    binding.btnBuy.isEnabled = false
                    binding.tvSummary.text = Strings.get(R.string.money, 0.0)
                }
            }

            binding.btnBuy.setOnClickListener {
                try {
                    val number = binding.edNumber.text.toString().toDouble()

                    if(number <= c.soldLotsCount && number >= minNum) {
                        // The profit on a sale is revenue minus the average cost of the units
                        // sold. Holding 2 with 300 spent, selling 0.5 at price 200 gives 100 - 75
                        // = 25.
                        playerModel.earnedOnCryptoSelling +=
                            c.currentPrice * number - c.moneySpentOnIt * number / c.soldLotsCount
                        playerModel.dataBaseHelper.setEarnedOnCryptoSelling(playerModel.earnedOnCryptoSelling)

                        // A remainder smaller than minNum is zeroed, so no untradeable dust is
                        // left behind.
                        c.soldLotsCount -= number
                        if (c.soldLotsCount < minNum)
                            c.soldLotsCount = 0.0
                        // Scales the cost by the fraction still held. In the example, 1.5 remains
                        // and 300 × 1.5 / 2 = 225. If the remainder was zeroed, the result is 0.
                        c.moneySpentOnIt = c.moneySpentOnIt * c.soldLotsCount / (c.soldLotsCount + number)
                        playerModel.dataBaseHelper.updateCryptoAfterDeal(c.id, c.soldLotsCount, c.moneySpentOnIt)
                        // Set synchronously with value, whereas the buy path uses postValue.
                        playerModel.balance.value = playerModel.balance.value!! + number * c.currentPrice

                        val count = requireActivity().supportFragmentManager.backStackEntryCount
                        if (count > 0)
                            // After a sale the whole back stack is cleared, not just this screen.
                            requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)


                        // A fully sold coin leaves the owned list. The list is changed in place,
                        // and no new LiveData value is set.
                        if(c.soldLotsCount == 0.0){
                            playerModel.ownedCryptocurrencyList.value!!.remove(c)
                        }
                        Appodeal.logEvent("crypto_sell", null)
                        DisplayInterstitialAd(0.6, "CryptoSell")
                    }
                } catch (e: Exception) {
                    Log.d("tester", "Сработал catch")
                }
            }

            binding.btnMax.setOnClickListener {
                // Fills in the whole held amount, so selling everything needs no typing.
                if (c.soldLotsCount >= 0.0) {

                    binding.edNumber.setText(
                        Strings.get(R.string.double_number_template, c.soldLotsCount)
                            .replace(',', '.')
                    )
                    // Puts the cursor after the inserted text.
                    binding.edNumber.setSelection(binding.edNumber.length())

                    val number = try {
                        binding.edNumber.text.toString().replace(',', '.').toDouble()
                    } catch (e: Exception) {
                        0.0
                    }

                    binding.tvSummary.text =
                        Strings.get(R.string.money, c.currentPrice * number)

                    // Only the upper bound is checked here, not minNum.
                    binding.btnBuy.isEnabled = (number <= c.soldLotsCount)
                }
            }
        } else {
            // Buy-mode validation applies the same three limits as the price observer.
            binding.edNumber.doAfterTextChanged {
                try {
                    val number = binding.edNumber.text.toString().toDouble()

                    binding.tvSummary.text = Strings.get(
                        R.string.money,
                        c.currentPrice * number
                    )

                    binding.btnBuy.isEnabled =
                        (number * c.currentPrice <= playerModel.balance.value!!) &&
                                (number >= minNum) &&
                                (number <= c.lotsCount - c.soldLotsCount)
                } catch (e: Exception) {
                    binding.btnBuy.isEnabled = false
                    binding.tvSummary.text = Strings.get(R.string.money, 0.0)
                }
            }

            binding.btnBuy.setOnClickListener {
                try {
                    // The button is disabled before the checks, so a quick second tap cannot buy
                    // twice. Only the text watcher, the Max button or the price observer turn it
                    // back on.
                    binding.btnBuy.isEnabled = false

                    // The amount is parsed again and fully re-checked, including number > 0,
                    // because the button's enabled state may be stale.
                    val number = binding.edNumber.text.toString().toDouble()

                    if (
                        (number * c.currentPrice <= playerModel.balance.value!!) &&
                        (number > 0) &&
                        (number <= c.lotsCount - c.soldLotsCount) &&
                        (number >= minNum)
                    ) {
                        // The held amount grows, and the money spent grows by exactly this
                        // purchase's cost.
                        c.soldLotsCount += number
                        c.moneySpentOnIt += c.currentPrice * number

                        playerModel.dataBaseHelper.updateCryptoAfterDeal(c.id, c.soldLotsCount, c.moneySpentOnIt)
                        // postValue defers the change, so the balance observer runs after this
                        // click handler has finished.
                        playerModel.balance.postValue(playerModel.balance.value!! - number * c.currentPrice)
                        // Creates the owned list on first purchase if it is still null.
                        if(playerModel.ownedCryptocurrencyList.value == null){
                            playerModel.ownedCryptocurrencyList.value = arrayListOf()
                        }
                        // The contains check relies on Cryptocurrency equality to avoid adding the
                        // same coin twice.
                        if(!playerModel.ownedCryptocurrencyList.value!!.contains(c))
                            playerModel.ownedCryptocurrencyList.value!!.add(c)

                        try {
                            // When opened from the owned screen, one entry is popped to go back
                            // there; otherwise the whole back stack is cleared.
                            if (from == "owned") {
                                val count = requireActivity().supportFragmentManager.backStackEntryCount
                                if (count > 0)
                                    requireActivity().supportFragmentManager.popBackStack()
                            } else {
                                val count =
                                    requireActivity().supportFragmentManager.backStackEntryCount
                                if (count > 0)
                                    requireActivity().supportFragmentManager.popBackStack(
                                        null,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                            }
                        }catch (e : Exception){}

                        Appodeal.logEvent("crypto_bought", null)
                        // Exact double equality, so the event fires only when the held amount
                        // equals the lot count precisely.
                        if(c.soldLotsCount == c.lotsCount) {
                            Appodeal.logEvent("crypto_totally_bought", null)
                        }

                        DisplayInterstitialAd(0.6, "CryptoBuy")
                    }
                } catch (e: Exception) {
                }
            }

            binding.btnMax.setOnClickListener {
                // Max takes the smaller of the lots left and what the balance affords. An amount
                // below minNum becomes 0, and 0 keeps the button disabled.
                val availableItemsToBuy = c.lotsCount - c.soldLotsCount
                val moneyIsEnough = playerModel.balance.value!! / c.currentPrice
                val min = minOf(availableItemsToBuy, moneyIsEnough)
                val max = if(min < minNum) 0.0 else min

                binding.edNumber.setText(
                    Strings.get(R.string.double_number_template, max)
                        .replace(',', '.')
                )
                binding.edNumber.setSelection(binding.edNumber.length())

                val number = try{
                    binding.edNumber.text.toString().replace(',', '.').toDouble()
                } catch (e : Exception){
                    0.0
                }

                binding.tvSummary.text =
                    Strings.get(R.string.money, c.currentPrice * number)

                // The balance is not re-checked, since the amount is already capped by what the
                // balance affords.
                binding.btnBuy.isEnabled = (number <= c.lotsCount - c.soldLotsCount) && (number != 0.0)
            }
        }
    }

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    companion object {
        private const val ARG_CRYPTO = "cryptocurrency"
        private const val ARG_OWNED_TO_SHOW = "ownedToShow"
        private const val ARG_FROM = "from"
        /**
         * Defaults to buy mode with an empty origin, so a purchase clears the whole back stack.
         */
        fun newInstance(c : Cryptocurrency, ownedToShow : Boolean = false, from : String = "") =
            CryptoBuySellFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CRYPTO, c)
                    putBoolean(ARG_OWNED_TO_SHOW, ownedToShow)
                    putString(ARG_FROM, from)
                }
            }
    }
}
