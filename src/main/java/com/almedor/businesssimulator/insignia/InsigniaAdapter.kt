/*
 * Shows a list of Insignia as cards, each with image, title and an owned marker, and reports taps
 * by adapter position to the supplied listener. The list is set in one piece through setItemList,
 * which redraws every row.
 */
package com.almedor.businesssimulator.insignia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.databinding.InsigniaItemTemplateBinding

class InsigniaAdapter(private val listener: OnItemClickListener):
    RecyclerView.Adapter<InsigniaAdapter.ItemHolder>() {

    /**
     * Holds the caller's list reference itself, so later outside changes show only after a new
     * notify.
     */
    private var itemList = ArrayList<Insignia>()

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.insignia_item_template, parent, false)
        return ItemHolder(view)
    }

    fun setItemList(arr: ArrayList<Insignia>) {
        itemList = arr
        // Signals a full refresh, so every visible holder is rebound.
        notifyDataSetChanged()
    }

    inner class ItemHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {
        private val binding = InsigniaItemTemplateBinding.bind(item)

        fun bind(item: Insignia) = with(binding) {
            // Rebinding resets the same holder as listener, which reads the current position on
            // each tap.
            card.setOnClickListener(this@ItemHolder)

            imageView.setImageResource(item.imageId)
            tvTitle.text = item.title

            // GONE rather than INVISIBLE, so the marker takes no space on unowned badges.
            if (item.isOwned)
                tvOwned.visibility = View.VISIBLE
            else
                tvOwned.visibility = View.GONE
        }

        override fun onClick(v: View?) {
            // Taps on a holder whose item was removed before layout are ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, adapterPosition)
            }
        }
    }

    /**
     * Receives the tapped view and its position in the current item list.
     */
    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }
}
