/*
 * Shows RealEstate entries in RecyclerView rows, with Glide pictures and formatted money. Each
 * price is coloured against the last balance given, and taps are passed on by adapter position.
 */
package com.almedor.businesssimulator

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.databinding.RealEstateItemTemplateBinding
import com.bumptech.glide.Glide

/** Rows of properties: where, the market value (red when the balance set is short of it) and the income. */
class RealEstateOffersAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<RealEstateOffersAdapter.RealEstateHolder>() {

    /**
     * setREList stores the caller's list itself, not a copy.
     */
    private var list = arrayListOf<RealEstate>()
    private var balance = 0.0

    fun setREList(arr: ArrayList<RealEstate>) {
        list = arr
        notifyDataSetChanged()
    }

    fun setBalance(balance: Double) {
        this.balance = balance
        // Every row is bound again, because any row's colour may change with the balance.
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RealEstateHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.real_estate_item_template, parent, false)
    )

    override fun onBindViewHolder(holder: RealEstateHolder, position: Int) = holder.bind(list[position])

    inner class RealEstateHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val binding = RealEstateItemTemplateBinding.bind(item)

        init {
            item.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onItemClick(it, adapterPosition)
            }
        }

        fun bind(r: RealEstate) = with(binding) {
            Glide.with(imRealEstate.context).load(r.imageId).into(imRealEstate)
            tvLocation.text = r.location
            tvPrice.text = Strings.get(R.string.money, r.marketValue)
            // A value equal to the balance counts as affordable, matching the market, which
            // refuses only a value above the balance.
            tvPrice.setTextColor(Color.parseColor(if (r.marketValue <= balance) "#1B1F27" else "#B33939"))
            tvProfit.text = Strings.get(R.string.real_estate_income_per_hour, Strings.get(R.string.money, r.incomePerHour))
        }
    }

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }
}
