/*
 * Shows a purchase screen for one boat where the player toggles a hired crew and picks standard or
 * luxury design, each adding a fraction of the base price. Clicking an option changes a
 * selected-factor field, then recomputes the total and enables or disables the buy button against
 * the balance in the activity-scoped PlayerModel. Buying copies the template boat with its cost,
 * location, crew and design labels, deducts the total, records the boat in the model list and
 * database, then leaves two back-stack entries. The location button opens a chooser fragment that
 * receives the same boat object; its chosenLocation is read whenever the views are built.
 */
package com.almedor.businesssimulator.boats

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.appodeal.ads.Appodeal
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentBoatBuyBinding

class BoatBuyFragment: FragmentWithUnityAd
{
    // Set in onCreateView, so every helper below must run only after the view is inflated.
    lateinit var binding: FragmentBoatBuyBinding
    // Scoped to the activity, so balance and owned boats are shared with the other screens.
    val playerModel: PlayerModel by activityViewModels()
    @SuppressLint("SetTextI18n")
    private fun clickHireTeam()
    {
        // Acts as a toggle: any value other than noTeamFactor counts as hired and is switched off.
        if (selectedTeamFactor == noTeamFactor)
        {
            binding.btnHireTeam.setCardBackgroundColor(color)
            binding.tvHireTeam.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvHireTeamPercent.setTextColor(Color.parseColor("#FFFFFF"))
            selectedTeamFactor = teamFactor
        }
        else
        {
            binding.btnHireTeam.setCardBackgroundColor(Color.parseColor("#F3F3F3"))
            binding.tvHireTeam.setTextColor(Color.parseColor("#2f2f2f"))
            binding.tvHireTeamPercent.setTextColor(Color.parseColor("#2f2f2f",))
            selectedTeamFactor = noTeamFactor
        }
    }
    private var noTeamFactor = 0.0
    // Template from the shop; it is passed as-is to the location chooser, and its location fields
    // are copied into the bought boat.
    val boat: Boat
    var color = Color.parseColor("#444444")
    constructor(boat: Boat) : super()
    {
        this.boat = boat
    }
    @SuppressLint("SetTextI18n")
    private fun initChosenLocation()
    {
        // Uses the first image of the location, so imagesId must not be empty.
        binding.imViewIsland.setImageResource(boat.chosenLocation.imagesId.get(0))
        binding.tvLocationTitle.text = boat.chosenLocation.title
    }

    fun getNoTeamFactor(): Double = noTeamFactor
    // The selected factors are fields, so they keep their values when the view is rebuilt after
    // returning from the location chooser; initStaticViews restyles the buttons from them.
    var selectedTeamFactor: Double=0.0
    val teamFactor = 0.15
    private fun initStaticViews()
    {
        // Passes the factor as a percentage, e.g. 0.15 * 100 = 15.0.
        binding.tvHireTeamPercent.text = Strings.get(R.string.plus_percent, teamFactor * 100)
        binding.tvLuxPercent.text = Strings.get(R.string.plus_percent, luxFactor * 100)
        binding.tvTitle.text = boat.title
        // Total is price times (1 + crew + design), e.g. 1000 with crew and luxury gives 1000 +
        // 1000 * 0.45 = 1450.
        binding.tvSummary.text = Strings.get(R.string.money, (boat.price + boat.price * (selectedTeamFactor + selectedDecorFactor)))
        binding.imageView.setImageResource(boat.imageId)
        if (selectedTeamFactor == teamFactor)
        {
            binding.btnHireTeam.setCardBackgroundColor(color)
            binding.tvHireTeam.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvHireTeamPercent.setTextColor(Color.parseColor("#FFFFFF"))
        }
        // selectLux restyles both design buttons and assigns the same factor again.
        if (selectedDecorFactor == luxFactor)
        {
            selectLux()
        }
    }
    val luxFactor = 0.3
    private var standartFactor = 0.0
    var selectedDecorFactor = 0.0
    @SuppressLint("SetTextI18n")
    private fun invalidateBuyButton()
    {
        // balance must already hold a value, since !! throws on null.
        binding.btnBuy.isEnabled = (boat.price + (boat.price * (selectedTeamFactor + selectedDecorFactor)) <= playerModel.balance.value!!)
    }
    @SuppressLint("SetTextI18n")
    private fun selectLux()
    {
        binding.btnLux.setCardBackgroundColor(color)
        binding.btnStandart.setCardBackgroundColor(Color.parseColor("#F3F3F3"))
        binding.tvStandart.setTextColor(Color.parseColor("#2F2F2F"))
        binding.tvLux.setTextColor(Color.parseColor("#FFFFFF"))
        binding.tvLuxPercent.setTextColor(Color.parseColor("#FFFFFF"))
        selectedDecorFactor = luxFactor
    }
    @SuppressLint("SetTextI18n")
    private fun selectStandart()
    {
        binding.btnStandart.setCardBackgroundColor(color)
        binding.btnLux.setCardBackgroundColor(Color.parseColor("#F3F3F3"))
        binding.tvStandart.setTextColor(Color.parseColor("#FFFFFF"))
        binding.tvLux.setTextColor(Color.parseColor("#2F2F2F"))
        binding.tvLuxPercent.setTextColor(Color.parseColor("#2F2F2F"))
        // standartFactor is 0.0, so standard design adds nothing to the price.
        selectedDecorFactor = standartFactor
    }


    fun getStandartFactor(): Double = standartFactor
    private fun setButtonListeners()
    {
        binding.btnBack.setOnClickListener {
            // Pops only when there is an entry, so a screen with an empty back stack is left as
            // is.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        binding.btnLocation.setOnClickListener {
            try
            {
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out
                )
                // Added to the back stack, so pressing back returns to this fragment with its
                // selected factors kept.
                transaction.replace(R.id.fl_wrapper, BoatChooseLocationFragment(boat))
                transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
            }
            catch (_: Exception)
            {

            }
        }
        binding.btnBuy.setOnClickListener {
            //если достаточно денег, то
            if(playerModel.balance.value!! >= boat.price + boat.price * (selectedTeamFactor + selectedDecorFactor))
            {
                //создаем представление купленной яхты и запоминаем его
                val newBoat = Boat(boat.title, boat.price, boat.imageId)
                newBoat.imageName=boat.imageName
                newBoat.moneySpentOnIt = boat.price + boat.price * (selectedTeamFactor + selectedDecorFactor)
                // Exact Double comparison works because the factors are only ever assigned these
                // same constants.
                if (selectedTeamFactor == getNoTeamFactor())
                {
                    newBoat.team = Strings.get(R.string.no_team)
                }
                else if(selectedTeamFactor == teamFactor)
                {
                    newBoat.team = Strings.get(R.string.team)
                }
                newBoat.islandId = boat.islandId
                newBoat.chosenLocation = boat.chosenLocation
                if (selectedDecorFactor == getStandartFactor())
                {
                    newBoat.designType = Strings.get(R.string.standart)
                }
                else if(selectedDecorFactor == luxFactor)
                {
                    newBoat.designType = Strings.get(R.string.lux)
                }
                // postValue applies the new balance later on the main thread, so balance.value
                // still reads the old amount until then.
                playerModel.balance.postValue(playerModel.balance.value!! - newBoat.moneySpentOnIt)
                playerModel.ownedBoatsList.add(newBoat)
                playerModel.dataBaseHelper.addOwnedBoat(newBoat)
                try
                {
                    // Two pops remove this screen and the entry beneath it, leaving the player two
                    // screens back.
                    requireActivity().supportFragmentManager.popBackStack()
                    requireActivity().supportFragmentManager.popBackStack()
                }
                catch (_: Exception)
                {

                }
                // log when user buys a yacht
                Appodeal.logEvent("yacht_bought", null)
                DisplayInterstitialAd(0.6, "BuyOwnYacht")
            }
        }
    }
    private fun setFilterButtonListeners()
    {
        // Each option listener runs the same three steps: update the factor, refresh the total,
        // recheck the buy button.
        binding.btnHireTeam.setOnClickListener {
            clickHireTeam()
            binding.tvSummary.text = Strings.get(R.string.money, (boat.price + boat.price * (selectedTeamFactor + selectedDecorFactor)))
            invalidateBuyButton()
        }
        binding.btnStandart.setOnClickListener {
            selectStandart()
            binding.tvSummary.text = Strings.get(R.string.money, (boat.price + boat.price * (selectedTeamFactor + selectedDecorFactor)))
            invalidateBuyButton()
        }
        binding.btnLux.setOnClickListener {
            selectLux()
            binding.tvSummary.text = Strings.get(R.string.money, (boat.price + boat.price * (selectedTeamFactor + selectedDecorFactor)))
            invalidateBuyButton()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = FragmentBoatBuyBinding.inflate(inflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Views are restyled from the retained factors first, then the buy button is checked, and
        // listeners are attached last.
        initStaticViews()
        initChosenLocation()
        invalidateBuyButton()
        setButtonListeners()
        setFilterButtonListeners()
    }
}
