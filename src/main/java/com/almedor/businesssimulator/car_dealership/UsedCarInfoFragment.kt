/*
 * Shows one used car from the market for a dealership the player owns. The car and the dealership
 * come from the car's database id and from the dealership's position in the player's owned
 * businesses. onCreate reads the arguments, onCreateView inflates the binding, and onViewCreated
 * resolves the dealership and the car before filling the view, so the helper methods expect both
 * lateinit fields to be set. When source is 0 the screen lets the player buy the car, pay for
 * diagnostics and toggle a favorite flag. Each of these writes through the shared database helper
 * and the player's balance.
 */
package com.almedor.businesssimulator.car_dealership

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.appodeal.ads.Appodeal
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentUsedCarInfoBinding

class UsedCarInfoFragment : FragmentWithUnityAd() {
    /**
     * Index into playerModel.ownedBusinesses; onViewCreated casts the entry at this index to
     * BusinessCarDealership.
     */
    var position = 0
    var carId = 0
    /**
     * Only the value 0 turns on the market controls and the indicators; any other value leaves
     * just the image and the title filled.
     */
    var source = 0
    lateinit var car: UsedCar
    lateinit var company: BusinessCarDealership
    lateinit var binding: FragmentUsedCarInfoBinding
    val playerModel: PlayerModel by activityViewModels()

    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_CAR_ID = "car_id"
        private const val ARG_SOURCE = "source"

        // The values go into the arguments Bundle, so a fragment recreated by the system can read
        // them again in onCreate.
        fun newInstance(position: Int, carId: Int, source: Int): UsedCarInfoFragment {
            val fragment = UsedCarInfoFragment()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            args.putInt(ARG_CAR_ID, carId)
            args.putInt(ARG_SOURCE, source)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get parameters
        requireArguments().let {
            position = it.getInt(ARG_POSITION)
            carId = it.getInt(ARG_CAR_ID)
            source = it.getInt(ARG_SOURCE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUsedCarInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize company and car
        try {
            // If the list is null, the index is out of range, the business is not a dealership or
            // no car has this id, the exception is caught and the method returns. No listener is
            // set and no helper touches the unset lateinit fields.
            company = (playerModel.ownedBusinesses.value?.get(position) as BusinessCarDealership)
            car = playerModel.dataBaseHelper.getUsedCar(carId)!!
        }

        catch (e: Exception) {
            return  // Exit if there's an error
        }

        // Set up the back button
        binding.btnBack.setOnClickListener {
            // The fragment manager pops only when the back stack holds at least one entry.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        // Initialize car data
        initCarStaticData()
        initView()
    }

    private fun initCarStaticData() {
        with(binding) {
            imCar.setImageResource(car.imageId)
            tvCarName.text = car.title
        }
    }

    /**
     * Entry i is paired with car.lowerBounds[i] and upperBounds[i], so this order must match the
     * order of the bounds arrays, indices 0 to 5.
     */
    private fun initIndicators() {
        val indicatorArray = ArrayList<CustomIndicator>()
        with(binding) {
            indicatorArray.add(indicatorEngine)
            indicatorArray.add(indicatorTransmission)
            indicatorArray.add(indicatorChassis)
            indicatorArray.add(indicatorBodyAndPaintwork)
            indicatorArray.add(indicatorElectrics)
            indicatorArray.add(indicatorInterior)
        }

        if (source == 0) {
            for (i in 0..5) {
                indicatorArray[i].setData(
                    car.lowerBounds[i].toDouble(),
                    car.upperBounds[i].toDouble()
                )
                // Invalidating forces the indicator to redraw with the newly set range.
                indicatorArray[i].invalidate()
            }
        }
    }

    private fun initView() {
        if (source == 0) {
            with(binding) {
                tvPrice.text = Strings.get(R.string.money,car.buyPrice)

                marketWrapper.visibility = View.VISIBLE

                if (car.isDiagnosed == 0) diagnosticsWrapper.visibility = View.VISIBLE
                else diagnosticsWrapper.visibility = View.GONE

                // Both buttons are re-enabled or disabled on every balance change. Buying also
                // needs room: the count of owned cars whose isSelling is not 1 must be below
                // autoServiceCapacity. With capacity 3, two such cars allow a purchase and three
                // do not.
                playerModel.balance.observe(viewLifecycleOwner) {
                    btnBuyDiagnostic.isEnabled = it >= (car.price*0.06)
                    btnAction.isEnabled = (it >= car.buyPrice
                            && company.autoServiceCapacity > company.ownedCars.count { car -> car.isSelling.value!! != 1})
                }

                statsWrapper.visibility = View.GONE

                repairWrapper.visibility = View.GONE
            }

            // The car is up for sale
            car.updateRelevanceOfBounds(company, playerModel.dataBaseHelper)
            initIndicators()

            // Button "Buy"
            binding.btnAction.text = Strings.get(R.string.buy)
            // The button state is set here as well, so it is correct before the observer first
            // runs.
            binding.btnAction.isEnabled = (playerModel.balance.value!! >= car.buyPrice
                    && company.autoServiceCapacity > company.ownedCars.count { it.isSelling.value!! != 1})
            binding.btnAction.setOnClickListener {
                // The checks are repeated at click time because the balance or the capacity may
                // have changed since the button state was last set.
                if (playerModel.balance.value!! >= car.buyPrice
                    && company.autoServiceCapacity > company.ownedCars.count { it.isSelling.value!! != 1}) {

                    // Buy car
                    val boughtCar = OwnedUsedCar(-1, car.title, car.price, car.imageId, car.condition,
                        car.buyPrice, car.imageName, company.id, 0.0, playerModel.dataBaseHelper)
                    boughtCar.updateMarketValue()

                    boughtCar.id = playerModel.dataBaseHelper.addNewCarToDealership(boughtCar, company.id)
                    company.ownedCars.add(boughtCar)
                    Appodeal.logEvent("car_dealer_car_bought", null)
                    // Capitalization rises by the purchase price and is saved to the database
                    // straight away.
                    company.capitalization += boughtCar.buyPrice
                    playerModel.dataBaseHelper.setCarDealershipCapitalization(company.id, company.capitalization)

                    company.autoServiceNotifier.value = 1

                    // Remove the car from the market
                    playerModel.dataBaseHelper.removeUsedCarFromMarket(car.id)
                    // The price is charged only after the car is stored and removed from the
                    // market.
                    playerModel.balance.value = playerModel.balance.value!! - car.buyPrice

                    DisplayInterstitialAd(0.5,"BusCarDealerBuyCar")

                    try {
                        // Close this fragment and the previous one
                        requireActivity().supportFragmentManager.popBackStack()
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                    catch (e: Exception){

                    }
                }
            }

            // The diagnostics fee is 6% of car.price; a price of 20000 gives 1200.
            binding.btnBuyDiagnostic.text = Strings.get(R.string.money, car.price*0.06)
            binding.tvAssessmentAccuracy.text = Strings.get(R.string.estimation_error_template,86)
            binding.btnBuyDiagnostic.setOnClickListener {
                // The same 6% fee is checked against the balance and then subtracted.
                if (playerModel.balance.value!! >= (car.price*0.06)) {
                    playerModel.balance.value = playerModel.balance.value!! - (car.price*0.06)
                    car.performDiagnostics(playerModel.dataBaseHelper)
                    // The offer is hidden after one purchase. The indicators are redrawn so any
                    // bounds changed by performDiagnostics are shown.
                    binding.diagnosticsWrapper.visibility = View.GONE
                    initIndicators()
                }
            }

            binding.btnFavorite.visibility = View.VISIBLE
            // The tint shows the stored flag: 0 gets one color, any other value the other.
            if (car.isFavorite == 0) DrawableCompat.setTint(DrawableCompat.wrap(binding.btnFavorite.drawable),
                Color.parseColor("#C6C6C6"))
            else DrawableCompat.setTint(DrawableCompat.wrap(binding.btnFavorite.drawable),
                Color.parseColor("#FF5E57"))
            // Each click flips isFavorite between 0 and 1, retints the icon and saves the new
            // value.
            binding.btnFavorite.setOnClickListener {
                if (car.isFavorite == 0){
                    DrawableCompat.setTint(DrawableCompat.wrap(binding.btnFavorite.drawable),
                        Color.parseColor("#FF5E57"))
                    car.isFavorite = 1
                }
                else {
                    DrawableCompat.setTint(DrawableCompat.wrap(binding.btnFavorite.drawable),
                        Color.parseColor("#C6C6C6"))
                    car.isFavorite = 0
                }
                playerModel.dataBaseHelper.updateUsedCarIsFavorite(car.id, car.isFavorite)
            }
        }

    }
}
