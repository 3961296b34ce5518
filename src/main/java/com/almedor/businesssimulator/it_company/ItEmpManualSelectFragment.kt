/*
 * Shows the unassigned employees of one category in an IT company as a list the player can mark
 * for selection, with four sort options. newInstance stores a business position and category type
 * in the arguments, onCreate reads them back, and onViewCreated finds the company, filters its
 * employees with projectId -1, and binds the shared list to the adapter. Each tap flips an
 * employee's preSelected flag and posts 1 to the company's teamChangeNotifier. The observer
 * rebinds the whole list only for values other than 1, so these taps do not cause a full rebind.
 */
package com.almedor.businesssimulator.it_company

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.databinding.FragmentItEmpManualSelectBinding

class ItEmpManualSelectFragment : Fragment(), ItCompanyEmployeeAdapter2.OnItemClickListener {
    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_TYPE = "type"

        /**
         * The keys written here must match the literal "position" and "type" keys that onCreate
         * reads back.
         */
        fun newInstance(position: Int, type: Int): ItEmpManualSelectFragment {
            val fragment = ItEmpManualSelectFragment()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the activity, so this fragment reads the same PlayerModel instance as the other
     * fragments in that activity.
     */
    val playerModel: PlayerModel by activityViewModels()
    /**
     * Created with the fragment itself as the click listener, so row taps arrive in onItemClick.
     */
    val adapter = ItCompanyEmployeeAdapter2(this)

    var it_position = 0
    var type = 0
    lateinit var company: BusinessItCompany
    /**
     * onItemClick indexes this list by adapter position, so it must stay in the order last given
     * to the adapter; setFilteredList sorts it in place.
     */
    var list = arrayListOf<ItEmployee>()
    var selectedFilter = 0 // 0 - highest salary, 1 - lowest salary, 2 - best skills, 3 - worst skills
    /**
     * Tracks the highlighted filter card and its label, so the next filter tap can reset their
     * colors; both are set in onViewCreated before the listeners are attached.
     */
    lateinit var selectedCardFilter: View
    lateinit var selectedText: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        it_position = bundle.getInt("position")
        type = bundle.getInt("type")
    }
    override fun onItemClick(v: View?, position: Int) {
        // Type 4 allows only one marked employee. single throws when zero or several are marked,
        // and the empty catch then leaves every flag as it was. Tapping the already marked row
        // first clears it, and the toggle below sets it again, so it stays marked.
        if (type == 4) { // Clean previous select
            try {
                val paSelectedEmp = list.single { it.preSelected }
                val idx = list.indexOf(paSelectedEmp)
                list[idx].preSelected = false
                adapter.notifyItemChanged(idx)
            } catch (_: Exception) {}
        }
        list[position].preSelected = !list[position].preSelected
        adapter.notifyItemChanged(position)

        // Posts 1, which the observer in onViewCreated skips, so only the rows changed above are
        // redrawn.
        company.teamChangeNotifier.value = 1
    }
    lateinit var binding : FragmentItEmpManualSelectBinding

    /**
     * Each "highest" case sorts ascending and then reverses. For example, salaries 300, 100, 200
     * sort to 100, 200, 300 and reverse to 300, 200, 100.
     */
    private fun setFilteredList(filter: Int) {
        when (filter) {
            0 -> { // by highest salary
                if (list.size > 1) list.sortBy { it.salary }
                list.reverse()
                adapter.setDataList(list)
            }
            1 -> { // by lowest salary
                if (list.size > 1) list.sortBy { it.salary }
                adapter.setDataList(list)
            }
            2 -> { // by highest skills
                if (list.size > 1) list.sortBy { it.skill }
                list.reverse()
                adapter.setDataList(list)
            }
            3 -> { // by lowest skills
                if (list.size > 1) list.sortBy { it.skill }
                adapter.setDataList(list)
            }
        }
    }
    /**
     * All four listeners follow the same steps: return the previous card and text to the
     * unselected colors, highlight the tapped ones, record the filter index and re-sort. The casts
     * expect the stored views to be a CardView and a TextView.
     */
    private fun setFiltersListeners() {
        binding.filterHighestSalary.setOnClickListener { view ->
            (selectedCardFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (view as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.it_purple))

            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.highestSalaryText.setTextColor(Color.parseColor("#ffffff"))

            selectedFilter = 0
            selectedText = binding.highestSalaryText
            selectedCardFilter = view

            setFilteredList(selectedFilter)
        }
        binding.filterLowestSalary.setOnClickListener { view ->
            (selectedCardFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (view as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.it_purple))

            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.lowestSalaryText.setTextColor(Color.parseColor("#ffffff"))

            selectedFilter = 1
            selectedText = binding.lowestSalaryText
            selectedCardFilter = view

            setFilteredList(selectedFilter)
        }
        binding.filterHighestSkill.setOnClickListener { view ->
            (selectedCardFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (view as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.it_purple))

            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.highestSkillText.setTextColor(Color.parseColor("#ffffff"))

            selectedFilter = 2
            selectedText = binding.highestSkillText
            selectedCardFilter = view

            setFilteredList(selectedFilter)
        }
        binding.filterLowestSkill.setOnClickListener { view ->
            (selectedCardFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (view as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.it_purple))

            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.lowestSkillText.setTextColor(Color.parseColor("#ffffff"))

            selectedFilter = 3
            selectedText = binding.lowestSkillText
            selectedCardFilter = view

            setFilteredList(selectedFilter)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container; the fragment manager attaches the returned root.
        binding = FragmentItEmpManualSelectBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // A null businesses value, a position out of range, or a business that is not an IT
            // company throws here. The catch then returns, leaving the list without an adapter and
            // the filters without listeners.
            company = (playerModel.ownedBusinesses.value?.get(it_position)) as BusinessItCompany
            list = company.employees.filter { it.category == type && it.projectId == -1 } as ArrayList<ItEmployee>
        } catch (e: Exception) {
            return
        }

        // Starts on the highest-salary card, matching selectedFilter 0, so the first filter tap
        // resets this card's colors.
        selectedCardFilter = binding.filterHighestSalary // default is highest salary filter
        selectedText = binding.highestSalaryText

        setFiltersListeners()
        adapter.setDataList(list)
        binding.rcView.layoutManager = LinearLayoutManager(activity as Context?, RecyclerView.VERTICAL, false)
        binding.rcView.adapter = adapter

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed, even
        // though the notifier lives on the company.
        company.teamChangeNotifier.observe(viewLifecycleOwner) { allowChanges ->
            if(allowChanges != 1) {
                adapter.notifyDataSetChanged()
            }
        }

    }
}
