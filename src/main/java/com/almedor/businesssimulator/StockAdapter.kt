/*
 * Binds a list of Stock objects into rows. Each row shows the icon and title and, depending on
 * isBought, either the player's lots and their worth or the lots left and the share price, plus
 * the last move. A tap reports the row's current adapter position to the listener, and setList
 * replaces the whole list and rebinds it.
 */
package com.almedor.businesssimulator

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.databinding.StockItemTemplateBinding
import com.bumptech.glide.Glide
import kotlin.math.abs

/**
 * Rows of stocks: with isBought, the lots the player holds and what they are worth; otherwise the
 * share price and the lots left on the market. Either way the last move of the price.
 */
class StockAdapter(private val listener: OnItemClickListener, val isBought: Boolean = false) :
    RecyclerView.Adapter<StockAdapter.StockHolder>() {

    /**
     * setList stores the caller's list itself, so later changes to it show up on the next rebind.
     */
    private var list = arrayListOf<Stock>()

    fun setList(arr: ArrayList<Stock>) {
        list = arr
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StockHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.stock_item_template, parent, false)
    )

    override fun onBindViewHolder(holder: StockHolder, position: Int) = holder.bind(list[position])

    inner class StockHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val binding = StockItemTemplateBinding.bind(item)

        init {
            item.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or re-laid out. Such
                // taps are dropped so an invalid index never reaches the listener.
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onItemClick(it, adapterPosition)
            }
        }

        fun bind(s: Stock) = with(binding) {
            Glide.with(imStockIcon.context).load(s.imageId).into(imStockIcon)
            tvTitle.text = s.title
            if (isBought) {
                tvSubtitle.text = Strings.get(R.string.stock_lots_count, s.soldLotsCount)
                // The worth of the holding is price times lots held. For example, 12.5 × 4 lots
                // shows 50.
                tvPrice.text = Strings.get(R.string.money, s.currentPrice * s.soldLotsCount)
            } else {
                // Lots still on the market: 100 total with 30 sold shows 70.
                tvSubtitle.text = Strings.get(R.string.stock_lots_left, s.lotsCount - s.soldLotsCount)
                tvPrice.text = Strings.get(R.string.money, s.currentPrice)
            }
            tvDiff.text = Strings.get(R.string.percent, s.lastDiffPercent)
            // A zero move uses the rise colour, since only a negative lastDiff takes the other
            // one.
            tvDiff.setTextColor(Color.parseColor(if (s.lastDiff >= 0) "#05C46B" else "#e74c3c"))
        }
    }

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }
}
