/*
 * Binds the aircraft offers to rows of the car showroom's layout and reports a tapped row by its
 * adapter position. The listener must therefore index the same offers list the adapter holds.
 */
package com.almedor.businesssimulator.vehicles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.PurchasedAircraft
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.PurchasedCarTemplateBinding

/** The rows of the aircraft shop, in the car showroom's row: picture, title and price. */
class AircraftOfferAdapter(private val offers: List<PurchasedAircraft>, private val listener: OnItemClickListener) :
    RecyclerView.Adapter<AircraftOfferAdapter.Holder>() {

    class Holder(val binding: PurchasedCarTemplateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = offers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(PurchasedCarTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Each bind sets the image, title and price afresh, so a recycled row keeps nothing of the
     * aircraft it showed before.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        val aircraft = offers[position]
        carImage.setImageResource(aircraft.imageId)
        tvTitle.text = aircraft.title
        tvPrice.text = Strings.get(R.string.money, aircraft.price)
        decor.setOnClickListener {
            // adapterPosition is read at tap time rather than captured from position, because rows
            // can move after binding; a tap that gets NO_POSITION, as during a removal, is
            // dropped.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) listener.onItemClick(holder.adapterPosition)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
