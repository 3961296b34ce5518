/*
 * Shows the detail screen for one cryptocurrency: logo, title, available lots, a price graph with
 * labelled value and time axes, and the live price, difference and capitalization. newInstance
 * puts the Parcelable into the arguments, onCreate reads it into c, onCreateView inflates the
 * binding, and onViewCreated then fills the views, wires the buttons, subscribes to price changes
 * and draws the graph. Every helper reads the lateinit fields c and binding, so each must run only
 * after onCreate and onCreateView. The buy button swaps this screen for the buy/sell screen in the
 * same container.
 */
package com.almedor.businesssimulator.cryptocurrency

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentCryptoInfoBinding
import java.util.Calendar
import kotlin.math.abs

class CryptoInfoFragment : Fragment() {
    companion object {
        private const val ARG_CRYPTO = "crypto"

        fun newInstance(crypto: Cryptocurrency) =
            CryptoInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CRYPTO, crypto)
                }
            }
    }

    lateinit var c: Cryptocurrency
    lateinit var binding: FragmentCryptoInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments hold no entry under ARG_CRYPTO, the !! throws. If arguments is null, c
        // stays uninitialized and the first read in onViewCreated throws.
        arguments?.let { c = it.getParcelable(ARG_CRYPTO)!! }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val _binding = FragmentCryptoInfoBinding.inflate(inflater)
        binding = _binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initStaticViews()
        setButtonListeners()
        addObservers()
        setGraphAxis()
        setTimeAxis()
        // Draws the current stack once so the graph is visible before the first price notification
        // arrives.
        binding.graphWrapper.drawGraph(c.lastPricesStack)
        binding.graphWrapper.invalidate()
    }

    /**
     * Инициализация статических представлений разметки фрагмента. Необходимо вызывать только
     * после передачи во фрагмент интересующего товара.
     */
    fun initStaticViews() {
        // Glide.with(view) ties the image request to that view's lifecycle.
        Glide
            .with(binding.imCryptoLogo)
            .load(c.imageId)
            .into(binding.imCryptoLogo)
        binding.tvTitle.text = c.title
        // Available amount is lotsCount minus soldLotsCount, formatted with the short title.
        binding.tvAvailable.text = Strings.get(
            R.string.double_precise_and_string,
            c.lotsCount - c.soldLotsCount,
            c.shortTitle
        )
    }

    /**
     * Установка обработчиков нажатий на кнопки.
     */
    fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // Снимаем последний fragment с стэка активити, если это возможно.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0)
                // With an empty back stack the click does nothing.
                requireActivity().supportFragmentManager.popBackStack()
        }

        // Открываем CryptoBuySellFragment - экран покупки/продажи криптовалюты.
        binding.btnBuy.setOnClickListener {
            // Any exception while building or committing the transaction is caught and ignored,
            // leaving the current screen in place.
            try {
                // Получаем транзакцию.
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                //Задаём пользовательскую анимацию.
                transaction.setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out
                )
                // Заменяем текущий фрагмент на CryptoBuySellFragment.
                transaction.replace(R.id.fl_wrapper, CryptoBuySellFragment.newInstance(c))
                // Добавляем данную транзакцию в бэкстэк.
                transaction.addToBackStack(null)
                // Применяем транзакцию.
                transaction.commitAllowingStateLoss()
            } catch (_: Exception) { }
        }
    }

    fun addObservers() {
        // Registered against viewLifecycleOwner, so the subscription follows the view rather than
        // the fragment. The emitted value is ignored, and every field is re-read from c.
        c.priceChangeNotifier.observe(viewLifecycleOwner) {
            // update graph
            binding.graphWrapper.drawGraph(c.lastPricesStack)
            binding.graphWrapper.invalidate()

            // update current price
            binding.tvPrice.text = Strings.get(
                R.string.money,
                c.currentPrice
            )

            // update currency price difference
            if (c.lastDiff >= 0) {
                // Zero counts as positive and is shown in green with the up arrow. Both branches
                // pass magnitudes, so the sign is carried only by the chosen string, colour and
                // arrow.
                binding.tvDiff.text = Strings.get(
                    R.string.price_diff_positive,
                    c.lastDiff,
                    abs(c.lastDiffPercent)
                )
                binding.tvDiff.setTextColor(Color.parseColor("#06BD68"))
                binding.imArrow.setImageResource(R.drawable.ic_arrow_positive)
            } else {
                binding.tvDiff.text = Strings.get(
                    R.string.price_diff_negative,
                    abs(c.lastDiff),
                    abs(c.lastDiffPercent)
                )
                binding.tvDiff.setTextColor(Color.parseColor("#B33939"))
                binding.imArrow.setImageResource(R.drawable.ic_arrow_negative)
            }

            // update capitalization
            binding.tvCapitalization.text = Strings.get(
                R.string.money,
                c.currentPrice * c.lotsCount
            )
        }
    }

    fun setGraphAxis() {
        // The top label is 6% above the highest price, and the bottom divides the lowest by 1.06.
        // For prices 100 to 200 this gives max 212 and min about 94.34, so the inner labels are
        // about 133.56 and 172.78. An empty stack makes the !! throw.
        val max = (c.lastPricesStack.maxOrNull()!! * 1.06)
        val min = (c.lastPricesStack.minOrNull()!! * 0.9433962264150942)
        val oneThird = (max - min) / 3.0 + min
        val twoThirds = max - ((max - min) / 3.0)

        binding.tvY1.text = Strings.get(R.string.double_value, min)
        binding.tvY2.text = Strings.get(R.string.double_value, oneThird)
        binding.tvY3.text = Strings.get(R.string.double_value, twoThirds)
        binding.tvY4.text = Strings.get(R.string.double_value, max)

    }

    fun setTimeAxis() {
        // Длительность игрового дня в минутах.
        val minutesInTheDay: Double = 6.5E6 / 1000.0 / 60.0
        val mins = minutesInTheDay.mod(60.0).toInt()
        val hours = ((minutesInTheDay - mins) / 60.0).mod(24.0).toInt()

        val current = Calendar.getInstance()
        val currentHour = current.get(Calendar.HOUR_OF_DAY)
        val currentMinute = current.get(Calendar.MINUTE)
        // The start label is the last update time minus the day length. Both calls repeat the same
        // arguments and take index 0 and index 1.
        val hoursStart = subtractTime(
            c.lastUpdateHour,
            c.lastUpdateMinute,
            hours,
            mins
        )[0]
        val minutesStart = subtractTime(
            c.lastUpdateHour,
            c.lastUpdateMinute,
            hours,
            mins
        )[1]
        val hoursEnd = c.lastUpdateHour
        val minutesEnd = c.lastUpdateMinute

        val quarterOfDay = minutesInTheDay / 4
        // Tick positions are minutes since midnight, spaced a quarter day (about 27.08 min) apart.
        // From a 22:42 start they are 1389.08, 1416.17 and 1443.25, which become 23:09, 23:36 and
        // 00:03 after the mod 24 wrap.
        val firstPartEnd = hoursStart * 60 + minutesStart + quarterOfDay
        val secondPartEnd = firstPartEnd + quarterOfDay
        val third = secondPartEnd + quarterOfDay

        val firstX = firstPartEnd
        val secondX = secondPartEnd
        val thirdX = third
        val firstXMinutes = firstX.mod(60.0).toInt()
        val firstXHours = ((firstX - firstXMinutes.toDouble()) / 60.0).mod(24.0).toInt()
        val secondXMinutes = secondX.mod(60.0).toInt()
        val secondXHours = ((secondX - secondXMinutes.toDouble()) / 60.0).mod(24.0).toInt()
        val thirdXMinutes = thirdX.mod(60.0).toInt()
        val thirdXHours = ((thirdX - thirdXMinutes.toDouble()) / 60.0).mod(24.0).toInt()




        // The five labels are the start time, the three quarter ticks and the last update time.
        binding.tvX1.text = Strings.get(R.string.hour_minute, hoursStart, minutesStart)
        binding.tvX2.text = Strings.get(R.string.hour_minute, firstXHours, firstXMinutes)
        binding.tvX3.text = Strings.get(R.string.hour_minute, secondXHours, secondXMinutes)
        binding.tvX4.text = Strings.get(R.string.hour_minute, thirdXHours, thirdXMinutes)
        binding.tvX5.text = Strings.get(
            R.string.hour_minute,
            c.lastUpdateHour,
            c.lastUpdateMinute
        )
    }

    /**
     * Вычитает время в часах и минутах из времени в других часах и минутах.
     * @param h1 часы уменьшаемого;
     * @param m1 минуты уменьшаемого;
     * @param h2 часы вычитаемого;
     * @param m2 минуты вычитаемого.
     * @return arrayListOf(часы, минуты)
     */
    fun subtractTime(h1: Int, m1: Int, h2: Int, m2: Int): ArrayList<Int> {
        // Ссылки на переменные, для их многократной перезаписи.
        var h = h1
        var m = m1

        h -= h2
        m -= m2

        // Borrows an hour when the minutes go negative. For example, 0:30 minus 1:48 gives h = −1,
        // m = −18, then m = 42 and h = −2.
        if (m < 0) {
            m += 60
            h--
        }
        if (m > 60) {
            m -= 60
            h++
        }
        // Wraps a negative hour into the previous day, so −2 becomes 22 and the result is 22:42.
        // Only one day of wrap is applied.
        if (h < 0)
            h += 24
        if (h > 24)
            h -= 24

        // Index 0 holds the hours and index 1 holds the minutes.
        return arrayListOf(h, m)
    }
}
