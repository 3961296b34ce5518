/*
 * Shows the employees of one owned IT company who share a single type, lets the player re-sort
 * them by salary or skill, and opens either the hire screen or one employee's detail screen.
 * onCreate reads the company index and type from the arguments. onViewCreated then uses them to
 * find the company in the shared PlayerModel, copy its matching employees into the fragment's own
 * list, and give that list to the adapter. Each filter chip sorts that same list in place and
 * hands it back to the adapter. onItemClick indexes the list by adapter position, so the list and
 * the adapter must always share one order.
 */
package com.almedor.businesssimulator.it_company

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentItCompanyEmployeesBinding

/**
 * Creating the adapter as a field initializer with this as listener means item clicks arrive at
 * onItemClick below.
 */
class ItCompanyEmployeesFragment : Fragment(), ItCompanyEmployeeAdapter.OnItemClickListener {

    lateinit var binding : FragmentItCompanyEmployeesBinding
    /**
     * Index into ownedBusinesses and the employee type code; both stay 0 until onCreate copies
     * them from the arguments.
     */
    var it_position : Int = 0
    var typeId : Int = 0
    var check_ScrollingUp = false
    lateinit var company : BusinessItCompany
    /**
     * Holds 0 to 3, matching the branches of setFilteredList; starts at 0 with the highest-salary
     * chip drawn as selected.
     */
    var selectedFilter: Int = 0
    /**
     * The currently highlighted chip label and card, kept so the next chip click can restore their
     * unselected colors.
     */
    lateinit var selectedText : View
    lateinit var selectedCardFilter : View

    val playerModel: PlayerModel by activityViewModels()

    var adapter = ItCompanyEmployeeAdapter(this)
    /**
     * Fragment-owned filtered copy of the company's employees; sorting mutates it directly and
     * adapter positions index into it.
     */
    var list = arrayListOf<ItEmployee>()

    companion object {

        private const val ARG_POSITION = "position"
        private const val ARG_TYPE = "type"

        // Packing both values into arguments lets the fragment manager restore them when it
        // recreates the fragment.
        fun newInstance(position : Int, type : Int) : ItCompanyEmployeesFragment {
            return ItCompanyEmployeesFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                    putInt(ARG_TYPE, type)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was built without newInstance, since no arguments bundle exists
        // then.
        val bundle = requireArguments()
        it_position = bundle.getInt(ARG_POSITION)
        typeId = bundle.getInt(ARG_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Инфлейт вью
        binding = FragmentItCompanyEmployeesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // A null LiveData value, an out-of-range index or a business of another type all throw
            // here; the early return leaves the view without data or click listeners.
            company =
                playerModel.ownedBusinesses.value!![it_position] as BusinessItCompany // кидаем это в класс
        } catch (e: Exception) {
            return
        }

        selectedCardFilter = binding.filterHighestSalary
        selectedText = binding.highestSalaryText

        // Clearing is needed because onViewCreated runs again when the view is rebuilt, for
        // example on returning from the back stack, and the field would otherwise collect
        // duplicates.
        list.clear()
        // Keeps only employees of the requested type, e.g. types [0, 2, 0] with typeId 0 keep the
        // first and third.
        for(employee in company.employees){
            if(employee.type == typeId){
                list.add(employee)
            }
        }

        initHeader()

        // Shown only when nothing matched; the empty adapter is still attached below.
        if(list.size == 0){
            binding.tvListIsEmpty.visibility = View.VISIBLE
        }

        // Passes the same list object that setFilteredList later sorts and passes again.
        adapter.setDataList(list)
        binding.rcView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rcView.adapter = adapter

        binding.btnBack.setOnClickListener {
            // Pops only when an entry exists, so with an empty back stack the button does nothing.
            if(requireActivity().supportFragmentManager.backStackEntryCount >0) requireActivity().supportFragmentManager.popBackStack()
        }

        binding.btnHire.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out
            )
            // Swaps the hire screen for the same company and type into fl_wrapper; addToBackStack
            // makes Back return here, and commitAllowingStateLoss lets the commit run even after
            // state was saved.
            transaction.replace(
                R.id.fl_wrapper,
                ItCompanyFastHireFragment.newInstance(it_position, typeId)
            )
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        setFiltersListeners()
    }

    private fun setFiltersListeners() {
        // Each chip handler follows the same steps: restore the old chip's colors, highlight the
        // tapped one, record its filter number and re-sort. Tapping the chip that is already
        // selected resets it and then highlights it again, so it stays selected.
        binding.filterHighestSalary.setOnClickListener {
            (selectedCardFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.it_purple))
            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.highestSalaryText.setTextColor(Color.parseColor("#ffffff"))
            selectedFilter = 0
            selectedText = binding.highestSalaryText
            selectedCardFilter = it
            setFilteredList(selectedFilter)
        }

        binding.filterLowestSalary.setOnClickListener {
            (selectedCardFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.it_purple))
            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.lowestSalaryText.setTextColor(Color.parseColor("#ffffff"))
            selectedFilter = 1
            selectedText = binding.lowestSalaryText
            selectedCardFilter = it
            setFilteredList(selectedFilter)
        }

        binding.filterHighestSkill.setOnClickListener {
            (selectedCardFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.it_purple))
            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.highestSkillText.setTextColor(Color.parseColor("#ffffff"))
            selectedFilter = 2
            selectedText = binding.highestSkillText
            selectedCardFilter = it
            setFilteredList(selectedFilter)
        }

        binding.filterLowestSkill.setOnClickListener {
            (selectedCardFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.it_purple))
            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.lowestSkillText.setTextColor(Color.parseColor("#ffffff"))
            selectedFilter = 3
            selectedText = binding.lowestSkillText
            selectedCardFilter = it
            setFilteredList(selectedFilter)
        }
    }

    /**
     * sortBy sorts ascending, so the descending cases sort and then reverse. For example, salaries
     * [300, 100, 200] become [300, 200, 100] under filter 0 and [100, 200, 300] under filter 1.
     * Reversing also flips the order of employees with equal values. Any filter value outside 0 to
     * 3 leaves the list unchanged.
     */
    private fun setFilteredList(filter: Int) {
        when(filter){
            0 -> {
                list.sortBy { it.salary }
                list.reverse()
                adapter.setDataList(list)
            }
            1 -> {
                list.sortBy { it.salary }
                adapter.setDataList(list)
            }
            2 -> {
                list.sortBy { it.skill }
                list.reverse()
                adapter.setDataList(list)
            }
            3 -> {
                list.sortBy { it.skill }
                adapter.setDataList(list)
            }
        }
    }

    private fun initHeader() {
        // The initial value is the fallback, so any typeId outside 0 to 5 shows the junior
        // developers title.
        var headerTitle = R.string.junior_developers
        when (typeId) {
            0 -> {headerTitle = R.string.junior_developers}
            1 -> {headerTitle = R.string.middle_developers}
            2 -> {headerTitle = R.string.senior_developers}
            3 -> {headerTitle = R.string.designers}
            4 -> {headerTitle = R.string.team_leaders}
            5 -> {headerTitle = R.string.testers}
        }
        binding.headerTitle.text = Strings.get(headerTitle)
    }

    private fun setButtonAnim() {
        binding.rcView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    if (check_ScrollingUp) {
                        binding.btnHire
                            .startAnimation(
                                AnimationUtils.loadAnimation(
                                    context,
                                    R.anim.trans_upwards
                                )
                            )
                        Log.d("tester", "scroll up")
                        check_ScrollingUp = false
                    }
                } else {
                    if (!check_ScrollingUp) {
                        binding.btnHire
                            .startAnimation(
                                AnimationUtils.loadAnimation(
                                    context,
                                    R.anim.trans_downwards
                                )
                            )
                        Log.d("tester", "scroll down")
                        check_ScrollingUp = true
                    }
                }
            }
        })
    }

    /**
     * position comes from the adapter and indexes list, which is valid because both hold the same
     * order after every sort.
     */
    override fun onItemClick(v: View?, position: Int) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.slide_out
        )

        // Opens the detail screen for this company index and the chosen employee object, and adds
        // it to the back stack so Back returns to this list.
        transaction.replace(R.id.fl_wrapper, com.almedor.businesssimulator.it_company.ItEmployeeFragment.newInstance(it_position, list[position], true))
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }
}
