/*
 * Models one mining stand. Its type fixes its image, price, launch duration and slot count, and a
 * countdown started by launch later marks it working in BTC mode. Each state change (remaining
 * launch time, working flag, mode) is pushed to LiveData or fields for the UI and written through
 * the database helper under the stand's id. updatePerformance turns the current mode and GPU list
 * into hash power, coins per hour and energy draw, and getProfitPerHour prices those against
 * market rates and KWH_COST.
 */
package com.almedor.businesssimulator.cryptofarm

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.almedor.businesssimulator.DataBaseHelper
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.cryptocurrency.Cryptocurrency

class Cryptostand(val type: Int, val dataBaseHelper: DataBaseHelper) {

    /**
     * Passed as the key to every database update in this class, so it must be set before launch or
     * any mode change.
     */
    var id = -1
    var title = ""
    var imageId = 0
    var price = 0.0
    var launchTime = 0L
    var slotsNumber = 0
    val isWorking by lazy { MutableLiveData(false) }

    val launchTimeLeft by lazy { MutableLiveData<Long>(0L) }
    /**
     * Assigned only in launch, so reading it earlier throws.
     */
    lateinit var timer: CountDownTimer

    /**
     * -1 means no mode yet: updatePerformance returns early, and the mode-based getters return "",
     * 0 or 0.0.
     */
    var mode = -1

    var hashPower = 0.0
    var coinsPerHour = 0.0
    var energyConsumptionKwh = 0.0

    var gpuList = ArrayList<Gpu>()

    init {

        // Types outside 1–4 keep the zero and empty defaults above.
        when (type) {
            1 -> {
                imageId = R.drawable.cryptostand_1
                price = 300.0
                launchTime = 120000L
                slotsNumber = 6

                title = Strings.get(R.string.cryptostand_title_1)
            }

            2 -> {
                imageId = R.drawable.cryptostand_2
                price = 1800.0
                launchTime = 300000L
                slotsNumber = 12

                title = Strings.get(R.string.cryptostand_title_2)
            }

            3 -> {
                imageId = R.drawable.cryptostand_3
                price = 85000.0
                launchTime = 1800000L
                slotsNumber = 90

                title = Strings.get(R.string.cryptostand_title_3)
            }

            4 -> {
                imageId = R.drawable.cryptostand_4
                price = 4500000.0
                launchTime = 9000000L
                slotsNumber = 1800

                title = Strings.get(R.string.cryptostand_title_4)
            }
        }
    }

    /**
     * Defaults to the full launchTime, and a smaller remaining time can be passed instead. Each
     * 15-second tick publishes the remaining ms and stores it.
     */
    fun launch(time: Long = launchTime) {
        timer = object : CountDownTimer(time, 15000L) {
            override fun onFinish() {
                finishLaunch()
            }

            override fun onTick(msUntilFinished: Long) {
                launchTimeLeft.value = msUntilFinished
                dataBaseHelper.updateCryptostandLaunchTimeLeft(id, msUntilFinished)
            }

        }
        timer.start()
    }

    /**
     * Mode is set here without calling updatePerformance, so the hash and energy figures stay as
     * they were until updatePerformance or updateMode runs.
     */
    fun finishLaunch() {
        isWorking.value = true
        dataBaseHelper.updateCryptostandIsWorking(id, 1)

        //set default mode
        mode = CryptofarmParams.BTC_MODE
        dataBaseHelper.updateCryptostandMode(id, mode)
    }

    /**
     * Recalculates the figures for the new mode before persisting it.
     */
    fun updateMode(newMode: Int) {
        mode = newMode
        updatePerformance()
        dataBaseHelper.updateCryptostandMode(id, mode)
    }

    fun getMinedCryptoShortName(): String {
        when(mode) {
            CryptofarmParams.BTC_MODE -> return "BTC"
            CryptofarmParams.ETH_MODE -> return "ETH"
            CryptofarmParams.RVN_MODE -> return "RVN"
        }

        return ""
    }

    /**
     * Example: in ETH_MODE with two GPUs at 5e7 each, hashPower is 1e8 and coinsPerHour is 1e8 /
     * 9.32e6 * 3600 ≈ 38,627. If those GPUs draw 250 W each, energyConsumptionKwh is 0.5.
     */
    fun updatePerformance() {
        if (mode == -1)
            return

        var hashPerformance = 0.0
        for (gpu in gpuList)
            hashPerformance += gpu.hashPowers[mode]

        hashPower = hashPerformance
        coinsPerHour = hashPerformance / CryptofarmParams.CRYPTO_HASHES[mode] * 3600

        var energyConsumptionWt = 0.0
        for (gpu in gpuList)
            energyConsumptionWt += gpu.energyConsumption
        energyConsumptionKwh = energyConsumptionWt / 1000
    }

    fun getCryptoLogoImageId(): Int {
        when (mode) {
            CryptofarmParams.BTC_MODE -> return R.drawable.crypto_bitcoin
            CryptofarmParams.ETH_MODE -> return R.drawable.crypto_ethereum
            CryptofarmParams.RVN_MODE -> return R.drawable.crypto_ravencoin
        }

        return 0
    }

    /**
     * Total slots taken by all GPUs, compared against slotsNumber in the UI.
     */
    fun getSlotUsage(): Int {
        var globUsage = 0

        for (gpu in gpuList)
            globUsage += gpu.getSlotUsage()

        return globUsage
    }

    /**
     * Example: 0.01 coins/h at price 30,000 with 0.5 kWh gives 300 − 0.5 × 52.44 = 273.78.
     */
    fun getProfitPerHour(cryptocurrencies: ArrayList<Cryptocurrency>): Double {
        val energyCostPerHour = energyConsumptionKwh * CryptofarmParams.KWH_COST

        var shortTitle = ""

        when (mode) {
            CryptofarmParams.BTC_MODE -> shortTitle = "BTC"
            CryptofarmParams.ETH_MODE -> shortTitle = "ETH"
            CryptofarmParams.RVN_MODE -> shortTitle = "RVN"
        }
        if (shortTitle == "")
            return 0.0

        // single throws if no entry, or more than one entry, has this short title.
        val cryptoPrice = cryptocurrencies.single {
            it.shortTitle == shortTitle
        }.currentPrice

        return coinsPerHour * cryptoPrice - energyCostPerHour
    }

}
