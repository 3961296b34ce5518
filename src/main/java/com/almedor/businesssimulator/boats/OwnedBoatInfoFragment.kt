/*
 * Shows one boat the player already owns and lets them go back, move it to another location or
 * sell it. onViewCreated first wires the buttons, then fills the views from the boat, and finally
 * asks RatingRequestDialog whether to prompt for a rating. Selling changes shared state in a fixed
 * order. The boat leaves the in-memory owned list and the database, the balance gains sellFactor
 * of what was spent, and then the screen pops itself before showing an interstitial ad.
 */
package com.almedor.businesssimulator.boats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.RatingRequestDialog
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentOwnedBoatInfoBinding

class OwnedBoatInfoFragment(val boat: Boat) : FragmentWithUnityAd() {
    lateinit var binding: FragmentOwnedBoatInfoBinding
    // Share of the money spent on the boat that is returned when it is sold
    val sellFactor = 0.7
    /**
     * Scoped to the activity, so the owned list and balance changed here are the same objects
     * other fragments of that activity read.
     */
    val playerModel by activityViewModels<PlayerModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. binding must be assigned here because every later method
        // reads it.
        binding = FragmentOwnedBoatInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setButtonListeners()
        initStaticViews()
        initChosenLocation()

        val ratingRequestDialog = RatingRequestDialog()

        ratingRequestDialog.showRatingRequestDialog(
            requireContext(),
            playerModel.ratingRequestMode,
            playerModel.sessionStartTimeStamp
        )
    }

    private fun initChosenLocation() {
        with(binding) {
            // Shows the first entry of the location's imagesId, so that list must not be empty.
            imViewIsland.setImageResource(boat.chosenLocation.imagesId[0])
            tvLocationTitle.text = boat.chosenLocation.title
        }
    }

    fun initStaticViews() {
        with(binding) {
            imageView.setImageResource(boat.imageId)
            tvTitle.text = boat.title
            tvSellPrice.text = Strings.get(R.string.money, boat.moneySpentOnIt)
            tvTeam.text = boat.team
            tvComplectation.text = boat.designType
            // The deducted share is shown as a whole percent. (1 - 0.7) * 100 evaluates to about
            // 30.000000000000004, and toInt truncates it to 30.
            tvSalesTax.text = Strings.get(
                R.string.sales_tax_template,
                ((1 - sellFactor) * 100).toInt()
            )
        }
    }

    fun setButtonListeners() {
        with(binding) {
            btnBack.setOnClickListener {
                // Popping only when an entry exists means the button does nothing if this screen
                // is the back stack's root.
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }

            btnLocation.setOnClickListener {
                try {
                    with(requireActivity().supportFragmentManager.beginTransaction()) {
                        setCustomAnimations(
                            R.anim.slide_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.slide_out
                        )
                        // The location chooser replaces this screen inside fl_wrapper, and
                        // addToBackStack lets back return here. commitAllowingStateLoss lets the
                        // commit go through even after the activity has saved its state.
                        replace(R.id.fl_wrapper, BoatChooseLocationFragment(boat, true))
                        addToBackStack(null)
                        commitAllowingStateLoss()
                    }
                } catch (e: java.lang.Exception) {
                }
            }

            btnSell.setOnClickListener {
                // Worked example: 1000 spent on the boat adds 0.7 * 1000 = 700 to the balance. The
                // !! throws if the balance LiveData has no value yet.
                playerModel.ownedBoatsList.remove(boat)
                playerModel.dataBaseHelper.deleteOwnedBoat(boat.id)
                playerModel.balance.value =
                    playerModel.balance.value!! + sellFactor * boat.moneySpentOnIt
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0)
                    requireActivity().supportFragmentManager.popBackStack()

                // Runs after the pop has been requested, so any ad appears once the player has
                // left this screen.
                DisplayInterstitialAd(0.6, "SellOwnedYacht")
            }
        }
    }
}
