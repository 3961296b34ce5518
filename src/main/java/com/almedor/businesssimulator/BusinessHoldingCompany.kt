/*
 * Models a business whose profit grows through a five-stage upgrade path, with each upgrade driven
 * by a countdown timer. Starting an upgrade sets the updating flag and runs a timer whose ticks
 * publish and persist the remaining milliseconds. When the timer finishes, raiseStage adds the
 * stage investment to capitalization, recomputes profit and loads the next stage's values.
 * Boosting restarts the running countdown with a quarter of its remaining time. doBackgroundWork
 * credits earnings for time spent away and splits that period when an upgrade would have finished
 * inside it.
 */
package com.almedor.businesssimulator

import android.os.CountDownTimer
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.appodeal.ads.Appodeal

class BusinessHoldingCompany(dataBaseHelper: DataBaseHelper): Business(dataBaseHelper) {
    override var imageId: Int = R.drawable.business_im_hodling_company
    override var title: String = Strings.get(R.string.holding_company)
    override var businessType = Strings.get(R.string.holding_company)
    override var businessNumber: Int = 8
    override var capitalization: Double = 5.2e10

    override val profit = MutableLiveData(2.548e9)
    val profitFactor = 0.043
    val boostFactor = 4
    val profitAtFinal = 8.7e9

    val maxStage = 5
    val stage = MutableLiveData(1)
    val isBoosted = MutableLiveData(false)
    val isUpdating = MutableLiveData(false)
    val timeLeft = MutableLiveData(0L)
    /**
     * Both lists are indexed by the current stage in raiseStage, so index 0 feeds the first
     * upgrade. Stages 1 to 3 then load indexes 1 to 3, which means all four entries are read.
     */
    val investments = arrayListOf(1.5e6, 2.0e6, 1.2e11, 4.000e9)
    val minsToUpdate = arrayListOf(600, 120, 240, 20)
    var nextStageTitle = 1
    var nextStageDesc = 1
    var nextStageInvestments = investments[0]
    var nextStageUpdateTime = minsToUpdate[0]
    lateinit var timer: CountDownTimer


    fun beginRaisingStage() {
        isUpdating.value = true
        dataBaseHelper.setClothingBrandIsUpdating(id,1)
        // Converts minutes to milliseconds before starting, e.g. 600 minutes becomes 36,000,000
        // ms. The multiplication is done in Int and only then widened.
        timer = object : CountDownTimer((nextStageUpdateTime*1000*60).toLong(), 1000) {

            override fun onFinish() {
                raiseStage()
                dataBaseHelper.updateClothingBrandStage(id,stage.value!!,profit.value!!,capitalization)
            }

            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper.setClothingBrandTimeLeft(id,millisUntilFinished)
            }
        }
        timer.start()
    }
    /**
     * Resumes a countdown from a given number of remaining milliseconds; doBackgroundWork uses it
     * after subtracting the time spent away.
     */
    fun beginRaisingStage(time: Long) {
        isUpdating.value = true
        dataBaseHelper.setClothingBrandIsUpdating(id,1)
        timer = object : CountDownTimer(time, 1000) {

            override fun onFinish() {
                raiseStage()
                dataBaseHelper.updateClothingBrandStage(id,stage.value!!,profit.value!!,capitalization)
            }

            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper.setClothingBrandTimeLeft(id,millisUntilFinished)
            }
        }
        timer.start()
    }

    fun boost() {
        // timer is lateinit, so calling boost before either beginRaisingStage variant throws
        // UninitializedPropertyAccessException.
        timer.cancel()
        isBoosted.value = true
        isUpdating.value = true
        // Long division by 4, e.g. 10,000 ms left becomes 2,500 ms.
        timeLeft.value = (timeLeft.value!!.div(boostFactor))
        dataBaseHelper.setClothingBrandIsBoosted(id,1)
        timer = object : CountDownTimer(timeLeft.value!!, 1000) {
            override fun onFinish() {
                raiseStage()
                dataBaseHelper.updateClothingBrandStage(id,stage.value!!,profit.value!!,capitalization)
            }

            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper.setClothingBrandTimeLeft(id,millisUntilFinished)
            }
        }
        timer.start()
    }
    override fun doBackgroundWork(duration: Long): Double {
        Log.d("duration", "duration: $duration, timeLeft: ${timeLeft.value!!}")
        Log.d("worker", isUpdating.value.toString())

        if (!isUpdating.value!!) {
            Log.d("worker", "case 1")
            // Dividing milliseconds by 3.6e6 gives hours, since profit is applied per hour. For
            // example, 1.8e6 ms at 2.548e9 earns 1.274e9.
            val newMoney = ((duration/3.6e6)*profit.value!!)
            allTimeEarnings += newMoney
            return newMoney
        }
        if (duration < timeLeft.value!!) {
            Log.d("worker", "case 2")
            val newMoney = ((duration/3.6e6)*profit.value!!)
            allTimeEarnings += newMoney
            timeLeft.value = timeLeft.value!!-duration
            // Restarts the countdown so it continues from the shortened remaining time.
            beginRaisingStage(timeLeft.value!!)
            return newMoney
        } else {
            Log.d("worker", "case 3")
            // The remaining countdown is paid at the current profit, the rest at the raised one.
            var newMoney = ((timeLeft.value!!/3.6e6)*profit.value!!)
            val newDuration = duration - timeLeft.value!!
            raiseStage()
            dataBaseHelper.updateClothingBrandStage(id,stage.value!!,profit.value!!,capitalization)
            newMoney += ((newDuration/3.6e6)*profit.value!!)
            allTimeEarnings += newMoney
            return newMoney
        }
    }

    /**
     * At maxStage it returns false and changes nothing; otherwise it returns true after advancing
     * the stage.
     */
    fun raiseStage() : Boolean {
        if (stage.value!! != maxStage) {
            Appodeal.logEvent("holding_company_new_stage_reached",null)
            capitalization += nextStageInvestments
            // The first raise gives (5.2e10 + 1.5e6) × 0.043 ≈ 2.236e9.
            profit.value = (capitalization*profitFactor)

            if (stage.value!! < maxStage - 1) {
                nextStageTitle = stage.value!! + 1
                nextStageDesc = stage.value!! + 1
                nextStageInvestments = investments[stage.value!!]
                nextStageUpdateTime = minsToUpdate[stage.value!!]
            }
            stage.value = stage.value!! + 1
            if (stage.value!! == maxStage) {
                Appodeal.logEvent("holding_company_max_stage_reached",null)
            }
            // Reaching the last stage replaces the computed profit with the fixed profitAtFinal.
            if(stage.value!! == maxStage) {
                profit.value = profitAtFinal
            }
            isBoosted.value = false
            // Clearing these flags makes later doBackgroundWork calls take the plain-earnings
            // branch.
            timeLeft.value = 0
            isUpdating.value = false
            return true
        }
        return false
    }
}
