/*
 * Shows football players in RecyclerView rows and reports a row tap to the listener by its adapter
 * position. The list is replaced as a whole through setDataList.
 */
package com.almedor.businesssimulator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.databinding.TransferFootballPlayerTemplateBinding
import com.murgupluoglu.flagkit.FlagKit

/** The club's players, in the rows of the transfer list; a default player has no price. */
class OwnedFBPlayerAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<OwnedFBPlayerAdapter.OwnedFBPlayerHolder>() {
    /**
     * setDataList stores the caller's list itself, so later changes the caller makes to it show
     * only after the adapter is notified.
     */
    var list = ArrayList<FootballPlayer>()

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: OwnedFBPlayerHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OwnedFBPlayerHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.transfer_football_player_template, parent, false)
        return OwnedFBPlayerHolder(view)
    }

    fun setDataList(arr: ArrayList<FootballPlayer>) {
        list = arr
        // No difference is computed, so every row is bound again.
        notifyDataSetChanged()
    }

    inner class OwnedFBPlayerHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val binding = TransferFootballPlayerTemplateBinding.bind(item)

        init {
            item.setOnClickListener {
                // adapterPosition is NO_POSITION while a row is being removed or before layout; a
                // tap then is dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onItemClick(it, adapterPosition)
            }
        }

        fun bind(player: FootballPlayer) = with(binding) {
            imFlag.setImageResource(FlagKit.getResId(imFlag.context, player.countryCode))
            tvName.text = player.name
            // toLong drops the fraction, so a price of 1,499.9 shows as 1,499.
            tvPrice.text = if (player.isDefault) "-" else Strings.get(R.string.integer_money, player.transferPrice.toLong())
            tvRating.text = player.rating.toString()
        }
    }
}
