/*
 * Shows RealEstateOption rows in a RecyclerView; the caller fills itemList, and each row reports a
 * tap by its adapter position.
 */
package com.almedor.businesssimulator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.databinding.RealEstateOptionItemTemplateBinding

/** Rows of a property's options on sale: the picture, the name and the price. */
class RealEstateOptionItemAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<RealEstateOptionItemAdapter.OptionHolder>() {

    /**
     * Nothing here notifies the adapter, so a caller that replaces or changes itemList must do so
     * itself.
     */
    var itemList = ArrayList<RealEstateOption>()
    /**
     * Returns the same list object, so changes made through it change the adapter's data.
     */
    val list get() = itemList

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.real_estate_option_item_template, parent, false)
    )

    override fun onBindViewHolder(holder: OptionHolder, position: Int) = holder.bind(itemList[position])

    inner class OptionHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val binding = RealEstateOptionItemTemplateBinding.bind(item)

        init {
            item.setOnClickListener {
                // Taps made while the row has no position (NO_POSITION) are dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onItemClick(it, adapterPosition)
            }
        }

        fun bind(option: RealEstateOption) = with(binding) {
            imOption.setImageResource(option.imageId)
            tvTitle.text = option.name
            tvPrice.text = Strings.get(R.string.money, option.price)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }
}
