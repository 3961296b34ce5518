/*
 * Shows one island's detail screen and lets the player buy it, or sell it if already owned,
 * keeping the balance, the database and the island object in step. onViewCreated builds the screen
 * in a fixed order: the back button, then the buy or sell texts and click handler chosen by
 * island.isOwned, then the grid of boats docked at this island, then the image slider. The list
 * arr is shared by the boat grid, the boat click handler and the sell handler. After either trade
 * the fragment pops itself off the back stack.
 */
package com.almedor.businesssimulator.islands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.appodeal.ads.Appodeal
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.RatingRequestDialog
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.boats.Boat
import com.almedor.businesssimulator.boats.BoatSmallAdapter
import com.almedor.businesssimulator.boats.OwnedBoatInfoFragment
import com.almedor.businesssimulator.databinding.FragmentIslandBuySellBinding

class IslandBuySellFragment(val island: Island) : FragmentWithUnityAd(), BoatSmallAdapter.OnItemClickListener {

    lateinit var binding: FragmentIslandBuySellBinding
    val playerModel: PlayerModel by activityViewModels()
    /**
     * Clicks on the boat grid come back to onItemClick with a position that indexes arr.
     */
    var adapter: BoatSmallAdapter = BoatSmallAdapter(this)
    /**
     * Stays empty unless the island is owned, because only initRecyclerView fills it; the adapter
     * gets this same list, so grid positions match arr indices.
     */
    var arr = ArrayList<Boat>()
    /**
     * Percent kept back on sale, for example a price of 1000 returns 1000 × (1.0 − 0.08) = 920.
     */
    val sellComission = 8

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIslandBuySellBinding.inflate(inflater)
        return binding.root
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // Popping only when an entry exists avoids an empty pop.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0)
                requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onItemClick(v: View, position: Int) {
        val fm = requireActivity().supportFragmentManager
        val ft = fm.beginTransaction()
        ft.setCustomAnimations(
            R.anim.slide_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.slide_out
        )
        // Opens the info screen for the tapped boat, with a back-stack entry so Back returns here.
        ft.replace(R.id.fl_wrapper, OwnedBoatInfoFragment(arr[position]))
        ft.addToBackStack(null)
        // Commits even after the activity has saved its state, at the cost of the transaction not
        // being restored.
        ft.commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setButtonListeners()
        // initViews runs before initRecyclerView, but the sell handler only reads arr when tapped,
        // by which point the boat list is filled.
        initViews()
        initRecyclerView()
        initSlider()

        playerModel.balance.observe(viewLifecycleOwner){
            if (binding.btnBuy.isEnabled != (island.isOwned == 1)) {
                it >= island.price
            }
        }
    }

    fun initViews() {
        binding.tvTitle.text = island.title
        binding.tvDesc.text = island.desc
        binding.tvPrice.text = Strings.get(R.string.integer_money, island.price.toLong())
        if (island.isOwned == 1)
        {
            binding.btnBuy.text = Strings.get(R.string.sell)
            binding.tvSellComission.visibility = View.VISIBLE
            binding.tvSellComission.text = Strings.get(R.string.comission_template, sellComission)
            binding.btnBuy.setOnClickListener {
                // Checking again at tap time means a repeated tap after the sale, while the
                // fragment is still showing, does nothing.
                if (island.isOwned == 1)
                {
                    island.isOwned = 0
                    playerModel.dataBaseHelper.updateIsland(island.id, 0)
                    // Uses the sellComission percent shown in tvSellComission; the `!!` throws if
                    // balance has no value yet.
                    playerModel.balance.value = playerModel.balance.value!! + island.price * (1.0 - sellComission/100.0)
                    // Every boat docked here is moved to the public harbor (island id -1), both in
                    // memory and in the database.
                    for (boat in arr)
                    {
                        boat.islandId = -1
                        boat.chosenLocation = Island(
                            -1,
                            Strings.get(R.string.public_harbor),
                            "",
                            0.0,
                            arrayListOf(R.drawable.public_harbor)
                        )
                        playerModel.dataBaseHelper.setBoatIslandId(boat.id, -1)
                    }

                    DisplayInterstitialAd(1.0, "IslandSell")
                    if (requireActivity().supportFragmentManager.backStackEntryCount > 0)
                        requireActivity().supportFragmentManager.popBackStack()
                }
            }
            binding.tvSellNote.visibility = View.VISIBLE
            //запрос на отзыв---------------------------------------------------------------------------------------------------------------
            var requestRatingDialog = RatingRequestDialog()
            // Runs every time an owned island's screen is built, not only after a sale.
            requestRatingDialog.showRatingRequestDialog(requireContext(), playerModel.ratingRequestMode, playerModel.sessionStartTimeStamp)
            // /запрос на отзыв-------------------------------------------------------------------------------------------------------------
        }
        else{
            binding.btnBuy.text = Strings.get(R.string.buy)
            binding.tvSellComission.visibility = View.GONE
            binding.tvSellComission.text = Strings.get(R.string.comission_template, sellComission)
            binding.btnBuy.setOnClickListener {
                // Both checks are needed: ownership, so a stale handler cannot buy twice, and
                // funds, so the balance cannot go negative.
                if (island.isOwned == 0 && playerModel.balance.value!! >= island.price)
                {
                    island.isOwned = 1
                    playerModel.dataBaseHelper.updateIsland(island.id, 1)
                    playerModel.balance.value = playerModel.balance.value!! - island.price

                    Appodeal.logEvent("island_bought", null)
                    // A second event is logged when getIslands(0) comes back empty after this
                    // purchase.
                    if (playerModel.dataBaseHelper.getIslands(0).isEmpty())
                        Appodeal.logEvent("islands_all_bought", null)

                    DisplayInterstitialAd(0.5, "IslandBuy")
                    if (requireActivity().supportFragmentManager.backStackEntryCount > 0)
                        requireActivity().supportFragmentManager.popBackStack()
                }
            }

            binding.tvHarborTitle.visibility = View.GONE
            binding.rcYachts.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the note's space in the layout.
            binding.tvSellNote.visibility = View.INVISIBLE
        }
    }

    fun initRecyclerView(){
        // For islands not owned, arr stays empty and the grid gets no adapter.
        if (island.isOwned == 1)
        {
            arr = playerModel.ownedBoatsList.filter { it.islandId == island.id } as ArrayList<Boat>
            adapter.setList(arr)
            binding.rcYachts.layoutManager = GridLayoutManager(activity, 3)
            binding.rcYachts.adapter = adapter
            // The harbor title is hidden when no boat is docked here.
            if (arr.isEmpty())
                binding.tvHarborTitle.visibility = View.GONE
        }
    }

    fun initSlider(){
        // A local adapter that shadows the boat-grid field; it keeps the imagesId list object
        // itself, not a copy.
        val adapter = IslandSliderAdapter(context)
        adapter.renewItems(island.imagesId)
        binding.sliderView.setSliderAdapter(adapter)
        binding.sliderView.setIndicatorAnimationDuration(200)
        binding.sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM)
        binding.sliderView.startAutoCycle()
    }
}
