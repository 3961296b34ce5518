/*
 * onCreate reads the stock and the mode from the arguments that newInstance sets. onViewCreated
 * fills the labels and observes both the balance and the stock's price notifier. Price changes and
 * edits to the lot count both recompute the total through showSummary. deal checks the count,
 * moves money and lots in one signed step, saves the new count, updates the owned list and pops
 * the back stack.
 */
package com.almedor.businesssimulator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Stock
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentStockBuyBinding
import com.bumptech.glide.Glide

/**
 * Buying lots of a stock at its current price, as many as are left on the market and the balance
 * pays for; or, with selling, selling lots of those the player holds.
 */
class StockBuyFragment : Fragment() {
    lateinit var binding: FragmentStockBuyBinding
    lateinit var s: Stock
    var selling = false
    val playerModel: PlayerModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            // The argument must be present; a fragment built without newInstance fails here with a
            // NullPointerException.
            s = getParcelable(ARG_STOCK)!!
            selling = getBoolean(ARG_SELLING)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStockBuyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(binding.imStockIcon.context).load(s.imageId).into(binding.imStockIcon)
        binding.tvTitle.text = s.title
        if (selling) {
            binding.tvAvailableLabel.text = Strings[R.string.stock_lots_held]
            binding.btnBuy.text = Strings[R.string.stock_sell]
        }
        binding.tvAvailable.text = Strings.get(R.string.integer_value, mostLots())
        playerModel.balance.observe(viewLifecycleOwner) { binding.tvBalance.text = Strings.get(R.string.money, it) }
        s.priceChangeNotifier.observe(viewLifecycleOwner) {
            binding.tvPrice.text = Strings.get(R.string.money, s.currentPrice)
            showSummary()
        }
        binding.edNumber.doAfterTextChanged { showSummary() }
        binding.btnBack.setOnClickListener {
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        binding.btnBuy.setOnClickListener { deal() }
    }

    /**
     * Empty or non-numeric input counts as 0 lots, which deal ignores without a message.
     */
    private fun lots() = binding.edNumber.text.toString().toIntOrNull() ?: 0

    /**
     * soldLotsCount also serves as the player's holding: with lotsCount 100 and soldLotsCount 40,
     * buying allows up to 60 and selling up to 40.
     */
    private fun mostLots() = if (selling) s.soldLotsCount else s.lotsCount - s.soldLotsCount

    private fun showSummary() {
        binding.tvSummary.text = Strings.get(R.string.money, s.currentPrice * lots())
    }

    private fun deal() {
        val lots = lots()
        val message = when {
            lots <= 0 -> return
            lots > mostLots() -> R.string.stock_not_that_many_lots
            // Only buying is checked against the balance; selling never costs money.
            !selling && s.currentPrice * lots > playerModel.balance.value!! -> R.string.investment_not_enough_money
            else -> null
        }
        if (message != null) {
            binding.tvMessage.text = Strings[message]
            binding.tvMessage.visibility = View.VISIBLE
            return
        }
        // Signing the count lets one formula serve both modes: at price 10, buying 3 takes 30 off
        // the balance and adds 3 to soldLotsCount, while selling 3 gives bought -3, adding 30 and
        // removing 3.
        val bought = if (selling) -lots else lots
        playerModel.balance.value = playerModel.balance.value!! - s.currentPrice * bought
        s.soldLotsCount += bought
        playerModel.dataBaseHelper.updateStockSoldLotsCount(s.id, s.soldLotsCount)
        val owned = playerModel.ownedStockList.value!!
        // After a deal the stock is in the owned list only while soldLotsCount is nonzero; the
        // contains check keeps a repeat purchase from adding it twice.
        if (s.soldLotsCount == 0) owned.remove(s) else if (!owned.contains(s)) owned.add(s)
        playerModel.updateStockNotifier.value = true
        // Back to the stock's screen; having sold every lot, back past it to the list.
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.popBackStack()
        if (s.soldLotsCount == 0) fragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_STOCK = "stock"
        private const val ARG_SELLING = "selling"

        fun newInstance(stock: Stock, selling: Boolean = false) = StockBuyFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_STOCK, stock)
                putBoolean(ARG_SELLING, selling)
            }
        }
    }
}
