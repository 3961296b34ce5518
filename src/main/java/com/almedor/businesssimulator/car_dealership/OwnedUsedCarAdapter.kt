/*
 * Displays OwnedUsedCar rows in a RecyclerView, each with image, title and market value. The
 * source string selects the styling: "AUTOSERVICE" shows a repair icon while the car is repairing,
 * and "SHOWROOM" hides the icon and recolours the decor strip. Clicks pass from the ViewHolder to
 * the OnItemClickListener with the row's adapter position. Callers replace the whole list through
 * setCarList or setCarListSoft rather than editing single rows.
 */
package com.almedor.businesssimulator.car_dealership

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.OwnedUsedCarTemplateBinding

class OwnedUsedCarAdapter(
    private val listener: OnItemClickListener,
    val source: String
): RecyclerView.Adapter<OwnedUsedCarAdapter.ViewHolder>() {
    /**
     * Holds the caller's list reference, so outside changes appear only after a notify call.
     */
    var list = arrayListOf<OwnedUsedCar>()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.owned_used_car_template,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCarList(arr: ArrayList<OwnedUsedCar>) {
        val listSize = list.size
        list = arr
        notifyDataSetChanged()
    }

    /**
     * Reports all old rows removed and all new rows inserted, so the RecyclerView animates the
     * swap. listSize must be captured before list is reassigned.
     */
    fun setCarListSoft(arr: ArrayList<OwnedUsedCar>) {
        val listSize = list.size
        list = arr
        notifyItemRangeRemoved(0, listSize)
        notifyItemRangeInserted(0, list.size)
    }

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

    inner class ViewHolder(item: View): RecyclerView.ViewHolder(item), View.OnClickListener {
        private val binding = OwnedUsedCarTemplateBinding.bind(item)

        fun bind(car: OwnedUsedCar) {
            // The holder itself is the click listener; it is reattached on every bind.
            itemView.setOnClickListener(this)
            binding.carImage.setImageResource(car.imageId)
            binding.tvTitle.text = car.title

            // For any other source, icRepair keeps the visibility from the layout or from an
            // earlier bind.
            if (source == "AUTOSERVICE") {
                if (car.isRepairing.value!! == 1) {
                    binding.icRepair.visibility = View.VISIBLE
                }
                else {
                    binding.icRepair.visibility = View.GONE
                }
            }

            if (source == "SHOWROOM") {
                binding.icRepair.visibility = View.GONE
                binding.llDecor.setBackgroundColor(Color.parseColor("#01AE82"))
            }

            // Shows the derived marketValue, not the list price.
            binding.tvPrice.text = Strings.get(R.string.money, car.marketValue)
        }

        override fun onClick(v: View?) {
            // Clicks that arrive while the row has no valid position, for example during removal,
            // are ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) listener.onItemClick(v, adapterPosition)
        }
    }


}
