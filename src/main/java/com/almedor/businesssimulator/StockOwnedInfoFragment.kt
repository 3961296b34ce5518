/*
 * Shows one Stock received through its arguments: the icon and title once, then the price, last
 * move, lots held and their worth, redrawn each time that stock's priceChangeNotifier emits. Buy
 * and sell both open StockBuyFragment for the same stock, the second with selling = true. Back
 * pops the back stack only when it has entries.
 */
package com.almedor.businesssimulator

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.almedor.businesssimulator.databinding.FragmentStockOwnedInfoBinding
import com.almedor.businesssimulator.fragments.StockBuyFragment
import com.bumptech.glide.Glide
import kotlin.math.abs

/** The lots of a stock that the player holds and what they are worth now; buying more or selling them. */
class StockOwnedInfoFragment : Fragment() {
    lateinit var binding: FragmentStockOwnedInfoBinding
    lateinit var s: Stock

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once, before any view exists. The !! throws if the argument is absent, so the
        // fragment must be built through newInstance.
        s = requireArguments().getParcelable(ARG_STOCK)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStockOwnedInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(binding.imStockIcon.context).load(s.imageId).into(binding.imStockIcon)
        binding.tvTitle.text = s.title
        // The notifier starts out holding true, so LiveData delivers it when the view starts, and
        // showHolding runs the first time without a direct call.
        s.priceChangeNotifier.observe(viewLifecycleOwner) { showHolding() }
        binding.btnBack.setOnClickListener {
            // With an empty back stack the tap does nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        binding.btnBuy.setOnClickListener { openScreen(StockBuyFragment.newInstance(s)) }
        binding.btnSell.setOnClickListener { openScreen(StockBuyFragment.newInstance(s, selling = true)) }
    }

    private fun showHolding() {
        binding.tvPrice.text = Strings.get(R.string.money, s.currentPrice)
        if (s.lastDiff >= 0) {
            // The sign comes from the chosen string resource, so the numbers are passed as
            // magnitudes. A move of −0.8 (−1.6%) goes to price_diff_negative as 0.8 and 1.6.
            binding.tvDiff.text = Strings.get(R.string.price_diff_positive, s.lastDiff, abs(s.lastDiffPercent))
            binding.tvDiff.setTextColor(Color.parseColor("#05C46B"))
        } else {
            binding.tvDiff.text = Strings.get(R.string.price_diff_negative, abs(s.lastDiff), abs(s.lastDiffPercent))
            binding.tvDiff.setTextColor(Color.parseColor("#e74c3c"))
        }
        binding.tvLotsCount.text = Strings.get(R.string.integer_value, s.soldLotsCount)
        // Worth is the current price times the lots held: 40.0 × 5 shows 200.
        binding.tvStockValue.text = Strings.get(R.string.money, s.currentPrice * s.soldLotsCount)
    }

    companion object {
        private const val ARG_STOCK = "stock"

        fun newInstance(stock: Stock) = StockOwnedInfoFragment().apply {
            // Stored as a Parcelable under ARG_STOCK and read back in onCreate.
            arguments = Bundle().apply { putParcelable(ARG_STOCK, stock) }
        }
    }
}
