/*
 * Shows one chosen business per merger group and lets the player change each choice before
 * continuing. setOfBusinesses holds groups of indices into playerModel.ownedBusinesses, and
 * selectedBusinessesId keeps one index per group, in group order. Tapping a row opens
 * BusinessMergersChooseFragment with that row and the shared id list. Each onViewCreated rebuilds
 * the rows from the ids, and Next passes the ids and typeId to the final-stage fragment.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.databinding.FragmentBusinessMergersAcceptBinding

class BusinessMergersAcceptFragment(val setOfBusinesses: ArrayList<ArrayList<Int>>, val typeId: Int) : Fragment(),
    BusinessMergersAdapter.OnItemClickListener {
    lateinit var binding: FragmentBusinessMergersAcceptBinding
    val playerModel: PlayerModel by activityViewModels()
    var selectedBusinessesId: ArrayList<Int> = arrayListOf()
    var selectedBusinesses: ArrayList<Business> = arrayListOf()
    /**
     * Created with editable = true, so every row shows its edit icon.
     */
    var adapter: BusinessMergersAdapter = BusinessMergersAdapter(this, true)

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // With an empty back stack, Back does nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        binding.btnNext.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt(BusinessConstants.BUSINESS_TYPE_KEY, typeId)

            openFinalStageFragment(bundle)
        }
    }

    fun initRecyclerView() {
        binding.rcBusinesses.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        binding.rcBusinesses.adapter = adapter
    }

    // On first entry, pick the first business of every group as the default selection
    fun initSelectedBusinesses() {
        // Fields outlive the view while this fragment is on the back stack, so after the first
        // pass this list is non-empty and the defaults are not added again. Every group needs at
        // least one index and ownedBusinesses needs a value, or this throws.
        if (selectedBusinesses.size == 0) {
            setOfBusinesses.forEach { businesses ->
                selectedBusinessesId.add(businesses[0])
                selectedBusinesses.add(playerModel.ownedBusinesses.value!![businesses[0]])
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBusinessMergersAcceptBinding.inflate(inflater)
        return binding.root
    }

    override fun onItemClick(position: Int) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
        // position is the row index, which is also the group index because rows follow
        // selectedBusinessesId order.
        transaction.replace(R.id.fl_wrapper, BusinessMergersChooseFragment(position, selectedBusinessesId, setOfBusinesses))
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("mafaka", "onViewCreated")
        setButtonListeners()

        initSelectedBusinesses()
        // The adapter holds this same list, so it is refilled from the current ids before
        // setBusinessList notifies, picking up any id changed while another fragment was shown.
        selectedBusinesses.clear()

        selectedBusinessesId.forEach { id ->
            selectedBusinesses.add(playerModel.ownedBusinesses.value!![id])
        }

        adapter.setBusinessList(selectedBusinesses)
        initRecyclerView()
    }

    fun openFinalStageFragment(bundle: Bundle) {
        val finalFragment = OpenBusinessFinalStageFragment(selectedBusinessesId)
        finalFragment.arguments = bundle

        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
        transaction.replace(R.id.fl_wrapper, finalFragment)
        transaction.addToBackStack(null)

        transaction.commitAllowingStateLoss()
    }
}
