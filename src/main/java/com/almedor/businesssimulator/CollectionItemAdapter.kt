/*
 * Lists collection items in a RecyclerView, drawing each as open or locked and forwarding taps on
 * open cards to the listener. setItemList swaps in the whole list and redraws it. balance is read
 * during every bind, so it must be set before rows are bound, or the rows rebound after it
 * changes. Clicks report an adapter position, and the listener resolves the item from the list it
 * supplied.
 */
package com.almedor.businesssimulator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.databinding.CollectionItemTemplateBinding
import java.util.ArrayList

class CollectionItemAdapter(private val listener: OnItemClickListener): RecyclerView.Adapter<CollectionItemAdapter.ItemHolder>() {
    private var itemList:ArrayList<CollectionItem> = arrayListOf()
    /**
     * Prices are compared against this value in bind; assigning it does not rebind any rows by
     * itself.
     */
    var balance = 0.0
    inner class ItemHolder(item: View): RecyclerView.ViewHolder(item), View.OnClickListener {
        private val binding = CollectionItemTemplateBinding.bind(item)
        fun bind(item:CollectionItem) = with(binding) {
            // An item opens when it is affordable or already owned; price 500 with balance 300
            // stays locked unless owned.
            if(balance >= item.price || item.isOwned == 1 ) {
                imageView.visibility = View.VISIBLE
                tvTitle.visibility = View.VISIBLE
                tvLocked.visibility = View.GONE
                imageLock.visibility = View.GONE
                binding.card.setOnClickListener(this@ItemHolder)
                Glide.with(imageView.context)
                    .load(item.imageId)
                    .into(imageView)
                tvTitle.text = item.title
            }
            else {
                imageView.visibility = View.GONE
                tvTitle.visibility = View.GONE
                tvLocked.visibility = View.VISIBLE
                imageLock.visibility = View.VISIBLE
                // a recycled holder may still carry the listener of an unlocked item
                binding.card.setOnClickListener(null)
            }

            // The price is shown in both states, truncated to whole units.
            tvPrice.text = Strings.get(R.string.integer_money, item.price.toLong())

        }
        override fun onClick(v: View) {
            val position = adapterPosition
            // NO_POSITION occurs while layout is pending after a data change, and such clicks are
            // dropped.
            if(position != RecyclerView.NO_POSITION) listener.onItemClick(v, position)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.collection_item_template, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
    fun setItemList(arr: ArrayList<CollectionItem>) {
        // The list is kept by reference, so later changes to it show up on the next bind.
        itemList = arr
        // Rebinds every visible row, which also applies the current balance.
        notifyDataSetChanged()
    }
    interface OnItemClickListener {
        fun onItemClick(v:View, position: Int)
    }
}
