/*
 * Binds owned Boat objects to list rows and forwards row taps to a listener along with the tapped
 * position. setList swaps in the caller's list by reference and redraws every row, so later
 * in-place changes to that list appear after the next setList call.
 */
package com.almedor.businesssimulator.boats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.databinding.OwnedBoatItemTemplateBinding

class OwnedBoatAdapter(private val listener : OnItemClickListener) : RecyclerView.Adapter<OwnedBoatAdapter.ViewHolder>() {
    interface OnItemClickListener{
        fun onItemClick(v : View, position : Int)
    }
    private var list = ArrayList<Boat>()

    override fun getItemCount(): Int {
        return list.size
    }
    override fun onBindViewHolder(holder: OwnedBoatAdapter.ViewHolder, position: Int) {
        holder.bind(list[position])
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.owned_boat_item_template, parent, false)
        return ViewHolder(view)
    }
    /**
     * Keeps the passed list itself, not a copy; notifyDataSetChanged redraws all rows because no
     * per-item change is worked out.
     */
    fun setList(arr : ArrayList<Boat>){
        list = arr
        notifyDataSetChanged()
    }
    /**
     * Declared inner so each holder can reach the adapter's listener.
     */
    inner class ViewHolder(item : View) : RecyclerView.ViewHolder(item), View.OnClickListener{
        private val binding = OwnedBoatItemTemplateBinding.bind(item)
        fun bind(boat : Boat){
            // Set on every bind; the holder handles the click itself and reads its current
            // position at tap time.
            itemView.setOnClickListener(this)
            // Glide loads boat.imageId into the row's image view off the binding thread.
            Glide.with(binding.imView.context).load(boat.imageId).into(binding.imView)
            binding.tvTitle.text = boat.title
            binding.tvDecor.text = boat.designType
            binding.tvTeam.text = boat.team
        }

        override fun onClick(v: View) {
            // A holder reports NO_POSITION when its item has been removed or the list is being
            // laid out again; such taps are ignored.
            if(adapterPosition != RecyclerView.NO_POSITION){
                listener.onItemClick(v, adapterPosition)
            }
        }
    }
}
