/*
 * Shows a sortable list of GPUs for one of three sources chosen by type: the shop catalog, the
 * cards in a cryptostand, or the company warehouse. onViewCreated sets up the header for that
 * source. initRecyclerView then copies the source items into the fragment's own list and hands it
 * to GpuAdapter. For the shop, the catalog is first parsed from a raw comma-separated resource
 * into the activity-scoped PlayerModel. Sort and coin chips update currentSortFilter and
 * currentCoinFilter and call filterList, which reorders the list in place, and a row click pushes
 * a buy or info page onto the back stack.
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
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentGpuBuyBinding
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

// type: 1 = shop, 2 = cryptostand, 3 = warehouse
class GpuListFragment(val cryptoCompany: BusinessCryptofarm, val type: Int, val ownerCryptostand: Cryptostand? = null) : Fragment(),
    GpuAdapter.OnItemClickListener {

    lateinit var binding: FragmentGpuBuyBinding
    /**
     * Scoped to the activity, so gpuForSaleList and balance are shared with other fragments of
     * that activity and outlive this fragment's view.
     */
    val playerModel : PlayerModel by activityViewModels()
    /**
     * Built when the fragment is constructed, with this fragment as its click listener; type is
     * already set because it is a constructor property.
     */
    val adapter = GpuAdapter(this, type)
    /**
     * The fragment's own copy of the items, so sorting reorders only this list and never the
     * gpuForSaleList, cryptostand gpuList or warehouse it was filled from.
     */
    var list = ArrayList<Gpu>()

    /**
     * Sort code set by the sort chips: 0/1 price ascending/descending, 2/3 hash rate, 4/5 wear,
     * 6/7 energy use. The value -1 matches no branch in filterList, so the list keeps its source
     * order until a chip is clicked.
     */
    var currentSortFilter = -1
    /**
     * Holds the currently highlighted sort chip and its label, which the next chip click repaints
     * as unselected; the listeners cast them to CardView and TextView, so they must be those
     * types.
     */
    lateinit var selectedSortFilter : View
    lateinit var selectedSortText : View
    /**
     * Index into Gpu.hashPowers used as the key by the hash-rate sorts, or -1 for the sum of all
     * entries; onViewCreated overwrites it with the cryptostand's mode when one is given.
     */
    var currentCoinFilter = 0
    lateinit var selectedCoinFilter : View
    lateinit var selectedCoinText : View

    /**
     * Sorts list in place for currentSortFilter. Descending orders come from a stable ascending
     * sortBy followed by reverse, so items with equal keys also end up in reverse source order.
     * Example: prices 300, 100, 200 under code 1 sort to 100, 200, 300, then reverse to 300, 200,
     * 100.
     */
    private fun filterList(){
        when(currentSortFilter){
            0 -> {
                if(list.size > 1) list.sortBy { it.price }
            }
            1 -> {
                if(list.size > 1) list.sortBy { it.price }
                list.reverse()
            }
            // The hash-rate key depends on the coin chip: with hashPowers 2.0, 5.0, 1.0 the key is
            // 8.0 under -1 and 5.0 under coin 1. The coin index must lie within hashPowers, or the
            // sort throws.
            2 -> {
                when(currentCoinFilter){
                    -1 ->
                    if(list.size > 1) list.sortBy { it.hashPowers.sum() }
                    else ->
                        if(list.size > 1) list.sortBy { it.hashPowers[currentCoinFilter] }
                }
            }
            3 -> {
                when(currentCoinFilter){
                    -1 ->
                    if(list.size > 1) list.sortBy { it.hashPowers.sum() }
                    else ->
                        if(list.size > 1) list.sortBy { it.hashPowers[currentCoinFilter] }
                }
                list.reverse()
            }
            4 -> {
                if(list.size > 1) list.sortBy { it.wear }
            }
            5 -> {
                if(list.size > 1) list.sortBy { it.wear }
                list.reverse()
            }
            6 -> {
                if(list.size > 1) list.sortBy { it.energyConsumption }
            }
            7 -> {
                if(list.size > 1) list.sortBy { it.energyConsumption }
                list.reverse()
            }
        }
        // Marks every position from 0 to size-1 as changed so all rows rebind in the new order;
        // under code -1 nothing moved, but the rows still rebind.
        adapter.notifyItemRangeChanged(0, list.size)
    }

    private fun initGpuList() {
        val inputStream = resources.openRawResource(R.raw.gpu)
        val gpuString = BufferedReader(
            InputStreamReader(inputStream, Charset.forName("UTF-8"))
        )
        // readLines loads the whole resource into memory before parsing, and every line, including
        // any blank one, is treated as a GPU record.
        for(line in gpuString.readLines()){
            val gpuInfo = line.split(",")
            // Field 7 serves both as the drawable name resolved to a resource id and as the string
            // stored on the Gpu; getIdentifier returns 0 when no drawable has that name.
            val resId = resources.getIdentifier(gpuInfo[7], "drawable", this.requireContext().packageName)
            val newItem = Gpu(gpuInfo[0], gpuInfo[1].toDouble(), gpuInfo[2].toLong(), gpuInfo[3].toInt(), gpuInfo[4].toDouble(),
                gpuInfo[5].toDouble(), gpuInfo[6].toDouble(), resId, gpuInfo[7], gpuInfo[8].toInt())
            // Appends without clearing; only the isEmpty check in initRecyclerView keeps the
            // catalog from being added twice.
            playerModel.gpuForSaleList.add(newItem)
        }
    }

    /**
     * Adapts the header to type. Only the shop shows and observes the balance. The shop hides the
     * wear sorts, the cryptostand and warehouse hide the price sorts, and the cryptostand also
     * hides the coin chips.
     */
    private fun initHeader(){
        when(type){
            1 -> {
                binding.balanceWrapper.visibility = View.VISIBLE
                // Observed with viewLifecycleOwner so the observer is dropped when this view is
                // destroyed and added again when the view is recreated.
                playerModel.balance.observe(viewLifecycleOwner) {
                    binding.tvBalance.text = Strings.get(R.string.money, it)
                }
                binding.tvHeaderTitle.text = Strings.get(R.string.hardware)
                binding.filterHighestWear.visibility = View.GONE
                binding.filterLowestWear.visibility = View.GONE
            }
            2 -> {
                // With the coin chips hidden, the hash-rate sorts keep the stand's mode, set in
                // onViewCreated, as their hashPowers index.
                binding.coinsFilterWrapper.visibility = View.GONE
                binding.balanceWrapper.visibility = View.GONE
                binding.tvHeaderTitle.text = ownerCryptostand?.title
                binding.filterHighestPrice.visibility = View.GONE
                binding.filterLowestPrice.visibility = View.GONE
            }
            3 -> {
                binding.balanceWrapper.visibility = View.GONE
                binding.tvHeaderTitle.text = Strings.get(R.string.storage)
                binding.filterHighestPrice.visibility = View.GONE
                binding.filterLowestPrice.visibility = View.GONE
            }
        }

    }

    /**
     * Rebuilds list from the source for type on every view creation, so changes made on a pushed
     * page show up after returning. It does not apply currentSortFilter, so a recreated view shows
     * source order even though the field keeps its last code.
     */
    private fun initRecyclerView(){
        when(type){
            1 -> {
                list.clear()
                // The catalog is parsed only while gpuForSaleList is empty, so later visits with
                // the same PlayerModel reuse it.
                if(playerModel.gpuForSaleList.isEmpty()) initGpuList()
                // list was cleared just above, so this always copies the whole catalog.
                if(list.isEmpty()) list.addAll(playerModel.gpuForSaleList)
                adapter.list = list
            }
            2 -> {
                list.clear()
                ownerCryptostand?.gpuList?.let { list.addAll(it) }
                // Type 2 requires ownerCryptostand; when it is null, the !! throws
                // NullPointerException.
                adapter.mode = ownerCryptostand?.mode!!
                adapter.list = list
            }
            3 -> {
                list.clear()
                // Copies the warehouse items, so sorting leaves cryptoCompany.gpuWarehouse in its
                // own order.
                list.addAll(cryptoCompany.gpuWarehouse)
                adapter.list = list
            }
        }
        // An empty source shows tvNote in place of the recycler.
        if(list.isEmpty()){
            binding.rcView.visibility = View.GONE
            binding.tvNote.visibility = View.VISIBLE
        }
        else {
            binding.rcView.visibility = View.VISIBLE
            binding.tvNote.visibility = View.GONE
        }
        binding.rcView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rcView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentGpuBuyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pops the top back-stack entry, which returns to the page that opened this list.
        binding.btnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        // For a cryptostand, the hash-rate sorts index hashPowers by the stand's mode.
        if(ownerCryptostand != null){
            currentCoinFilter = ownerCryptostand.mode
        }
        // These assignments only record which chips the first click repaints as unselected; they
        // apply no filter, and they must happen before any listener runs because the listeners
        // read these lateinit fields.
        selectedCoinFilter = binding.filterAll
        selectedCoinText = binding.filterAllText
        selectedSortFilter = binding.filterHighestPrice
        selectedSortText = binding.filterHighestPriceText
        initHeader()
        initRecyclerView()
        if(list.isEmpty()) binding.tvNote.visibility = View.VISIBLE
        setFiltersListeners()
    }

    /**
     * Each chip listener repaints the previously selected chip and label in the unselected colors,
     * highlights the clicked one, stores the new code and views, and then calls filterList.
     * Because the reset happens before the highlight, clicking the chip that is already selected
     * leaves it highlighted.
     */
    private fun setFiltersListeners() {
        binding.filterHighestHashRate.setOnClickListener {
            (selectedSortFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedSortText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterHighestHashRateText.setTextColor(Color.parseColor("#ffffff"))
            // Highest hash rate is code 3: an ascending sort by the hash key, then a reverse.
            currentSortFilter = 3
            selectedSortText = binding.filterHighestHashRateText
            selectedSortFilter = it
            filterList()
        }
        binding.filterLowestHashRate.setOnClickListener {
            (selectedSortFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedSortText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterLowestHashRateText.setTextColor(Color.parseColor("#ffffff"))
            currentSortFilter = 2
            selectedSortText = binding.filterLowestHashRateText
            selectedSortFilter = it
            filterList()
        }
        binding.filterHighestPrice.setOnClickListener {
            (selectedSortFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedSortText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterHighestPriceText.setTextColor(Color.parseColor("#ffffff"))
            currentSortFilter = 1
            selectedSortText = binding.filterHighestPriceText
            selectedSortFilter = it
            filterList()
        }
        binding.filterLowestPrice.setOnClickListener {
            (selectedSortFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedSortText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterLowestPriceText.setTextColor(Color.parseColor("#ffffff"))
            currentSortFilter = 0
            selectedSortText = binding.filterLowestPriceText
            selectedSortFilter = it
            filterList()
        }
        binding.filterHighestWear.setOnClickListener {
            (selectedSortFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedSortText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterHighestWearText.setTextColor(Color.parseColor("#ffffff"))
            currentSortFilter = 5
            selectedSortText = binding.filterHighestWearText
            selectedSortFilter = it
            filterList()
        }
        binding.filterLowestWear.setOnClickListener {
            (selectedSortFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedSortText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterLowestWearText.setTextColor(Color.parseColor("#ffffff"))
            currentSortFilter = 4
            selectedSortText = binding.filterLowestWearText
            selectedSortFilter = it
            filterList()
        }
        binding.filterHighestPower.setOnClickListener {
            (selectedSortFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedSortText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterHighestPowerText.setTextColor(Color.parseColor("#ffffff"))
            currentSortFilter = 7
            selectedSortText = binding.filterHighestPowerText
            selectedSortFilter = it
            filterList()
        }
        binding.filterLowestPower.setOnClickListener {
            (selectedSortFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedSortText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterLowestPowerText.setTextColor(Color.parseColor("#ffffff"))
            currentSortFilter = 6
            selectedSortText = binding.filterLowestPowerText
            selectedSortFilter = it
            filterList()
        }

        // Coin chips change only the hash-rate key. filterList re-sorts by coin only when
        // currentSortFilter is 2 or 3; under any other code it repeats the current sort unchanged.
        binding.filterAll.setOnClickListener {
            (selectedCoinFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedCoinText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterAllText.setTextColor(Color.parseColor("#ffffff"))
            // -1 selects the sum of all hashPowers entries as the key.
            currentCoinFilter = -1
            selectedCoinText = binding.filterAllText
            selectedCoinFilter = it
            filterList()
        }
        binding.filterBtc.setOnClickListener {
            (selectedCoinFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedCoinText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterBtcText.setTextColor(Color.parseColor("#ffffff"))
            // The coin codes 0, 1 and 2 are used directly as indexes into hashPowers.
            currentCoinFilter = 0
            selectedCoinText = binding.filterBtcText
            selectedCoinFilter = it
            filterList()
        }
        binding.filterEth.setOnClickListener {
            (selectedCoinFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedCoinText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterEthText.setTextColor(Color.parseColor("#ffffff"))
            currentCoinFilter = 1
            selectedCoinText = binding.filterEthText
            selectedCoinFilter = it
            filterList()
        }
        binding.filterRvn.setOnClickListener {
            (selectedCoinFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#4B6CB7"))
            (selectedCoinText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterRvnText.setTextColor(Color.parseColor("#ffffff"))
            currentCoinFilter = 2
            selectedCoinText = binding.filterRvnText
            selectedCoinFilter = it
            filterList()
        }
    }

    /**
     * position is read against this fragment's list in its current sorted order.
     */
    override fun onItemClick(v: View, position: Int) {
        when(type){
            1 -> {
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                // Sets the enter, exit, pop-enter and pop-exit animations: the new page slides in
                // while this list fades out, and on pop the list fades in while the page slides
                // out.
                transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                // replace combined with addToBackStack keeps this fragment on the back stack, so
                // popping returns here and onViewCreated rebuilds the list.
                transaction.replace(R.id.fl_wrapper, GpuBuyPageFragment(list[position], cryptoCompany))
                transaction.addToBackStack(null)
                transaction.commit()
            }
            2 -> {
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                // The stand is passed on only for type 2; the warehouse info page opened for type
                // 3 gets no stand.
                transaction.replace(R.id.fl_wrapper, GpuInfoFragment(list[position],
                    cryptoCompany, ownerCryptostand))
                transaction.addToBackStack(null)
                transaction.commit()
            }
            3 -> {
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                transaction.replace(R.id.fl_wrapper, GpuInfoFragment(list[position],
                    cryptoCompany))
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

    }
}
