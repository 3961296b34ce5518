/*
 * Shows used cars in a RecyclerView, one row per car inflated from a single template, and passes
 * taps to the listener as a row position. Callers swap in a whole new list through one of two
 * setters; rows are bound from whatever list is current. Each row shows a gauge fed by the
 * averaged bounds, plus the image, title, buy price and a favorite mark. The listener gets only a
 * position, so the caller resolves it against the list it last passed in.
 */
package com.almedor.businesssimulator.car_dealership

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.UsedCarOnMarketItemTemplateBinding

class UsedCarOnMarketAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<UsedCarOnMarketAdapter.ViewHolder>() {

    /**
     * This is public and is replaced whole by the setters. If it is edited from outside, rows
     * change only after a notify call.
     */
    var list = arrayListOf<UsedCar>()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.used_car_on_market_item_template,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    fun setCarList(arr: ArrayList<UsedCar>) {
        list.size
        list = arr
        notifyDataSetChanged()
    }

    /**
     * This reports every old row as removed and every new row as inserted, instead of a full
     * data-set change. The old size has to be read before the swap; with 5 old cars and 3 new
     * ones, rows 0..4 are removed and then rows 0..2 are inserted.
     */
    fun setCarListSoft(arr: ArrayList<UsedCar>) {
        val size = list.size
        list = arr
        notifyItemRangeRemoved(0, size)
        notifyItemRangeInserted(0, list.size)
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {

        private val binding = UsedCarOnMarketItemTemplateBinding.bind(item)

        fun bind(car: UsedCar) {
            itemView.setOnClickListener(this)

            // Each gauge value is the mean of its list, so lower bounds 2 and 4 give 3.0. An empty
            // list gives 0/0, which is NaN.
            binding.indicator.setData(
                car.lowerBounds.sumOf { it.toDouble() } / car.lowerBounds.size,
                car.upperBounds.sumOf { it.toDouble() } / car.upperBounds.size
            )

            binding.carImage.setImageResource(car.imageId)
            binding.tvTitle.text = car.title
            binding.tvPrice.text = Strings.get(R.string.money, car.buyPrice)

            if (car.isFavorite == 1) {
                binding.icFavorite.visibility = View.VISIBLE
            } else {
                // INVISIBLE still reserves the icon's space in the layout.
                binding.icFavorite.visibility = View.INVISIBLE
            }
        }

        override fun onClick(v: View?) {
            // The position is NO_POSITION while the row is being removed or before layout, and
            // such taps are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, adapterPosition)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

}
