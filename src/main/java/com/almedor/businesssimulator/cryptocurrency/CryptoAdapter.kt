/*
 * Lists cryptocurrencies in a RecyclerView in one of two modes fixed at construction. Market mode
 * shows availability, unit price and the last price change. ownedToShow mode shows the amount
 * held, its current value and the gain against the money spent. Each row is bound through view
 * binding, and its logo is loaded with Glide. Taps reach the listener as a row position, so the
 * caller maps that position back to the list last passed to setList.
 */
package com.almedor.businesssimulator.cryptocurrency

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.Utils
import com.almedor.businesssimulator.databinding.CryptocurrencyItemTemplateBinding
import kotlin.math.abs

class CryptoAdapter(private val listener: OnItemClickListener, val ownedToShow: Boolean = false) :
    RecyclerView.Adapter<CryptoAdapter.CryptoHolder>() {

    /**
     * setList replaces this by assignment, so the adapter holds the caller's own list object.
     */
    private var list = arrayListOf<Cryptocurrency>()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CryptoHolder {
        return CryptoHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cryptocurrency_item_template, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CryptoHolder, position: Int) {
        holder.bind(list[position])
    }

    fun setList(arr: ArrayList<Cryptocurrency>) {
        list = arr
        notifyDataSetChanged()
    }

    inner class CryptoHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {

        private val binding = CryptocurrencyItemTemplateBinding.bind(item)

        /**
         * Registering the listener once at creation is enough, because the holder handles clicks
         * for whatever row it currently shows.
         */
        init {
            item.setOnClickListener(this)
        }

        fun bind(c: Cryptocurrency) = with(binding) {
            tvTitle.text = c.title

            Glide.with(binding.imCryptoLogo.context).load(c.imageId)
                .into(binding.imCryptoLogo)

            // Every branch assigns each of these exactly once, so the view updates after the
            // if/else always have values.
            val subtitle: String
            val price: String
            val diff: String
            val arrow: Int
            val color: Int

            if (ownedToShow) {
                // Holdings below one whole unit use the precise format string, and all others use
                // the plain one; for example, 0.25 takes the first.
                subtitle = if (c.soldLotsCount < 1.0) {
                    Strings.get(R.string.double_precise_and_string, c.soldLotsCount, c.shortTitle)
                } else {
                    Strings.get(R.string.double_and_string, c.soldLotsCount, c.shortTitle)
                }
                // This is the current value of the holding: a price of 10 with 3 held gives 30.
                price = Utils.convertMoneyToText(c.currentPrice * c.soldLotsCount)
                val totalPrice = c.currentPrice * c.soldLotsCount
                // This is the gain relative to the money spent. For example, with value 150 and 120
                // spent, (150 - 120) / 120 * 100 = 25. A zero spend gives NaN or an infinity, and
                // NaN fails the check below.
                val percentOfDifference =
                    (totalPrice - c.moneySpentOnIt) / c.moneySpentOnIt * 100
                // The sign only picks the color and the arrow. The text shows the absolute value
                // either way, so -12.5 reads as 12.5 next to the negative arrow.
                if (percentOfDifference >= 0.0) {
                    diff = Strings.get(R.string.percent, abs(percentOfDifference))
                    color = Color.parseColor("#06BD68")
                    arrow = R.drawable.ic_arrow_positive
                } else {
                    diff = Strings.get(R.string.percent, abs(percentOfDifference))
                    color = Color.parseColor("#B33939")
                    arrow = R.drawable.ic_arrow_negative
                }
            } else {
                // A coin counts as unavailable once the sold count equals the total lot count.
                subtitle = if (c.lotsCount == c.soldLotsCount) {
                    Strings.get(R.string.not_available)
                } else {
                    Strings.get(R.string.available)
                }
                price = Strings.get(R.string.money, c.currentPrice)
                // The direction comes from lastDiff, but the figure shown is lastDiffPercent with
                // its sign removed.
                if (c.lastDiff >= 0.0) {
                    diff = Strings.get(R.string.percent, abs(c.lastDiffPercent))
                    color = Color.parseColor("#06BD68")
                    arrow = R.drawable.ic_arrow_positive
                } else {
                    diff = Strings.get(R.string.percent, abs(c.lastDiffPercent))
                    color = Color.parseColor("#B33939")
                    arrow = R.drawable.ic_arrow_negative
                }
            }

            tvPrice.text = price
            tvDiff.text = diff
            tvSubtitle.text = subtitle
            tvDiff.setTextColor(color)
            imArrow.setImageResource(arrow)
        }

        override fun onClick(v: View?) {
            // Taps on a row that is being removed or not yet laid out give NO_POSITION and are
            // ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, adapterPosition)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

}
