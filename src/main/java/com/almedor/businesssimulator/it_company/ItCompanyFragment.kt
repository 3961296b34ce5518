/*
 * Shows one IT company owned by the player, picked by its index in the player's owned-business
 * list, with its profit, pending income, project totals, staff counts and salaries, and
 * office-expansion controls. The company is resolved in onViewCreated, and only if that works does
 * setup go on: employee cards, project figures, LiveData observers, static texts and click
 * listeners. Employee totals are worked out on the IO dispatcher and then drawn once. Project
 * totals are redrawn whenever a project that was unfinished at setup completes. Most buttons
 * replace this screen in fl_wrapper and add it to the back stack, and office expansion takes money
 * from the player's balance.
 */
package com.almedor.businesssimulator.it_company

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.almedor.businesssimulator.BusinessConstants
import com.almedor.businesssimulator.BusinessSettingsFragment
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.RatingRequestDialog
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.Utils
import com.almedor.businesssimulator.databinding.FragmentItCompanyBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.abs
import kotlin.math.max

class ItCompanyFragment : FragmentWithUnityAd() {

    /**
     * Index into playerModel.ownedBusinesses, taken from the fragment arguments in onCreate and
     * passed on to every child screen this one opens.
     */
    var position = 0
    lateinit var binding: FragmentItCompanyBinding
    val playerModel: PlayerModel by activityViewModels()
    lateinit var company: BusinessItCompany
    /**
     * The activity's bottom navigation view, hidden while this screen is shown and made visible
     * again in onDetach.
     */
    lateinit var bnv: View

    /**
     * Six slots indexed by employee type 0..5, in the card order juniors, middles, seniors,
     * designers, team leaders, testers. calcEmployeesParams refills both lists and
     * updateEmployeesCards reads them.
     */
    var employeesCount = arrayListOf(0, 0, 0, 0, 0, 0)
    var employeesSalary = arrayListOf(0L, 0L, 0L, 0L, 0L, 0L)

    companion object {
        private const val ARG_POSITION = "position"

        // The position goes into the arguments Bundle rather than a constructor, so it survives
        // when the fragment is recreated. onCreate reads it back, and requireArguments throws if
        // the arguments are missing.
        fun newInstance(position: Int) =
            ItCompanyFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentItCompanyBinding.inflate(inflater)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // onDetach can run without onViewCreated having set bnv, so the isInitialized check avoids
        // touching an uninitialised lateinit.
        if (::bnv.isInitialized) {
            bnv.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bnv = activity?.findViewById<View>(R.id.bottom_navigation)!!
        bnv.visibility = View.GONE

        // init throws if the index is out of range, the element is null, or it is not a
        // BusinessItCompany. In that case the rest of setup is skipped, so the layout stays empty,
        // with no observers or listeners, and the bottom navigation stays hidden.
        try {
            init(position)
        } catch (e: Exception) {
            return
        }

        // Everything below reads company, so it must run after init has succeeded.
        initEmployeesCards()
        updateProjectsInfo()
        addObservers()
        initStaticViews()
        setButtonListeners()

        RatingRequestDialog().showRatingRequestDialog(
            requireContext(), playerModel.ratingRequestMode, playerModel.sessionStartTimeStamp
        )
    }

    /**
     * Called once the rewarded ad started from btnSkipExpansion has been watched, and finishes the
     * office expansion in progress at once.
     */
    override fun rewardAction() {
        company.skipRaisingOffice()
    }

    fun init(position: Int) {
        // The nullable cast followed by !! turns a missing entry into a NullPointerException. A
        // business of another type instead fails the cast with ClassCastException, and
        // onViewCreated catches both.
        company = (playerModel.ownedBusinesses.value?.get(position) as BusinessItCompany?)!!
    }

    fun initStaticViews() {
        binding.tvTitle.text = company.title

        initExpandButtons()
    }

    private fun initExpandButtons() {
        // Each label shows the workstations a tier adds, and each price is turned into a Long to
        // fit the integer money template.
        binding.tvSmallOfficeExpandCount.text = Strings.get(
            R.string.plus_workstations_template, company.SMALL_OFFICE_CAPACITY
        )
        binding.tvMediumOfficeExpandCount.text = Strings.get(
            R.string.plus_workstations_template, company.MEDIUM_OFFICE_CAPACITY
        )
        binding.tvLargeOfficeExpandCount.text = Strings.get(
            R.string.plus_workstations_template, company.LARGE_OFFICE_CAPACITY
        )
        binding.tvSmallOfficeExpandPrice.text =
            Strings.get(R.string.integer_money, company.SMALL_OFFICE_PRICE.toLong())
        binding.tvMediumOfficeExpandPrice.text =
            Strings.get(R.string.integer_money, company.MEDIUM_OFFICE_PRICE.toLong())
        binding.tvLargeOfficeExpandPrice.text =
            Strings.get(R.string.integer_money, company.LARGE_OFFICE_PRICE.toLong())
    }

    fun setButtonListeners() {
        setExpandButtonListeners()
        setHeaderButtonListeners()
        setEmployeeListsButtonListeners()

        // The string is passed straight to DisplayRewardedAd. The button is enabled only while the
        // isRewardedUnityReady observer reports an ad as ready.
        binding.btnSkipExpansion.setOnClickListener { DisplayRewardedAd("BusITOfficeExpSkip") }

        // This and the project/recruiter buttons below use the same pattern. replace swaps this
        // screen out of fl_wrapper, addToBackStack lets Back return here, and
        // commitAllowingStateLoss lets the commit go ahead even after the activity state has been
        // saved.
        binding.btnStartNewProject.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in,  // enter
                R.anim.fade_out,  // exit
                R.anim.fade_in,  // popEnter
                R.anim.slide_out // popExit
            )
            transaction.replace(R.id.fl_wrapper, ItChooseProjectFragment.newInstance(position))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        binding.btnProjectsInProgress.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in,  // enter
                R.anim.fade_out,  // exit
                R.anim.fade_in,  // popEnter
                R.anim.slide_out // popExit
            )
            transaction.replace(R.id.fl_wrapper, ItProjectsInProgressFragment.newInstance(position))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        binding.btnCompleteProjects.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in,  // enter
                R.anim.fade_out,  // exit
                R.anim.fade_in,  // popEnter
                R.anim.slide_out // popExit
            )
            // The same screen as btnProjectsInProgress, but with the extra true argument, which
            // selects the completed-projects listing.
            transaction.replace(R.id.fl_wrapper, ItProjectsInProgressFragment.newInstance(position, true))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        binding.btnOffersFromRecrutiers.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in,  // enter
                R.anim.fade_out,  // exit
                R.anim.fade_in,  // popEnter
                R.anim.slide_out // popExit
            )
            transaction.replace(R.id.fl_wrapper, ItCompanyEmployeesOffersFragment.newInstance(position))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }
    }

    private fun setExpandButtonListeners() {
        binding.btnOfficeExpandSmall.setOnClickListener {
            // The balance is checked before anything changes, so a click with too little money
            // does nothing. If there is enough, the expansion starts first and then the price is
            // taken off the balance. For example, a balance of 1000 and a price of 400 leaves 600.
            if (playerModel.balance.value!! >= company.SMALL_OFFICE_PRICE) {
                company.beginRaisingOffice(company.SMALL_OFFICE)
                playerModel.balance.value = playerModel.balance.value!! - company.SMALL_OFFICE_PRICE
            }
        }

        binding.btnOfficeExpandMedium.setOnClickListener {
            if (playerModel.balance.value!! >= company.MEDIUM_OFFICE_PRICE) {
                company.beginRaisingOffice(company.MEDIUM_OFFICE)
                playerModel.balance.value = playerModel.balance.value!! - company.MEDIUM_OFFICE_PRICE
            }
        }

        binding.btnOfficeExpandLarge.setOnClickListener {
            if (playerModel.balance.value!! >= company.LARGE_OFFICE_PRICE) {
                company.beginRaisingOffice(company.LARGE_OFFICE)
                playerModel.balance.value = playerModel.balance.value!! - company.LARGE_OFFICE_PRICE
            }
        }
    }

    private fun setHeaderButtonListeners() {
        binding.btnBack.setOnClickListener {
            // popBackStack is only called when there is an entry to pop. With an empty back stack
            // the button does nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        binding.btnSettings.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in,  // enter
                R.anim.fade_out,  // exit
                R.anim.fade_in,  // popEnter
                R.anim.slide_out // popExit
            )
            transaction.replace(R.id.fl_wrapper, BusinessSettingsFragment.newInstance(position))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }
    }

    private fun setEmployeeListsButtonListeners() {
        // The second argument of newInstance is the employee type index, 0 to 5. It matches the
        // indices calcEmployeesParams uses, so each button opens the list behind the card it sits
        // on.
        binding.btnJuniors.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            transaction.replace(R.id.fl_wrapper, ItCompanyEmployeesFragment.newInstance(position, 0))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        binding.btnMiddles.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            transaction.replace(R.id.fl_wrapper, ItCompanyEmployeesFragment.newInstance(position, 1))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        binding.btnSeniors.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            transaction.replace(R.id.fl_wrapper, ItCompanyEmployeesFragment.newInstance(position, 2))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        binding.btnDesigners.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            transaction.replace(R.id.fl_wrapper, ItCompanyEmployeesFragment.newInstance(position, 3))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        binding.btnTeamLeaders.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            transaction.replace(R.id.fl_wrapper, ItCompanyEmployeesFragment.newInstance(position, 4))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        binding.btnTesters.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            transaction.replace(R.id.fl_wrapper, ItCompanyEmployeesFragment.newInstance(position, 5))
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }
    }

    fun addObservers() {
        // The view shows abs(profit), so a loss of -250.0 is displayed as 250.0. Both money
        // observers also re-pick the font size, since it depends on profit and pending together.
        company.profit.observe(viewLifecycleOwner) { profit: Double ->
            setAppropriateSummaryProfitFontSize()
            binding.tvSalaryExpenses.text = Strings.get(R.string.money, abs(profit))
        }

        company.pending.observe(viewLifecycleOwner) { pending: Double ->
            setAppropriateSummaryProfitFontSize()
            binding.tvPending.text = Strings.get(R.string.money, pending)
        }

        // Exactly one of the two wrappers is visible at a time: the expand buttons while idle, and
        // the countdown and skip button while an expansion is running.
        company.isUpdating.observe(viewLifecycleOwner) { isUpdating: Boolean ->
            if (isUpdating) {
                binding.expandButtonsWrapper.visibility = View.GONE
                binding.expandInProgressWrapper.visibility = View.VISIBLE
            } else {
                binding.expandButtonsWrapper.visibility = View.VISIBLE
                binding.expandInProgressWrapper.visibility = View.GONE
            }
        }

        // The milliseconds are split into hours, minutes and seconds. For example, 3,725,000 ms
        // gives 1 hour, 62 mod 60 = 2 minutes, and 3725 mod 3600 = 125, then % 60 = 5 seconds, so
        // the result is 1:02:05.
        company.timeLeft.observe(viewLifecycleOwner) { timeLeft: Long ->
            binding.tvExpansionTimeLeft.text = Strings.get(
                R.string.remain_time,
                timeLeft.floorDiv(60 * 60 * 1000),
                timeLeft.floorDiv(60 * 1000).mod(60),
                (timeLeft.floorDiv(1000).mod(3600) % 60).mod(60)
            )
        }

        company.maxCapacity.observe(viewLifecycleOwner) { employeeMax: Int ->
            binding.tvEmployeeMax.text = Strings.get(R.string.slashed_number_template, employeeMax)
        }

        playerModel.isRewardedUnityReady.observe(viewLifecycleOwner) { isRewardedUnityReady: Boolean ->
            binding.btnSkipExpansion.isEnabled = isRewardedUnityReady
        }

        // Only projects unfinished at this moment get an observer, and projects added later are
        // not watched by this view. Because LiveData sends the current value when the observer
        // becomes active, updateProjectsInfo also runs once per project at start.
        for (project in company.projects.filter { !it.isCompleted.value!! }) {
            project.isCompleted.observe(viewLifecycleOwner) { isCompleted: Boolean ->
                updateProjectsInfo()
            }
        }
    }

    private fun initEmployeesCards() {
        // The counting runs off the main thread. The cards are then filled in from the coroutine
        // scope once calcEmployeesParams returns.
        lifecycleScope.executeAsyncTask(
            onPreExecute = { },
            doInBackground = {
                calcEmployeesParams()
            },
            onPostExecute = {
                updateEmployeesCards()
            }
        )
    }

    /**
     * A small helper on CoroutineScope. onPreExecute and onPostExecute run on the scope's own
     * dispatcher, and only doInBackground moves to Dispatchers.IO. The Job is tied to the scope,
     * so using lifecycleScope cancels the work when the fragment's lifecycle is destroyed.
     */
    fun <R> CoroutineScope.executeAsyncTask(
        onPreExecute: () -> Unit,
        doInBackground: () -> R,
        onPostExecute: (R) -> Unit
    ): Job = launch {
        onPreExecute()
        // background work runs on the IO dispatcher, the result is delivered back in this scope
        val result = withContext(Dispatchers.IO) {
            doInBackground()
        }
        onPostExecute(result)
    }

    private fun calcEmployeesParams() {
        // Both lists are replaced, not added to, so running this again never counts anyone twice.
        // An employee whose type is outside 0..5 is left out of the per-type cards.
        employeesCount = arrayListOf(0, 0, 0, 0, 0, 0)
        employeesSalary = arrayListOf(0, 0, 0, 0, 0, 0)
        for (employee in company.employees) {
            if (employee.type in 0..5) {
                // Per-type totals are built in one pass. For example, two juniors paid 10 and 15
                // give employeesCount[0] = 2 and employeesSalary[0] = 25.
                employeesCount[employee.type]++
                employeesSalary[employee.type] += employee.salary
            }
        }

    }

    /**
     * Reads the lists filled by calcEmployeesParams, so it must run after that has finished, as
     * onPostExecute makes sure. The summary count uses company.employees.size, which also counts
     * types outside 0..5.
     */
    private fun updateEmployeesCards() {
        // update employee count txt-views
        binding.tvJuniorsCount.text = employeesCount[0].toString()
        binding.tvMiddlesCount.text = employeesCount[1].toString()
        binding.tvSeniorsCount.text = employeesCount[2].toString()
        binding.tvDesignersCount.text = employeesCount[3].toString()
        binding.tvTeamLeadersCount.text = employeesCount[4].toString()
        binding.tvTestersCount.text = employeesCount[5].toString()

        // update employees salary txt-views
        binding.tvJuniorsSalary.text = Strings.get(
            R.string.integer_money_per_hour, employeesSalary[0]
        )
        binding.tvMiddlesSalary.text = Strings.get(
            R.string.integer_money_per_hour, employeesSalary[1]
        )
        binding.tvSeniorsSalary.text = Strings.get(
            R.string.integer_money_per_hour, employeesSalary[2]
        )
        binding.tvDesignersSalary.text = Strings.get(
            R.string.integer_money_per_hour, employeesSalary[3]
        )
        binding.tvTeamLeadersSalary.text = Strings.get(
            R.string.integer_money_per_hour, employeesSalary[4]
        )
        binding.tvTestersSalary.text = Strings.get(
            R.string.integer_money_per_hour, employeesSalary[5]
        )

        // update employees count summary txt-view
        binding.tvEmployeeCount.text = company.employees.size.toString()
    }

    private fun updateProjectsInfo() {
        // Pending is set to the total cost of all projects, both finished and unfinished. Setting
        // this LiveData also fires the pending observer, which redraws tvPending and the font
        // size.
        company.pending.value = company.projects.sumOf { it.cost }
        binding.tvPending.text = Strings.get(R.string.money, company.pending.value!!)

        // Finished and unfinished projects are split by isCompleted. Each figure filters the list
        // again, and every isCompleted must already hold a value for the !! calls to pass.
        binding.tvProjectsCompleteCost.text = Utils.convertMoneyToText(
            company.projects.filter { it.isCompleted.value!! }.sumOf { it.cost }
        )
        binding.tvProjectsCompleteNumber.text = company.projects.filter { it.isCompleted.value!! }.size.toString()

        binding.tvProjectsInProgressNumber.text = company.projects.filter { !it.isCompleted.value!! }.size.toString()
        binding.tvProjectsInProgressCost.text = Utils.convertMoneyToText(
            company.projects.filter { !it.isCompleted.value!! }.sumOf { it.cost }
        )
    }

    private fun setAppropriateSummaryProfitFontSize() {
        // Both money texts share one size, chosen from the larger of abs(profit) and pending. For
        // example, a profit of -500 with 200 pending gives a total of 500.
        val total: Double = max(abs(company.profit.value!!), company.pending.value!!)
        // The ranges are closed and tested in order, so a total equal to a breakpoint gets the
        // size of the earlier, larger branch. The sizes shrink as the total grows.
        if (total in 0.0..BusinessConstants.PROFIT_CARD_BREAKPOINT_1) {
            binding.tvSalaryExpenses.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
            binding.tvPending.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
        } else if (total in BusinessConstants.PROFIT_CARD_BREAKPOINT_1..BusinessConstants.PROFIT_CARD_BREAKPOINT_2) {
            binding.tvSalaryExpenses.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            binding.tvPending.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        } else if (total in BusinessConstants.PROFIT_CARD_BREAKPOINT_2..BusinessConstants.PROFIT_CARD_BREAKPOINT_3) {
            binding.tvSalaryExpenses.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            binding.tvPending.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        } else if (total in BusinessConstants.PROFIT_CARD_BREAKPOINT_3..BusinessConstants.PROFIT_CARD_BREAKPOINT_4) {
            binding.tvSalaryExpenses.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            binding.tvPending.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        } else if (total in BusinessConstants.PROFIT_CARD_BREAKPOINT_4..BusinessConstants.PROFIT_CARD_BREAKPOINT_5) {
            binding.tvSalaryExpenses.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            binding.tvPending.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        } else if (total in BusinessConstants.PROFIT_CARD_BREAKPOINT_5..BusinessConstants.PROFIT_CARD_BREAKPOINT_6) {
            binding.tvSalaryExpenses.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
            binding.tvPending.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
        } else if (total in BusinessConstants.PROFIT_CARD_BREAKPOINT_6..BusinessConstants.PROFIT_CARD_BREAKPOINT_7) {
            binding.tvSalaryExpenses.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            binding.tvPending.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        } else if (total in BusinessConstants.PROFIT_CARD_BREAKPOINT_7..BusinessConstants.PROFIT_CARD_BREAKPOINT_8) {
            binding.tvSalaryExpenses.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
            binding.tvPending.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
        } else {
            binding.tvSalaryExpenses.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            binding.tvPending.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
    }
}
