/*
 * Shows the used-car market of one car dealership the player owns, with an "all"/"favorites"
 * filter and a title search. On view creation it finds the dealership in the shared PlayerModel by
 * the position argument. It then loads cars on the IO dispatcher, generating or refreshing market
 * stock in the database when needed, and hands them to the adapter. carList holds the cars loaded
 * for the dealership's specialization. listToShow holds what the adapter displays and is rebuilt
 * from carList by filter clicks and search queries. Tapping an item opens a detail fragment for
 * that car and adds it to the back stack.
 */
package com.almedor.businesssimulator.car_dealership

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentUsedCarMarketBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Receives row taps from the adapter through OnItemClickListener; the adapter below is created
 * once per fragment instance with this fragment as its listener.
 */
class UsedCarMarketFragment : Fragment(),
    UsedCarOnMarketAdapter.OnItemClickListener {
    /**
     * Index into playerModel.ownedBusinesses, read from the arguments in onCreate and passed on to
     * UsedCarInfoFragment.
     */
    var position = 0
    lateinit var binding: FragmentUsedCarMarketBinding
    val playerModel: PlayerModel by activityViewModels()
    lateinit var company: BusinessCarDealership
    /**
     * Cars of the dealership's specialization as loaded from the database; every filter and search
     * starts from this list.
     */
    var carList: ArrayList<UsedCar> = arrayListOf()
    /**
     * Rows currently shown; filterList refills this same object in place, while search results
     * replace it with a new list.
     */
    var listToShow: ArrayList<UsedCar> = arrayListOf()
    /**
     * 0 shows all cars and 1 shows cars with isFavorite == 1; it survives view recreation as long
     * as the fragment instance does.
     */
    var selectedFilter = 0
    var adapter: UsedCarOnMarketAdapter = UsedCarOnMarketAdapter(this)
    /**
     * Point at the highlighted filter card and its text; click handlers repaint these before
     * highlighting the clicked card, so they must always refer to the current highlight.
     */
    lateinit var selectedSortCard: MaterialCardView
    lateinit var selectedSortText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without the bundle that newInstance
        // builds.
        position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUsedCarMarketBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the position is missing or the business is not a BusinessCarDealership, the cast
        // throws, the exception is swallowed and all setup below is skipped, so the layout stays
        // without listeners or data.
        try {
            company = playerModel.ownedBusinesses.value?.get(position) as BusinessCarDealership
        } catch (_: Exception) {
            return
        }

        // These defaults are only needed on first creation; setColorToFilters below repoints both
        // fields at this binding's views either way.
        if (!::selectedSortCard.isInitialized){
            selectedSortCard = binding.filterAll
            selectedSortText = binding.filterAllText
        }

        // company must already be assigned before loadUsedCarsFromDB reads it; setColorToFilters
        // runs last so the highlight matches the retained selectedFilter.
        setButtonListeners()
        addObservers()
        loadUsedCarsFromDB()
        initSearchEditText()
        setFiltersListeners()
        setColorToFilters()
    }

    /**
     * Paints both filter cards from selectedFilter and moves the selection fields onto the views
     * of the current binding.
     */
    private fun setColorToFilters() {
        if (selectedFilter == 1){
            binding.filterAll.setCardBackgroundColor(Color.parseColor("#E2E8EA"))
            binding.filterFavorites.setCardBackgroundColor(Color.parseColor("#414345"))
            binding.filterAllText.setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterFavoritesText.setTextColor(Color.parseColor("#ffffff"))
            selectedSortCard = binding.filterFavorites as MaterialCardView
            selectedSortText = binding.filterFavoritesText as TextView
        } else{
            binding.filterFavorites.setCardBackgroundColor(Color.parseColor("#E2E8EA"))
            binding.filterAll.setCardBackgroundColor(Color.parseColor("#414345"))
            binding.filterFavoritesText.setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterAllText.setTextColor(Color.parseColor("#ffffff"))
            selectedSortCard = binding.filterAll as MaterialCardView
            selectedSortText = binding.filterAllText as TextView
        }
    }

    /**
     * Each handler repaints the previous selection as inactive, highlights the clicked card,
     * stores the new filter and selection, then rebuilds the list; clicking the already selected
     * card just repaints it.
     */
    private fun setFiltersListeners() {
        binding.filterAll.setOnClickListener {
            selectedSortCard.setCardBackgroundColor(Color.parseColor("#E2E8EA"))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#414345"))
            selectedSortText.setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterAllText.setTextColor(Color.parseColor("#ffffff"))
            selectedFilter = 0
            selectedSortText = binding.filterAllText as TextView
            selectedSortCard = it as MaterialCardView
            filterList()
        }

        binding.filterFavorites.setOnClickListener {
            selectedSortCard.setCardBackgroundColor(Color.parseColor("#E2E8EA"))
            (it as CardView).setCardBackgroundColor(Color.parseColor("#414345"))
            selectedSortText.setTextColor(Color.parseColor("#2f2f2f"))
            binding.filterFavoritesText.setTextColor(Color.parseColor("#ffffff"))
            selectedFilter = 1
            selectedSortText = binding.filterFavoritesText as TextView
            selectedSortCard = it as MaterialCardView
            filterList()
        }
    }

    private fun filterList(){
        // The old size is taken before clearing so the adapter can be told every old row was
        // removed and every new row inserted; for example, 5 shown and 2 favorites gives remove 0
        // to 5, then insert 0 to 2.
        val tempS = listToShow.size
        when (selectedFilter){
            0 -> {
                listToShow.clear()
                listToShow.addAll(carList)
            }
            1 -> {
                listToShow.clear()
                listToShow.addAll(carList.filter { it.isFavorite == 1 })
            }
        }

        // The adapter receives the same list object that listToShow refers to.
        adapter.list = listToShow
        adapter.notifyItemRangeRemoved(0, tempS)
        adapter.notifyItemRangeInserted(0, listToShow.size)
        updateRcViewNote()
    }

    /**
     * Used after a search: switches between the list and the tvNote message, then passes the new
     * list through setCarList.
     */
    fun updateRecyclerView(){
        binding.apply {
            if (listToShow.isEmpty()){
                rcView.visibility = View.GONE
                tvNote.visibility = View.VISIBLE
            } else{
                rcView.visibility = View.VISIBLE
                tvNote.visibility = View.GONE
            }
        }
        adapter.setCarList(listToShow)
    }

    private fun loadUsedCarsFromDB() {
        // The background block reads and writes fragment and PlayerModel fields on the IO
        // dispatcher, while the content stays hidden behind the loading view until onPostExecute.
        lifecycleScope.executeAsyncTask(onPreExecute = {
            binding.contentWrapper.visibility = View.GONE
            binding.loadingWrapper.visibility = View.VISIBLE
        }, doInBackground = {
            if (!playerModel.isPurchasedCarsInitialized){
                // The flag stops later visits from appending the purchased cars to the shared list
                // a second time.
                readPurchasedCarsFromDB()
                playerModel.isPurchasedCarsInitialized = true
            }

            if (carList.isEmpty() && playerModel.dataBaseHelper.getUsedCars().isEmpty()){
                Log.d("car_dealer", "db used cars was empty, cars were generated")
                // Generation happens only when nothing is in memory and the whole used-car table,
                // across all specializations, is empty; the purchased cars are passed to the
                // generator.
                company.generateUsedCarsToDb(
                    playerModel.dataBaseHelper,
                    playerModel.purchasedCarList
                )
            }

            // The market is refreshed when at least an hour has passed since the last update
            if (System.currentTimeMillis() - company.lastUsedCarMarketUpdateTime >= 3600000L){
                Log.d("car_dealer", "refresh event")
                try{
                    company.refreshUsedCarMarket(playerModel.dataBaseHelper, playerModel.purchasedCarList)
                } catch (_: Exception){
                }

                // carList is reloaded for the specialization even when the refresh threw, and the
                // !! throws if the specialization is null.
                carList = playerModel.dataBaseHelper.getUsedCars(
                    company.specialization.value!!
                )
            }

            if (carList.isEmpty()) {
                // Covers a first load when no refresh was due; when carList is already filled, as
                // after a view recreation, the cars are reused without a database read.
                Log.d("car_dealer", "case 3")
                carList = playerModel.dataBaseHelper.getUsedCars(company.specialization.value!!)
            }

            listToShow.clear()
            listToShow.addAll(carList)
            Log.d("car_dealer", "Cars count (special): ${listToShow.size}")
            Log.d("car_dealer", "Total cars count: ${playerModel.dataBaseHelper.getUsedCars().size}")
        }, onPostExecute = {
            binding.contentWrapper.visibility = View.VISIBLE
            binding.loadingWrapper.visibility = View.GONE

            initRecyclerView()
        })
    }

    /**
     * Both callbacks run the same steps on the IO dispatcher: apply the current filter to carList,
     * then keep the titles that contain the query, ignoring case. A null query gives an empty
     * list, and an empty string matches every title. Every keystroke launches its own coroutine,
     * so results are applied in the order they finish.
     */
    private fun initSearchEditText() {
        binding.edCarName.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextChange(newText: String?): Boolean {
                lifecycleScope.executeAsyncTask(onPreExecute = {
                    binding.contentWrapper.visibility = View.GONE
                    binding.loadingWrapper.visibility = View.VISIBLE
                }, doInBackground = {
                    val tempList = arrayListOf<UsedCar>()
                    when (selectedFilter){
                        0 -> {
                            tempList.clear()
                            tempList.addAll(carList)
                        }
                        1 -> {
                            tempList.clear()
                            tempList.addAll(carList.filter { it.isFavorite == 1 })
                        }
                    }
                    newText?.let { searchString ->
                        ArrayList(tempList.filter {
                            // Both sides are lowercased with Locale.ROOT, so "Ford" matches a
                            // title such as "ford focus" whatever the device locale.
                            it.title.lowercase(Locale.ROOT).contains(
                                searchString.lowercase(
                                    Locale.ROOT
                                )
                            )
                        })
                    } ?: arrayListOf()
                }, onPostExecute = { result ->
                    listToShow = result
                    binding.contentWrapper.visibility = View.VISIBLE
                    binding.loadingWrapper.visibility = View.GONE
                    updateRecyclerView()
                })
                // Returning true marks the text change as handled by this listener.
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                lifecycleScope.executeAsyncTask(onPreExecute = {
                    binding.contentWrapper.visibility = View.GONE
                    binding.loadingWrapper.visibility = View.VISIBLE
                }, doInBackground = {
                    val tempList = arrayListOf<UsedCar>()
                    when (selectedFilter){
                        0 -> {
                            tempList.clear()
                            tempList.addAll(carList)
                        }
                        1 -> {
                            tempList.clear()
                            tempList.addAll(carList.filter { it.isFavorite == 1 })
                        }
                    }
                    query?.let { searchString ->
                        ArrayList(tempList.filter {
                            it.title.lowercase(Locale.ROOT).contains(
                                searchString.lowercase(
                                    Locale.ROOT
                                )
                            )
                        })
                    } ?: arrayListOf()
                }, onPostExecute = { result ->
                    listToShow = result
                    binding.contentWrapper.visibility = View.VISIBLE
                    binding.loadingWrapper.visibility = View.GONE
                    updateRecyclerView()
                })
                // The submitted query is filtered the same way as a text change.
                return true
            }
        })
    }

    /**
     * Runs after the initial load: sets visibility, hands over the list, and attaches a vertical
     * layout manager and the adapter to the RecyclerView.
     */
    private fun initRecyclerView() {
        if (listToShow.isEmpty()){
            binding.rcView.visibility = View.GONE
            binding.tvNote.visibility = View.VISIBLE
        } else{
            binding.rcView.visibility = View.VISIBLE
            binding.tvNote.visibility = View.GONE
        }

        adapter.setCarList(listToShow)
        binding.rcView.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rcView.adapter = adapter
    }

    /**
     * Only toggles visibility, because filterList has already notified the adapter about its row
     * changes.
     */
    private fun updateRcViewNote() {
        binding.apply {
            if (listToShow.isEmpty()){
                rcView.visibility = View.GONE
                tvNote.visibility = View.VISIBLE
            } else{
                rcView.visibility = View.VISIBLE
                tvNote.visibility = View.GONE
            }
        }
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // Pops only when an entry exists, so an empty back stack leaves the screen as it is.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0)
                requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun addObservers() {
        playerModel.balance.observe(viewLifecycleOwner) {
            binding.tvBalance.text = Strings[R.string.money, it]
        }
    }

    /**
     * Appends to the shared list; the caller runs this only while isPurchasedCarsInitialized is
     * false.
     */
    private fun readPurchasedCarsFromDB() {
        playerModel.purchasedCarList.addAll(playerModel.dataBaseHelper.getPurchasedCars())
    }

    /**
     * itemPosition indexes listToShow, which has to match the rows the adapter shows; an
     * out-of-range index throws and the tap is ignored.
     */
    override fun onItemClick(v: View?, itemPosition: Int) {
        try{
            // commitAllowingStateLoss lets the transaction run even after the state is saved, at
            // the price of losing it if the state is later restored.
            requireActivity().supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                .replace(
                    R.id.fl_wrapper,
                    UsedCarInfoFragment.newInstance(position, listToShow[itemPosition].id, 0)
                )
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } catch (_: Exception){
            return
        }
    }

    /**
     * Launches on the receiver scope, here lifecycleScope on the main thread: the pre step runs
     * there, the work switches to IO, and the result returns for the post step. If the lifecycle
     * is destroyed first, the coroutine is cancelled and onPostExecute does not run.
     */
    fun<R> CoroutineScope.executeAsyncTask(
        onPreExecute:() -> Unit,
        doInBackground:() -> R,
        onPostExecute:(R) -> Unit
    ) = launch{
        onPreExecute()
        val result = withContext(Dispatchers.IO) {
            doInBackground()
        }
        onPostExecute(result)
    }

    companion object {
        private const val ARG_POSITION = "position"

        /**
         * Stores the business position in the arguments that onCreate reads back.
         */
        fun newInstance(position: Int) =
            UsedCarMarketFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
    }
}
