/*
 * Shows the detail page for one IT employee, either someone the company already employs or an
 * offer that can be hired. newInstance packs the company's list position, the employee and the
 * owned flag into arguments, and onCreate reads them back. onViewCreated then looks up the company
 * in the activity-shared PlayerModel before it wires the buttons and fills the views. Hiring and
 * firing change the company's in-memory lists, the database rows and capitalization, then pop the
 * back stack.
 */
package com.almedor.businesssimulator.it_company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.appodeal.ads.Appodeal
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentItEmployeeBinding

class ItEmployeeFragment : Fragment() {
    lateinit var binding: FragmentItEmployeeBinding
    var it_position: Int = 0
    lateinit var emp: ItEmployee
    var ownedToShow: Boolean = false // type of the page (owned or to hire)
    val playerModel:PlayerModel by activityViewModels()
    /**
     * Set in onViewCreated. If that lookup fails, the rest of the setup is skipped and this field
     * stays uninitialised.
     */
    lateinit var company: BusinessItCompany

    companion object {

        private const val ARG_POSITION = "position"
        private const val ARG_EMP = "emp"
        private const val ARG_TYPE = "type"
        fun newInstance(
            position: Int,
            employee: ItEmployee,
            ownedToShow: Boolean
        ) =
            ItEmployeeFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                    putParcelable(ARG_EMP, employee)
                    putBoolean(ARG_TYPE, ownedToShow)
                }
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = requireArguments()
        it_position = args.getInt(ARG_POSITION)
        emp = args.getParcelable(ARG_EMP)!!
        ownedToShow = args.getBoolean(ARG_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentItEmployeeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null owned list, an out-of-range index or a business of another class all throw here
        // and are caught, so the view is left without listeners or data.
        try {
            company = playerModel.ownedBusinesses.value?.get(it_position) as BusinessItCompany
        } catch (e:Exception) {
            return
        }

        setButtonListeners()
        initStaticViews()
        addObservers()
        initViewsByType()
    }

    fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        binding.btnFire.setOnClickListener {
            // Only an employee with no project (projectId -1) can be fired. Otherwise the click
            // does nothing, which matches the disabled button set in initViewsByType.
            if (emp.projectId == -1) {
                company.employees.remove(emp)
                playerModel.dataBaseHelper.deleteItEmployee(emp.id)
                // Each employee type maps to a fixed amount that is taken off capitalization;
                // unknown types use the type-0 amount.
                val price = when(emp.type) {
                    0 -> 1200
                    1 -> 16000
                    2 -> 180000
                    3 -> 10000
                    5 -> 45000
                    4 -> 150000
                    else -> 1200
                }
                company.capitalization -= price
                company.updateProfit()
                playerModel.dataBaseHelper.updateItCompanyCapitalization(company.id, company.capitalization)
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }
        binding.btnHire.setOnClickListener {
            // Hiring goes ahead only while the staff count is below maxCapacity; the !! throws if
            // that LiveData has no value yet.
            if (company.employees.size < company.maxCapacity.value!!) {
                company.employeeOffers.remove(emp)
                // The offer's database row is deleted and the employee is inserted again under
                // this company. The object takes the new id returned by addItEmployee, so it
                // matches its new row.
                playerModel.dataBaseHelper.deleteItEmployee(emp.id)
                emp.id = playerModel.dataBaseHelper.addItEmployee(emp, company.id)
                company.employees.add(emp)
                // This is the same per-type table used for firing, here added to capitalization,
                // so hiring and later firing the same employee leaves capitalization where it
                // started.
                val price = when(emp.type) {
                    0 -> 1200
                    1 -> 16000
                    2 -> 180000
                    3 -> 10000
                    5 -> 45000
                    4 -> 150000
                    else -> 1200
                }
                company.capitalization += price
                // Reports the hire as an analytics event with no parameters.
                Appodeal.logEvent("it_new_employee_hired", null)
                company.updateProfit()
                playerModel.dataBaseHelper.updateItCompanyCapitalization(company.id, company.capitalization)
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }
    }

    fun initViewsByType() {
        if (ownedToShow) {
            binding.btnHire.visibility = View.GONE
            binding.ownedViewsWrapper.visibility = View.VISIBLE
            // An employee on a project cannot be fired and shows that project's card instead.
            if (emp.projectId != -1) {
                binding.btnFire.isEnabled = false
                binding.projectInfoWrapper.visibility = View.VISIBLE
                // single throws unless exactly one project in the company has this id.
                val project = company.projects.single {
                    it.id == emp.projectId
                }
                binding.tvProjectName.text = project.name
                binding.tvProjectPrice.text = Strings.get(R.string.integer_money, project.cost.toLong())
                binding.imProjectIcon.setImageResource(project.imageId)
                // timeLeft is in milliseconds. Whole hours come from dividing by 3,600,000, and
                // minutes are the total minutes mod 60. Example: 5,400,000 ms gives 1 hour and 30
                // minutes.
                binding.tvProjectTimeLeft.text = Strings.get(R.string.building_time, Math.floorDiv(project.timeLeft.value!!,
                    3600000), Math.floorMod(Math.floorDiv(project.timeLeft.value!!, 60000), 60))
            } else {
                binding.btnFire.isEnabled = true
                binding.projectInfoWrapper.visibility = View.GONE
            }
        } else {
            binding.btnHire.visibility = View.VISIBLE
            binding.ownedViewsWrapper.visibility = View.GONE
        }
    }

    fun initStaticViews() {
        // Type codes 0 to 5 choose the title and icon. Any other code shows the junior title but a
        // generic user icon.
        val type = when(emp.type) {
            0 -> R.string.junior_developer
            1 -> R.string.middle_developer
            2 -> R.string.senior_developer
            3 -> R.string.designer
            5 -> R.string.tester
            4 -> R.string.team_leader
            else -> R.string.junior_developer
        }
        binding.tvPosition.text = Strings.get(type)

        val icon = when(emp.type) {
            0 -> R.drawable.ic_junior
            1 -> R.drawable.ic_middle
            2 -> R.drawable.ic_senior
            3 -> R.drawable.ic_designer
            5 -> R.drawable.ic_tester
            4 -> R.drawable.ic_team_leader
            else -> R.drawable.ic_user
        }
        binding.imPositionIcon.setImageResource(icon)
        binding.tvEmployeeName.text = emp.name
        binding.tvSalary.text = Strings.get(R.string.integer_money, emp.salary)
        binding.tvSkill.text = emp.skill.toString()
        // The Hire button's enabled state is worked out once here, when the view is created, so it
        // will not change while this page is open.
        binding.btnHire.isEnabled = company.employees.size < company.maxCapacity.value!!
    }

    fun addObservers() {
    }
}
