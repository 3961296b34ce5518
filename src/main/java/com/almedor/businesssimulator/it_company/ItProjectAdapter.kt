/*
 * Lists IT projects in a RecyclerView in one of two modes fixed by inProgress: projects on offer
 * with their staff requirements, or running projects with their time left, or a sell note once
 * they are completed. Each holder fills its row from one ItProject and passes row clicks to the
 * listener as an adapter position, which the caller maps back into list. setDataList swaps in a
 * new list and redraws every row.
 */
package com.almedor.businesssimulator.it_company

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.ItProjectItemTemplateBinding

class ItProjectAdapter(private val listener: OnItemClickListener, val inProgress: Boolean = false): RecyclerView.Adapter<ItProjectAdapter.ItProjectHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder; replace it through setDataList so the view is
     * told to redraw.
     */
    var list = arrayListOf<ItProject>()
    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

    inner class ItProjectHolder(item: View): RecyclerView.ViewHolder(item), View.OnClickListener {
        private val binding = ItProjectItemTemplateBinding.bind(item)
        fun bind(p: ItProject) {
            binding.tvProjectName.text = p.name
            if (inProgress){
                binding.requirementsWrapper.visibility = View.GONE
                // In progress mode reads isCompleted and timeLeft with !!, so both LiveData values
                // must be set before a row binds.
                if(p.isCompleted.value!!){
                    binding.timeLeftWrapper.visibility = View.GONE
                    binding.sellNoteWrapper.visibility = View.VISIBLE
                } else {
                    binding.timeLeftWrapper.visibility = View.VISIBLE
                    // timeLeft is treated as milliseconds: 5,430,000 gives 1 hour, then 90 minutes
                    // mod 60 is 30, plus one shows 31.
                    binding.sellNoteWrapper.visibility = View.GONE
                    // hours and minutes left, minutes rounded up
                    binding.tvProjectTimeLeft.text = Strings[R.string.building_time, p.timeLeft.value!!.floorDiv(3_600_000), p.timeLeft.value!!.floorDiv(60_000).mod(60).toInt() + 1]
                }
            } else {
                binding.requirementsWrapper.visibility = View.VISIBLE
                binding.timeLeftWrapper.visibility = View.GONE
                binding.sellNoteWrapper.visibility = View.GONE

                binding.tvReqDevelopers.text = p.devs.toString()
                binding.tvReqDesigners.text = p.designers.toString()
                binding.tvReqTeamLead.text = p.teamLead.toString()
                binding.tvReqTesters.text = p.testers.toString()
            }

            binding.tvProjectPrice.text = Strings[R.string.integer_money, p.cost.toLong()]
            binding.imProjectIcon.setImageResource(p.imageId)
            // The holder is its own click listener, so binding again only re-registers the same
            // object.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The position is NO_POSITION while the holder is not tied to an item, for example
            // during removal, and such clicks are ignored.
            if(adapterPosition != RecyclerView.NO_POSITION)
                listener.onItemClick(v, adapterPosition)
        }
    }
    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ItProjectHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItProjectHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.it_project_item_template, parent, false)
        return ItProjectHolder(view)
    }

    fun setDataList(arr: ArrayList<ItProject>) {
        // The caller's list is held by reference, so later changes to arr show up only after some
        // notify call.
        list = arr
        notifyDataSetChanged()
    }
}
