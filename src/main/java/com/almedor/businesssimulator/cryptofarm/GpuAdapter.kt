/*
 * Shows a list of GPU cards in a RecyclerView, where the type fixed at construction decides which
 * parts of each row template are visible and filled. setList swaps in a whole new list and redraws
 * every row. Each holder fills its row from one Gpu in bind, and a row tap goes to the listener
 * with the row's current adapter position. The mode value defaults to NO_FILTER and is read at
 * bind time to pick which cryptocurrency's hashrate and icon the type 2 layout shows, so a change
 * applies to rows bound after it.
 */
package com.almedor.businesssimulator.cryptofarm

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.cryptofarm.ListFilters.NO_FILTER
import com.almedor.businesssimulator.databinding.GpuItemTemplateBinding
import kotlin.math.floor

/**
 * type is one of 1, 2 or 3 as handled in bind; any other value sets no visibility or text, so rows
 * keep what the inflated template or a previous bind left.
 */
class GpuAdapter(
    private val listener: OnItemClickListener,
    val type: Int,
    var mode: Int = NO_FILTER): RecyclerView.Adapter<GpuAdapter.GpuHolder>() {

    /**
     * Holds the caller's list object itself, not a copy, so later changes to it appear only after
     * a notify call.
     */
    internal var list = ArrayList<Gpu>()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GpuHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GpuHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gpu_item_template, parent, false)
        return GpuHolder(view)
    }

    fun setList(arr: ArrayList<Gpu>) {
        list = arr
        // Redraws every row, since the whole list may differ and no per-item change is known.
        notifyDataSetChanged()
    }

    inner class GpuHolder(item: View): RecyclerView.ViewHolder(item), View.OnClickListener {

        private val binding = GpuItemTemplateBinding.bind(item)

        init {
            // The holder itself handles taps anywhere on the row.
            item.setOnClickListener(this)
        }

        fun bind(gpu: Gpu) {
            binding.tvTitle.text = gpu.title
            Glide.with(binding.imageView).load(gpu.imageId).into(binding.imageView)
            // 1: price and specs, 2: wear and stats for the chosen mode, 3: wear and specs
            when(type) {
                1 -> {
                    binding.wearWrapper.visibility = View.GONE
                    binding.ownedParamsWrapper.visibility = View.GONE
                    binding.tvPrice.visibility = View.VISIBLE
                    binding.paramsWrapper.visibility = View.VISIBLE
                    // Price and hashrates are cut to whole numbers by toInt before formatting.
                    binding.tvPrice.text = Strings.get(R.string.integer_money, gpu.price.toInt())
                    binding.tvBtcHashRate.text = Strings.get(R.string.mhs_template, gpu.btcHashpower.toInt())
                    binding.tvEthHashRate.text = Strings.get(R.string.mhs_template, gpu.ethHashpower.toInt())
                    binding.tvRvnHashRate.text = Strings.get(R.string.mhs_template, gpu.rvnHashpower.toInt())
                    binding.tvEnergyConsumption.text = Strings.get(R.string.watt_template, gpu.energyConsumption)
                }
                2 -> {
                    binding.wearWrapper.visibility = View.VISIBLE
                    binding.ownedParamsWrapper.visibility = View.VISIBLE
                    binding.tvPrice.visibility = View.GONE
                    binding.paramsWrapper.visibility = View.GONE
                    // Wear is a fraction turned into a whole percent by flooring: wear 0.905 gives
                    // 90.5, floored to 90.
                    val wear = floor(gpu.wear * 100).toInt()
                    // The ranges overlap at 60 and 90 and the first match wins, so 60 is green and
                    // 90 is yellow; a value outside 0..100 sets no colour and the text keeps its
                    // previous colour.
                    when(wear) {
                        in 0..60 -> { binding.tvWear.setTextColor(Color.parseColor("#01A944"))}
                        in 60..90 -> { binding.tvWear.setTextColor(Color.parseColor("#C5B422"))}
                        in 90..100 -> { binding.tvWear.setTextColor(Color.parseColor("#BB0606"))}
                    }
                    binding.tvWear.text = Strings.get(R.string.percent_int_template, wear)
                    // Only the hashrate and light icon for the cryptocurrency chosen by mode are
                    // shown in this layout.
                    binding.tvChosenHashRate.text = Strings.get(R.string.mhs_template, gpu.getHashPower(mode).toInt())
                    Glide.with(binding.imChosenCryptoLogo).load(gpu.getLightIconId(mode)).into(binding.imChosenCryptoLogo)
                    binding.tvChosenEnergyConsumption.text = Strings.get(R.string.watt_template, gpu.energyConsumption)
                }
                3 -> {
                    binding.wearWrapper.visibility = View.VISIBLE
                    binding.ownedParamsWrapper.visibility = View.GONE
                    binding.tvPrice.visibility = View.GONE
                    binding.paramsWrapper.visibility = View.VISIBLE
                    binding.tvBtcHashRate.text = Strings.get(R.string.mhs_template, gpu.btcHashpower.toInt())
                    binding.tvEthHashRate.text = Strings.get(R.string.mhs_template, gpu.ethHashpower.toInt())
                    binding.tvRvnHashRate.text = Strings.get(R.string.mhs_template, gpu.rvnHashpower.toInt())
                    binding.tvEnergyConsumption.text = Strings.get(R.string.watt_template, gpu.energyConsumption)
                    val wear = floor(gpu.wear * 100).toInt()
                    when(wear) {
                        in 0..60 -> { binding.tvWear.setTextColor(Color.parseColor("#01A944"))}
                        in 60..90 -> { binding.tvWear.setTextColor(Color.parseColor("#C5B422"))}
                        in 90..100 -> { binding.tvWear.setTextColor(Color.parseColor("#BB0606"))}
                    }
                    binding.tvWear.text = Strings.get(R.string.percent_int_template, wear)
                }
            }

        }

        override fun onClick(v: View) {
            // adapterPosition is NO_POSITION while the row is being removed or not yet laid out,
            // so such taps are dropped rather than reported with an invalid index.
            if(adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, adapterPosition)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

}
