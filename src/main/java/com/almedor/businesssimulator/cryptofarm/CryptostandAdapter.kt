/*
 * Shows cryptostands as RecyclerView rows, one inflated item per stand, and reports taps to the
 * listener by adapter position. bind picks the visible sections from the working flag. A working
 * stand shows its hash rate, coins, energy use and cost, and used slots. A launching stand shows
 * the time left. setList and setListSmooth both replace the list reference rather than copying it,
 * and differ only in how they notify the view.
 */
package com.almedor.businesssimulator.cryptofarm

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.Utils
import com.almedor.businesssimulator.databinding.CryptostandItemTemplateBinding

class CryptostandAdapter(private val listener: OnItemClickListener): RecyclerView.Adapter<CryptostandAdapter.CryptostandHolder>() {

    /**
     * Holds the caller's list itself, so outside changes show up on the next bind.
     */
    private var list = ArrayList<Cryptostand>()

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

    inner class CryptostandHolder(
        item: View
    ): RecyclerView.ViewHolder(item), View.OnClickListener {
        private val binding = CryptostandItemTemplateBinding.bind(item)

        init {
            // The whole row is the click target for this holder.
            item.setOnClickListener(this)
        }

        /**
         * Time left example: 5,430,000 ms gives 5,430,000 floorDiv 3,600,000 = 1 hour, and
         * 5,430,000 floorDiv 60,000 = 90, which mod 60 is 30, plus 1 is 31 minutes.
         */
        @SuppressLint("SetTextI18n")
        fun bind(c: Cryptostand) = with(binding) {
            tvTitle.text = c.title
            Glide.with(imageView).load(c.imageId).into(imageView)
            Glide.with(imCryptoLogo).load(c.getCryptoLogoImageId()).into(imCryptoLogo)

            // Working stands show the mining and owned sections. Launching ones show the countdown
            // plus the compensator spacer in their place.
            if (c.isWorking.value!!) {
                mineParamsWrapper.visibility = ConstraintLayout.VISIBLE
                timeLeftWrapper.visibility = ConstraintLayout.GONE
                ownedParamsWrapper.visibility = ConstraintLayout.VISIBLE
                compensator.visibility = Space.GONE
            } else {
                mineParamsWrapper.visibility = ConstraintLayout.GONE
                timeLeftWrapper.visibility = ConstraintLayout.VISIBLE
                ownedParamsWrapper.visibility = ConstraintLayout.GONE
                compensator.visibility = Space.VISIBLE
            }

            // hours left, and minutes within the hour rounded up
            tvTimeLeft.text = Strings.get(R.string.building_time,
                c.launchTimeLeft.value!!.floorDiv(3600000L), c.launchTimeLeft.value!!.floorDiv(60000L).mod(60) + 1)

            tvHashRate.text = Utils.hashPowerToText(c.hashPower)
            tvCoinsPerHour.text = Strings.get(R.string.string_per_hour_template,
                    Utils.cryptoCountToCompressedText(c.coinsPerHour, c.getMinedCryptoShortName())
            )
            tvEnergyConsumption.text = Strings.get(R.string.kwh_template, c.energyConsumptionKwh)
            // The same energy term that getProfitPerHour subtracts.
            tvEnergyConsumptionCost.text = Strings.get(R.string.money_per_hour, c.energyConsumptionKwh * CryptofarmParams.KWH_COST)
            // Used slots from the GPUs against the stand's capacity.
            tvUsedSlots.text = Strings.get(R.string.out_of_slashed_template, c.getSlotUsage(), c.slotsNumber)
        }

        override fun onClick(v: View) {
            // NO_POSITION occurs when the holder has no current adapter position, for example
            // while its row is being removed, and the tap is ignored then.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CryptostandHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cryptostand_item_template, parent, false)
        return CryptostandHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CryptostandHolder, position: Int) {
        holder.bind(list[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(arr: ArrayList<Cryptostand>) {
        list = arr
        notifyDataSetChanged()
    }

    /**
     * The old size is read before replacing the list, so the removal covers every old row and the
     * insertion covers every new one, giving an animated swap of the whole list.
     */
    fun setListSmooth(arr: ArrayList<Cryptostand>) {
        val prevSize = list.size
        list = arr

        notifyItemRangeRemoved(0, prevSize)
        notifyItemRangeInserted(0, list.size)
    }


}
