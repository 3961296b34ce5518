/*
 * Models a space-agency business that grows through seven stages, each reached after a timed
 * upgrade. An upgrade starts in beginRaisingStage, counts down on a CountDownTimer that writes the
 * remaining time to dataBaseHelper each second, and on finish calls raiseStage, which adds the
 * stage investment to capitalization, recomputes profit and persists the result. boost shortens
 * the running countdown. doBackgroundWork credits hourly profit for elapsed time and then resumes
 * or completes a pending upgrade. The LiveData fields hold the state these methods share, and
 * boost expects a countdown to have been started first.
 */
package com.almedor.businesssimulator

import android.os.CountDownTimer
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.appodeal.ads.Appodeal

class BusinessSpaceAgency(dataBaseHelper: DataBaseHelper) : Business(dataBaseHelper) {

    override var title: String = Strings.get(R.string.space_agency)
    override var businessType: String = Strings.get(R.string.space_agency)
    override var imageId: Int = R.drawable.business_im_space_agency
    override val profit: MutableLiveData<Double> by lazy { MutableLiveData(40347000.0) }
    override var capitalization: Double = 790118000.0
    override var businessNumber: Int = 7
    /**
     * Hourly profit is capitalization times this at every stage except the final one, where
     * profitAtFinal replaces it.
     */
    val profitFactor = 0.051
    val boostFactor =  4
    val profitAtFinal = 168000000.0
    val maxStage = 7
    val stage: MutableLiveData<Int> by lazy { MutableLiveData(1) }
    val isBoosted: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val isUpdating: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val timeLeft: MutableLiveData<Long> by lazy { MutableLiveData(0L) }
    lateinit var timer: CountDownTimer

    /**
     * Both lists are indexed by the current stage when the next one is prepared, and minsToUpdate
     * is in minutes. The six entries cover the six raises from stage 1 up to maxStage.
     */
    val investments = arrayListOf(450000000.0, 70000000.0, 500000000.0, 830000000.0, 80000000.0, 30000000.0)
    val minsToUpdate = arrayListOf(1200, 720, 600, 2100, 360, 1)
    var nextStageTitle = 1
    var nextStageDesc = 1
    var nextStageInvestments = investments[0]
    var nextStageUpdateTime = minsToUpdate[0]

    /**
     * Returns false once maxStage is reached. Example from stage 1: capitalization becomes
     * 790,118,000 + 450,000,000 = 1,240,118,000, so profit becomes 63,246,018, and the next-stage
     * fields take index 1 (70,000,000 and 720 minutes). Raising from stage 6 leaves those fields
     * unchanged and sets profit to profitAtFinal.
     */
    fun raiseStage(): Boolean {
        if (stage.value!! != maxStage) {
            Appodeal.logEvent("space_agency_new_stage_reached", null)
            capitalization += nextStageInvestments
            profit.value = capitalization * profitFactor
            if (stage.value!! < maxStage - 1) {
                nextStageTitle = stage.value!! + 1
                nextStageDesc = stage.value!! + 1
                nextStageInvestments = investments[stage.value!!]
                nextStageUpdateTime = minsToUpdate[stage.value!!]
            }
            stage.value = stage.value!! + 1
            if (stage.value!! == maxStage)
                Appodeal.logEvent("space_agency_max_stage_reached", null)
            if (stage.value == maxStage) {
                profit.value = profitAtFinal
            }
            // Clearing these ends the upgrade, so doBackgroundWork goes back to plain earning.
            isBoosted.value = false
            timeLeft.value = 0
            isUpdating.value = false
            return true
        } else return false
    }

    fun beginRaisingStage() {
        isUpdating.value = true
        dataBaseHelper.setClothingBrandIsUpdating(this.id, 1)
        // Converts minutes to milliseconds, so 1200 minutes gives 72,000,000 ms. The timer ticks
        // once per second.
        val time = (nextStageUpdateTime * 1000 * 60).toLong()
        timer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                raiseStage()
                dataBaseHelper.updateClothingBrandStage(this@BusinessSpaceAgency.id, stage.value!!, profit.value!!, capitalization)
            }

            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper.setClothingBrandTimeLeft(this@BusinessSpaceAgency.id, millisUntilFinished)
            }
        }
        timer.start()
    }

    /**
     * Runs the same countdown from a remaining time already in milliseconds, which lets
     * doBackgroundWork resume an interrupted upgrade.
     */
    fun beginRaisingStage(time: Long) {
        isUpdating.value = true
        dataBaseHelper.setClothingBrandIsUpdating(this.id, 1)
        timer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                raiseStage()
                dataBaseHelper.updateClothingBrandStage(this@BusinessSpaceAgency.id, stage.value!!, profit.value!!, capitalization)
            }

            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper.setClothingBrandTimeLeft(this@BusinessSpaceAgency.id, millisUntilFinished)
            }
        }
        timer.start()
    }

    fun boost() {
        // timer is lateinit, so a countdown must have been started before this is called.
        timer.cancel()
        isBoosted.value = true
        isUpdating.value = true
        // With boostFactor 4, 2,400,000 ms left becomes 600,000 ms.
        timeLeft.value = timeLeft.value!! / boostFactor
        dataBaseHelper.setClothingBrandIsBoosted(this@BusinessSpaceAgency.id, 1)
        timer = object : CountDownTimer(timeLeft.value!!, 1000) {
            override fun onFinish() {
                raiseStage()
                dataBaseHelper.updateClothingBrandStage(this@BusinessSpaceAgency.id, stage.value!!, profit.value!!, capitalization )
            }

            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper.setClothingBrandTimeLeft(this@BusinessSpaceAgency.id, millisUntilFinished)
            }
        }
        timer.start()
    }

    override fun doBackgroundWork(duration: Long): Double {
        var earnings = 0.0
        Log.d("duration", "duration: $duration, timeLeft: ${timeLeft.value!!}")
        Log.d("worker", isUpdating.value.toString())
        if (!isUpdating.value!!) {
            Log.d("worker", "case 1")
            // duration is in milliseconds and profit is per hour, so 1,800,000 ms at 40,347,000
            // earns 20,173,500.
            earnings = (duration / 3600000.0 * profit.value!!)
            allTimeEarnings+=earnings
        } else if (duration < timeLeft.value!!) {
            Log.d("worker", "case 2")
            earnings = (duration / 3600000.0 * profit.value!!)
            allTimeEarnings+=earnings
            // Restarting the timer with the reduced remainder continues the upgrade from where the
            // elapsed time left it.
            timeLeft.value = timeLeft.value!! - duration
            beginRaisingStage(timeLeft.value!!)
        } else {
            // The stage finishes within the elapsed time: earn at the old rate until then, at the new rate afterwards
            Log.d("worker", "case 3")
            // Example: with 600,000 ms left of a 1,800,000 ms duration, one sixth of an hour is
            // earned at the old profit and the remaining 1,200,000 ms at the raised profit. A
            // duration equal to timeLeft also lands here.
            earnings = (timeLeft.value!!.toDouble() / 3600000.0 * profit.value!!)
            val newDuration = duration - timeLeft.value!!
            // The stage is raised and persisted now, so the rest of the duration earns at the new rate.
            raiseStage()
            dataBaseHelper.updateClothingBrandStage(this.id, stage.value!!, profit.value!!, capitalization)
            earnings += newDuration / 3600000.0 * profit.value!!
            allTimeEarnings+=earnings
        }
        return earnings
    }
}
