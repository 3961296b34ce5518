/*
 * Shows one owned property passed in through the fragment arguments, lists its improvement options
 * that are not yet owned, and lets the player buy those options or sell the whole property.
 * Purchases and the sale change pm.balance, write ownership to pm.dataBaseHelper, and redraw the
 * price, income and owned-option icons. The balance text is updated by an observer rather than by
 * each action. In onViewCreated, setupViewVariables must run before initOptions, because
 * initOptions reads the image views that setupViewVariables collects.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.appodeal.ads.Appodeal
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.databinding.FragmentRealEstateOwnedInfoBinding

class RealEstateOwnedInfoFragment : FragmentWithUnityAd(), RealEstateOptionItemAdapter.OnItemClickListener {
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentRealEstateOwnedInfoBinding
    lateinit var realEstate: RealEstate
    lateinit var ownedOptionsImageViews: ArrayList<ImageView>
    var adapter = RealEstateOptionItemAdapter(this)
    /**
     * Counts successful option purchases since the last interstitial, and is reset to zero after
     * the third one.
     */
    var actionCounter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; newInstance
        // stores the property under ARG_REAL_ESTATE.
        realEstate = requireArguments().getParcelable<Parcelable>(ARG_REAL_ESTATE) as RealEstate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRealEstateOwnedInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewVariables()
        initRecyclerView()
        setButtonListeners()
        initStaticViews()
        addObservers()
        initOptions()
        RatingRequestDialog().showRatingRequestDialog(
            requireContext(),
            playerModel.ratingRequestMode,
            playerModel.sessionStartTimeStamp
        )
    }

    private fun initRecyclerView() {
        // Only options that are not owned are listed, and onItemClick relies on this same filter
        // and order to map a click position back to an option.
        adapter.itemList = realEstate.options.filter { !it.isOwned } as ArrayList<RealEstateOption>
        binding.rcItems.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rcItems.adapter = adapter
    }
    private fun initStaticViews() {
        binding.apply {
            Glide.with(imageView.context)
                .load(realEstate.imageId)
                .into(imageView)
            tvLocation.text = realEstate.location
            tvSalesTax.text = Strings.get(R.string.sales_tax_template, 12)
            setMarketValue()
            setIncomePerHour()
        }
    }
    private fun setButtonListeners() {
        binding.apply {
            btnBack.setOnClickListener {
                // Pops only when there is a back stack entry, so with an empty stack the button
                // does nothing.
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
            btnSell.setOnClickListener {
                Appodeal.logEvent("real_estate_sell", null)
                DisplayInterstitialAd(1.0, "RealEstateSell")
                // sale proceeds after the 12% sales tax
                pm.balance.value = pm.balance.value!! +
                        (realEstate.marketValue * 0.88)
                // For example, a market value of 100000 adds 88000 to the balance. The property is
                // then marked as not owned in the database and in memory, and moved from the owned
                // list to the offers list.
                pm.dataBaseHelper.setRealEstateIsOwned(
                    id = realEstate.id,
                    isOwned = 0)
                realEstate.isOwned = false
                pm.ownedRealEstate.value!!.remove(realEstate)
                pm.realEstateOffersList.value!!.add(realEstate)
                // Keeps the offers list in ascending order of market value after the insert.
                pm.realEstateOffersList.value!!.sortBy { realEstate -> realEstate.marketValue }
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }
    }
    fun addObservers() {
        pm.balance.observe(viewLifecycleOwner) { balance ->
            binding.tvBalance.text = Strings.get(R.string.money, balance) }
    }
    override fun onItemClick(v: View, position: Int) {
        // The position indexes the unowned options in list order, computed before this option is
        // marked owned. For example, with options 0 and 2 owned the list is [1, 3, 4], so position
        // 1 picks option 3.
        val option = realEstate.options.filter { !it.isOwned }[position]
        // A purchase happens only if the balance covers the price; otherwise nothing changes and
        // the click is not counted.
        if (!option.isOwned && option.price <= pm.balance.value!!) {
            actionCounter++;
            option.isOwned = true
            pm.balance.value = pm.balance.value!! - option.price
            adapter.list.remove(option)
            adapter.notifyItemRemoved(position)
            pm.dataBaseHelper.setRealEstateOptionState(
                realEstate.id, option.number, 1
            )
            // Refreshes the price, income and owned-option icons after the purchase.
            setMarketValue()
            setIncomePerHour()
            initOptions()
            // Every third successful purchase shows an interstitial and restarts the count.
            if (actionCounter >= 3) {
                DisplayInterstitialAd(1.0, "RealEstateOptBuy")
                actionCounter = 0
            }
            Appodeal.logEvent("real_estate_improved", null)
            // After the last option is bought the filtered list is empty, so the full-improvement
            // event is logged once at that moment.
            if (realEstate.options.filter { !it.isOwned }.isEmpty()) {
                Appodeal.logEvent("real_estate_fully_improved", null)
            }
        }
    }
    fun setupViewVariables() {
        binding.apply {
            // The order matches option indexes 0 to 4, which initOptions uses to pick each view.
            ownedOptionsImageViews =  arrayListOf(
                imViewOwnedOption1, imViewOwnedOption2, imViewOwnedOption3,
                imViewOwnedOption4, imViewOwnedOption5
            )
        }
    }
    fun initOptions() {
        var ownedOptionsCounter = 0
        // Requires realEstate.options to have at least five entries; fewer would throw, and only
        // the first five are drawn.
        for (i in 0 until 5) {
            val option = realEstate.options[i]
            if (option.isOwned) {
                ownedOptionsCounter++
                ownedOptionsImageViews[i].visibility = View.VISIBLE
                ownedOptionsImageViews[i].setImageResource(option.imageId)
            } else {
                ownedOptionsImageViews[i].visibility = View.GONE
            }
        }
        binding.apply {
            // With no owned options only the available section shows; with all five only the owned
            // section shows; in between the owned section is shown.
            if (ownedOptionsCounter == 0) {
                ownedImprovementsWrapper.visibility = View.GONE
                availableImprovementsWrapper.visibility = View.VISIBLE
            } else if (ownedOptionsCounter == 5) {
                ownedImprovementsWrapper.visibility = View.VISIBLE
                availableImprovementsWrapper.visibility = View.GONE
            } else if (ownedOptionsCounter > 0) {
                ownedImprovementsWrapper.visibility = View.VISIBLE
            }
        }
    }
    fun setMarketValue() {
        binding.tvPrice.text = Strings.get(R.string.money, realEstate.marketValue)
    }
    fun setIncomePerHour() {
        binding.tvProfit.text = Strings.get(R.string.money, realEstate.incomePerHour)
    }
    companion object {
        private const val ARG_REAL_ESTATE = "realEstate"
        /**
         * Builds the fragment with the property parcelled into its arguments, which onCreate reads
         * back.
         */
        fun newInstance(realEstate: RealEstate) =
            RealEstateOwnedInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_REAL_ESTATE, realEstate)
                }
            }
    }
}
