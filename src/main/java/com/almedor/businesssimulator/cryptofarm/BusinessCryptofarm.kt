/*
 * Runs a crypto mining farm as one of the player's businesses. It holds the stands and the spare
 * cards, sums their hash rates and coin yields per coin, and keeps a wallet of mined coins matched
 * with the database. startWork must be called to begin a one-second loop on the main thread: on
 * each tick updateProfit recomputes the figures and, when auto sell is off, mine adds one second
 * of coins to the wallet; stopWork ends the loop. Screens change stands or cards, then call
 * updateProfit and observe the LiveData values to redraw. Coins leave the wallet through
 * withdrawCrypto, into the player's holdings, or through clearWallet.
 */
package com.almedor.businesssimulator.cryptofarm

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.almedor.businesssimulator.Business
import com.almedor.businesssimulator.BusinessConstants
import com.almedor.businesssimulator.DataBaseHelper
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.cryptocurrency.Cryptocurrency

/**
 * A farm of cryptostands whose cards mine BTC, ETH or RVN, each stand the coin of its mode. The
 * mined coins gather in the farm's wallet, to be sold or withdrawn; with auto sell they are sold
 * as they come, and the profit then is their worth less the energy, otherwise only the energy
 * cost.
 */
class BusinessCryptofarm(dataBaseHelper: DataBaseHelper) : Business(dataBaseHelper) {
    override var imageId = R.drawable.business_im_cryptofarm
    override var title = Strings[R.string.cryptofarm]
    override var businessType = Strings[R.string.cryptofarm]
    override var businessNumber = BusinessConstants.CRYPTOFARM_NUMBER
    override var capitalization = BusinessConstants.CRYPTOFARM_OPEN_PRICE
    /**
     * Set only by updateProfit, so it follows the stands after every change or tick.
     */
    override val profit by lazy { MutableLiveData(0.0) }

    /** What the stands make an hour at today's prices, as if the coins were sold as they come. */
    val calculatedProfit by lazy { MutableLiveData(0.0) }
    /**
     * updateProfit sets this to true each time it runs, so observers redraw; only the change
     * carries meaning, never the value.
     */
    val configChangeNotifier by lazy { MutableLiveData(true) }
    /**
     * Set to true whenever mine or clearWallet changes the wallet.
     */
    val walletChangeNotifier by lazy { MutableLiveData(true) }

    /**
     * Cards inside a stand live in that stand's gpuList; only cards without a stand are kept in
     * gpuWarehouse.
     */
    val ownedCryptostands = ArrayList<Cryptostand>()
    val gpuWarehouse = ArrayList<Gpu>()
    var autoSellEnabled = false

    // Indexed by the mode constants (BTC, ETH, RVN): the wallet, and the farm's figures per coin.
    val ownedCryptoCount = arrayListOf(0.0, 0.0, 0.0)
    /**
     * Rebuilt from zero by every updateProfit; a stand with mode -1 adds nothing here.
     */
    val hashPowers = arrayListOf(0.0, 0.0, 0.0)
    val coinsPerHour = arrayListOf(0.0, 0.0, 0.0)
    /**
     * Maps a mode index to the short title used to find its Cryptocurrency; the single lookups
     * below throw unless exactly one currency has that title.
     */
    private val shortTitles = listOf("BTC", "ETH", "RVN")

    /**
     * The prices the timed loop uses; empty until startWork sets them.
     */
    private var cryptocurrencies = ArrayList<Cryptocurrency>()
    /**
     * Bound to the main looper, so the loop can set LiveData values directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posts itself again each second until stopWork removes it; mine(1000) assumes that same
     * one-second step.
     */
    private val miner = object : Runnable {
        override fun run() {
            updateProfit(cryptocurrencies)
            // With auto sell on, the coins count as sold through profit, so the wallet stays
            // unchanged.
            if (!autoSellEnabled) mine(1000)
            handler.postDelayed(this, 1000)
        }
    }

    /** A new farm starts with the smallest stand, already running, holding the shop's cheapest card. */
    fun startupConfig(playerModel: PlayerModel) {
        val stand = Cryptostand(1, dataBaseHelper)
        // The stand is saved first so that it has a database id before its card is stored under
        // it.
        stand.id = dataBaseHelper.addCryptostand(id, stand)
        // A bought stand calls launch() instead; this one is made ready at once.
        stand.finishLaunch()
        // minBy throws if the shop list is empty.
        addGpu(playerModel.gpuForSaleList.minBy { it.price }, stand)
        ownedCryptostands.add(stand)
        // Uses the player's prices, because the farm's own list is empty until startWork.
        updateProfit(playerModel.cryptocurrencies)
    }

    /** A new card like the shop's one, saved: working in the stand, or without one in the warehouse. */
    fun addGpu(template: Gpu, stand: Cryptostand?) {
        // A new object, so the id, working state and owner set below belong to the owned card and
        // not to the shop's one.
        val gpu = Gpu(
            template.title, template.price, template.energyConsumption, template.type, template.btcHashpower,
            template.ethHashpower, template.rvnHashpower, template.imageId, template.imageName,
            if (stand == null) CryptofarmParams.GPU_WAREHOUSE else CryptofarmParams.GPU_WORKING
        )
        gpu.isWorking.value = stand != null
        gpu.ownerCryptostand = stand
        // The stand must already have its database id; a warehouse card is stored with NO_OWNER.
        gpu.id = dataBaseHelper.addGpu(id, stand?.id ?: CryptofarmParams.NO_OWNER, gpu)
        if (stand == null) gpuWarehouse.add(gpu) else stand.gpuList.add(gpu)
    }

    /** Mines every second from now on, at the prices of these coins. */
    fun startWork(cryptocurrencies: ArrayList<Cryptocurrency>) {
        this.cryptocurrencies = cryptocurrencies
        updateProfit(cryptocurrencies)
        // Removing first keeps a single loop running if startWork is called again.
        handler.removeCallbacks(miner)
        // The first tick comes a second later; the updateProfit call above has already refreshed
        // the figures.
        handler.postDelayed(miner, 1000)
    }

    fun stopWork() = handler.removeCallbacks(miner)

    /** Recomputes the stands' figures, the farm's totals per coin and both profits. */
    fun updateProfit(cryptocurrencies: ArrayList<Cryptocurrency>) {
        for (i in hashPowers.indices) {
            hashPowers[i] = 0.0
            coinsPerHour[i] = 0.0
        }
        for (stand in ownedCryptostands) {
            stand.updatePerformance()
            // Performance is updated even for a stand with no coin chosen, but such a stand adds
            // to no total.
            if (stand.mode == -1) continue
            hashPowers[stand.mode] += stand.hashPower
            coinsPerHour[stand.mode] += stand.coinsPerHour
        }
        calculatedProfit.value = ownedCryptostands.sumOf { it.getProfitPerHour(cryptocurrencies) }
        profit.value = if (autoSellEnabled) calculatedProfit.value
            else -ownedCryptostands.sumOf { it.energyConsumptionKwh } * CryptofarmParams.KWH_COST
        configChangeNotifier.value = true
    }

    /** Adds to the wallet what the stands mine in duration ms. */
    private fun mine(duration: Long) {
        // When nothing is being mined, the database write and the notification are skipped.
        if (coinsPerHour.all { it == 0.0 }) return
        // Example: 0.36 coins an hour over 1000 ms adds 0.36 × 1000 / 3 600 000 = 0.0001 coins.
        for (i in ownedCryptoCount.indices) ownedCryptoCount[i] += coinsPerHour[i] * duration / 3_600_000.0
        dataBaseHelper.updateCryptofarmWallet(id, ownedCryptoCount)
        walletChangeNotifier.value = true
    }

    /** While the game is closed, the stands mine into the wallet unless the coins are auto sold. */
    override fun doBackgroundWork(duration: Long): Double {
        // Coins for the whole time away are added in one step; super then gives the base
        // business's result.
        if (!autoSellEnabled) mine(duration)
        return super.doBackgroundWork(duration)
    }

    /**
     * Example: 0.5 BTC at a price of 20 000 and empty ETH and RVN give 10 000. Throws if the price
     * list lacks a coin or holds one twice.
     */
    fun getOwnedCryptoCost(cryptocurrencies: ArrayList<Cryptocurrency>): Double =
        ownedCryptoCount.indices.sumOf { i ->
            ownedCryptoCount[i] * cryptocurrencies.single { it.shortTitle == shortTitles[i] }.currentPrice
        }

    /**
     * Empties the wallet and pays nothing for it; withdrawCrypto calls this after moving the
     * coins.
     */
    fun clearWallet() {
        for (i in ownedCryptoCount.indices) ownedCryptoCount[i] = 0.0
        dataBaseHelper.updateCryptofarmWallet(id, ownedCryptoCount)
        walletChangeNotifier.value = true
    }

    /** Moves the wallet's coins to the player's own, valued at today's prices. */
    fun withdrawCrypto(playerModel: PlayerModel) {
        for (i in ownedCryptoCount.indices) {
            // Empty coins are skipped, so no currency gets a zero holding from this.
            if (ownedCryptoCount[i] == 0.0) continue
            val crypto = playerModel.cryptocurrencies.single { it.shortTitle == shortTitles[i] }
            // The coins are booked like a purchase at today's price: soldLotsCount and
            // moneySpentOnIt grow together and are saved as one deal.
            crypto.soldLotsCount += ownedCryptoCount[i]
            crypto.moneySpentOnIt += ownedCryptoCount[i] * crypto.currentPrice
            dataBaseHelper.updateCryptoAfterDeal(crypto.id, crypto.soldLotsCount, crypto.moneySpentOnIt)
            // Adds the currency to the owned list only if it is not there already.
            if (!playerModel.ownedCryptocurrencyList.value!!.contains(crypto))
                playerModel.ownedCryptocurrencyList.value!!.add(crypto)
        }
        clearWallet()
    }
}
