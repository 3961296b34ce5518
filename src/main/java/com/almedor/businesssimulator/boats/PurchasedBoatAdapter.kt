/*
 * Feeds a RecyclerView with the player's purchased boats, one row each with an image, title and
 * price. setList swaps in a new list and redraws every row. Each holder handles its own row clicks
 * and reports only the adapter position, so the listener must look the boat up in the same list it
 * passed in.
 */
package com.almedor.businesssimulator.boats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.PurchasedBoatItemTemplateBinding

class PurchasedBoatAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<PurchasedBoatAdapter.ViewHolder>() {
    /**
     * Starts empty, so the RecyclerView shows no rows until setList is called.
     */
    private var aircraftList: ArrayList<Boat> = ArrayList()

    override fun getItemCount(): Int {
        return aircraftList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(aircraftList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.purchased_boat_item_template,
                parent, false
            )
        )
    }

    fun setList(arr: ArrayList<Boat>) {
        // Keeps the caller's list object itself. If the caller changes that list later, the rows
        // stay stale until another notify.
        aircraftList = arr
        notifyDataSetChanged()
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {
        private val binding = PurchasedBoatItemTemplateBinding.bind(item)

        fun bind(boat: Boat) {
            // Set on every bind, and the holder itself receives the click, so recycled rows always
            // report their current position.
            itemView.setOnClickListener(this)
            Glide.with(binding.imView.context).load(boat.imageId).into(binding.imView)
            binding.tvTitle.text = boat.title
            // The price is converted to Long to match the integer money template.
            binding.tvPrice.text = Strings.get(R.string.integer_money, boat.price.toLong())
        }

        override fun onClick(v: View?) {
            // NO_POSITION occurs while a row is being removed or before layout settles, and such
            // clicks are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION)
                listener.onItemClick(v, adapterPosition)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }
}
