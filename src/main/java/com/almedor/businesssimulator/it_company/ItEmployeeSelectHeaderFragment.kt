/*
 * Shows a screen for picking employees of one category for an IT company team. It hosts a tabbed
 * pager and keeps the team's skill total for that category up to date. onCreate reads the
 * position, category code and team from the arguments that newInstance packs. onViewCreated finds
 * the business at that position in the player's owned businesses and wires up the pager, buttons,
 * header and observer. Each time the company's team-change notifier fires, the preselected
 * employees' skills are summed, shown and written into the matching team field.
 */
package com.almedor.businesssimulator.it_company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentItEmployeeSelectHeaderBinding

class ItEmployeeSelectHeaderFragment : Fragment() {

    /**
     * Scoped to the activity, so this is the same PlayerModel instance that other fragments of
     * that activity get.
     */
    val playerModel by activityViewModels<PlayerModel>()
    lateinit var binding: FragmentItEmployeeSelectHeaderBinding
    lateinit var company: BusinessItCompany
    lateinit var team: ItTeam
    /**
     * Index into playerModel.ownedBusinesses, read from the arguments in onCreate.
     */
    var it_position: Int = 0
    /**
     * Category code: picks the header text and which team field receives the skill sum.
     */
    var type: Int = 0
    val teamChangedNotifier = MutableLiveData(true)


    private fun addObservers(){
        company.teamChangeNotifier.observe(viewLifecycleOwner) {
            // Sums the skill of preselected employees in this category; with type 10 and
            // preselected developers of skill 3 and 5, the total is 8 and goes to team.devs.
            var selectedSkill = 0
            for(emp in company.employees){
                if(emp.category==type && emp.preSelected){
                    selectedSkill += emp.skill
                }
            }
            binding.tvSelectedSkillValue.text = selectedSkill.toString()

            // Employee category codes: 3 designers, 4 team leader, 5 testers, 10 developers
            when(type){
                // Any type outside these four codes leaves every team field unchanged.
                10 -> team.devs = selectedSkill
                3 -> team.designers = selectedSkill
                4 -> team.teamLead = selectedSkill
                5 -> team.testers = selectedSkill
            }
        }
    }

    private fun setButtonListeners(){
        binding.btnBack.setOnClickListener{
            // Pops only when the back stack has entries, so on an empty stack the tap does
            // nothing.
            if(requireActivity().supportFragmentManager.backStackEntryCount > 0){
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        // Confirm behaves exactly like Back; the team fields are already updated by the observer
        // as the selection changes.
        binding.btnConfirm.setOnClickListener{
            if(requireActivity().supportFragmentManager.backStackEntryCount > 0){
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    private fun initHeader(){
        when(type){
            10 -> binding.tvHeader.text = Strings.get(R.string.developers)
            3 -> binding.tvHeader.text = Strings.get(R.string.designers)
            4 -> binding.tvHeader.text = Strings.get(R.string.team_leader)
            5 -> binding.tvHeader.text = Strings.get(R.string.testers)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val business = playerModel.ownedBusinesses.value?.get(it_position)
            // A null list or a business of another type throws here and is caught below, which
            // skips the listeners, header and observer, so the view stays inert.
            if(business !is BusinessItCompany){throw NullPointerException()}
            company = business

            // Uses childFragmentManager so the pages are nested inside this fragment.
            binding.viewPager.adapter = ItEmpSelectPageAdapter(childFragmentManager, it_position, type)
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
        catch (e: Exception){
            return
        }

        setButtonListeners()
        initHeader()
        // Runs after company is assigned; the observer is tied to viewLifecycleOwner, so it stops
        // when the view is destroyed.
        addObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItEmployeeSelectHeaderBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        it_position = args.getInt(ARG_POSITION)
        type = args.getInt(ARG_TYPE)
        // Throws if the team argument is missing; newInstance always supplies it.
        team = args.getParcelable(ARG_TEAM)!!
    }

    companion object{
        private const val ARG_POSITION = "position"
        private const val ARG_TYPE = "type"
        private const val ARG_TEAM = "team"

        /**
         * Packs the arguments under the same keys that onCreate reads back.
         */
        fun newInstance(position: Int, type: Int, team: ItTeam): ItEmployeeSelectHeaderFragment{
            return ItEmployeeSelectHeaderFragment().apply {
                arguments = Bundle().apply{
                    putInt(ARG_POSITION, position)
                    putInt(ARG_TYPE, type)
                    putParcelable(ARG_TEAM, team)
                }
            }
        }

    }
}
