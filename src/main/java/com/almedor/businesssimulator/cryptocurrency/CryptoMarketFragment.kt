/*
 * Shows playerModel.cryptocurrencies through a CryptoAdapter in an order set by four filter
 * buttons. The chosen filter is remembered, so every updateCryptoNotifier emission re-sorts with
 * the same order. shown holds the order currently displayed, so a tapped position maps to the coin
 * in that row.
 */
package com.almedor.businesssimulator.cryptocurrency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.databinding.FragmentCryptoMarketBinding
import com.almedor.businesssimulator.openScreen

/** Every coin of the market, in the order of the filter chosen; a coin opens its info. */
class CryptoMarketFragment : Fragment(), CryptoAdapter.OnItemClickListener {
    private val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentCryptoMarketBinding
    private val adapter = CryptoAdapter(this)
    /**
     * A single list that is cleared, refilled and handed back to the adapter on every filter pass.
     */
    private val shown = ArrayList<Cryptocurrency>()
    /**
     * The starting filter; any value not matched by the when keeps the market's own order.
     */
    private var filter = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCryptoMarketBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcView.layoutManager = LinearLayoutManager(requireContext())
        binding.rcView.adapter = adapter
        binding.btnBack.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.btnCheap.setOnClickListener { applyFilter(CryptoFilters.CHEAP) }
        binding.btnExpensive.setOnClickListener { applyFilter(CryptoFilters.EXPENSIVE) }
        binding.btnHighCapitalization.setOnClickListener { applyFilter(CryptoFilters.HIGH_CAPITALIZATION) }
        binding.btnLowCapitalization.setOnClickListener { applyFilter(CryptoFilters.LOW_CAPITALIZATION) }
        // If the notifier already holds a value, observing delivers it once the view starts, which
        // gives the first fill.
        playerModel.updateCryptoNotifier.observe(viewLifecycleOwner) { applyFilter(filter) }
    }

    private fun applyFilter(filter: Int) {
        this.filter = filter
        val coins = playerModel.cryptocurrencies
        // The sorts and the market list are built before shown is cleared, and sorting never
        // touches playerModel's list.
        shown.clear()
        shown.addAll(
            when (filter) {
                CryptoFilters.CHEAP -> coins.sortedBy { it.currentPrice }
                CryptoFilters.EXPENSIVE -> coins.sortedByDescending { it.currentPrice }
                // Capitalisation is price times lotsCount: 2.0 × 1,000,000 gives 2,000,000.
                CryptoFilters.HIGH_CAPITALIZATION -> coins.sortedByDescending { it.currentPrice * it.lotsCount }
                CryptoFilters.LOW_CAPITALIZATION -> coins.sortedBy { it.currentPrice * it.lotsCount }
                else -> coins
            }
        )
        adapter.setList(shown)
    }

    /**
     * Indexes shown, the same list the adapter displays, not the market's own order.
     */
    override fun onItemClick(v: View?, position: Int) = openScreen(CryptoInfoFragment.newInstance(shown[position]))
}
