/*
 * Shows football players in a RecyclerView and reports row taps back to the owner. setDataList
 * replaces the backing list and redraws every row. onCreateViewHolder inflates a row, and each
 * holder fills in the flag, name, price and rating from the player at its position. A click goes
 * from the row to its holder and then to the listener, along with the adapter position.
 */
package com.almedor.businesssimulator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.murgupluoglu.flagkit.FlagKit
import com.almedor.businesssimulator.databinding.TransferFootballPlayerTemplateBinding
import java.util.ArrayList

class TransferFootballPlayerAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<TransferFootballPlayerAdapter.TransferFootballPlayerHolder>() {

    /**
     * setDataList replaces this with the caller's own list object, not a copy.
     */
    var list = ArrayList<FootballPlayer>()
    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TransferFootballPlayerHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferFootballPlayerHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.transfer_football_player_template, parent, false)
        return TransferFootballPlayerHolder(view)
    }

    fun setDataList(arr: ArrayList<FootballPlayer>) {
        this.list = arr
        // Redraws every row, since no per-item change is reported.
        notifyDataSetChanged()
    }

    inner class TransferFootballPlayerHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {

        private val binding = TransferFootballPlayerTemplateBinding.bind(item)
        init {
            // The whole row view is the click target.
            item.setOnClickListener(this)
        }
        fun bind(player: FootballPlayer) = with(binding) {
            // Looks up the flag resource from the player's country code and has Glide load it into
            // imFlag.
            Glide.with(imFlag.context).load(FlagKit.getResId(imFlag.context, player.countryCode)).into(imFlag)
            tvName.text = player.name
            // Converted with toLong to fill the integer_money format string.
            tvPrice.text = Strings.get(R.string.integer_money, player.transferPrice.toLong())
            tvRating.text = player.rating.toString()
        }

        override fun onClick(v: View?) {
            // Ignores clicks while the row has no position, such as during removal, so the
            // listener never receives NO_POSITION.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, adapterPosition)
            }

        }


    }
}
