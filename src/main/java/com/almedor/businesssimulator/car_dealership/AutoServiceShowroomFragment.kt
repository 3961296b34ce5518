/*
 * Shows a car dealership's owned used cars in a two-column grid, either as a car service list with
 * three filter cards or as a showroom list. newInstance stores the business index and a source
 * string in the arguments, and onCreate reads them back. onViewCreated then looks up the company
 * in the activity-scoped PlayerModel, builds the adapter, and sets up the header, listeners, list
 * and filter colours, in that order. listToShow is shared by the filter code, the adapter and
 * onItemClick, which turns a tapped row into a car id and opens the details screen.
 */
package com.almedor.businesssimulator.car_dealership

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.card.MaterialCardView
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentAutoServiceShowroomBinding

/**
 * The adapter is built with this fragment as its listener, so row taps come back to onItemClick.
 */
class AutoServiceShowroomFragment : Fragment(), OwnedUsedCarAdapter.OnItemClickListener {

    lateinit var binding: FragmentAutoServiceShowroomBinding

    /**
     * Scoped to the activity, so this is the same PlayerModel instance other fragments of that
     * activity see.
     */
    val playerModel: PlayerModel by activityViewModels()

    lateinit var company: BusinessCarDealership
    lateinit var adapter: OwnedUsedCarAdapter
    /**
     * Index into playerModel.ownedBusinesses; it is also forwarded unchanged to the details
     * fragment.
     */
    var position: Int = 0

    /**
     * initRecyclerView refills this list only when it is empty, so a list kept by a fragment
     * instance that returns from the back stack is reused as is.
     */
    var listToShow = arrayListOf<OwnedUsedCar>()

    // 0 = all, 1 = in work, 2 = pending
    var selectedFilter = 0
    /**
     * Tracks the highlighted card and its text, so a filter tap only needs to repaint the old and
     * new cards; both must be set before any filter tap runs.
     */
    lateinit var selectedSortCard: MaterialCardView
    lateinit var selectedSortText: TextView

    /**
     * Compared against "AUTOSERVICE" and "SHOWROOM"; any other value gets the showroom header and
     * detail mode 2, but initRecyclerView builds no list for it.
     */
    var source = ""

    /**
     * Rebuilds listToShow from company.ownedCars for the current filter; each car's isSelling and
     * isRepairing values must be non-null, since !! throws otherwise. Example: car A selling, car
     * B repairing and not selling, car C neither; filter 0 gives B and C, filter 1 gives B, filter
     * 2 gives C.
     */
    private fun filterList() {
        // Taken before the clear, because the removal notice below needs the old row count.
        val oldListSize = listToShow.size
        when (selectedFilter) {
            0 -> {
                listToShow.clear()
                company.ownedCars.forEach { c ->
                    if (c.isSelling().value!! != 1) {
                        listToShow.add(c)
                    }
                }
            }
            1 -> {
                listToShow.clear()
                company.ownedCars.forEach { c ->
                    if (c.isRepairing().value!! == 1) {
                        listToShow.add(c)
                    }
                }
            }
            2 -> {
                listToShow.clear()
                company.ownedCars.forEach { c ->
                    if (c.isRepairing().value!! != 1 && c.isSelling().value!! != 1) {
                        listToShow.add(c)
                    }
                }
            }
        }
        adapter.list = listToShow
        // Reports the whole old range as removed and the whole new range as inserted; with 5 old
        // rows and 2 new ones, rows 0 to 4 are removed and rows 0 to 1 inserted.
        adapter.notifyItemRangeRemoved(0, oldListSize)
        adapter.notifyItemRangeInserted(0, listToShow.size)
        updateRcViewNote()
    }

    private fun initHeader() {
        // Only the car service view shows the filter row.
        if (source == "AUTOSERVICE") {
            binding.tvHeaderTitle.text = Strings.get(R.string.car_service)
            binding.autoserviceFilterWrapper.visibility = View.VISIBLE
        } else {
            binding.tvHeaderTitle.text = Strings.get(R.string.showroom)
            binding.autoserviceFilterWrapper.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        if (source == "AUTOSERVICE") {
            // An empty list under the pending filter is left empty rather than refilled; otherwise
            // an empty list is filled with the same cars as filter 0.
            if (listToShow.isEmpty() && selectedFilter != 2 && selectedFilter != 3) {
                // A new list object is assigned instead of clearing, and it reaches the adapter
                // through setCarList below.
                listToShow = ArrayList()
                company.ownedCars.forEach {
                    if (it.isSelling().value!! != 1) {
                        listToShow.add(it)
                    }
                }
            }
        } else if (source == "SHOWROOM") {
            // The showroom shows only cars whose isSelling value is 1.
            if (listToShow.isEmpty()) {
                listToShow = ArrayList()
                company.ownedCars.forEach {
                    if (it.isSelling().value!! == 1) {
                        listToShow.add(it)
                    }
                }
            }
        }
        if (listToShow.isEmpty()) {
            binding.rcView.visibility = View.GONE
            binding.tvNote.visibility = View.VISIBLE
        } else {
            binding.rcView.visibility = View.VISIBLE
            binding.tvNote.visibility = View.GONE
        }
        // The adapter and grid layout are attached again on every view creation, because the
        // adapter is rebuilt in onViewCreated.
        adapter.setCarList(listToShow)
        binding.rcView.layoutManager = GridLayoutManager(activity, 2)
        binding.rcView.adapter = adapter
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // With an empty back stack the button does nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Paints the card matching selectedFilter with the selected colour pair and the other two with
     * the unselected pair, then points the trackers at it. It runs last in onViewCreated, so the
     * trackers reference the current binding's views after the view is recreated.
     */
    private fun setColorToFilters() {
        when (selectedFilter) {
            0 -> {
                binding.filterAll.setCardBackgroundColor(Color.parseColor("#414345"))
                binding.filterInWork.setCardBackgroundColor(Color.parseColor("#E2E8EA"))
                binding.filterPending.setCardBackgroundColor(Color.parseColor("#E2E8EA"))
                binding.filterAllText.setTextColor(Color.parseColor("#ffffff"))
                binding.filterInWorkText.setTextColor(Color.parseColor("#2f2f2f"))
                binding.filterPendingText.setTextColor(Color.parseColor("#2f2f2f"))
                selectedSortCard = binding.filterAll
                selectedSortText = binding.filterAllText
            }
            1 -> {
                binding.filterAll.setCardBackgroundColor(Color.parseColor("#E2E8EA"))
                binding.filterInWork.setCardBackgroundColor(Color.parseColor("#414345"))
                binding.filterPending.setCardBackgroundColor(Color.parseColor("#E2E8EA"))
                binding.filterAllText.setTextColor(Color.parseColor("#2f2f2f"))
                binding.filterInWorkText.setTextColor(Color.parseColor("#ffffff"))
                binding.filterPendingText.setTextColor(Color.parseColor("#2f2f2f"))
                selectedSortCard = binding.filterInWork
                selectedSortText = binding.filterInWorkText
            }
            2 -> {
                binding.filterAll.setCardBackgroundColor(Color.parseColor("#E2E8EA"))
                binding.filterInWork.setCardBackgroundColor(Color.parseColor("#E2E8EA"))
                binding.filterPending.setCardBackgroundColor(Color.parseColor("#414345"))
                binding.filterAllText.setTextColor(Color.parseColor("#2f2f2f"))
                binding.filterInWorkText.setTextColor(Color.parseColor("#2f2f2f"))
                binding.filterPendingText.setTextColor(Color.parseColor("#ffffff"))
                selectedSortCard = binding.filterPending
                selectedSortText = binding.filterPendingText
            }
        }
    }

    /**
     * Each handler repaints only the previously tracked card, paints the tapped one, updates
     * selectedFilter and the trackers, then refilters.
     */
    private fun setFiltersListeners() {
        binding.filterAll.setOnClickListener {
            selectedSortCard.setCardBackgroundColor(Color.parseColor("#E2E8EA"))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#414345"))
            selectedSortText.setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterAllText.setTextColor(Color.parseColor("#ffffff"))
            selectedFilter = 0
            selectedSortText = binding.filterAllText
            selectedSortCard = it as MaterialCardView
            filterList()
        }
        binding.filterInWork.setOnClickListener {
            selectedSortCard.setCardBackgroundColor(Color.parseColor("#E2E8EA"))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#414345"))
            selectedSortText.setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterInWorkText.setTextColor(Color.parseColor("#ffffff"))
            selectedFilter = 1
            selectedSortText = binding.filterInWorkText
            selectedSortCard = it as MaterialCardView
            filterList()
        }
        binding.filterPending.setOnClickListener {
            selectedSortCard.setCardBackgroundColor(Color.parseColor("#E2E8EA"))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#414345"))
            selectedSortText.setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterPendingText.setTextColor(Color.parseColor("#ffffff"))
            selectedFilter = 2
            selectedSortText = binding.filterPendingText
            selectedSortCard = it as MaterialCardView
            filterList()
        }
    }

    /**
     * Shows the empty-list note in place of the grid when listToShow has no items.
     */
    private fun updateRcViewNote() {
        if (listToShow.isEmpty()) {
            binding.rcView.visibility = View.GONE
            binding.tvNote.visibility = View.VISIBLE
        } else {
            binding.rcView.visibility = View.VISIBLE
            binding.tvNote.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without newInstance.
        val b = requireArguments()
        position = b.getInt(ARG_POSITION)
        // A missing source string becomes the text "null" through toString, which then matches
        // neither source value.
        source = b.getString(ARG_SOURCE).toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAutoServiceShowroomBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A bad index, a null business list or a business of another type ends setup early,
        // leaving the view without listeners or a list.
        try {
            company = playerModel.ownedBusinesses.value!![position] as BusinessCarDealership
            adapter = OwnedUsedCarAdapter(this, source)
        } catch (e: Exception) {
            return
        }

        // Sets defaults only the first time, since the lateinit fields survive while the fragment
        // instance is kept.
        if (!this::selectedSortCard.isInitialized) {
            selectedSortCard = binding.filterAll
            selectedSortText = binding.filterAllText
        }

        initHeader()
        setButtonListeners()
        setFiltersListeners()
        initRecyclerView()
        setColorToFilters()
    }

    /**
     * Maps the tapped row back to a car through listToShow and opens its details in fl_wrapper,
     * passing mode 1 for the car service and 2 otherwise. The transaction is added to the back
     * stack so btnBack returns here. Any exception, such as an index outside listToShow, is
     * swallowed and the tap does nothing.
     */
    override fun onItemClick(v: View?, item_position: Int) {
        try {
            if (source == "AUTOSERVICE") {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(
                        R.anim.slide_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out
                    )
                    this.replace(
                        R.id.fl_wrapper,
                        OwnedUsedCarInfoFragment.newInstance(this@AutoServiceShowroomFragment.position, listToShow[item_position].id, 1)
                    )
                    this.addToBackStack(null)
                    // Allows the commit even after the activity's state has been saved.
                    this.commitAllowingStateLoss()
                }
            } else {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(
                        R.anim.slide_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out
                    )
                    this.replace(
                        R.id.fl_wrapper,
                        OwnedUsedCarInfoFragment.newInstance(this@AutoServiceShowroomFragment.position, listToShow[item_position].id, 2)
                    )
                    this.addToBackStack(null)
                    this.commitAllowingStateLoss()
                }
            }
        } catch (e: Exception) {}
    }

    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_SOURCE = "source"

        /**
         * The expected way to build this fragment, since onCreate requires these two arguments.
         */
        fun newInstance(position: Int, source: String) = AutoServiceShowroomFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_POSITION, position)
                putString(ARG_SOURCE, source)
            }
        }
    }
}
