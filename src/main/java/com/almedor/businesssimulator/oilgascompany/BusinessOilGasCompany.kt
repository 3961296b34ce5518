/*
 * Models an oil and gas business whose hourly profit grows in stages, each stage upgrade running
 * as a countdown timer. When the timer finishes, the stage counter, both production thresholds,
 * the upgrade duration and the profit are raised together and written to the database. The
 * LiveData fields stage, isUpdating, timeLeft and profit hold the state shared by the timer
 * callbacks, the database writes and any observers. doBackgroundWork credits elapsed time,
 * splitting it where a pending upgrade would have finished.
 */
package com.almedor.businesssimulator.oilgascompany

import android.os.CountDownTimer
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import com.appodeal.ads.Appodeal
import com.almedor.businesssimulator.Business
import com.almedor.businesssimulator.DataBaseHelper
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings

class BusinessOilGasCompany(dataBaseHelper: DataBaseHelper) : Business(dataBaseHelper) {

    @DrawableRes
    override var imageId = R.drawable.ic_business_oil_gas_company

    override var title = Strings[R.string.oil_and_gas_company]

    override var businessType = Strings[R.string.oil_and_gas_company]

    override var businessNumber = 12

    override var capitalization = 1.5E9

    /**
     * Each raiseStage multiplies profit, the gas threshold and the oil threshold by these factors;
     * the first stage takes profit from 2.155E7 to about 2.39E7.
     */
    val profitFactor = 1.109
    val gasFactor = 1.29
    val oilFactor = 1.1

    val maxStage = 62

    /**
     * Upgrade duration in milliseconds: it starts at four minutes and grows by 480,000 per stage,
     * so 240,000 becomes 720,000 after the first stage.
     */
    var updateTimeMillis: Long = 240_000

    var oilProduction = 142650.0
    var gasProduction = 17600.0

    var nextStageOil = 143607.45
    var nextStageGas = 19805.88

    override val profit: MutableLiveData<Double> by lazy { MutableLiveData(2.155E7) }

    lateinit var timer: CountDownTimer

    val stage: MutableLiveData<Int> by lazy { MutableLiveData(0) }

    val isUpdating: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    val timeLeft: MutableLiveData<Long> by lazy { MutableLiveData(0L) }

    /**
     * Profit is per hour, so duration is divided by 3,600,000 ms; for example, 1,800,000 ms at
     * 2.155E7 earns 1.0775E7.
     */
    override fun doBackgroundWork(duration: Long): Double {
        return if (!isUpdating.value!!) {
            val profit = profit.value!! * (duration / 3_600_000.0)
            allTimeEarnings += profit
            profit
        } else if (duration < timeLeft.value!!) {
            val profitBeforeNewStage = profit.value!! * (duration / 3_600_000.0)
            allTimeEarnings += profitBeforeNewStage
            timeLeft.value = timeLeft.value!! - duration

            beginRaisingStage(timeLeft.value!!)
            profitBeforeNewStage
    } else {
            // The part of the duration up to the upgrade's end earns the old rate and the rest
            // earns the raised rate. For example, duration 600,000 with timeLeft 200,000 gives
            // 200,000 ms at the old profit and 400,000 ms at the new one.
            val timeLeftBeforeNewStage = timeLeft.value!!
            val profitBeforeNewStage = profit.value!! * (timeLeftBeforeNewStage / 3_600_000.0)

            val timeWithNewStage = duration - timeLeftBeforeNewStage

            // The stage completes right away through the same onFinish path as a normal upgrade.
            beginRaisingStage(1)
            // onFinish runs synchronously here, so profit is already raised when
            // profitWithNewStage reads it.
            skipRaisingStage()

            val profitWithNewStage = profit.value!! * (timeWithNewStage / 3_600_000.0)

            val profit = profitBeforeNewStage + profitWithNewStage
            allTimeEarnings += profit
            profit
        }
    }

    /**
     * Each tick stores the remaining time in the database, and onFinish persists the raised values
     * only after raiseStage has updated them.
     */
    fun beginRaisingStage(time: Long = updateTimeMillis) {
        isUpdating.value = true
        dataBaseHelper.setOilGasCompanyIsUpdating(id, 1)
        timer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                raiseStage()
                isUpdating.value = false
                dataBaseHelper.updateOilGasCompanyStage(
                    id,
                    stage.value!!,
                    updateTimeMillis,
                    nextStageOil,
                    nextStageGas,
                    profit.value!!
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper.setOilGasCompanyTimeLeft(id, millisUntilFinished)
            }
        }
        timer.start()
    }

    /**
     * cancel after the manual onFinish stops the pending ticks.
     */
    fun skipRaisingStage() {
        timer.onFinish()
        timer.cancel()
    }

    /**
     * Indexed by the current stage; its 62 entries match maxStage, so indexes 0 to 61 are valid.
     */
    val customers = arrayListOf(
        "Western Globe Oil",
        "Total Energy Trading",
        "Gleendale",
        "Total Energy Trading",
        "Gleencore",
        "DEFC Energy",
        "World Oil Trade",
        "Litesco",
        "Total Energy Trading",
        "World Oil Trade",
        "Litesco",
        "Gleencore",
        "XonMobyll",
        "ChinaEnergy",
        "Europe Oil Trading",
        "GermanyOil",
        "Litesco",
        "DEFC Energy",
        "Total Energy Trading",
        "World Oil Trade",
        "XonMobyll",
        "Litesco",
        "GermanyOil",
        "Europe Oil Trading",
        "DEFC Energy",
        "XonMobyll",
        "Gleencore",
        "ChinaEnergy",
        "Europe Oil Trading",
        "World Oil Trade",
        "XonMobyll",
        "ChinaEnergy",
        "Europe Oil Trading",
        "XonMobyll",
        "Litesco",
        "Gleencore",
        "GermanyOil",
        "Europe Oil Trading",
        "Litesco",
        "ChinaEnergy",
        "Europe Oil Trading",
        "World Oil Trade",
        "GermanyOil",
        "DEFC Energy",
        "Europe Oil Trading",
        "ChinaEnergy",
        "GermanyOil",
        "Litesco",
        "Gleencore",
        "GermanyOil",
        "Europe Oil Trading",
        "Litesco",
        "ChinaEnergy",
        "Europe Oil Trading",
        "World Oil Trade",
        "GermanyOil",
        "DEFC Energy",
        "Europe Oil Trading",
        "ChinaEnergy",
        "DEFC Energy",
        "GermanyOil",
        "XonMobyll"
    )

    /**
     * At maxStage the index would be out of range, so an empty string is returned.
     */
    val nextStageCustomer
        get() = if (stage.value != maxStage) customers[stage.value!!] else ""

    /**
     * Extra hourly profit the next stage adds: 2.155E7 × 0.109 ≈ 2.35E6.
     */
    val nextStagePayoutPerHour
        get() = profit.value!! * (profitFactor - 1)

    /**
     * Both oil and gas production must reach their thresholds.
     */
    fun isNextStageAvailable() = oilProduction >= nextStageOil && gasProduction >= nextStageGas

    /**
     * timeLeft is reset to zero so a finished upgrade leaves no remaining time.
     */
    fun raiseStage() {
        nextStageGas *= gasFactor
        nextStageOil *= oilFactor
        profit.value = profit.value!! * profitFactor
        stage.value = stage.value!! + 1

        updateTimeMillis += 480_000

        Appodeal.logEvent("oil_gas_new_stage_reached", null)
        if (stage.value == maxStage) {
            Appodeal.logEvent("oil_gas_max_stage_reached", null)
        }

        timeLeft.value = 0L
    }

    val oilWellPrice = 1.8E8
    val oilWellProduction = 1184.0

    val gasWellPrice = 6.4E7
    val gasWellProduction = 215000.0
}
