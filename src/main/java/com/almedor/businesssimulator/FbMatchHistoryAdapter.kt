/*
 * Lists a football club's match results in a RecyclerView, colouring each row by win or loss and
 * labelling it with the championship and stage. setDataList fills the backing list and refreshes
 * the view. Each row holder reads the opponent's name and rating from the club passed to the
 * adapter.
 */
package com.almedor.businesssimulator

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.databinding.FbMatchHistoryTemplateBinding

class FbMatchHistoryAdapter(val fc: BusinessFootballClub): RecyclerView.Adapter<FbMatchHistoryAdapter.FbMatchHistoryHolder>(){
    var list = ArrayList<FootballMatchResult>()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FbMatchHistoryHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FbMatchHistoryHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fb_match_history_template, parent, false)
        return FbMatchHistoryHolder(view)
    }

    /**
     * Appends to the current list and then reverses the whole list, so [a, b, c] given to an empty
     * adapter is shown as c, b, a.
     */
    fun setDataList(arr: ArrayList<FootballMatchResult>){
        list.addAll(arr)
        list.reverse()
        notifyDataSetChanged()
    }

    /**
     * Inner class, so bind can read the adapter's club for the team names.
     */
    inner class FbMatchHistoryHolder(item: View): RecyclerView.ViewHolder(item){
        private val binding = FbMatchHistoryTemplateBinding.bind(item)

        fun bind(m: FootballMatchResult){
            // Only resultId 1 counts as a victory; every other value is shown as a loss.
            if(m.resultId == 1){
                binding.tvTeams.setBackgroundColor(Color.parseColor("#009D54"))
                binding.tvResult.text = Strings.get(R.string.victory)
            }else{
                binding.tvTeams.setBackgroundColor(Color.parseColor("#C31432"))
                binding.tvResult.text = Strings.get(R.string.loss)
            }

            // enemyId is used directly as an index into fc.teams, so it must fall within that
            // list.
            binding.tvTeams.text = Strings.get(R.string.match_res_teams, fc.teams[m.enemyId].title, fc.teams[m.enemyId].rating,
                fc.title, m.myClubRating)

            // champId 0 to 3 follows the same tier order as the championship buttons, and stageId
            // 0 to 4 runs from group stage to the third-place match; any other id leaves its part
            // blank.
            var champText = ""
            when(m.champId){
                0 -> champText = Strings.get(R.string.local_league)
                1 -> champText = Strings.get(R.string.minor_league)
                2 -> champText = Strings.get(R.string.major_league)
                3 -> champText = Strings.get(R.string.super_league)
            }
            var stageText = ""
            when(m.stageId){
                0 -> stageText = Strings.get(R.string.group_stage)
                1 -> stageText = Strings.get(R.string.quarterfinal)
                2 -> stageText = Strings.get(R.string.semifinal)
                3 -> stageText = Strings.get(R.string.final_stage)
                4 -> stageText = Strings.get(R.string.match_for_3_place)
            }

            binding.tvChamp.text = Strings.get(R.string.text_divided_by_dash, champText, stageText)
        }
    }
}
