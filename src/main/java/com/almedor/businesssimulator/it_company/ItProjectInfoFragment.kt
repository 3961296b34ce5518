/*
 * Shows one IT project's requirements for an owned IT company, lets the player pick staff for each
 * role on a separate selection screen, and starts the project once the picked team meets every
 * requirement. onViewCreated loads the company from the player's owned businesses by it_position
 * and builds the project from the projectId row of a raw CSV resource, then fills the views, wires
 * the buttons and observes rewarded-ad readiness. The same ItTeam object is handed to each
 * selection screen, and updateTeamData refreshes the labels and, through updateStartButton, the
 * lead time. A rewarded ad sets a 0.65 boost factor that shortens the lead time. Starting the
 * project saves it through the database helper, links the preselected employees and pops two back
 * stack entries.
 */
package com.almedor.businesssimulator.it_company

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.appodeal.ads.Appodeal
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentItProjectInfoBinding
import java.nio.charset.Charset
import java.util.Locale

class ItProjectInfoFragment : FragmentWithUnityAd() {

    /**
     * Assigned only in onViewCreated; if loading fails there, the method returns before any
     * listener that reads it is set.
     */
    lateinit var p : ItProject

    lateinit var binding: FragmentItProjectInfoBinding

    /**
     * Index into the owned businesses list, read from the arguments in onCreate.
     */
    var it_position = 0
    /**
     * Zero-based line index into the raw it_projects resource.
     */
    var projectId = 0

    val playerModel : PlayerModel by activityViewModels()

    val devsSkill = MutableLiveData(0)
    val designersSkill = MutableLiveData(0)
    val testersSkill = MutableLiveData(0)
    val teamLeadSkill = MutableLiveData(0)

    lateinit var company : BusinessItCompany
    /**
     * Selected head count per role, starting at zero; this instance is passed to every selection
     * screen.
     */
    val team = ItTeam(0, 0, 0, 0)

    /**
     * Lead time in milliseconds; it is saved with the project and passed to start, so it must be
     * current before Start is tapped.
     */
    var resultTime = 0L

    /**
     * Once true, the accelerate button stays hidden even when another ad becomes ready.
     */
    var isBoosted = false
    /**
     * Stays 1.0 until rewardAction sets it to 0.65; updateResultTime multiplies it in.
     */
    var boostFactor = 1.0

    private fun addObservers() {
        // The button is visible only while a rewarded ad is ready and no boost has been taken yet.
        playerModel.isRewardedUnityReady().observe(viewLifecycleOwner, {
            if (it && !isBoosted) {
                binding.btnAccelerate.visibility = View.VISIBLE
            } else {
                binding.btnAccelerate.visibility = View.GONE
            }
        })
    }

    private fun initProjectInfo() {
        binding.tvReqDevelopers.text = p.devs.toString()
        binding.tvReqDesigners.text = p.designers.toString()
        binding.tvReqTeamLead.text = p.teamLead.toString()
        binding.tvReqTesters.text = p.testers.toString()
        binding.tvProjectName.text = p.name
        binding.tvProjectCost.text = Strings.get(R.string.integer_money, p.cost.toLong())
        // Placeholder until the team meets every requirement and updateResultTime fills in a real
        // time.
        binding.tvLeadTime.text = "--"
        binding.imIcon.setImageResource(p.imageId)
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // Skips the pop when there is nothing on the back stack.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        binding.btnAccelerate.setOnClickListener {
            DisplayRewardedAd("BusITAccelerateProject")
        }

        binding.btnDevs.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            // Replaces this screen inside fl_wrapper and adds it to the back stack, so Back
            // returns here; the integer argument is the only thing that differs between the four
            // role buttons.
            transaction.replace(R.id.fl_wrapper, ItEmployeeSelectHeaderFragment.newInstance(it_position, 10, team))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        binding.btnDesigners.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            transaction.replace(R.id.fl_wrapper, ItEmployeeSelectHeaderFragment.newInstance(it_position, 3, team))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        binding.btnTeamLeaders.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            transaction.replace(R.id.fl_wrapper, ItEmployeeSelectHeaderFragment.newInstance(it_position, 4, team))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        binding.btnTesters.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            transaction.replace(R.id.fl_wrapper, ItEmployeeSelectHeaderFragment.newInstance(it_position, 5, team))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        binding.btnStart.setOnClickListener {
            // This is the same four-way check as updateStartButton, so a start never happens with
            // an incomplete team.
            if (team.devs >= p.devs && team.designers >= p.designers
                && team.teamLead >= p.teamLead && team.testers >= p.testers) {

                val participants = company.employees.filter { it.preSelected }

                for (p_item in participants) {
                    p.employees.add(p_item)
                    p.employeesId.add(p_item.id)
                }

                // The id returned by the insert becomes the project id and each participant's
                // projectId; the ids are stored as one comma-joined string, e.g. "3,7,12".
                p.id = playerModel.dataBaseHelper.addItProject(p, company.id, resultTime,
                    p.employeesId.joinToString(","))

                p.dataBaseHelper = playerModel.dataBaseHelper
                company.projects.add(p)

                // Runs after the id and database helper are set on the project.
                p.start(resultTime)

                Appodeal.logEvent("it_project_started", null)

                // This filters again while the flags are still true, then clears them so the same
                // employees are not preselected for the next project.
                company.employees.filter { it.preSelected }.forEach {
                    it.preSelected = false
                    it.projectId = p.id
                    playerModel.dataBaseHelper.setItEmployeeProjectId(it.id, p.id)
                }

                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                    // The second pop also leaves the screen that opened this one.
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * A zero count shows the not_selected text instead of "0".
     */
    fun updateTeamData() {
        if (team.devs == 0) {
            binding.tvSelectedDevs.text = Strings.get(R.string.not_selected)
        } else {
            binding.tvSelectedDevs.text = team.devs.toString()
        }

        if (team.designers == 0) {
            binding.tvSelectedDesigners.text = Strings.get(R.string.not_selected)
        } else {
            binding.tvSelectedDesigners.text = team.designers.toString()
        }

        if (team.teamLead == 0) {
            binding.tvSelectedTeamLeader.text = Strings.get(R.string.not_selected)
        } else {
            binding.tvSelectedTeamLeader.text = team.teamLead.toString()
        }

        if (team.testers == 0) {
            binding.tvSelectedTester.text = Strings.get(R.string.not_selected)
        } else {
            binding.tvSelectedTester.text = team.testers.toString()
        }

        updateStartButton()
    }

    private fun updateResultTime() {
        // average time coefficient of the preselected developers
        var dev_factor = 0.0
        company.employees.filter { it.category == 10 && it.preSelected }.forEach {
            dev_factor += it.timeCoefficient
        }
        dev_factor /= company.employees.filter { it.category == 10 && it.preSelected }.size

        // The value is recomputed from p.timeMillis each time, so the boost factor is applied only
        // once however often the team changes.
        resultTime = (p.timeMillis * dev_factor * boostFactor).toLong()

        // Whole hours, then the minutes left over within the hour.
        binding.tvLeadTime.text = Strings.get(R.string.building_time, Math.floorDiv(resultTime, 3600000), Math.floorDiv(resultTime, 60000).mod(60))
    }

    private fun updateStartButton() {
        if (team.devs >= p.devs && team.designers >= p.designers
                && team.teamLead >= p.teamLead && team.testers >= p.testers) {

            binding.btnStart.isEnabled = true
            updateResultTime()
        } else {
            binding.btnStart.isEnabled = false
            binding.tvLeadTime.text = "--"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when there are no arguments, so build this fragment through
        // newInstance.
        val bundle = requireArguments()

        it_position = bundle.getInt(ARG_POSITION)
        projectId = bundle.getInt(ARG_PROJECT_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentItProjectInfoBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // A failed cast or missing entry throws, and the catch below returns with the views
            // left unfilled.
            company = playerModel.getOwnedBusinesses().value?.get(it_position) as BusinessItCompany
            val lang = Locale.getDefault().language
            val rInputStream = resources.openRawResource(R.raw.it_projects)
            // This reads the whole file, takes one line and splits it by comma. Field 0 is used
            // for Russian, field 1 for any other language, fields 2 to 5 are integers, 6 is a
            // long, 7 is a double and 8 is the drawable name.
            val projectData = rInputStream.bufferedReader(Charset.forName("UTF-8")).readLines()[projectId].split(",")
            // getIdentifier returns 0 when no drawable has that name.
            val imageId = resources.getIdentifier(projectData[8], "drawable", requireContext().packageName)
            val projectName: String = if (lang == "ru") projectData[0] else projectData[1]
            p = ItProject(projectName, Integer.parseInt(projectData[2]), Integer.parseInt(projectData[3]),
                Integer.parseInt(projectData[4]), Integer.parseInt(projectData[5]), projectData[6].toLong(),
                projectData[7].toDouble(), imageId, projectData[8])
        } catch (e : Exception) {
            return
        }

        initProjectInfo()
        updateTeamData()
        setButtonListeners()

        addObservers()
    }

    override fun rewardAction() {
        binding.btnAccelerate.visibility = View.GONE
        isBoosted = true

        boostFactor = 0.65

        // resultTime was already computed with factor 1.0 only when the team is complete, so only
        // then is it scaled here; otherwise updateResultTime applies the factor later.
        if (team.devs >= p.devs && team.designers >= p.designers
            && team.teamLead >= p.teamLead && team.testers >= p.testers) {

            resultTime = (resultTime * boostFactor).toLong()

            binding.tvLeadTime.text = Strings.get(R.string.building_time, Math.floorDiv(resultTime, 3600000), Math.floorDiv(resultTime, 60000).mod(60))
        }

        Log.d("tester", "reward boost project")
    }

    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_PROJECT_ID = "project_position"

        /**
         * Stores both values in the arguments bundle so they are read back in onCreate.
         */
        fun newInstance(position : Int, projectId : Int) : ItProjectInfoFragment {
            val fragment = ItProjectInfoFragment()

            val bundle = Bundle()
            bundle.putInt(ARG_POSITION, position)
            bundle.putInt(ARG_PROJECT_ID, projectId)
            fragment.arguments = bundle

            return fragment
        }
    }
}
