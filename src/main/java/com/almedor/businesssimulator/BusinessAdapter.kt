/*
 * Binds each owned business to a row showing its picture, title, type and hourly profit. The list
 * is fixed for each adapter, so a new list needs a new adapter. The profit text is only what it
 * was when the row was bound.
 */
package com.almedor.businesssimulator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.databinding.BusinessItemTemplateBinding

/** The owned businesses as rows of business_item_template; a tap hands on the row's position. */
class BusinessAdapter(
    private val businesses: List<Business>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<BusinessAdapter.BusinessHolder>() {

    override fun getItemCount() = businesses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BusinessHolder(BusinessItemTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BusinessHolder, position: Int) {
        val business = businesses[position]
        holder.binding.imBusiness.setImageResource(business.imageId)
        holder.binding.tvTitle.text = business.title
        holder.binding.tvBusinessType.text = business.businessType
        holder.binding.tvProfit.text = Strings.get(R.string.money_per_hour, business.profit.value ?: 0.0)
        // The position is read at tap time, so a row that has moved since binding still reports
        // where it is now.
        holder.binding.root.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    class BusinessHolder(val binding: BusinessItemTemplateBinding) : RecyclerView.ViewHolder(binding.root)
}
