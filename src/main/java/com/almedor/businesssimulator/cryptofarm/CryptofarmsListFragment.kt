/*
 * Lists a cryptofarm's owned cryptostands in a RecyclerView and lets the player sort them by hash
 * power or free slots and filter them by coin mode. Constructor flags pick one of three tap
 * behaviours: browsing opens the stand's detail screen, GPU-shop picking sets the given GPU's
 * owner stand, and warehouse installing moves the GPU into the stand, writes the change to the
 * database and recomputes profit. In both picking modes only working stands with a free slot are
 * listed. The filter buttons update the shared filter fields and then call filterList, which
 * rebuilds the shown list from the company each time.
 */
package com.almedor.businesssimulator.cryptofarm

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentCryptofarmsListBinding

/**
 * When fromWarehouse is true, gpu must be non-null, because onItemClick dereferences it with !! in
 * that branch.
 */
class CryptofarmsListFragment(
    val crypoCompany: BusinessCryptofarm,
    val fromGpuShop: Boolean = false,
    val gpu: Gpu? = null,
    val fromWarehouse: Boolean = false
) : Fragment(), CryptostandAdapter.OnItemClickListener {

    lateinit var binding: FragmentCryptofarmsListBinding
    val playerModel: PlayerModel by activityViewModels()

    /**
     * The adapter reports taps back through onItemClick with a position that indexes into list, so
     * list must always hold exactly what the adapter was last given.
     */
    val adapter = CryptostandAdapter(this)
    /**
     * Rebuilt from crypoCompany.ownedCryptostands on every filter change, never edited in place
     * across calls, so filters do not compound.
     */
    var list = arrayListOf<Cryptostand>()

    // sortFilters
    var currentSortFilter = -1
    lateinit var selectedSortFilter: View
    lateinit var selectedSortText: View
    // coinFilters
    var currentCoinFilter = -1
    /**
     * The sort group and the coin group each track their own highlighted card and text, so one
     * button in each group stays selected independently.
     */
    lateinit var selectedCoinFilter: View
    lateinit var selectedCoinText: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCryptofarmsListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set once here; it only becomes visible when the list is empty.
        binding.tvNote.text = if (fromGpuShop) Strings.get(R.string.no_suitable_cryptofarms) else Strings.get(R.string.list_is_empty)
        // These defaults give the first filter click a card and a text view to reset to the
        // unselected colours.
        selectedCoinFilter = binding.filterAll
        selectedCoinText = binding.filterAllText
        selectedSortFilter = binding.filterHighestHashRate
        selectedSortText = binding.filterHighestHashRateText
        binding.btnBack.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        setFiltersListeners()
        // The first display skips the coin filter and the sort, because both start at -1, so
        // stands appear in the company's stored order until a filter button is pressed.
        initRecyclerView()
    }

    /**
     * Steps run in a fixed order: source selection, then the coin filter, then the sort. Sorting
     * therefore only reorders the stands left after filtering.
     */
    private fun filterList() {
        list.clear()
        // In both picking modes a stand qualifies only if it is working and slotUsage <
        // slotsNumber. For example, 4 of 4 slots used is excluded, and 3 of 4 is kept.
        if (!fromGpuShop && !fromWarehouse) list.addAll(crypoCompany.ownedCryptostands)
        else list.addAll(crypoCompany.ownedCryptostands.filter { it.isWorking.value!! && it.slotUsage < it.slotsNumber })
        // A coin filter of -1 means all modes; otherwise the value is compared with
        // Cryptostand.mode.
        if (currentCoinFilter != -1) list = list.filter { it.mode == currentCoinFilter } as ArrayList<Cryptostand>
        // Sort codes: 2 is hash power ascending and 3 is descending. 8 sorts by free slots
        // (slotsNumber - slotUsage) descending and 9 ascending. For example, with stands at 1/4
        // and 3/4 slots used, the free slots are 3 and 1, so code 8 lists the 1/4 stand first. Any
        // other code, including -1, leaves the filtered order unchanged.
        when (currentSortFilter) {
            2 -> {
                list.sortBy { it.hashPower }
            }
            3 -> {
                list.sortBy { it.hashPower }
                list.reverse()
            }
            8 -> {
                list.sortBy { it.slotsNumber - it.slotUsage }
                list.reverse()
            }
            9 -> {
                list.sortBy { it.slotsNumber - it.slotUsage }
            }
        }
        // Swaps the list for the note text so an empty result never shows a blank RecyclerView.
        if (list.isEmpty()) {
            binding.rcView.visibility = View.GONE
            binding.tvNote.visibility = View.VISIBLE
        }
        else {
            binding.rcView.visibility = View.VISIBLE
            binding.tvNote.visibility = View.GONE
        }
        adapter.setListSmooth(list)
    }

    /**
     * Uses the same source selection as filterList and also attaches the layout manager and the
     * adapter, so it is meant to run once per view creation.
     */
    private fun initRecyclerView() {
        list.clear()
        if (!fromGpuShop && !fromWarehouse) list.addAll(crypoCompany.ownedCryptostands)
        else list.addAll(crypoCompany.ownedCryptostands.filter { it.isWorking.value!! && it.slotUsage < it.slotsNumber })
        if (list.isEmpty()) {
            binding.rcView.visibility = View.GONE
            binding.tvNote.visibility = View.VISIBLE
        }
        else {
            binding.rcView.visibility = View.VISIBLE
            binding.tvNote.visibility = View.GONE
        }
        adapter.setList(list)
        binding.rcView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rcView.adapter = adapter
    }

    /**
     * position indexes list, which holds the currently filtered and sorted stands, not
     * ownedCryptostands.
     */
    override fun onItemClick(v: View, position: Int) {
        if (fromGpuShop) {
            // In the GPU-shop mode only the GPU's owner stand is set here; nothing is written to
            // the database on this path.
            gpu?.ownerCryptostand = list[position]
            requireActivity().supportFragmentManager.popBackStack()
        }
        else if (fromWarehouse) {
            // The GPU is marked working in memory and in the database (1 stands for working), and
            // its owner stand id is stored.
            gpu!!.isWorking.value = true
            playerModel.dataBaseHelper.updateGpuIsWorking(gpu.id, 1)
            playerModel.dataBaseHelper.updateGpuOwnerStandId(gpu.id, list[position].id)
            // The GPU joins the stand and leaves the warehouse before updateProfit runs, so the
            // recomputed profit counts it.
            list[position].gpuList.add(gpu)
            crypoCompany.gpuWarehouse.remove(gpu)
            crypoCompany.updateProfit(playerModel.cryptocurrencies)
            // Two entries are popped, removing this list and the screen beneath it in the back
            // stack.
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().supportFragmentManager.popBackStack()
        }
        else {
            // replace fragment
            val fragTransaction = requireActivity().supportFragmentManager.beginTransaction()
            fragTransaction.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out
            )
            // The browse mode opens the stand's detail screen and adds it to the back stack, so
            // Back returns to this list.
            fragTransaction.replace(R.id.fl_wrapper, CryptostandOwnedFragment(list[position], crypoCompany))
            fragTransaction.addToBackStack(null)
            fragTransaction.commit()
        }
    }

    /**
     * Each listener follows the same pattern: reset the previously selected card and text of its
     * group, highlight the pressed card and its text, store that group's code, then call
     * filterList.
     */
    private fun setFiltersListeners() {
        // sortFilters
        binding.filterHighestHashRate.setOnClickListener {
            (selectedSortFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            selectedSortFilter = it
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedSortText as TextView).setTextColor(Color.parseColor("#2f2f2f")); selectedSortText = binding.filterHighestHashRateText; binding.filterHighestHashRateText.setTextColor(Color.parseColor("#ffffff"))
            // Highest hash rate maps to code 3, which sorts descending.
            currentSortFilter = 3
            filterList()
        }
        binding.filterLowestHashRate.setOnClickListener {
            (selectedSortFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            selectedSortFilter = it
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedSortText as TextView).setTextColor(Color.parseColor("#2f2f2f")); selectedSortText = binding.filterLowestHashRateText; binding.filterLowestHashRateText.setTextColor(Color.parseColor("#ffffff"))
            currentSortFilter = 2
            filterList()
        }
        binding.filterHighestOccupancy.setOnClickListener {
            (selectedSortFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            selectedSortFilter = it
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedSortText as TextView).setTextColor(Color.parseColor("#2f2f2f")); selectedSortText = binding.filterHighestOccupancyText; binding.filterHighestOccupancyText.setTextColor(Color.parseColor("#ffffff"))
            // Highest occupancy maps to code 9, which puts the fewest free slots first.
            currentSortFilter = 9
            filterList()
        }
        binding.filterLowestOccupancy.setOnClickListener {
            (selectedSortFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            selectedSortFilter = it
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedSortText as TextView).setTextColor(Color.parseColor("#2f2f2f")); selectedSortText = binding.filterLowestOccupancyText; binding.filterLowestOccupancyText.setTextColor(Color.parseColor("#ffffff"))
            // Lowest occupancy maps to code 8, which puts the most free slots first.
            currentSortFilter = 8
            filterList()
        }
        // coinFilters
        binding.filterAll.setOnClickListener {
            (selectedCoinFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            selectedCoinFilter = it
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedCoinText as TextView).setTextColor(Color.parseColor("#2f2f2f")); selectedCoinText = binding.filterAllText; binding.filterAllText.setTextColor(Color.parseColor("#ffffff"))
            // Setting -1 clears the coin filter.
            currentCoinFilter = -1
            filterList()
        }
        binding.filterBtc.setOnClickListener {
            (selectedCoinFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            selectedCoinFilter = it
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedCoinText as TextView).setTextColor(Color.parseColor("#2f2f2f")); selectedCoinText = binding.filterBtcText; binding.filterBtcText.setTextColor(Color.parseColor("#ffffff"))
            // The coin buttons store mode values 0, 1 and 2 in turn, which filterList matches
            // against Cryptostand.mode.
            currentCoinFilter = 0
            filterList()
        }
        binding.filterEth.setOnClickListener {
            (selectedCoinFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            selectedCoinFilter = it
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedCoinText as TextView).setTextColor(Color.parseColor("#2f2f2f")); selectedCoinText = binding.filterEthText; binding.filterEthText.setTextColor(Color.parseColor("#ffffff"))
            currentCoinFilter = 1
            filterList()
        }
        binding.filterRvn.setOnClickListener {
            (selectedCoinFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            selectedCoinFilter = it
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedCoinText as TextView).setTextColor(Color.parseColor("#2f2f2f")); selectedCoinText = binding.filterRvnText; binding.filterRvnText.setTextColor(Color.parseColor("#ffffff"))
            currentCoinFilter = 2
            filterList()
        }
    }

}
