/*
 * Shows a detail screen for one Stock. onCreate reads the Stock from the fragment arguments, and
 * onViewCreated fills the labels, the axis texts and the price graph. Those parts are redrawn each
 * time the stock's priceChangeNotifier fires while the view exists. Every method reads the shared
 * fields s and binding, so s must come from newInstance and binding must be inflated before any
 * view method runs. The Buy button pushes StockBuyFragment onto the back stack, and the Back
 * button pops it.
 */
package com.almedor.businesssimulator

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.databinding.FragmentStockInfoBinding
import com.almedor.businesssimulator.fragments.StockBuyFragment
import java.util.Calendar
import kotlin.math.abs

class StockInfoFragment : Fragment() {
    lateinit var binding: FragmentStockInfoBinding
    /**
     * Set only in onCreate from the arguments bundle, so reading it before then, or without
     * arguments, throws for an uninitialized lateinit.
     */
    lateinit var s: Stock

    fun addObservers() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and cannot touch
        // a stale binding.
        s.priceChangeNotifier.observe(viewLifecycleOwner) {
            // draw graph
            binding.graphWrapper.drawGraph(s.lastPricesStack)
            binding.graphWrapper.invalidate()
            // current price tv
            binding.tvShareCost.text = Strings.get(R.string.money, s.currentPrice)
            // price diff tv
            if (s.lastDiff >= 0) {
                binding.tvDiff.text =
                    Strings.get(R.string.price_diff_positive, s.lastDiff, abs(s.lastDiffPercent))
                binding.tvDiff.setTextColor(Color.parseColor("#05C46B"))
            } else {
                binding.tvDiff.text =
                    Strings.get(R.string.price_diff_negative, abs(s.lastDiff), abs(s.lastDiffPercent))
                binding.tvDiff.setTextColor(Color.parseColor("#e74c3c"))
            }
            // capitalization tv
            binding.tvCapitalization.text = Strings.get(R.string.money, s.currentPrice * s.lotsCount)
            // graph axis points
            setGraphAxis()
            setTimeAxis()
        }
    }

    fun initStaticViews() {
        // Loads the stock image through Glide, using the image view's own context.
        Glide.with(binding.imStockIcon.context)
            .load(s.imageId)
            .into(binding.imStockIcon)
        binding.apply {
            tvTitle.text = s.title
            tvShareCost.text = Strings.get(R.string.money, s.currentPrice)
            if (s.lastDiff >= 0) {
                tvDiff.text =
                    Strings.get(R.string.price_diff_positive, s.lastDiff, abs(s.lastDiffPercent))
                tvDiff.setTextColor(Color.parseColor("#05C46B"))
            } else {
                tvDiff.text =
                    Strings.get(R.string.price_diff_negative, abs(s.lastDiff), abs(s.lastDiffPercent))
                tvDiff.setTextColor(Color.parseColor("#e74c3c"))
            }
            tvCapitalization.text = Strings.get(R.string.money, s.currentPrice * s.lotsCount)
            tvDividendYield.text = Strings.get(R.string.percent, s.dividendPercent)
            // Available shares are total lots minus sold lots; for example 1000 minus 250 shows
            // 750.
            tvAvailableShares.text = Strings.get(R.string.integer_value, s.lotsCount - s.soldLotsCount)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the bundle has no parcelable stored under ARG_STOCK.
            s = it.getParcelable(ARG_STOCK)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStockInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStaticViews()
        setButtonListeners()
        setGraphAxis()
        setTimeAxis()
        // The graph is drawn once here, whether or not the notifier emits at once.
        addObservers()
        binding.graphWrapper.apply {
            drawGraph(s.lastPricesStack)
            invalidate()
        }
    }

    fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            try {
                // Pops only when the back stack has an entry, and any exception from the button is
                // caught and ignored.
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            } catch (e: Exception) {

            }
        }
        binding.btnBuy.setOnClickListener {
            try {
                val fragmentTransaction: FragmentTransaction =
                    requireActivity().supportFragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in,  // enter
                    R.anim.fade_out,  // exit
                    R.anim.fade_in,   // popEnter
                    R.anim.slide_out  // popExit
                )
                val fragment = StockBuyFragment.newInstance(s)
                // Replaces whatever fl_wrapper holds, and the back stack entry lets Back return
                // here; commitAllowingStateLoss commits even after the activity state is saved.
                fragmentTransaction.replace(R.id.fl_wrapper, fragment)
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commitAllowingStateLoss()

            } catch (e: Exception) {
            }
        }
    }

    fun setGraphAxis() {
        // Pads the label range: for prices 100 and 120 the labels read 94.34, 105.29, 116.25 and
        // 127.2, with y2 and y3 one third of the span from each end.
        var maxY = s.lastPricesStack.maxOrNull()?.times(1.06)
        var minY = s.lastPricesStack.minOrNull()?.times(0.9433962264150942)
        // Needs a non-empty lastPricesStack; on an empty one maxOrNull gives null and the !!
        // throws.
        maxY = maxY!!
        minY = minY!!
        val y2 = minY + (maxY - minY) / 3
        val y3 = maxY - (maxY - minY) / 3
        binding.tvY1.text = Strings.get(R.string.double_value, minY)
        binding.tvY2.text = Strings.get(R.string.double_value, y2)
        binding.tvY3.text = Strings.get(R.string.double_value, y3)
        binding.tvY4.text = Strings.get(R.string.double_value, maxY)
    }

    fun setTimeAxis() {
        // cycle duration converted to minutes, then split into hours and minutes
        val cycleDurationMinutes = 6.5E6 / 1000 / 60
        // 108.33 mod 60 truncates to 48 minutes, and (108.33 - 48) / 60 truncates to 1 hour, so
        // the span is 1:48.
        val mins = cycleDurationMinutes.mod(60.0).toInt()
        val hours = ((cycleDurationMinutes - mins) / 60).mod(24.0).toInt()
        // set current time values
        val calendar = Calendar.getInstance()
        val currentTimeHours = calendar.get(Calendar.HOUR_OF_DAY)
        val currentTimeMinutes = calendar.get(Calendar.MINUTE)
        // set 1st time axis point
        val point1Hour = subtractTime(s.lastUpdateHour, s.lastUpdateMinute, hours, mins)[0]
        val point1Minute = subtractTime(s.lastUpdateHour, s.lastUpdateMinute, hours, mins)[1]
        // set overall time
        val overallTimeHours = s.lastUpdateHour
        val overallTimeMinutes = s.lastUpdateMinute
        // form time axis values, a quarter of the cycle apart
        val timeStep = cycleDurationMinutes / 4
        val point2Offset = point1Hour * 60 + point1Minute + timeStep
        val point3Offset = point2Offset + timeStep
        val point4Offset = point3Offset + timeStep
        // Offsets are in minutes since midnight and are wrapped to 0..23 hours; for example an
        // offset of 1470.5 gives minute 30 and hour 0.
        val point2Minute = point2Offset.mod(60.0).toInt()
        val point2Hour = ((point2Offset - point2Minute) / 60).mod(24.0).toInt()
        val point3Minute = point3Offset.mod(60.0).toInt()
        val point3Hour = ((point3Offset - point3Minute) / 60).mod(24.0).toInt()
        val point4Minute = point4Offset.mod(60.0).toInt()
        val point4Hour = ((point4Offset - point4Minute) / 60).mod(24.0).toInt()
        binding.tvX1.text = Strings.get(R.string.hour_minute, point1Hour, point1Minute)
        binding.tvX2.text = Strings.get(R.string.hour_minute, point2Hour, point2Minute)
        binding.tvX3.text = Strings.get(R.string.hour_minute, point3Hour, point3Minute)
        binding.tvX4.text = Strings.get(R.string.hour_minute, point4Hour, point4Minute)
        binding.tvX5.text = Strings.get(R.string.hour_minute, s.lastUpdateHour, s.lastUpdateMinute)
    }

    fun subtractTime(h1: Int, m1: Int, h2: Int, m2: Int): ArrayList<Int> {
        // Subtracts h2:m2 from h1:m1 and wraps the result onto a 24-hour clock, returned as [hour,
        // minute].
        var hour = h1 - h2
        var minute = m1 - m2
        // Borrows an hour for negative minutes; for example 0:10 minus 1:48 goes from -1:-38 to
        // -2:22, and then the hour check makes it 22:22.
        if (minute < 0) {
            hour -= 1
            minute += 60
        }
        if (minute > 60) {
            hour += 1
            minute -= 60
        }
        if (hour < 0) {
            hour += 24
        }
        if (hour > 24) {
            hour -= 24
        }
        return arrayListOf(hour, minute)
    }

    companion object {
        private const val ARG_STOCK = "stock"

        /**
         * Puts the Stock into the arguments bundle so that onCreate can read it back, including
         * when the fragment is recreated.
         */
        fun newInstance(stock: Stock) = StockInfoFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_STOCK, stock)
            }
        }
    }
}
