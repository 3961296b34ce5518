/*
 * Shows an IT company's projects, filtered by completion state, in a RecyclerView and lets the
 * player collect payment for completed ones. The factory stores the business position and a
 * completed-or-in-progress flag in the arguments, which onCreate reads; onViewCreated then
 * resolves the company from the shared PlayerModel and sets up the buttons, the header and the
 * adapter in that order. The fragment keeps its own filtered copy, list, whose indices match the
 * adapter rows. Each payout is therefore applied to the balance, to company.projects, to the
 * database and to list plus the adapter together. All-time earnings and earnedInBusiness are
 * written through dataBaseHelper.
 */
package com.almedor.businesssimulator.it_company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.appodeal.ads.Appodeal
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentItProjectsInProgressBinding

class ItProjectsInProgressFragment : Fragment(), ItProjectAdapter.OnItemClickListener {
    lateinit var binding: FragmentItProjectsInProgressBinding
    val playerModel: PlayerModel by activityViewModels()
    /**
     * Index of this company in playerModel.ownedBusinesses, taken from the arguments.
     */
    var it_position: Int = 0
    var adapter = ItProjectAdapter(this, true)
    var completeToShow: Boolean = false
    lateinit var company: BusinessItCompany
    /**
     * Filtered copy shown by the adapter; removing from it does not touch company.projects.
     */
    var list = arrayListOf<ItProject>()

    private fun initAdapter() {
        // filter builds a new list, so later removals must be repeated on company.projects. The
        // value!! requires every project's isCompleted to already hold a value.
        list = company.projects.filter { it.isCompleted.value!! == completeToShow } as ArrayList<ItProject>

        adapter.setDataList(list)
        binding.rcView.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL, false
        )
        binding.rcView.adapter = adapter

        // Runs after initViews, so an empty completed view also hides the collect-all button that
        // initViews showed.
        if (list.size == 0) {
            binding.tvListIsEmpty.visibility = View.VISIBLE
            binding.btnHandAllProjects.visibility = View.GONE
        }

        // In the in-progress view, each project's observer drops its row once isCompleted turns
        // true. The -1 check skips a project that is no longer in list. Observers are tied to
        // viewLifecycleOwner and end with the view.
        if (!completeToShow) {
            list.forEach { project ->
                project.isCompleted.observe(viewLifecycleOwner) {
                    if (it) {
                        list.indexOf(project).also { position ->
                            if (position != -1) {
                                list.removeAt(position)
                                adapter.notifyItemRemoved(position)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initViews() {
        if (completeToShow) {
            binding.headerTitle.text = Strings.get(R.string.complete)
            binding.btnHandAllProjects.visibility = View.VISIBLE
        } else {
            binding.headerTitle.text = Strings.get(R.string.in_progress)
            binding.btnHandAllProjects.visibility = View.GONE
        }
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        binding.btnHandAllProjects.setOnClickListener {
            // Running total of paid-out costs. For example, completed costs of 100 and 50 add 150
            // to the balance and to earnedInBusiness.
            var earnedInputForProjects = 0.0

            list.forEach {
                if (it.isCompleted.value!!) {
                    playerModel.balance.value =
                        playerModel.balance.value!! + it.cost
                    playerModel.dataBaseHelper.deleteItProject(it.id)
                    company.allTimeEarnings += it.cost
                    earnedInputForProjects += it.cost
                    // Removing the project from the company keeps it from coming back when the
                    // list is rebuilt.
                    company.projects.removeAt(company.projects.indexOf(it))
                }
            }

            // Persisted once, after all completed projects have been added.
            playerModel.dataBaseHelper.updateItCompanyAllTimeEarnings(
                company.id,
                company.allTimeEarnings
            )

            // The old size is captured before clear(), because notifyItemRangeRemoved needs the
            // count of rows that existed.
            val positionStart = list.size
            playerModel.earnedInBusiness += earnedInputForProjects
            playerModel.dataBaseHelper.setEarnedInBusiness(playerModel.earnedInBusiness)
            list.clear()
            adapter.notifyItemRangeRemoved(0, positionStart)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            it_position = it.getInt(ARG_POSITION)
            completeToShow = it.getBoolean(ARG_COMPLETE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentItProjectsInProgressBinding.inflate(inflater)
        return binding.root
    }

    /**
     * A completed project is paid out and removed in place. Any other project opens its detail
     * screen.
     */
    override fun onItemClick(v: View?, pos: Int) {
        if (list[pos].isCompleted.value!!) {
            // Exact double matches pick a per-project analytics event. Any other cost logs only
            // the generic event below.
            when (list[pos].cost) {
                2.4e5 -> Appodeal.logEvent("it_project1_completed", null)
                4.3e6 -> Appodeal.logEvent("it_project2_completed", null)
                1.4e7 -> Appodeal.logEvent("it_project3_completed", null)
                2.2e7 -> Appodeal.logEvent("it_project4_completed", null)
                8.5e7 -> Appodeal.logEvent("it_project5_completed", null)
                1.75e8 -> Appodeal.logEvent("it_project6_completed", null)
                3.1e8 -> Appodeal.logEvent("it_project7_completed", null)
                9.5e8 -> Appodeal.logEvent("it_project8_completed", null)
                31e9 -> Appodeal.logEvent("it_project9_completed", null)
                18e10 -> Appodeal.logEvent("it_project10_completed", null)
            }
            Appodeal.logEvent("it_project_completed", null)

            playerModel.balance.value =
                playerModel.balance.value!! + list[pos].cost
            playerModel.dataBaseHelper.deleteItProject(list[pos].id)
            company.allTimeEarnings += list[pos].cost
            playerModel.dataBaseHelper.updateItCompanyAllTimeEarnings(
                company.id,
                company.allTimeEarnings
            )
            playerModel.earnedInBusiness += list[pos].cost
            playerModel.dataBaseHelper.setEarnedInBusiness(playerModel.earnedInBusiness)

            // Runs before list.removeAt(pos), because list[pos] is still needed to find the same
            // object in company.projects.
            company.projects.removeAt(company.projects.indexOf(list[pos]))
            list.removeAt(pos)
            adapter.notifyItemRemoved(pos)
        } else {
            val transaction =
                requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,  /* exit */
                R.anim.fade_in,
                R.anim.slide_out
            ) /* popExit */

            // The detail fragment gets the company position and the project id rather than the
            // list index.
            transaction.replace(
                R.id.fl_wrapper,
                ItProjectInProgressInfoFragment
                    .newInstance(it_position, list[pos].id)
            )
            transaction.addToBackStack(null)
            // Commits even if the activity state was already saved, at the cost of the transaction
            // possibly being lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // If ownedBusinesses is null, the index is out of range or the entry is not an IT
            // company, setup stops and the view stays unbound.
            company = playerModel.ownedBusinesses.value!![it_position] as BusinessItCompany
        } catch (e: Exception) {
            return
        }
        setButtonListeners()

        initViews()

        initAdapter()
    }

    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_COMPLETE = "complete"

        /**
         * @param position - позиция этого бизнеса в массиве ownedBusinesses, которая хранится в PlayerModel,
         * поэтому отсылаем в конструкторе именно ее.
         */
        fun newInstance(position: Int, completeToShow: Boolean = false) =
            ItProjectsInProgressFragment().apply {
                // Stored in arguments so the values survive fragment recreation and are read back
                // in onCreate.
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                    putBoolean(ARG_COMPLETE, completeToShow)
                }
            }
    }

}
