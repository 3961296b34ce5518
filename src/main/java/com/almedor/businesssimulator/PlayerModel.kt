/*
 * Holds the whole game state in one AndroidViewModel: LiveData values loaded from DataBaseHelper,
 * and main-thread Handler loops that move crypto and stock prices and pay real-estate income. The
 * init blocks run in declaration order. They make up prices and business earnings for the time the
 * game was closed, start the loops, and attach observers that save the balance and credit car
 * dealership sales. MainActivity and the screens read and change these values on the main thread.
 * saveOnExit persists businesses and the exit time; addCloseable and onCleared stop the loops and
 * close the database.
 */
package com.almedor.businesssimulator

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.almedor.businesssimulator.car_dealership.BusinessCarDealership
import com.almedor.businesssimulator.cryptocurrency.Cryptocurrency
import com.almedor.businesssimulator.cryptofarm.BusinessCryptofarm
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/**
 * The player's state, shared by the activity and every screen, loaded from the saved game.
 */
class PlayerModel(application: Application) : AndroidViewModel(application) {
    /**
     * Declared first because every initializer and init block below reads from it, and they run
     * top to bottom.
     */
    val dataBaseHelper = DataBaseHelper(application)
    val sessionStartTimeStamp = System.currentTimeMillis()

    /**
     * Starts at the saved balance; every later change is written back by balanceSaver, attached in
     * the last init block.
     */
    val balance = MutableLiveData(dataBaseHelper.balance)
    val level = MutableLiveData(dataBaseHelper.clickerLevel)
    val payPerClick = MutableLiveData(dataBaseHelper.payPerClick)
    val toLevelUp = MutableLiveData(dataBaseHelper.clickerToLevelUp)
    var earnedInClicker = dataBaseHelper.earnedInClicker
    var earnedInBusiness = dataBaseHelper.earnedInBusiness
    var earnedOnCryptoSelling = dataBaseHelper.earnedOnCryptoSelling

    /** How the rating request asks (RatingRequestDialog's modes), as remote config says. */
    val ratingRequestMode: Int get() = Firebase.remoteConfig.getLong("rating_request_mode").toInt()

    val isClickerBoosted = MutableLiveData(false)
    val clickerBoostFactor = 2.0
    val clickerBoostTimeLeft = MutableLiveData(0L)
    val isRewardedUnityReady = MutableLiveData(false)
    var mRewardedAd: RewardedAd? = null
    val isRewardedAdReady = MutableLiveData(false)

    /**
     * Replacing this list's value runs carDealershipSales again for every business in it.
     */
    val ownedBusinesses = MutableLiveData(dataBaseHelper.getOwnedBusinesses())
    val ownedStockList = MutableLiveData(ArrayList<Stock>())

    /** What all owned businesses earn in an hour. */
    val summaryProfit: Double get() = ownedBusinesses.value!!.sumOf { it.profit.value ?: 0.0 }

    // region football club

    @JvmName("rewardedAdReady")
    fun isRewardedAdReady() = isRewardedAdReady

    // endregion football club

    // region IT company

    // endregion IT company

    // region cryptofarm and cryptocurrencies

    /** The coins of the market, the same list the cryptofarms value their coins with. */
    val cryptocurrencies = dataBaseHelper.cryptocurrencies
    /** The coins the player holds. */
    val ownedCryptocurrencyList = MutableLiveData(ArrayList(cryptocurrencies.filter { it.soldLotsCount > 0 }))
    /** The shop's cards. */
    val gpuForSaleList = dataBaseHelper.getGpusForSale()

    init {
        // The farms stop mining with the model, so that a game started anew does not mine twice.
        addCloseable { ownedBusinesses.value!!.filterIsInstance<BusinessCryptofarm>().forEach { it.stopWork() } }
    }

    /** Tells the screens that the coins' prices have moved. */
    val updateCryptoNotifier = MutableLiveData(true)
    /** A price step every 50 s: the 130 prices of a graph span the info screens' 6.5E6 ms. */
    private val cryptoPricePeriod = 50_000L
    /**
     * Caps how many steps are made up after a long absence.
     */
    private val cryptoPriceHistorySize = 130
    private val cryptoPriceHandler = Handler(Looper.getMainLooper())
    private val cryptoPriceUpdater = object : Runnable {
        override fun run() {
            cryptocurrencies.forEach { moveCryptoPrice(it, 1) }
            // setValue notifies observers even though the value stays true, so each tick redraws
            // the coin screens.
            updateCryptoNotifier.value = true
            cryptoPriceHandler.postDelayed(this, cryptoPricePeriod)
        }
    }

    private fun moveCryptoPrice(crypto: Cryptocurrency, steps: Int) {
        repeat(steps) { crypto.updatePrice() }
        // The price is saved once, after all the steps.
        dataBaseHelper.updateCryptoPrice(crypto)
    }

    init {
        // The steps missed while the game was closed are made up (a graph's worth at most, so a
        // new game starts with a whole graph), then the prices move while it runs.
        val now = System.currentTimeMillis()
        for (crypto in cryptocurrencies) {
            // Example: closed for 12 minutes (720,000 ms) gives 720,000 / 50,000 = 14 steps, with
            // the rest dropped; a week gives far more and is cut to 130. A clock set back gives a
            // negative count, which the check below skips.
            val missed = ((now - crypto.lastUpdateMillis) / cryptoPricePeriod).coerceAtMost(cryptoPriceHistorySize.toLong())
            if (missed > 0) moveCryptoPrice(crypto, missed.toInt())
        }
        // The first live step comes one period after the model is created.
        cryptoPriceHandler.postDelayed(cryptoPriceUpdater, cryptoPricePeriod)
        addCloseable { cryptoPriceHandler.removeCallbacks(cryptoPriceUpdater) }
    }

    // endregion cryptofarm and cryptocurrencies

    // region car dealership

    /** The car models of the game, read from the saved game by the first car dealership screen that needs them. */
    val purchasedCarList = ArrayList<PurchasedCar>()
    var isPurchasedCarsInitialized = false

    /**
     * Records the dealerships that already have an observer. The observer below runs every time
     * ownedBusinesses is set; without this set, each run would add another observer, and each sale
     * would be credited once per observer.
     */
    private val carDealershipsTransferring = HashSet<BusinessCarDealership>()

    /** What a car dealership's sale brings goes to the balance when the dealership tells of it. */
    private val carDealershipSales = Observer<ArrayList<Business>> { businesses ->
        for (company in businesses.filterIsInstance<BusinessCarDealership>()) {
            if (carDealershipsTransferring.add(company)) company.transactToBalanceNotifier.observeForever {
                balance.value = balance.value!! + company.moneyToTransactToBalance
                // Zeroed after crediting, so a repeated notification adds nothing more.
                company.moneyToTransactToBalance = 0.0
            }
        }
    }

    init {
        // observeForever delivers the current value at once, so dealerships owned at load are
        // hooked before any screen opens.
        ownedBusinesses.observeForever(carDealershipSales)
    }

    // endregion car dealership

    // region stocks and real estate

    /** The companies of the stock market; ownedStockList holds those the player has lots of. */
    val stockMarketLots = dataBaseHelper.getStocks()
    /** Tells the screens that the prices of the stocks have moved. */
    val updateStockNotifier = MutableLiveData(true)
    private val realEstate = dataBaseHelper.getRealEstate()
    val ownedRealEstate = MutableLiveData(ArrayList(realEstate.filter { it.isOwned }))
    /** The properties on sale, the cheapest first. */
    val realEstateOffersList = MutableLiveData(ArrayList(realEstate.filter { !it.isOwned }.sortedBy { it.marketValue }))

    private val investmentsTimer = Handler(Looper.getMainLooper())
    private val stockPriceMoves = object : Runnable {
        override fun run() {
            for (stock in stockMarketLots) {
                stock.updatePrice()
                dataBaseHelper.updateStockPrice(stock)
            }
            // postValue delivers on a later main-thread pass; several posts made before it runs
            // arrive as one.
            updateStockNotifier.postValue(true)
            investmentsTimer.postDelayed(this, Stock.UPDATE_PERIOD)
        }
    }
    /**
     * The owned property's income per hour, paid a share each payment period as the businesses'
     * profit, half a period after theirs (whose new balance is posted) so that neither is lost.
     */
    private val realEstateIncome = object : Runnable {
        override fun run() {
            val incomePerHour = ownedRealEstate.value!!.sumOf { it.incomePerHour }
            // Example: 3,600 per hour gives 3,600 × 1,000 / 3,600,000 = 1.0 each second. With no
            // income, the balance is not set, so no save is triggered.
            if (incomePerHour > 0) balance.value = balance.value!! + incomePerHour * MainActivity.PAYMENT_PERIOD / 3_600_000
            investmentsTimer.postDelayed(this, MainActivity.PAYMENT_PERIOD)
        }
    }

    init {
        // Filled here rather than at its declaration because stockMarketLots is declared after
        // ownedStockList.
        ownedStockList.value!!.addAll(stockMarketLots.filter { it.soldLotsCount > 0 })
        // The prices moved while the game was closed: as many moves as were missed, at most the
        // graph's span (a new game starts with a whole graph of them).
        for (stock in stockMarketLots) {
            // Example: closed for two and a half UPDATE_PERIODs gives 2 moves. A stock with no
            // recorded prices gets the full HISTORY_SIZE.
            val missed = if (stock.lastPricesStack.isEmpty()) Stock.HISTORY_SIZE.toLong()
            else (System.currentTimeMillis() - stock.lastUpdateMillis) / Stock.UPDATE_PERIOD
            repeat(missed.coerceAtMost(Stock.HISTORY_SIZE.toLong()).toInt()) { stock.updatePrice() }
            dataBaseHelper.updateStockPrice(stock)
        }
        investmentsTimer.postDelayed(stockPriceMoves, Stock.UPDATE_PERIOD)
        investmentsTimer.postDelayed(realEstateIncome, MainActivity.PAYMENT_PERIOD / 2)
        // The handler carries only these two runnables, so clearing all its messages stops both.
        addCloseable { investmentsTimer.removeCallbacksAndMessages(null) }
    }

    // endregion stocks and real estate

    // region boats and islands

    /** The player's boats, saved as they are bought, moved and sold. */
    val ownedBoatsList = dataBaseHelper.getOwnedBoats()

    // endregion boats and islands

    // region NFTs, collections and insignia

    /** The player's cars and aircraft, saved as they are bought, improved and sold; what was spent on them counts in the fortune. */
    val ownedCarList = dataBaseHelper.getOwnedCars()
    val ownedAircraftList = dataBaseHelper.getOwnedAircraft()

    // endregion NFTs, collections and insignia

    private var interstitialShowNumber = dataBaseHelper.interstitialShowNumber
    private var lastInterstitialShowTime = dataBaseHelper.lastInterstitialShowTime

    /**
     * Writes every new balance to the database, including each payment's.
     */
    private val balanceSaver = Observer<Double> { dataBaseHelper.balance = it }

    init {
        // Each business is credited what it earned while the game was closed.
        val lastExitTime = dataBaseHelper.lastExitTime
        // A recorded exit time of 0 means none was saved, so nothing is credited. Example: left
        // two hours ago gives 7,200,000 ms for doBackgroundWork.
        val closedFor = if (lastExitTime > 0) System.currentTimeMillis() - lastExitTime else 0L
        for (business in ownedBusinesses.value!!) {
            // These additions come before balanceSaver is attached; observeForever then delivers
            // the current value at once, so the caught-up balance is saved.
            if (closedFor > 0) balance.value = balance.value!! + business.doBackgroundWork(closedFor)
            business.startCountingAllTimeEarnings()
            // Gives the club a reference back to this model.
            if (business is BusinessFootballClub) business.playerModel = this
        }
        balance.observeForever(balanceSaver)
    }

    /** Saves what the businesses have reached, and when the game was left. */
    fun saveOnExit() {
        ownedBusinesses.value!!.forEach { dataBaseHelper.saveBusiness(it) }
        dataBaseHelper.setLastExitTime(System.currentTimeMillis())
    }

    @JvmName("dataBaseHelper")
    fun getDataBaseHelper() = dataBaseHelper

    @JvmName("ownedBusinesses")
    fun getOwnedBusinesses() = ownedBusinesses

    @JvmName("balance")
    fun getBalance() = balance

    @JvmName("rewardedUnityReady")
    fun isRewardedUnityReady() = isRewardedUnityReady

    fun getInterstitialShowNumber() = interstitialShowNumber

    /**
     * Both setters keep the field and the database in step, so the value survives a restart.
     */
    fun setInterstitialShowNumber(number: Int) {
        interstitialShowNumber = number
        dataBaseHelper.setInterstitialShowNumber(number)
    }

    fun getLastInterstitialShowTime() = lastInterstitialShowTime

    fun setLastInterstitialShowTime(time: Long) {
        lastInterstitialShowTime = time
        dataBaseHelper.setLastInterstitialShowTime(time)
    }

    override fun onCleared() {
        // The observer is removed before the database is closed, so no balance change writes to a
        // closed helper.
        balance.removeObserver(balanceSaver)
        ownedBusinesses.value!!.forEach { it.stopCountingAllTimeEarnings() }
        dataBaseHelper.close()
    }
}
