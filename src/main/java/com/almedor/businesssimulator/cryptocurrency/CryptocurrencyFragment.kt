/*
 * Shows the player's owned cryptocurrency holdings as a list, with a summary card of their total
 * value and gain or loss, and opens the detail or market screens. onViewCreated fills the
 * RecyclerView from the activity-shared PlayerModel, then observes updateCryptoNotifier. Each
 * notification redraws the list and launches a coroutine that recomputes total, diff and
 * diffPercent on the IO dispatcher, then writes them to the card on the main thread. Those three
 * fields are the state passed between the two steps, so calcCryptoInfo must finish before
 * updateCryptoInfoUI reads them. Both ways of navigating replace the fl_wrapper container and push
 * onto the back stack.
 */
package com.almedor.businesssimulator.cryptocurrency

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentCryptocurrencyBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class CryptocurrencyFragment : Fragment(), CryptoAdapter.OnItemClickListener {
    /**
     * activityViewModels gives this fragment the same PlayerModel instance as the hosting activity
     * and its other fragments.
     */
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentCryptocurrencyBinding
    var adapter: CryptoAdapter = CryptoAdapter(this, true)

    /**
     * These are written by calcCryptoInfo on an IO thread and read by updateCryptoInfoUI
     * afterwards on the main thread.
     */
    var total = 0.0
    var diff = 0.0
    var diffPercent = 0.0

    private fun addObservers() {
        playerModel.updateCryptoNotifier.observe(
            viewLifecycleOwner
        ) {
            // Every row is redrawn before the summary is recomputed.
            adapter.notifyDataSetChanged()
            updateInfoCard()
        }
    }

    private fun calcCryptoInfo() {
        // Reset first because the loop below adds to these fields rather than assigning them.
        total = 0.0
        diff = 0.0
        diffPercent = 0.0

        // The list value must be non-null when this runs, because the `!!` throws otherwise.
        for (i in playerModel.ownedCryptocurrencyList.value!!) {
            // For example, price 30 with 5 lots and 100 spent adds 150 to total and 50 to diff.
            total += i.currentPrice * i.soldLotsCount
            diff +=
                i.currentPrice * i.soldLotsCount - i.moneySpentOnIt
        }
        // This is a percentage of the money spent, total - diff. For example, a value of 150 with
        // 100 spent gives diff 50 and diffPercent 50 / 100 * 100 = 50.
        diffPercent =
            diff / (total - diff) * 100.0
    }

    private fun initAdapter() {
        //For load adapter first time.
        //If we have no business items.
        if (playerModel.ownedCryptocurrencyList.value == null || playerModel.ownedCryptocurrencyList.value!!
                .isEmpty()
        ) {
            // With no holdings, the RecyclerView gets no layout manager or adapter here.
            binding.tvNoBusiness.visibility = View.VISIBLE
        } else {
            binding.tvNoBusiness.visibility = View.GONE
            // The list is handed to the adapter before the adapter is attached to the view.
            adapter.setList(playerModel.ownedCryptocurrencyList.value!!)
            binding.rcView
                .layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.rcView.adapter = adapter
        }
    }

    private fun setAppropriateFontSize(money: Double) {
        // The ranges share their end points and the first match wins, so exactly 10,000,000 gets
        // 36sp. For example, 2.5 billion falls to the third branch and gets 26sp, and any negative
        // value reaches the final else and gets 18sp.
        if (money in 0.0..10_000_000.0) { // up to ten million
            binding.tvCryptoTotalValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36F)
        } else if (money in 10_000_000.0..1_000_000_000.0) { // between ten million and a billion
            binding.tvCryptoTotalValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30F)
        } else if (money in 1_000_000_000.0..100_000_000_000.0) { // more than 1B and less than 100B
            binding.tvCryptoTotalValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26F)
        } else if (money in 100_000_000_000.00..10_000_000_000_000.00) { // more than 100B and less than 10T
            binding.tvCryptoTotalValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
        } else { // more than 10T or negative
            binding.tvCryptoTotalValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        }
    }

    private fun updateCryptoInfoUI() {
        binding.tvCryptoTotalValue.text = Strings.get(
            R.string.money,
            total
        )
        setAppropriateFontSize(total)

        //Fill diff,percent and choose correct view visibility and image
        if (diff >= 0.0) {
            binding.tvCryptoDiff.text = Strings.get(
                R.string.price_diff_template,
                abs(diff), diffPercent
            )
            binding.tvCryptoDiff.setTextColor(Color.parseColor("#06BD68"))

            binding.imArrow.setImageResource(R.drawable.ic_arrow_positive)
            // The drawable is wrapped so that setTint can be applied to it.
            val wrappedDrawable =
                DrawableCompat.wrap(binding.imArrow.drawable)
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#06BD68"))
        } else {
            // Both numbers are shown unsigned, so only the red colour and the negative arrow mark
            // a loss.
            binding.tvCryptoDiff.text =
                Strings.get(
                    R.string.price_diff_template,
                    abs(diff), abs(diffPercent)
                )
            binding.tvCryptoDiff.setTextColor(Color.parseColor("#FF7777"))

            binding.imArrow.setImageResource(R.drawable.ic_arrow_negative)
            val wrappedDrawable =
                DrawableCompat.wrap(binding.imArrow.drawable)
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#FF7777"))
        }

        //special case
        if (diff == 0.0) {
            binding.tvCryptoDiff.text = Strings.get(
                R.string.price_diff_template,
                0.0, 0.0
            )
            binding.tvCryptoDiff.setTextColor(Color.parseColor("#06BD68"))
        }
    }

    private fun updateInfoCard() {
        lifecycleScope.executeAsyncTask(
            onPreExecute = {


            }, doInBackground = {
                calcCryptoInfo()
            },
            onPostExecute = {
                updateCryptoInfoUI()
            }
        )
    }

    /**
     * onPreExecute runs on the scope's own dispatcher, doInBackground on Dispatchers.IO, and
     * onPostExecute back on the launching context with the background result. Under
     * lifecycleScope, the job is cancelled when the fragment's lifecycle is destroyed.
     */
    fun <R> CoroutineScope.executeAsyncTask(
        onPreExecute: () -> Unit,
        doInBackground: () -> R,
        onPostExecute: (R) -> Unit
    ): Job = launch {
        onPreExecute()

        val result = withContext(Dispatchers.IO) {
            doInBackground()
        }
        onPostExecute(result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without a parent container, and its root becomes the fragment's
        // view.
        binding = FragmentCryptocurrencyBinding.inflate(inflater)
        return binding.root
    }

    /**
     * position indexes ownedCryptocurrencyList directly, so the adapter's order must match that
     * list. Any exception is swallowed, and then the click does nothing.
     */
    override fun onItemClick(v: View?, position: Int) {
        try {
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out
            )
            transaction.replace(
                R.id.fl_wrapper,
                CryptoOwnedInfoFragment.newInstance(playerModel.ownedCryptocurrencyList.value!![position])
            )
            transaction.addToBackStack(null)
            // This commits even after the activity's state has been saved, but the transaction may
            // then be lost on restore.
            transaction.commitAllowingStateLoss()
        } catch (ignored: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is set up before the observer is registered, so the first notification has a
        // list to refresh.
        initAdapter()
        addObservers()

        // This uses the same animated, back-stacked replace as onItemClick, but opens the market
        // screen.
        binding.btnBuy.setOnClickListener({
            try {
                val fragmentManager = requireActivity().supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out
                )
                transaction.replace(R.id.fl_wrapper, CryptoMarketFragment())
                transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
            } catch (ignored: Exception) {
            }
        })
    }
}
