/*
 * Binds a list of purchased aircraft to rows that show an image loaded with Glide, a title and a
 * line built from the team and design type. Each holder forwards row taps, with the adapter
 * position, to the listener given at construction. setAircraftList replaces the whole list and
 * redraws every row.
 */
package com.almedor.businesssimulator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.databinding.OwnedCarTemplateBinding

class OwnedAircraftAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<OwnedAircraftAdapter.AircraftHolder>() {
    private var aircraftList = arrayListOf<PurchasedAircraft>()

    inner class AircraftHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {
        private val binding = OwnedCarTemplateBinding.bind(item)
        fun bind(aircraft: PurchasedAircraft) = with(binding) {
            itemView.setOnClickListener(this@AircraftHolder)
            Glide.with(carImage.context).load(aircraft.imageId).into(carImage)
            carTitle.text = aircraft.title
            carDescription.text = Strings.get(R.string.divided_text, aircraft.team, aircraft.designType)
        }

        override fun onClick(v: View) {
            // adapterPosition is NO_POSITION while a row is being removed or is not yet laid out,
            // so such taps are ignored.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

    override fun getItemCount(): Int {
        return aircraftList.size
    }

        override fun onBindViewHolder(holder: AircraftHolder, position: Int) {
        holder.bind(aircraftList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AircraftHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.owned_aircraft_template, parent, false)
        return AircraftHolder(view)
    }

    fun setAircraftList(arr: ArrayList<PurchasedAircraft>) {
        // Keeps a reference to the caller's list rather than a copy, so later changes to it appear
        // only after another notify.
        aircraftList = arr
        notifyDataSetChanged()
    }
}
