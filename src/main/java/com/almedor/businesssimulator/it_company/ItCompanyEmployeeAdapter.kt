/*
 * Shows a list of ItEmployee entries in a RecyclerView, with one inflated row per employee giving
 * salary, skill, name and an icon for the employee type. The owner supplies an OnItemClickListener
 * and feeds rows through setDataList. Each row holder reports a tap as its current adapter
 * position, and the owner uses that position to index the same list it handed over.
 */
package com.almedor.businesssimulator.it_company

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.ItEmployeeItemTemplateBinding

class ItCompanyEmployeeAdapter (private val listener: OnItemClickListener): RecyclerView.Adapter<ItCompanyEmployeeAdapter.ItCompanyEmployeeHolder>() {

    /**
     * Holds the very list passed to setDataList rather than a copy, so the positions reported by
     * clicks index the caller's list.
     */
    var list = ArrayList<ItEmployee>()

    interface OnItemClickListener{
        fun onItemClick(v: View?, position: Int)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItCompanyEmployeeHolder, position: Int) {
        val emp = list[position]
        holder.bind(emp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItCompanyEmployeeHolder {

        // Passing parent with attach set to false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.it_employee_item_template, parent, false)
        return ItCompanyEmployeeHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(arr: ArrayList<ItEmployee>){
        list = arr
        notifyDataSetChanged()
    }

    inner class ItCompanyEmployeeHolder(item: View): RecyclerView.ViewHolder(item), View.OnClickListener{

        private val binding = ItEmployeeItemTemplateBinding.bind(item)
        fun bind(e: ItEmployee) = with(binding){
            tvSalary.text = Strings.get(R.string.integer_money, e.salary)
            tvSkill.text = e.skill.toString()
            tvName.text = e.name

            // employee type -> icon
            val icon_id = when (e.type){
                // Type codes 0 to 5 each get their own icon; any other code, for example 7, falls
                // back to the generic user icon.
                0 -> R.drawable.ic_junior
                1 -> R.drawable.ic_middle
                2 -> R.drawable.ic_senior
                3 -> R.drawable.ic_designer
                4 -> R.drawable.ic_team_leader
                5 -> R.drawable.ic_tester
                else -> R.drawable.ic_user
            }
            imIcon.setImageResource(icon_id)

            // The click listener is set again on every bind, and the holder itself handles the
            // tap.
            itemView.setOnClickListener(this@ItCompanyEmployeeHolder)
        }

        override fun onClick(v: View?) {
            // adapterPosition is NO_POSITION while the row is not tied to data, for example after
            // a removal and before the next layout, so such taps are dropped instead of being
            // reported.
            if (adapterPosition != RecyclerView.NO_POSITION){
                listener.onItemClick(v, adapterPosition)
            }
        }
    }
}
