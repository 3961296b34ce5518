/*
 * Renders the same ItEmployee rows as the first employee adapter but uses a second row layout. It
 * also marks employees whose preSelected flag is set by recoloring the skill label and its card
 * background. Data comes in through setDataList, which swaps in the caller's list and redraws
 * every row, and taps go back out through OnItemClickListener as the row's adapter position.
 */
package com.almedor.businesssimulator.it_company

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.ItEmployeeItemTemplate2Binding

class ItCompanyEmployeeAdapter2 (private val listener: OnItemClickListener): RecyclerView.Adapter<ItCompanyEmployeeAdapter2.ItCompanyEmployeeHolder2>() {

    /**
     * Shares the caller's list by reference, so a change to an element's preSelected flag shows
     * only after the owner asks for a redraw, such as another setDataList call.
     */
    var list = ArrayList<ItEmployee>()

    interface OnItemClickListener{
        fun onItemClick(v: View?, position: Int)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItCompanyEmployeeHolder2, position: Int) {
        val emp = list[position]
        holder.bind(emp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItCompanyEmployeeHolder2 {

        // The row layout is inflated with parent for layout params but is not attached, since
        // RecyclerView attaches rows itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.it_employee_item_template_2, parent, false)
        return ItCompanyEmployeeHolder2(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(arr: ArrayList<ItEmployee>){
        list = arr
        notifyDataSetChanged()
    }

    inner class ItCompanyEmployeeHolder2(item: View): RecyclerView.ViewHolder(item), View.OnClickListener{

        private val binding = ItEmployeeItemTemplate2Binding.bind(item)
        fun bind(e: ItEmployee) = with(binding){
            tvSalary.text = Strings.get(R.string.integer_money, e.salary)
            tvSkill.text = e.skill.toString()
            tvName.text = e.name

            // employee type -> icon
            val icon_id = when (e.type){
                // Codes 0 to 5 map to specific icons; any other type code shows the generic user
                // icon.
                0 -> R.drawable.ic_junior
                1 -> R.drawable.ic_middle
                2 -> R.drawable.ic_senior
                3 -> R.drawable.ic_designer
                4 -> R.drawable.ic_team_leader
                5 -> R.drawable.ic_tester
                else -> R.drawable.ic_user
            }
            imIcon.setImageResource(icon_id)

            // Both branches set both colors because holders are recycled; without the else branch,
            // a row reused for an unselected employee would keep the highlight of the previous
            // one.
            if(e.preSelected){
                tvSkill.setTextColor(Color.parseColor("#FFFFFF"))
                skillBg.setCardBackgroundColor(Color.parseColor("#8373E6"))
            } else {
                tvSkill.setTextColor(Color.parseColor("#858585"))
                skillBg.setCardBackgroundColor(Color.parseColor("#E8E8E8"))
            }

            itemView.setOnClickListener(this@ItCompanyEmployeeHolder2)
        }

        override fun onClick(v: View?) {
            // Taps on rows without a valid position are ignored, so the listener is never given a
            // position outside the list.
            if (adapterPosition != RecyclerView.NO_POSITION){
                listener.onItemClick(v, adapterPosition)
            }
        }
    }
}
