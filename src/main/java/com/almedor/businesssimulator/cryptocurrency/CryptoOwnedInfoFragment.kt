/*
 * Shows one cryptocurrency the player holds: its logo, held amount, a price chart with axis
 * labels, the current value and the gain or loss against the money spent, plus buttons to go back
 * or open the buy and sell screen. The coin travels in the fragment arguments from newInstance,
 * and onCreate restores it into c. onCreateView then creates the binding, and onViewCreated hides
 * the activity's bottom navigation, fills the views and subscribes to the coin's price notifier.
 * Every step in onViewCreated reads both c and binding, so both must be set by then, and onDetach
 * shows the bottom navigation again.
 */
package com.almedor.businesssimulator.cryptocurrency

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.bumptech.glide.Glide
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.RatingRequestDialog
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentCryptoOwnedInfoBinding

import java.util.Calendar
import kotlin.math.abs

class CryptoOwnedInfoFragment : Fragment() {

    /**
     * Coin shown on this screen, set only from the arguments in onCreate.
     */
    lateinit var c: Cryptocurrency
    /**
     * Activity's bottom navigation, kept so onDetach can make it visible again after onViewCreated
     * hid it.
     */
    lateinit var bnv: View
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentCryptoOwnedInfoBinding

    companion object {
        private const val ARG_CRYPTO = "crypto"

        /**
         * Cryptocurrency must be Parcelable to go into the Bundle, and the arguments let the coin
         * be restored when the fragment is recreated.
         */
        fun newInstance(crypto: Cryptocurrency) = CryptoOwnedInfoFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_CRYPTO, crypto)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments c stays unset, and the first read of it in onViewCreated throws; a
        // Bundle without the key fails at the !!.
        arguments?.let { bundle ->
            c = bundle.getParcelable(ARG_CRYPTO)!!
        }
    }

    // ---------------------------------------------------------------- ^^^ НАСТРОЙКА ^^^ / vvv СОЗДАНИЕ vvv ----------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCryptoOwnedInfoBinding.inflate(inflater)
        return binding.root
    }

    /**
     * isInitialized guards the case where the view was never created, so bnv was never looked up.
     */
    override fun onDetach() {
        super.onDetach()
        if (this::bnv.isInitialized) bnv.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden while this screen is open and restored in onDetach.
        bnv = activity!!.findViewById(R.id.bottom_navigation)
        bnv.visibility = View.GONE
        initStaticViews()
        setButtonListeners()
        addObservers()
        setGraphAxis()
        setTimeAxis()
        // The first draw happens here; later redraws come from the observer in addObservers.
        binding.graphWrapper.drawGraph(c.lastPricesStack)
        binding.graphWrapper.invalidate()

        // Запрос на оценку
        RatingRequestDialog().showRatingRequestDialog(requireContext(), playerModel.ratingRequestMode, playerModel.sessionStartTimeStamp)
    }

    // ---------------------------------------------------------------- ^^^ СОЗДАНИЕ ^^^ / vvv ОБЩИЕ МЕТОДЫ vvv ----------------------------------------------------------------

    private fun initStaticViews() {
        Glide.with(binding.imCryptoLogo).load(c.imageId).into(binding.imCryptoLogo)
        // Holdings below one lot use the more precise format string, so a small amount does not
        // show as zero.
        binding.tvCryptoCount.text = if (c.soldLotsCount < 1.0) {
            Strings.get(R.string.double_precise_and_string, c.soldLotsCount, c.shortTitle)
        } else {
            Strings.get(R.string.double_and_string, c.soldLotsCount, c.shortTitle)
        }
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // Only pops when there is something on the back stack, so a press with an empty stack
            // does nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) requireActivity().supportFragmentManager.popBackStack()
        }
        binding.btnBuy.setOnClickListener {
            try {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                    // Buy passes false and "owned", Sell passes true; addToBackStack lets Back
                    // return to this screen, and a failure during the transaction is swallowed, so
                    // the click does nothing.
                    replace(R.id.fl_wrapper, CryptoBuySellFragment.newInstance(c, false, "owned"))
                    addToBackStack(null)
                    commitAllowingStateLoss()
                }
            } catch (_: java.lang.Exception) {
            }
        }
        binding.btnSell.setOnClickListener {
            try {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                    replace(R.id.fl_wrapper, CryptoBuySellFragment.newInstance(c, true))
                    addToBackStack(null)
                    commitAllowingStateLoss()
                }
            } catch (_: java.lang.Exception) {
            }
        }
    }

    // ---------------------------------------------------------------- ^^^ ОБЩИЕ МЕТОДЫ ^^^ / vvv LiveData / Colors / Graph / Calendars vvv ----------------------------------------------------------------

    private fun addObservers() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, and each
        // notification redraws the chart and the price texts.
        c.priceChangeNotifier.observe(viewLifecycleOwner) {

            binding.graphWrapper.drawGraph(c.lastPricesStack)
            binding.graphWrapper.invalidate()

            binding.tvPrice.text = Strings.get(R.string.money, c.currentPrice)
            binding.tvCryptoValue.text = Strings.get(R.string.money, c.currentPrice * c.soldLotsCount)

            // Percent is taken against the money spent: value 120,
            // spent 100 gives 20/100*100 = 20. A zero spend gives NaN or infinity, and NaN
            // fails diff >= 0, so it lands in the red branch.
            val diff = (c.currentPrice * c.soldLotsCount - c.moneySpentOnIt) / c.moneySpentOnIt * 100
            if (diff >= 0) {
                // Both branches show absolute values, so the sign is carried only by the colour
                // and the arrow image.
                binding.tvDiff.text = Strings.get(R.string.price_diff_template, abs(c.currentPrice * c.soldLotsCount - c.moneySpentOnIt), abs(diff))
                binding.tvDiff.setTextColor(Color.parseColor("#06BD68"))
                binding.imArrow.setImageResource(R.drawable.ic_arrow_positive)
            } else {
                binding.tvDiff.text = Strings.get(R.string.price_diff_template, abs(c.currentPrice * c.soldLotsCount - c.moneySpentOnIt), abs(diff))
                binding.tvDiff.setTextColor(Color.parseColor("#B33939"))
                binding.imArrow.setImageResource(R.drawable.ic_arrow_negative)
            }
        }
    }

    /**
     * Pads the range 6% above the highest price and divides the lowest by 1.06, then splits it
     * into thirds for four labels; prices from 100 to 200 give 94.34, 133.56, 172.78 and 212. An
     * empty price stack throws at the !!.
     */
    fun setGraphAxis() {
        val maxYRange = c.lastPricesStack.maxOrNull()!! * 1.06
        val minYRange = c.lastPricesStack.minOrNull()!! * (1 / 1.06)
        val step = (maxYRange - minYRange) / 3

        binding.tvY1.text = Strings.get(R.string.double_value, minYRange)
        binding.tvY2.text = Strings.get(R.string.double_value, minYRange + step)
        binding.tvY3.text = Strings.get(R.string.double_value, maxYRange - step)
        binding.tvY4.text = Strings.get(R.string.double_value, maxYRange)
    }

    fun setTimeAxis() {
        // 6500000 ms is 108.33 minutes; the minutes past the hour are 48.33, which toInt cuts to
        // 48.
        val msOnTact = (6500000.0 / 1000 / 60).mod(60f).toInt()               // Минуты UpdateRate
        // (108.33 - 48) / 60 is about 1.005, so the hour part is 1 and the chart spans 1:48.
        val hoursOnTact = ((6500000.0 / 1000 / 60 - msOnTact) / 60).mod(24.0).toInt()      // Часы UpdateRate
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        // The leftmost label is the last update time minus that span; subtractTime runs twice,
        // once for each element.
        var timeCor1 = subtractTime(c.lastUpdateHour, c.lastUpdateMinute, hoursOnTact, msOnTact)[0] // самый левый час
        var timeCor2 = subtractTime(c.lastUpdateHour, c.lastUpdateMinute, hoursOnTact, msOnTact)[1] // самые левые минуты

        var rightTimeHour = c.lastUpdateHour
        var rightTimeMin = c.lastUpdateMinute
        // A quarter of the span, 27.08 minutes, so the five X labels are evenly spaced from the
        // left time to the last update.
        val interval = 6500000.0 / 1000 / 60 / 4                       // интервал в минутах между двумя делениями по оси X
        // Labels 2 to 4 count in total minutes from the left time; with a left time of 22:22 (1342
        // minutes) the second is 1369.08, shown as 22:49.
        val secondAxisTimeMinAll = (timeCor1 * 60) + timeCor2 + interval
        val thirdAxisTimeMinAll = secondAxisTimeMinAll + interval
        val fourthAxisTimeMinAll = thirdAxisTimeMinAll + interval
        var secondAxisMin = secondAxisTimeMinAll.mod(60f).toInt()
        // Subtracting the whole minutes before dividing gives the full hours, and mod 24 wraps
        // past midnight back to 0.
        var secondAxisHour = ((secondAxisTimeMinAll - secondAxisMin) / 60).mod(24.0).toInt()
        var thirdAxisMin = thirdAxisTimeMinAll.mod(60f).toInt()
        var thirdAxisHour = ((thirdAxisTimeMinAll - thirdAxisMin) / 60).mod(24.0).toInt()
        var fourthAxisMin = fourthAxisTimeMinAll.mod(60f).toInt()
        var fourthAxisHour = ((fourthAxisTimeMinAll - fourthAxisMin) / 60).mod(24.0).toInt()

        binding.tvX1.text = Strings.get(R.string.hour_minute, timeCor1, timeCor2)
        binding.tvX2.text = Strings.get(R.string.hour_minute, secondAxisHour, secondAxisMin)
        binding.tvX3.text = Strings.get(R.string.hour_minute, thirdAxisHour, thirdAxisMin)
        binding.tvX4.text = Strings.get(R.string.hour_minute, fourthAxisHour, fourthAxisMin)
        binding.tvX5.text = Strings.get(R.string.hour_minute, rightTimeHour, rightTimeMin)
    }

    /**
     * Subtracts h2:m2 from h1:m1 on a 24-hour clock by borrowing an hour when the minutes go
     * negative, then wrapping negative hours; 0:10 minus 1:48 gives h = -1, m = -38, then -2 and
     * 22, then 22:22.
     */
    fun subtractTime(h1: Int, m1: Int, h2: Int, m2: Int): ArrayList<Int> {
        var h = h1 - h2
        var m = m1 - m2
        if (m < 0) {
            h -= 1
            m += 60
        }
        if (m > 60) {
            h += 1
            m -= 60
        }
        if (h < 0) {
            h += 24
        }
        if (h > 24) {
            h -= 24
        }
        return arrayListOf(h, m)
    }
}
