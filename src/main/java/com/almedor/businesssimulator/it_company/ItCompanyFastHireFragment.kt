/*
 * Lets the player hire a batch of employees of one type into an owned IT company, paying a fixed
 * interview price per person. newInstance stores the company's list position and the staff type as
 * arguments, and onCreate reads them back. onViewCreated then finds the company in the shared
 * PlayerModel, wires the listeners, sets the price and fills the static views. Each edit of the
 * count recomputes the total cost and enables hiring only for a non-zero count that fits the free
 * workstations (at most 100) and the balance. The click repeats that check, saves each new
 * employee, moves the cost from balance into capitalization and leaves the screen.
 */
package com.almedor.businesssimulator.it_company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.appodeal.ads.Appodeal
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentItCompanyFastHireBinding

class ItCompanyFastHireFragment : FragmentWithUnityAd() {

    lateinit var binding: FragmentItCompanyFastHireBinding
    lateinit var company: BusinessItCompany
    var it_position: Int = 0
    var typeId = 0
    /**
     * Overwritten by initInterviewPrice in onViewCreated; for unknown types that method falls back
     * to 1200, not to this value.
     */
    var interviewPrice = 1000
    val playerModel by activityViewModels<PlayerModel>()

    private fun addObservers() {

    }

    // typeId: 0 junior, 1 middle, 2 senior, 3 designer, 4 team leader, 5 tester
    private fun initInterviewPrice() {
        // Price is per person, e.g. typeId 2 costs 180000 each, so hiring 3 costs 540000.
        interviewPrice = when (typeId) {
            0 -> 1200
            1 -> 16000
            2 -> 180000
            4 -> 150000
            3 -> 10000
            5 -> 45000
            else -> 1200
        }
    }

    private fun initStaticViews() {
        // Free workstations are capacity minus current staff, e.g. capacity 20 with 17 employees
        // shows 3; the !! throws if capacity has no value.
        binding.tvAvailable.text = Strings.get(
            R.string.available_workstations_template,
            company.maxCapacity.value!!.toInt() - company.employees.size
        )
        binding.tvInterviewCosts.text = Strings.get(R.string.integer_money, 0)
        // Starts disabled so nothing can be hired until a valid count has been typed.
        binding.btnHire.isEnabled = false

        binding.tvPosition.text = when (typeId) {
            4 -> Strings.get(R.string.team_leader)
            2 -> Strings.get(R.string.senior_developer)
            1 -> Strings.get(R.string.middle_developer)
            0 -> Strings.get(R.string.junior_developer)
            5 -> Strings.get(R.string.tester)
            3 -> Strings.get(R.string.designer)
            else -> Strings.get(R.string.junior_developer)
        }

        Glide.with(binding.imPositionIcon.context)
            .load(
                when (typeId) {
                    0 -> R.drawable.ic_junior
                    1 -> R.drawable.ic_middle
                    2 -> R.drawable.ic_senior
                    4 -> R.drawable.ic_team_leader
                    5 -> R.drawable.ic_tester
                    3 -> R.drawable.ic_designer
                    else -> R.drawable.ic_user
                }
            )
            .into(binding.imPositionIcon)
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        binding.edNumber.doAfterTextChanged {
            try {
                val maxAvailable = company.maxCapacity.value!!.toInt() - company.employees.size
                // Caps one batch at 100: 250 free seats allow 100, 7 free seats allow 7.
                val maxCanHire = if (maxAvailable > 100) 100 else maxAvailable
                // An empty or non-numeric field makes toLong throw, which lands in the catch below
                // and resets the cost and button.
                val number = binding.edNumber.text.toString().toLong()
                // Example: 5 middles at 16000 cost 80000, which is compared as a Double against
                // the balance.
                if ((number * interviewPrice).toDouble() <= playerModel.balance.value!!
                    && number != 0.toLong() && number <= maxCanHire
                ) {
                    binding.tvInterviewCosts.text =
                        Strings.get(R.string.integer_money, number * interviewPrice)
                    binding.btnHire.isEnabled = true
                } else {
                    binding.btnHire.isEnabled = false
                    binding.tvInterviewCosts.text =
                        Strings.get(R.string.integer_money, 0)
                }
            } catch (e: Exception) {
                binding.btnHire.isEnabled = false
                binding.tvInterviewCosts.text = Strings.get(R.string.integer_money, 0)
            }
        }

        binding.btnHire.setOnClickListener {
            try {
                val number = binding.edNumber.text.toString().toLong()
                val maxAvailable = company.maxCapacity.value!!.toInt() - company.employees.size
                val maxCanHire = if (maxAvailable > 100) 100 else maxAvailable
                // The same limits are checked again on click, because the balance or capacity may
                // have changed since the last text change.
                if ((number * interviewPrice).toDouble() <= playerModel.balance.value!!
                    && number != 0.toLong() && number <= maxCanHire
                ) {
                    // Each employee gets the id returned by the database insert before joining the
                    // in-memory list, so stored and shown staff stay in step.
                    val newEmployees =
                        company.getRandomItEmployees(typeId, number.toInt())
                    for (it in newEmployees) {
                        it.id = playerModel.dataBaseHelper.addItEmployee(it, company.id)
                        company.employees.add(it)
                    }

                    Appodeal.logEvent(
                        "it_new_employee_hired",
                        null
                    )

                    // The interview cost is added to capitalization and saved, and updateProfit
                    // runs after the new employees are in the list.
                    company.capitalization += number * interviewPrice
                    playerModel.dataBaseHelper.updateItCompanyCapitalization(
                        company.id,
                        company.capitalization
                    )
                    company.updateProfit()
                    // The balance drops by the same amount that capitalization rose.
                    playerModel.balance.value =
                        playerModel.balance.value!! - number * interviewPrice


                    // Pops twice, removing this screen and the one below it, so the player lands
                    // two screens back.
                    if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                        requireActivity().supportFragmentManager.popBackStack()
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                    // Runs only after a successful hire.
                    DisplayInterstitialAd(0.70, "BusITFastHire")
                }
            } catch (e: Exception) {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, so it should be
        // created through newInstance.
        val bundle = requireArguments()
        it_position = bundle.getInt(ARG_POSITION)
        typeId = bundle.getInt(ARG_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentItCompanyFastHireBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing index, a null list or a non-IT business throws here, and the early return
        // leaves no listeners and the layout's default views.
        company = try {
            playerModel.ownedBusinesses.value?.get(it_position) as BusinessItCompany
        } catch (e: Exception) {
            return
        }
        // Listeners are attached before the price is set, but they only read interviewPrice once
        // the user acts, by which time it is set.
        setButtonListeners()
        initInterviewPrice()
        initStaticViews()
        addObservers()
    }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_POSITION = "position"

        /**
         * position indexes playerModel.ownedBusinesses, and type uses the typeId codes listed
         * above initInterviewPrice.
         */
        fun newInstance(position: Int, type: Int) =
            ItCompanyFastHireFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                    putInt(ARG_TYPE, type)
                }
            }
    }
}
