/*
 * Shows a list of collection items as cards, each either unlocked (image, title, clickable) or
 * locked (lock icon, no click), with the price always visible. The owner sets `balance` and then
 * calls `setItemList`. Each rebind compares that balance and the item's owned flag to choose
 * between the two states. Clicks on unlocked cards reach the listener as the holder's current
 * adapter position.
 */
package com.almedor.businesssimulator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.databinding.CollectionItemTemplate2Binding

class CollectionItemAdapter2(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<CollectionItemAdapter2.ItemHolder>() {
    private var itemList: ArrayList<CollectionItem> = ArrayList()
    /**
     * Used only inside `bind`, so it must be assigned before `setItemList`. Changing it later does
     * not redraw rows until something triggers a rebind.
     */
    var balance = 0.0

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val view: View = layoutInflater.inflate(R.layout.collection_item_template_2, parent, false)
        return ItemHolder(view)
    }

    inner class ItemHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {
        /**
         * Holders are recycled, so `bind` must reset every view's visibility and the click
         * listener for both states.
         */
        private val binding: CollectionItemTemplate2Binding = CollectionItemTemplate2Binding.bind(item)
        fun bind(item: CollectionItem) {
            // Items the player can neither afford nor already owns are shown locked
            if (balance >= item.price || item.isOwned == 1) {
                binding.imageViewWrapper.visibility = View.VISIBLE
                binding.imageView.visibility = View.VISIBLE
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvLocked.visibility = View.GONE
                binding.imageLock.visibility = View.GONE
                binding.card.setOnClickListener(this)
                Glide.with(binding.imageView.context).load(item.imageId).into(binding.imageView)
                binding.tvTitle.text = item.title
            }
            else {
                // INVISIBLE keeps the wrapper's space in the layout, so locked and unlocked cards
                // stay the same height while the image itself is removed.
                binding.imageViewWrapper.visibility = View.INVISIBLE
                binding.imageView.visibility = View.GONE
                binding.tvTitle.visibility = View.GONE
                binding.tvLocked.visibility = View.VISIBLE
                binding.imageLock.visibility = View.VISIBLE
                // Clears any listener left over from this holder's earlier unlocked item, so a
                // locked card ignores taps.
                binding.card.setOnClickListener(null)
            }
            // `toLong()` drops the fraction rather than rounding, so a price of 1999.99 is shown
            // as 1999.
            binding.tvPrice.text = Strings.get(R.string.integer_money, item.price.toLong())
        }

        override fun onClick(v: View) {
            // Guards against a tap that lands while the holder is detached or its item is being
            // removed.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, adapterPosition)
            }
        }
    }

    fun setItemList(arr: ArrayList<CollectionItem>) {
        // Stores the caller's list reference itself. The fragment later indexes the same list by
        // the clicked position.
        itemList = arr
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }
}
