/*
 * Shows purchased cars as cards in a RecyclerView, each tinted by level, with a Glide-loaded
 * image, a title and a formatted price. setCarList replaces the whole list and redraws every row.
 * A card click is passed to the listener given at construction, together with the row's adapter
 * position.
 */
package com.almedor.businesssimulator

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.databinding.PurchasedCarTemplateBinding

class PurchasedCarAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<PurchasedCarAdapter.CarHolder>() {

    /**
     * Empty until setCarList is called; it holds the caller's list object, so later edits to that
     * list only show after another notify.
     */
    private var carList: ArrayList<PurchasedCar> = ArrayList()

    override fun getItemCount() = carList.size

    override fun onBindViewHolder(holder: CarHolder, position: Int) {
        holder.bind(carList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.purchased_car_template, parent, false)
        return CarHolder(v)
    }

    fun setCarList(arr: ArrayList<PurchasedCar>) {
        carList = arr
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class CarHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {

        private val binding = PurchasedCarTemplateBinding.bind(item)

        fun bind(car: PurchasedCar) {
            // The holder itself handles the click, so the listener is set again on each rebind of
            // a recycled view.
            binding.decor.setOnClickListener(this)

            // Levels 1 to 6 map to color strings parsed by Color.parseColor; any other level
            // yields 0, a fully transparent card.
            val clr = when (car.level) {
                1 -> Color.parseColor(Strings.get(R.string.car_lvl_1))
                2 -> Color.parseColor(Strings.get(R.string.car_lvl_2))
                3 -> Color.parseColor(Strings.get(R.string.car_lvl_3))
                4 -> Color.parseColor(Strings.get(R.string.car_lvl_4))
                5 -> Color.parseColor(Strings.get(R.string.car_lvl_5))
                6 -> Color.parseColor(Strings.get(R.string.car_lvl_6))
                else -> 0
            }
            binding.decor.setCardBackgroundColor(clr)

            Glide.with(binding.carImage.context)
                .load(car.imageId)
                .into(binding.carImage)

            binding.tvTitle.text = car.title
            // The price fills the format argument of price_starts_from.
            binding.tvPrice.text = Strings.get(R.string.price_starts_from, car.price)
        }

        override fun onClick(v: View?) {
            // Drops clicks on a row that was removed or not yet laid out, which report
            // NO_POSITION.
            if (adapterPosition != RecyclerView.NO_POSITION)
                this@PurchasedCarAdapter.listener.onItemClick(v, adapterPosition)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

}
