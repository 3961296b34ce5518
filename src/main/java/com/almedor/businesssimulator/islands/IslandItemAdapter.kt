/*
 * Feeds a RecyclerView with Island rows, each showing its first image, title and price, and sends
 * row taps to the listener as adapter positions. The price block is hidden for owned islands.
 */
package com.almedor.businesssimulator.islands

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.IslandItemTemplateBinding

class IslandItemAdapter(private val listener: OnItemClickListener): RecyclerView.Adapter<IslandItemAdapter.ItemHolder>() {
    private var itemList =  ArrayList<Island>()

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.island_item_template, parent, false)
        return ItemHolder(view)
    }

    fun setItemList(arr : ArrayList<Island>)
    {
        // Keeps the caller's list object, not a copy, then redraws every row.
        itemList = arr
        notifyDataSetChanged()
    }

    inner class ItemHolder(item: View):RecyclerView.ViewHolder(item), View.OnClickListener{
        private val binding = IslandItemTemplateBinding.bind(item)

        fun bind(item: Island)
        {
            // The holder itself handles the tap, so the click is resolved to a position at tap
            // time, not at bind time.
            itemView.setOnClickListener(this)
            // Reads the first image id, so an island with an empty imagesId throws here.
            Glide.with(binding.imageView.context).load(item.imagesId[0]).into(binding.imageView)
            binding.tvTitle.text = item.title
            binding.tvPrice.text =
                Strings.get(R.string.integer_money, item.price.toLong())
            if (item.isOwned==1)
                // INVISIBLE keeps the row height the same as for unowned islands.
                binding.priceWrapper.visibility = View.INVISIBLE
            else
                binding.priceWrapper.visibility = View.VISIBLE
        }

        override fun onClick(v: View?) {
            // Taps during a layout pass or removal, when the position is NO_POSITION, are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) listener.onItemClick(v, adapterPosition)
        }

    }
    /**
     * The position passed is the adapter position, so receivers index the same list given to
     * setItemList.
     */
    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }
}
