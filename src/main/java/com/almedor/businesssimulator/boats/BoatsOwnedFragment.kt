/*
 * Shows the player's owned boats in a vertical list with two sort filters, and opens a detail
 * screen when a boat is tapped. The list on screen is the same ArrayList held by the
 * activity-scoped PlayerModel. Sorting therefore reorders that shared list in place, and click
 * positions index straight into it. The activity's bottom navigation is hidden once the view is
 * created and shown again on detach.
 */
package com.almedor.businesssimulator.boats

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.databinding.FragmentBoatsOwnedBinding

class BoatsOwnedFragment : Fragment(), OwnedBoatAdapter.OnItemClickListener {

    /**
     * Scoped to the activity, so every fragment under the same activity shares one PlayerModel and
     * its boat list.
     */
    val playerModel : PlayerModel by activityViewModels()

    lateinit var binding : FragmentBoatsOwnedBinding
    /**
     * Bottom navigation view looked up in onViewCreated; it is lateinit, so onDetach checks that
     * it was set before touching it.
     */
    lateinit var bnv : View
    /**
     * Created with this fragment as the click listener; it holds whatever list setList last
     * received.
     */
    var adapter = OwnedBoatAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBoatsOwnedBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Restores the bottom navigation hidden in onViewCreated; the isInitialized check covers a
     * detach that happens without a created view.
     */
    override fun onDetach() {
        super.onDetach()
        if(this::bnv.isInitialized){
            bnv.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(v: View, position: Int) {
        try{
            val fm = requireActivity().supportFragmentManager.beginTransaction()
            fm.setCustomAnimations(
                R.anim.slide_in,  // enter
                R.anim.fade_out,  // exit
                R.anim.fade_in,   // popEnter
                R.anim.slide_out  // popExit
            )
            // The position comes from the adapter, whose list is this same ownedBoatsList, so the
            // index picks the boat shown in that row.
            val boat = playerModel.ownedBoatsList[position]
            fm.replace(R.id.fl_wrapper, OwnedBoatInfoFragment(boat))
            // Adding the back stack entry lets back, or btnBack, return to this list.
            fm.addToBackStack(null)
            fm.commitAllowingStateLoss()
        }catch (e : Exception){
        }
    }

    private fun initRecyclerView() {
        adapter.setList(playerModel.ownedBoatsList)
        binding.rcViewCars.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rcViewCars.adapter = adapter
    }

    /**
     * Sorts the shared list ascending by moneySpentOnIt, e.g. costs 5, 1, 3 become 1, 3, 5, then
     * hands it to the adapter to redraw.
     */
    private fun selectCheap() {
        binding.carFilterCheap.setCardBackgroundColor(Color.parseColor("#444444"))
        binding.carFilterExpensive.setCardBackgroundColor(Color.parseColor("#ECF1F5"))
        binding.carFilterCheapText.setTextColor(Color.parseColor("#ffffff"))
        binding.carFilterExpensiveText.setTextColor(Color.parseColor("#2f2f2f"))
        val arr = playerModel.ownedBoatsList
        if(arr.size > 1){
            arr.sortBy { it.moneySpentOnIt }
        }
        adapter.setList(playerModel.ownedBoatsList)
    }

    private fun selectExpensive() {
        // Uses the same colours as selectCheap with the two cards swapped, so the pressed filter
        // stands out.
        binding.carFilterCheap.setCardBackgroundColor(Color.parseColor("#ECF1F5"))
        binding.carFilterExpensive.setCardBackgroundColor(Color.parseColor("#444444"))
        binding.carFilterCheapText.setTextColor(Color.parseColor("#2f2f2f"))
        binding.carFilterExpensiveText.setTextColor(Color.parseColor("#ffffff"))
        val arr = playerModel.ownedBoatsList
        if(arr.size > 1){
            arr.sortBy { it.moneySpentOnIt }
        }
        // Reversing the ascending order gives descending, e.g. 1, 3, 5 becomes 5, 3, 1; with zero
        // or one boat the list stays as it is.
        playerModel.ownedBoatsList.reverse()
        adapter.setList(playerModel.ownedBoatsList)
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // Pops only when an entry exists, so tapping back on an empty stack does nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        binding.carFilterExpensive.setOnClickListener {
            selectExpensive()
        }
        binding.carFilterCheap.setOnClickListener {
            selectCheap()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment has no activity or the activity has no bottom_navigation
        // view.
        bnv = activity?.findViewById<View>(R.id.bottom_navigation)!!
        bnv.visibility = View.GONE
        initRecyclerView()
        setButtonListeners()
    }
}
