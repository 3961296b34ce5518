/*
 * Shows one running IT project of an owned company and lets the player drop it. newInstance stores
 * the company's index in playerModel.ownedBusinesses and the project id, and onViewCreated
 * resolves both. If that lookup throws, the view keeps its layout defaults and the buttons get no
 * listeners. Time left and completion are observed on the view lifecycle. Dropping cancels the
 * project, deletes its database row, removes it from the company and pops back.
 */
package com.almedor.businesssimulator.it_company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentItProjectInProgressInfoBinding

class ItProjectInProgressInfoFragment : Fragment() {
    lateinit var binding: FragmentItProjectInProgressInfoBinding
    /**
     * Index into playerModel.ownedBusinesses, not into any list of projects.
     */
    var it_position = 0
    var projectId = 0
    lateinit var company: BusinessItCompany
    lateinit var p: ItProject

    val playerModel: PlayerModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without newInstance.
        requireArguments().let {
            it_position = it.getInt(ARG_POSITION)
            projectId = it.getInt(ARG_PROJECT_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItProjectInProgressInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        try{
            // A null list, a bad index, a business that is not BusinessItCompany, or no project
            // with projectId all throw and are caught below.
            company = playerModel.ownedBusinesses.value!![it_position] as BusinessItCompany
            p = company.projects.first { p -> p.id == projectId }
        } catch (_: Exception){
            return
        }

        binding.tvProjectName.text = p.name
        binding.tvProjectCost.text = Strings[R.string.integer_money, p.cost.toLong()]
        binding.imIcon.setImageResource(p.imageId)
        p.timeLeft.observe(viewLifecycleOwner){
            // Minutes are cut off here, with no one added, so 5,430,000 ms reads 1 hour 30
            // minutes.
            binding.tvTimeLeft.text = Strings[R.string.building_time, p.timeLeft.value!!.floorDiv(3_600_000), p.timeLeft.value!!.floorDiv(60_000).mod(60).toInt()]
        }

        p.isCompleted.observe(viewLifecycleOwner){
            binding.btnDrop.isEnabled = !it
        }

        binding.btnDrop.setOnClickListener {
            // Completed projects are never dropped, whatever the button state.
            if(!p.isCompleted.value!!){
                // Steps run in this order: cancel the project, delete its database row by id, then
                // remove it from company.projects.
                p.cancelProject()
                playerModel.dataBaseHelper.deleteItProject(p.id)
                company.projects.remove(p)

                // Pops only when the back stack has entries; otherwise the fragment stays on
                // screen.
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }

        binding.btnBack.setOnClickListener {
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

    }

    companion object {

        private const val ARG_POSITION = "position"
        /**
         * This key holds the project id, not a position.
         */
        private const val ARG_PROJECT_ID = "project_position"

        fun newInstance(position: Int, projectId: Int): ItProjectInProgressInfoFragment {
            val fragment = ItProjectInProgressInfoFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_POSITION, position)
            bundle.putInt(ARG_PROJECT_ID, projectId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
