/*
 * Models a used car held by a dealership, with six per-assembly condition values from which repair
 * cost, repair time and market value are derived. A repair or a sale runs as a CountDownTimer.
 * Each tick pushes the remaining time into timeLeft and the database. On finish, the timer applies
 * the outcome to the car, to the owning BusinessCarDealership and to the database. isRepairing and
 * isSelling hold 1 while their timer runs and 0 otherwise, for observers such as the adapter.
 * skipRepair needs startRepairing to have run first, because repairTimer is lateinit.
 */
package com.almedor.businesssimulator.car_dealership

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.appodeal.ads.Appodeal
import com.almedor.businesssimulator.Car
import com.almedor.businesssimulator.DataBaseHelper

class OwnedUsedCar (
    var id: Int = -1,
    title: String,
    price: Double,
    imageId: Int,
    val condition: ArrayList<Double>,
    val buyPrice: Double,
    imageName: String = "заглушка",
    var ownerId: Int,
    var marketValue: Double,
    val dataBaseHelper: DataBaseHelper
): Car(
    title = title,
    price = price,
    imageId = imageId,
    imageName = imageName
) {
    lateinit var repairTimer: CountDownTimer
    lateinit var sellTimer: CountDownTimer
    /**
     * One flag per assembly, 1 when that assembly is part of the current repair; finishRepair
     * reads indexes 0 to 5.
     */
    var repairsInProcess: ArrayList<Int> = arrayListOf(0, 0, 0, 0, 0, 0)
    val isRepairing by lazy { MutableLiveData(0) }
    val isSelling by lazy { MutableLiveData(0) }
    /**
     * Renamed on the JVM because the property getter already uses the name isRepairing; isSelling
     * below gets the same treatment.
     */
    @JvmName("repairing") fun isRepairing() = isRepairing
    @JvmName("selling") fun isSelling() = isSelling
    /**
     * Shared by the repair and sell timers, so it holds the value from whichever timer ticked
     * last.
     */
    val timeLeft by lazy { MutableLiveData(0L) }
    /**
     * Running total of every repair's cost, subtracted from the sale profit in finishSell.
     */
    var spendOnRepair = 0.0
    /**
     * Tick period in milliseconds; every tick also writes the remaining time to the database.
     */
    var countDownInterval = 20000L

    fun getAssembleRepairCost(assembleNum: Int): Double {
        // Cost grows with wear, so a fully repaired assembly costs 0. For example, price 10000,
        // rate 0.1 and condition 0.7 give 10000 * 0.1 * 0.3 = 300.
        return (price * CarDealership.REPAIR_PRICE[assembleNum]) * (1 - condition[assembleNum])
    }

    fun getAssembleRepairTime(assembleNum: Int): Long {
        // Same wear scaling as the cost; the result is truncated to whole milliseconds.
        return (CarDealership.REPAIR_TIME[assembleNum].toDouble() * (1 - condition[assembleNum])).toLong()
    }

    fun startRepairing(
        repairsToPerform: ArrayList<Int>,
        time: Long,
        ownerCompany: BusinessCarDealership
    ) {
        repairsInProcess.clear()
        // Copied so that later changes to the caller's list do not alter the repair in progress.
        repairsInProcess.addAll(ArrayList<Int>().apply{addAll(repairsToPerform)})
        isRepairing.value = 1
        dataBaseHelper.setOwnedUsedCarIsRepairing(id, 1, repairsInProcess)

        repairTimer = object: CountDownTimer(time, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper.updateOwnedUsedCarTimeLeft(id, millisUntilFinished)
            }
            override fun onFinish() {
                finishRepair(ownerCompany)
            }
        }
        repairTimer.start()
    }

    fun finishRepair(ownerCompany: BusinessCarDealership) {
        // This local shadows the field and sums only this repair; it is added to the field below.
        var spendOnRepair = 0.0
        repeat(6)  { assembleIndex ->
            if (repairsInProcess[assembleIndex] == 1) {
                spendOnRepair += getAssembleRepairCost(assembleIndex)

                condition[assembleIndex] = 1.0
                ownerCompany.repairWorksCount[assembleIndex]++
            }
        }
        repairsInProcess = arrayListOf(0, 0, 0, 0, 0, 0)
        this.spendOnRepair += spendOnRepair
        // Recomputed after the repaired assemblies are set to 1.0, so the stored value reflects
        // the repair.
        updateMarketValue()
        isRepairing.value = 0
        ownerCompany.autoServiceNotifier.value = 1
        Appodeal.logEvent("car_dealer_car_repaired", null)
        dataBaseHelper.setCarDealershipRepairWorksPerformed(ownerCompany.id, ownerCompany.repairWorksCount)
        dataBaseHelper.updateOwnedUsedCarAfterRepair(id, condition, this.spendOnRepair, marketValue)
    }

    fun skipRepair() {
        // Applies the repair result at once; cancel then stops the timer so that its own onFinish
        // does not apply it a second time.
        repairTimer.onFinish()
        repairTimer.cancel()
    }

    /**
     * The default of 1800000 ms is 30 minutes.
     */
    fun startSelling(ownerCompany: BusinessCarDealership, time: Long = 1800000L) {
        isSelling.value = 1
        dataBaseHelper.setOwnedUsedCarIsSelling(id, 1)
        sellTimer = object: CountDownTimer(time, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper.updateOwnedUsedCarTimeLeft(id, millisUntilFinished)
            }
            override fun onFinish() {
                finishSell(ownerCompany)
            }
        }
        sellTimer.start()
    }

    fun finishSell(ownerCompany: BusinessCarDealership) {
        // The sale price goes both to the database balance and to the company's pending transfer,
        // whose notifier tells observers.
        dataBaseHelper.let { it.balance += marketValue }
        ownerCompany.let { it.moneyToTransactToBalance += marketValue; it.transactToBalanceNotifier.value = 1 }
        isSelling.value = 0
        // Profit is the sale price minus the purchase price and all repair spending. For example,
        // buy 5000, repairs 800 and sale 7000 give +1200.
        ownerCompany.allTimeEarnings += marketValue - buyPrice - spendOnRepair
        // Capitalization falls by buyPrice, not by the sale price.
        ownerCompany.capitalization -= buyPrice
        ownerCompany.ownedCars.remove(this)
        ownerCompany.showroomNotifier.value = 1
        dataBaseHelper.setCarDealershipAllTimeEarnings(ownerCompany.id, ownerCompany.allTimeEarnings)
        dataBaseHelper.setCarDealershipCapitalization(ownerCompany.id, ownerCompany.capitalization)
        dataBaseHelper.deleteOwnedUsedCar(id)
    }

    fun updateMarketValue() {
        // Starts from full price and subtracts, for each assembly, a share of price weighted by
        // its ASSEMBLIES_PRICE_AFFECT entry and by its wear.
        marketValue = price
        repeat(6) { assembleIndex ->
            marketValue -= (price * CarDealership.ASSEMBLIES_PRICE_AFFECT[assembleIndex]) * (1 - condition[assembleIndex])
        }
        // Any result under 478.0 is replaced by a flat 100.0.
        if (marketValue < 478.0) {
            marketValue = 100.0
        }
        // Exceeding price requires a negative term, such as a condition above 1; such a value is
        // capped at 95% of price.
        if (marketValue > price) {
            marketValue = price * 0.95
        }
    }

}
