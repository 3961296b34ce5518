/*
 * Lists playerModel.stockMarketLots through a StockAdapter and redraws every row each time
 * updateStockNotifier emits. A tapped row opens StockInfoFragment for that stock, and the button
 * opens MyStocksFragment.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.databinding.FragmentStockMarketBinding

/** The investments hub's page of the stock market: every stock, opening its info; and the player's stocks. */
class StockMarketFragment : Fragment(), StockAdapter.OnItemClickListener {
    lateinit var binding: FragmentStockMarketBinding
    val playerModel: PlayerModel by activityViewModels()
    /**
     * Created with the fragment, so it outlives the view. Each new view reattaches it to its
     * RecyclerView.
     */
    private val stockAdapter = StockAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStockMarketBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model's own list is passed in, so the position given to onItemClick indexes the same
        // list.
        stockAdapter.setList(playerModel.stockMarketLots)
        binding.rcViewStocks.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rcViewStocks.adapter = stockAdapter
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
        // full rebind rereads every Stock's fields.
        playerModel.updateStockNotifier.observe(viewLifecycleOwner) { stockAdapter.notifyDataSetChanged() }
        binding.btnMyStocks.setOnClickListener { openScreen(MyStocksFragment()) }
    }

    override fun onItemClick(v: View, position: Int) {
        openScreen(StockInfoFragment.newInstance(playerModel.stockMarketLots[position]))
    }
}
