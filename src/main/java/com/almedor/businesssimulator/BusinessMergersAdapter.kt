/*
 * Lists Business objects as RecyclerView rows and reports row taps to the listener given at
 * construction. Each holder registers itself as the click handler of its own row view and forwards
 * that row's current adapter position. editable only decides whether the edit icon is shown.
 */
package com.almedor.businesssimulator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.databinding.BusinessMergersItemTemplateBinding

class BusinessMergersAdapter(private val listener: BusinessMergersAdapter.OnItemClickListener, val editable: Boolean = false): RecyclerView.Adapter<BusinessMergersAdapter.BusinessHolder>() {
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    interface RecyclerViewClickListener {
        fun onClick(v: View?, position: Int)
    }

    private var businessList: ArrayList<Business> = arrayListOf()

    fun addBusiness(business: Business) {
        businessList.add(business)
        // notifyDataSetChanged redraws every row, not only the new one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return businessList.size
    }

    override fun onBindViewHolder(holder: BusinessHolder, position: Int) {
        holder.bind(businessList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.business_mergers_item_template, parent, false)

        return BusinessHolder(view)
    }

    /**
     * Keeps the caller's list itself, so later changes to that list appear after the next notify
     * call.
     */
    fun setBusinessList(arr: ArrayList<Business>) {
        businessList = arr
        notifyDataSetChanged()
    }

    inner class BusinessHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {
        private val binding = BusinessMergersItemTemplateBinding.bind(item)

        fun bind(business: Business) {
            binding.imBusiness.setImageResource(business.imageId)
            binding.tvTitle.text = business.title
            // A null profit value leaves the text null instead of formatting it.
            binding.tvProfit.text = business.profit.value?.let { Strings.get(R.string.money, it) }
            binding.tvBusinessType.text = business.businessType

            if (editable) {
                binding.imEdit.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's space, so rows line up whether or not they are
                // editable.
                binding.imEdit.visibility = View.INVISIBLE
            }
        }

        override fun onClick(v: View?) {
            // A row with no current adapter position, such as one being removed, is ignored
            // instead of being reported.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(adapterPosition)
            }
        }

        init {
            item.setOnClickListener(this)
        }
    }
}
