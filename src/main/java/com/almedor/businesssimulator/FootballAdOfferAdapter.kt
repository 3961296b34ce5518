/*
 * Feeds a RecyclerView with football ad offers, rendering each one's initial badge, payment,
 * minimum rating, duration and name. The owner replaces the whole list through setDataList. Taps
 * come back through OnItemClickListener as the row's adapter position, which indexes the same
 * list.
 */
package com.almedor.businesssimulator

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.databinding.FootballAdOfferTemplateBinding
import java.util.Locale

class FootballAdOfferAdapter(
    val fc: BusinessFootballClub,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<FootballAdOfferAdapter.FootballAdOfferHolder>(){
    var list = ArrayList<FootballAdContract>()

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

    inner class FootballAdOfferHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {
        /**
         * Created once per holder from the inflated row and reused on every rebind.
         */
        private val binding = FootballAdOfferTemplateBinding.bind(item)

        fun bind(c: FootballAdContract){
            val colors = StockParams.colors
            // The badge colour is looked up by the first letter of the name in upper case, so
            // names differing only in that letter's case share a colour.
            binding.companyBgIcon1.background.setTint(
                Color.parseColor(
                    colors[c.name[0].toString().uppercase(Locale.ROOT)]
                )
            )


            binding.tvCompanyIcon1.text = c.name[0].toString()
            binding.tvPayment.text = Strings.get(R.string.integer_money, c.payment.toLong())
            binding.tvRating.text = Strings.get(R.string.number_plus, c.minLevel)
            binding.tvDuration.text = Strings.get(R.string.hours_number, c.duration)
            binding.tvTitle.text = c.name
            // The holder itself is the listener, so rebinding sets the same object again.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // NO_POSITION is skipped; it occurs when the row was removed or the data changed
            // before layout ran.
            if (adapterPosition != RecyclerView.NO_POSITION) listener.onItemClick(v, adapterPosition)
        }
    }

    override fun onBindViewHolder(holder: FootballAdOfferHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FootballAdOfferHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.football_ad_offer_template, parent, false)
        return FootballAdOfferHolder(itemView)
    }

    fun setDataList(arr: ArrayList<FootballAdContract>) {
        // The given list is kept by reference, not copied, and notifyDataSetChanged rebinds every
        // visible row.
        this.list = arr
        notifyDataSetChanged()
    }

}
