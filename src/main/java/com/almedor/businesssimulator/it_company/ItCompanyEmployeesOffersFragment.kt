/*
 * Lists the hiring offers of one IT company owned by the player and lets the player refresh them
 * after a cooldown. The company is found by the position given to newInstance: onCreate reads that
 * position, and onViewCreated uses it to look the company up in the activity-scoped PlayerModel.
 * Rows come from company.employeeOffers through ItCompanyEmployeeAdapter, and tapping one opens
 * ItEmployeeFragment for that offer. The refresh button follows two LiveData values on the
 * company: whether a refresh is allowed and how much time remains.
 */
package com.almedor.businesssimulator.it_company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentItCompanyEmployeesOffersBinding

class ItCompanyEmployeesOffersFragment : Fragment(), ItCompanyEmployeeAdapter.OnItemClickListener {

    var it_position: Int = 0
    lateinit var binding: FragmentItCompanyEmployeesOffersBinding
    val playerModel: PlayerModel by activityViewModels()
    lateinit var company: BusinessItCompany

    //recycler
    var adapter = ItCompanyEmployeeAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val btnArgs = requireArguments()
        // requireArguments throws when the fragment was built without arguments, so instances must
        // come from newInstance.
        it_position = btnArgs.getInt(ARG_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentItCompanyEmployeesOffersBinding.inflate(inflater)
        return binding.root
    }

    override fun onItemClick(v: View?, position: Int) {
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.slide_out)
        // Passes the offer object at the tapped position. The back-stack entry makes Back return
        // to this list, and commitAllowingStateLoss lets the transaction go through even after
        // state has been saved.
        transaction.replace(R.id.fl_wrapper, ItEmployeeFragment.newInstance(it_position, company.employeeOffers[position], false))
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {

            // A null business list, an index past its end or a business of another type all throw
            // here. The early return then leaves the screen with no adapter and no button
            // listeners.
            company = playerModel.ownedBusinesses.value?.get(it_position) as BusinessItCompany
        }
        catch (e: Exception){
            return
        }

        //if list is empty
        if (company.employeeOffers.size == 0){
            binding.tvListIsEmpty.visibility = View.VISIBLE
        }

        //set up recycler
        adapter.setDataList(company.employeeOffers)
        binding.rcView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rcView.adapter = adapter

        //button back
        binding.btnBack.setOnClickListener {
            if(requireActivity().supportFragmentManager.backStackEntryCount > 0){
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        //setup timer textview before checking if timer is inactive
        company.isRefreshAvailable.observe(viewLifecycleOwner) {
            binding.btnUpdate.isEnabled = it
            if(it){
                binding.btnUpdate.text = Strings.get(R.string.refresh)
            }
        }
        company.refreshTimeLeft.observe(viewLifecycleOwner){
            //check if available
            if(!company.isRefreshAvailable.value!!){
                // The remaining time is in milliseconds and is shown as whole minutes plus one:
                // 90000 ms shows 2 and 30000 ms shows 1. This runs only while a refresh is not
                // allowed, so the label set by the observer above is not overwritten.
                binding.btnUpdate.text = Strings.get(R.string.mins_template, it.floorDiv(60000L) + 1)
            }
        }

        //listener for update employees
        binding.btnUpdate.setOnClickListener {
            // The offers are regenerated and rebound, and the empty notice is hidden, before the
            // cooldown timer starts. Enabling the button is left to the isRefreshAvailable
            // observer above.
            if(company.isRefreshAvailable.value!!){
                company.updateEmployeeOffers()
                adapter.setDataList(company.employeeOffers)
                adapter.notifyDataSetChanged()
                binding.tvListIsEmpty.visibility = View.GONE

                //start timer after updating offers
                company.startEmpRefreshTimer(ITParams.EMP_OFFERS_REFRESH_TIME)
            }
        }
    }

    companion object {
        private const val ARG_COMPLETE = "complete"
        private const val ARG_POSITION = "position"

        /**
         * Stores the company's position under ARG_POSITION, the only key onCreate reads.
         */
        fun newInstance(position: Int) =
            ItCompanyEmployeesOffersFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
    }
}
