/*
 * Runs the last step of either opening a new business or renaming one the player already owns,
 * chosen by whether ownedBus is set. In open mode, onViewCreated reads the type id from the
 * arguments and builds the matching Business subclass. It also stores openPrice and eventName for
 * the submit handler. On a confirmed purchase, addOwnedBusiness starts the type's counters and
 * removes the businesses at positionsToRemove. It then appends the new one to the shared
 * PlayerModel list, logs the event and inserts a database row whose id it writes back onto the
 * object. In rename mode, submit charges a fee and writes the new title in memory and to the
 * database.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.appodeal.ads.Appodeal
import com.almedor.businesssimulator.car_dealership.BusinessCarDealership
import com.almedor.businesssimulator.cryptofarm.BusinessCryptofarm
import com.almedor.businesssimulator.databinding.FragmentOpenBusinessFinalStageBinding
import com.almedor.businesssimulator.it_company.BusinessItCompany
import com.almedor.businesssimulator.it_company.ITParams
import com.almedor.businesssimulator.oilgascompany.BusinessOilGasCompany

/**
 * positionsToRemove holds indices into playerModel.ownedBusinesses that are deleted when the new
 * business is added. A non-null ownedBus switches the whole screen into rename mode, where
 * business, openPrice and eventName are never set.
 */
class OpenBusinessFinalStageFragment(val positionsToRemove : ArrayList<Int> = arrayListOf()
                                     , val ownedBus : Business? = null) : FragmentWithUnityAd() {

    /**
     * Created in onCreateView and used only for the insert calls in addOwnedBusiness. Deletions,
     * renames and the constructors of new businesses go through playerModel.dataBaseHelper
     * instead.
     */
    lateinit var dataBaseHelper: DataBaseHelper
    lateinit var binding: FragmentOpenBusinessFinalStageBinding
    /**
     * Assigned only by a matching branch of the when in onViewCreated. The type id must be one of
     * those handled there, or this stays unset and the submit handler throws when it reads it.
     */
    lateinit var business: Business
    /**
     * Scoped to the activity, so the balance and owned-business list changed here are the same
     * instances other fragments of that activity observe.
     */
    private val playerModel: PlayerModel by activityViewModels()
    var openPrice = 0.0
    /**
     * Keeps 1 when the fragment has no arguments bundle. Otherwise it is overwritten before the
     * when picks a branch.
     */
    var businessId = 1
    /**
     * Stays empty if no when branch matches, so the analytics call would then log an empty event
     * name.
     */
    var eventName = ""

    /**
     * The order matters here. Type-specific counters start on the in-memory object first. Old
     * positions are removed before the append, so their indices refer to the list as it was. The
     * list is published and the event logged next. The database insert comes last and writes its
     * id onto the same object that is already in the list, so observers notified at publish time
     * see the business before its id is set.
     */
    private fun addOwnedBusiness(b: Business) {

        // This is the LiveData's own list object, not a copy. add() therefore changes the
        // published list in place even before the value is reassigned.
        var tempList = playerModel.ownedBusinesses.value
        if (tempList == null) tempList = arrayListOf()
        // All-time earnings start counting for every type except the building company.
        if (businessId != BusinessConstants.BUILDING_COMPANY_ID) b.startCountingAllTimeEarnings()

        // Each cast below is only reached when businessId matches, and the when in onViewCreated
        // built the matching subclass for that id. That pairing keeps the casts from failing.
        if (businessId == BusinessConstants.TAXI_STATION_ID) {
            val b = b as BusinessTaxiStation
            b.startCountingMileage()
        }

        if (businessId == BusinessConstants.TRANSPORTATION_COMPANY_ID) {
            val b = b as BusinessTransportationCompany
            b.startCountingMileage()
        }

        if (businessId == BusinessConstants.BANK_ID) {
            val b = b as BusinessBank
            b.startWorking()
        }

        if (businessId == BusinessConstants.IT_COMPANY_ID) {
            val b = b as BusinessItCompany
            b.startEmpRefreshTimer(ITParams.EMP_OFFERS_REFRESH_TIME)
        }

        // When the list is non-null, removeOwnedBusinesses reads the same list object as tempList.
        // Its removals are therefore already in tempList when the new business is appended after
        // it.
        if (positionsToRemove.size > 0) removeOwnedBusinesses()
        tempList.add(b)

        playerModel.ownedBusinesses.value = tempList

        Appodeal.logEvent(eventName, null)

        // All three shop levels share one table insert. The level chosen by initData in
        // onViewCreated travels inside the object.
        if (businessId == BusinessConstants.SHOP_L1_ID || businessId == BusinessConstants.SHOP_L2_ID || businessId == BusinessConstants.SHOP_L3_ID) {
            val b = b as BusinessShop
            b.id = dataBaseHelper.addNewShop(b)
        }

        if (businessId == BusinessConstants.FACTORY_L1_ID || businessId == BusinessConstants.FACTORY_L2_ID) {
            val b = b as BusinessFactory
            b.id = dataBaseHelper.addNewFactory(b)
        }

        if (businessId == BusinessConstants.TAXI_STATION_ID) {
            val b = b as BusinessTaxiStation
            b.id = dataBaseHelper.addNewTaxiCompany(b)
        }

        if (businessId == BusinessConstants.TRANSPORTATION_COMPANY_ID) {
            val b = b as BusinessTransportationCompany
            b.id = dataBaseHelper.addNewTransportationCompany(b)
        }

        if (businessId == BusinessConstants.BUILDING_COMPANY_ID) {
            val b = b as BusinessBuildingCompany
            b.id = dataBaseHelper.addNewBuildingCompany(b)
        }

        // Worked example with totalMoney 1000 and capitalGrowingFactor 1.05: deposit income is 50.
        // With depositPercent 3, the deposit payment is 30. With creditMoneyFactor 0.8,
        // moneyInCredits becomes 800. With creditPercent 10, that gives (80 - 30) * 3600000 /
        // period, which is 3000 when period is 60000. Each !! throws if the bank left that
        // LiveData unset.
        if (businessId == BusinessConstants.BANK_ID) {
            val b = b as BusinessBank
            b.id = dataBaseHelper.addNewBank(b)
            b.lastDepositIncome.value = b.totalMoney.value!! * (b.capitalGrowingFactor - 1)
            // Reads moneyInCredits before the next lines overwrite it, so credit income is based
            // on the bank's starting credit amount, not the recomputed one.
            b.lastCreditIncome.value = b.moneyInCredits.value!! * b.creditPercent.value!! / 100
            b.lastDepositPayment.value = b.totalMoney.value!! * b.depositPercent.value!! / 100
            b.moneyInCredits.value = b.totalMoney.value!! * b.creditMoneyFactor
            // hourly profit: net income per period scaled to one hour
            b.profit.value = (b.moneyInCredits.value!! * b.creditPercent.value!! / 100 - b.totalMoney.value!! * b.depositPercent.value!! / 100) * 3600000 / b.period
            // Saves the values just computed under the id that addNewBank returned, so this must
            // stay after the insert.
            dataBaseHelper.setBankAfterPayDay(b.id, b.profit.value!!, b.totalMoney.value!!, b.moneyInCredits.value!!,
                b.lastDepositIncome.value!!, b.lastCreditIncome.value!!, b.lastDepositPayment.value!!)
        }

        if (businessId == BusinessConstants.CLOTHING_BRAND_ID) {
            val b = b as BusinessClothingBrand
            b.id = dataBaseHelper.addNewClothingBrand(b)
        }

        if (businessId == BusinessConstants.SPACE_AGENCY_ID) {
            val b = b as BusinessSpaceAgency
            b.id = dataBaseHelper.addNewSpaceAgency(b)
        }

        if (businessId == BusinessConstants.HOLDING_COMPANY_ID) {
            val b = b as BusinessHoldingCompany
            b.id = dataBaseHelper.addNewHoldingCompany(b)
        }

        if (businessId == BusinessConstants.FOOTBALL_CLUB_ID) {
            val b = b as BusinessFootballClub
            b.id = dataBaseHelper.addNewFootballClub(b)
            // The club gets the shared PlayerModel only after its row exists.
            b.playerModel = playerModel
        }

        if (businessId == BusinessConstants.IT_COMPANY_ID) {
            val b = b as BusinessItCompany
            b.id = dataBaseHelper.addNewItCompany(b)
            // Runs after the insert so the company already carries its database id. It is passed
            // the fragment's own helper, not playerModel's.
            b.startInit(dataBaseHelper)
        }

        if (businessId == BusinessConstants.CRYPTOFARM_ID) {
            val b = b as BusinessCryptofarm
            b.id = dataBaseHelper.addNewCryptofarmCompany(b)
            // Configured from the shared model first, then started against the player's
            // cryptocurrency data, both after the id is assigned.
            b.startupConfig(playerModel)
            b.startWork(playerModel.cryptocurrencies)
        }

        if (businessId == BusinessConstants.OIL_GAS_COMPANY_ID) {
            val b = b as BusinessOilGasCompany
            b.id = dataBaseHelper.addNewOilGasCompany(b)
        }

        if (businessId == BusinessConstants.CAR_DEALERSHIP_ID) {
            val b = b as BusinessCarDealership
            b.id = dataBaseHelper.addNewCarDealership(b)
        }

    }

    /**
     * Deletes each listed business from memory and from the database, then republishes the list.
     * It sorts and reverses positionsToRemove in place, so the constructor list is left in
     * descending order. Example: with list A,B,C,D,E and positions [1,3], the order becomes [3,1]
     * and the method removes D, then B, leaving A,C,E. A repeated index removes whatever slid into
     * that slot, or fails if the slot is now past the end.
     */
    private fun removeOwnedBusinesses() {
        var tempList = playerModel.ownedBusinesses.value
        if (tempList == null) tempList = arrayListOf()
        // remove from the highest position down so earlier indices stay valid
        positionsToRemove.sort()
        positionsToRemove.reverse()

        for (i in positionsToRemove) {
            // Earnings counting is stopped and the row deleted by id and businessNumber, both
            // before the object leaves the list. A null list throws on the !! below.
            playerModel.ownedBusinesses.value?.get(i)?.stopCountingAllTimeEarnings()
            val b = playerModel.ownedBusinesses.value?.get(i)!!
            playerModel.dataBaseHelper.deleteBusiness(b.id, b.businessNumber)
            tempList.removeAt(i)
        }

        playerModel.ownedBusinesses.value = tempList
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Needs a Context, so it is built here rather than at construction, before onViewCreated
        // or any click handler can use it.
        dataBaseHelper = DataBaseHelper(requireContext())
        binding = FragmentOpenBusinessFinalStageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnOpenBusinessFinalStageBack.setOnClickListener {
            // Pops only the top entry, returning to the previous step of the flow.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) requireActivity().supportFragmentManager.popBackStack()
        }

        if (ownedBus != null) {
            // renaming an owned business costs 5% of its capitalization
            binding.tvSubtitle.text = Strings.get(R.string.cost)
            binding.tvSummary.text = Strings.get(R.string.money, ownedBus.capitalization * 0.05)
            binding.openBusinessFinalStageTitle.text = Strings.get(R.string.name_change)
            binding.btnSubmit.text = Strings.get(R.string.change_the_name)
            binding.btnSubmit.setOnClickListener {
                var title = binding.edTitle.text.toString()
                // An empty field keeps the current title, but the fee is still charged.
                if (title == "") title = ownedBus.title
                // Example: capitalization 200000 gives a fee of 10000. The balance must be at
                // least that, or nothing changes and only the message is shown.
                if (playerModel.balance.value!! >= ownedBus.capitalization * 0.05) {
                    // The pop is requested before the fee and title are applied. The changes below
                    // still run within this same click.
                    if (requireActivity().supportFragmentManager.backStackEntryCount > 0) requireActivity().supportFragmentManager.popBackStack()
                    playerModel.balance.value = playerModel.balance.value !!- ownedBus.capitalization * 0.05
                    ownedBus.title = title
                    // The title is stored by id and businessNumber, the same key deleteBusiness
                    // uses.
                    playerModel.dataBaseHelper.setBusinessTitle(ownedBus.id, ownedBus.businessNumber, title)
                } else {
                    binding.tvMessage.visibility = View.VISIBLE
                }
            }
        } else {
            // Open mode: a non-empty title replaces the one the business object was created with.
            // Otherwise that default is kept.
            binding.btnSubmit.setOnClickListener {
                if (binding.edTitle.text.toString() != "") {
                    business.title = binding.edTitle.text.toString()
                }
                // openPrice comes from the when branch below. If no branch matched, it is still 0,
                // so any balance passes this check.
                if (playerModel.balance.value!! >= openPrice) {
                    // The business is added before the balance changes. If this call throws, no
                    // money is deducted.
                    addOwnedBusiness(business)
                    // A null name with POP_BACK_STACK_INCLUSIVE clears every back-stack entry,
                    // closing the whole opening flow, not just this step.
                    if (requireActivity().supportFragmentManager.backStackEntryCount > 0) requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    playerModel.balance.value = playerModel.balance.value !!- openPrice
                    DisplayInterstitialAd(1.0, "OpenNewBusiness")
                } else {
                    binding.tvMessage.visibility = View.VISIBLE
                }
            }

            // The business type comes from BUSINESS_TYPE_KEY. It picks the setup below and the
            // branches taken in addOwnedBusiness.
            arguments?.let {
                // Bundle.getInt returns 0 when the key is absent. With an arguments bundle but no
                // key, businessId is 0, not the default of 1.
                businessId = it.getInt(BusinessConstants.BUSINESS_TYPE_KEY)
            }

            // Each branch sets the prompt and price text, creates the business with playerModel's
            // helper, and records the price and event name that submit and addOwnedBusiness read
            // later. Only shops and factories call initData. Shops pass a level of 1 to 3 and
            // factories 1 to 2, matching their ids.
            when (businessId) {
                BusinessConstants.SHOP_L1_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.write_shop_title)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.SHOP_L1_OPEN_PRICE)
                    business = BusinessShop(playerModel.dataBaseHelper)
                    val b = business as BusinessShop
                    b.initData(1)
                    openPrice = BusinessConstants.SHOP_L1_OPEN_PRICE
                    eventName = "shop_opened"
                }

                BusinessConstants.SHOP_L2_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.write_shop_title)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.SHOP_L2_OPEN_PRICE)
                    business = BusinessShop(playerModel.dataBaseHelper)
                    val b = business as BusinessShop
                    b.initData(2)
                    openPrice = BusinessConstants.SHOP_L2_OPEN_PRICE
                    eventName = "shop_opened"
                }

                BusinessConstants.SHOP_L3_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.write_shop_title)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.SHOP_L3_OPEN_PRICE)
                    business = BusinessShop(playerModel.dataBaseHelper)
                    val b = business as BusinessShop
                    b.initData(3)
                    openPrice = BusinessConstants.SHOP_L3_OPEN_PRICE
                    eventName = "shop_opened"
                }

                BusinessConstants.FACTORY_L1_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.write_factory_title)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.FACTORY_L1_OPEN_PRICE)
                    business = BusinessFactory(playerModel.dataBaseHelper)
                    val b = business as BusinessFactory
                    b.initData(1)
                    openPrice = BusinessConstants.FACTORY_L1_OPEN_PRICE
                    eventName = "factory_opened"
                }

                BusinessConstants.FACTORY_L2_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.write_factory_title)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.FACTORY_L2_OPEN_PRICE)
                    business = BusinessFactory(playerModel.dataBaseHelper)
                    val b = business as BusinessFactory
                    b.initData(2)
                    openPrice = BusinessConstants.FACTORY_L2_OPEN_PRICE
                    eventName = "factory_opened"
                }

                // From here on, businesses are built by their constructor alone. Their
                // type-specific startup happens in addOwnedBusiness, after purchase.
                BusinessConstants.TAXI_STATION_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.write_taxi_station_title)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.TAXI_STATION_OPEN_PRICE)
                    business = BusinessTaxiStation(playerModel.dataBaseHelper)
                    openPrice = BusinessConstants.TAXI_STATION_OPEN_PRICE
                    eventName = "taxi_opened"
                }

                BusinessConstants.TRANSPORTATION_COMPANY_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.write_transportation_company_title)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.TRANSPORTATION_COMPANY_OPEN_PRICE)
                    business = BusinessTransportationCompany(playerModel.dataBaseHelper)
                    openPrice = BusinessConstants.TRANSPORTATION_COMPANY_OPEN_PRICE
                    eventName = "transportation_opened"
                }

                BusinessConstants.BUILDING_COMPANY_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.write_building_company_title)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.BUILDING_COMPANY_OPEN_PRICE)
                    business = BusinessBuildingCompany(playerModel.dataBaseHelper)
                    openPrice = BusinessConstants.BUILDING_COMPANY_OPEN_PRICE
                    eventName = "building_opened"
                }

                // The bank's income and profit fields are filled in only after purchase, in
                // addOwnedBusiness, not at this point.
                BusinessConstants.BANK_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.write_bank_title)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.BANK_OPEN_PRICE)
                    business = BusinessBank(playerModel.dataBaseHelper)
                    openPrice = BusinessConstants.BANK_OPEN_PRICE
                    eventName = "bank_opened"
                }

                BusinessConstants.CLOTHING_BRAND_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.enter_clothing_name)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.CLOTHING_BRAND_OPEN_PRICE)
                    business = BusinessClothingBrand(playerModel.dataBaseHelper)
                    openPrice = BusinessConstants.CLOTHING_BRAND_OPEN_PRICE
                    eventName = "clothing_brand_opened"
                }

                BusinessConstants.SPACE_AGENCY_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.enter_space_name)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.SPACE_AGENCY_OPEN_PRICE)
                    business = BusinessSpaceAgency(playerModel.dataBaseHelper)
                    openPrice = BusinessConstants.SPACE_AGENCY_OPEN_PRICE
                    eventName = "space_agency_opened"
                }

                BusinessConstants.HOLDING_COMPANY_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.enter_holding_name)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.HOLDING_COMPANY_OPEN_PRICE)
                    business = BusinessHoldingCompany(playerModel.dataBaseHelper)
                    openPrice = BusinessConstants.HOLDING_COMPANY_OPEN_PRICE
                    eventName = "holding_company_opened"
                }

                BusinessConstants.FOOTBALL_CLUB_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.enter_football_club_name)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.FOOTBALL_CLUB_OPEN_PRICE)
                    business = BusinessFootballClub(playerModel.dataBaseHelper)
                    openPrice = BusinessConstants.FOOTBALL_CLUB_OPEN_PRICE
                    eventName = "football_opened"
                }

                BusinessConstants.IT_COMPANY_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.enter_it_company_name)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.IT_COMPANY_OPEN_PRICE)
                    business = BusinessItCompany(playerModel.dataBaseHelper)
                    openPrice = BusinessConstants.IT_COMPANY_OPEN_PRICE
                    eventName = "it_opened"
                }

                // Cryptofarm needs the shared PlayerModel to start, which addOwnedBusiness
                // supplies after the database insert.
                BusinessConstants.CRYPTOFARM_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.enter_cryptofarm_name)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.CRYPTOFARM_OPEN_PRICE)
                    business = BusinessCryptofarm(playerModel.dataBaseHelper)
                    openPrice = BusinessConstants.CRYPTOFARM_OPEN_PRICE
                    eventName = "cryptofarm_opened"
                }

                BusinessConstants.OIL_GAS_COMPANY_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.enter_oil_gas_company_name)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.OIL_GAS_COMPANY_OPEN_PRICE)
                    business = BusinessOilGasCompany(playerModel.dataBaseHelper)
                    openPrice = BusinessConstants.OIL_GAS_COMPANY_OPEN_PRICE
                    eventName = "oil_gas_opened"
                }

                BusinessConstants.CAR_DEALERSHIP_ID -> {
                    binding.openBusinessFinalStageTitle.text = getString(R.string.enter_car_dealership_name)
                    binding.tvSummary.text = getString(R.string.money, BusinessConstants.CAR_DEALERSHIP_OPEN_PRICE)
                    business = BusinessCarDealership(playerModel.dataBaseHelper)
                    openPrice = BusinessConstants.CAR_DEALERSHIP_OPEN_PRICE
                    eventName = "car_dealer_opened"
                }
            }
        }


    }
}
