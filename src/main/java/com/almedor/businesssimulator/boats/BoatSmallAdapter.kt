/*
 * Adapter that shows each Boat as just its image, loaded by Glide from imageId. Taps are reported
 * as a list position to the OnItemClickListener given at construction.
 */
package com.almedor.businesssimulator.boats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.databinding.BoatSmallItemTemplateBinding

class BoatSmallAdapter(private val listener: OnItemClickListener)
    : RecyclerView.Adapter<BoatSmallAdapter.ViewHolder>() {

    private var aircraftList: ArrayList<Boat> = ArrayList()

    override fun getItemCount(): Int {
        return aircraftList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(aircraftList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.boat_small_item_template,
                parent, false
            )
        return ViewHolder(itemView)
    }
    fun setList(arr: ArrayList<Boat>){
        // The adapter keeps the caller's list itself rather than a copy and redraws every row.
        // Later changes to that list appear only after another notify call.
        aircraftList = arr
        notifyDataSetChanged()
    }
    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {
        private val binding: BoatSmallItemTemplateBinding = BoatSmallItemTemplateBinding.bind(item)
        fun bind(boat: Boat) {
            itemView.setOnClickListener(this)
            Glide.with(binding.imageView.context).load(boat.imageId).into(binding.imageView)
        }

        override fun onClick(v: View) {
            // adapterPosition is NO_POSITION while the row is being removed or is not yet laid
            // out, so such taps are ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, adapterPosition)
            }
        }
    }
    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }
}
