/*
 * Runs a business that climbs up to five stages, each climb taking a countdown that can be started
 * fresh, resumed from a saved remaining time, or shortened by boost. When a countdown ends,
 * raiseStage adds the stage investment to capitalization and recomputes profit. Stage, update,
 * boost and remaining-time values live in LiveData, and every tick and finish also writes them
 * through dataBaseHelper. doBackgroundWork settles earnings for time spent away, splitting the
 * duration around a pending stage raise. Profit is an hourly rate: earnings are milliseconds
 * divided by 3,600,000, times profit.
 */
package com.almedor.businesssimulator

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.appodeal.ads.Appodeal

class BusinessClothingBrand(dataBaseHelper: DataBaseHelper): Business(dataBaseHelper) {
    override var imageId: Int = R.drawable.business_im_clothing_brand
    override var title: String = Strings[R.string.clothing_brand]
    override var businessType: String = Strings[R.string.clothing_brand]
    override var businessNumber: Int = 6
    override var capitalization: Double = 7660000.0

    override val profit: MutableLiveData<Double> by lazy { MutableLiveData<Double>(421300.0) }
    val profitFactor: Double = 0.055
    /**
     * boost divides the remaining time by this, so 40 minutes left becomes 10.
     */
    val boostFactor = 4

    val profitAtFinal = 1.75e6 // profit set once the max stage is reached
    val maxStage = 5
    val stage: MutableLiveData<Int> by lazy { MutableLiveData<Int>(1) }
    val isBoosted: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }
    val isUpdating: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }
    val timeLeft: MutableLiveData<Long> by lazy { MutableLiveData(0L) } // in ms
    lateinit var timer: CountDownTimer

    /**
     * investments[i] and minsToUpdate[i] together describe one upgrade; raiseStage reads them at
     * the current stage index, which only reaches 1 to 3, while the initial fields below take
     * index 0.
     */
    val investments = ArrayList<Double>(listOf(8.0e5, 2.3e6, 1.5e7, 5.0e5))
    public val minsToUpdate = ArrayList<Int>(listOf(600, 960, 300, 1)) // mins

    var nextStageTitle = 1
    var nextStageDesc = 1
    /**
     * These start out describing the upgrade from stage 1 to stage 2.
     */
    var nextStageInvestments = investments[0]
    var nextStageUpdateTime = minsToUpdate[0]

    fun beginRaisingStage() {
        isUpdating.value = true
        dataBaseHelper.setClothingBrandIsUpdating(id, 1)
        // Converts minutes to milliseconds, e.g. 600 minutes gives 36,000,000 ms, ticking once per
        // second.
        timer = object : CountDownTimer((nextStageUpdateTime * 60 * 1000).toLong(), 1000) {
            override fun onFinish() {
                raiseStage()
                dataBaseHelper.updateClothingBrandStage(
                    id,
                    stage.value!!,
                    profit.value!!,
                    capitalization
                )
            }
            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper.setClothingBrandTimeLeft(id, millisUntilFinished)
            }
        }
        timer.start()
    }
    /**
     * Takes milliseconds directly so a countdown can resume from a saved timeLeft.
     */
    fun beginRaisingStage(time: Long) {
        isUpdating.value = true
        dataBaseHelper.setClothingBrandIsUpdating(id, 1)
        timer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                raiseStage()
                dataBaseHelper.updateClothingBrandStage(
                    id,
                    stage.value!!,
                    profit.value!!,
                    capitalization
                )
            }
            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper.setClothingBrandTimeLeft(id, millisUntilFinished)
            }
        }
        timer.start()
    }

    fun boost() {
        // timer is lateinit, so this needs a prior beginRaisingStage call or the access throws.
        timer.cancel()
        isBoosted.value = true
        isUpdating.value = true
        timeLeft.value = timeLeft.value!!/boostFactor
        dataBaseHelper.setClothingBrandIsBoosted(id, 1)
        timer = object : CountDownTimer(timeLeft.value!!, 1000) {
            override fun onFinish() {
                raiseStage()
                dataBaseHelper.updateClothingBrandStage(
                    id,
                    stage.value!!,
                    profit.value!!,
                    capitalization
                )
            }
            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper.setClothingBrandTimeLeft(id, millisUntilFinished)
            }
        }
        timer.start()
    }

    override fun doBackgroundWork(duration: Long): Double {
        Log.d("duration", "duration: ${duration}, timeLeft: ${timeLeft.value!!}")
        Log.d("bgWork", "profit: ${profit.value!!}")
        Log.d("worker", isUpdating.value.toString())

        // if business is not being updated, the whole duration earns the current profit
        if (!isUpdating.value!!) {
            Log.d("worker", "case 1")
            // E.g. 1,800,000 ms at 421,300 per hour adds 210,650.
            val added = (duration / (60.0*60.0*1000.0)) * profit.value!!
            allTimeEarnings += added
            return added
        }

        // if update is going on, but the time is not enough to raise the stage,
        // then we just update the time left and restart the updater with it
        if (duration < timeLeft.value!!) {
            Log.d("worker", "case 2")
            val added = (duration / (60.0*60.0*1000.0)) * profit.value!!
            allTimeEarnings += added
            // Subtracting the away time and restarting keeps the countdown running from where it
            // would now be.
            timeLeft.value = timeLeft.value!! - duration
            beginRaisingStage(timeLeft.value!!)
            return added
        }

        // if the time is enough to finish the update, the stage is raised now
        // and the rest of the duration earns the new profit
        Log.d("worker", "case 3")
        // First part of the duration earns the old profit until the update finishes; e.g. 1 hour
        // left out of 3 away gives 1 hour at the old rate, then 2 hours at the new one.
        var addedProfit = timeLeft.value!!.toDouble() / (60.0*60.0*1000.0) * profit.value!!
        val newTimeLeft = duration - timeLeft.value!!
        raiseStage()
        dataBaseHelper.updateClothingBrandStage(id, stage.value!!, profit.value!!, capitalization)
        addedProfit += (newTimeLeft.toDouble() / (60.0*60.0*1000.0)) * profit.value!!
        allTimeEarnings += addedProfit
        return addedProfit
    }

    fun raiseStage(): Boolean {
        if (stage.value != maxStage) { // nothing to raise at max stage
            Appodeal.logEvent("clothing_brand_new_stage_reached", null)
            capitalization += nextStageInvestments
            // E.g. 7,660,000 + 800,000 = 8,460,000, times 0.055 gives 465,300.
            profit.value = profitFactor  * capitalization
            // The next-stage fields advance only while the coming stage is not the last, so from
            // stage 4 on they keep their stage-4 values.
            if (stage.value!! < maxStage-1) {
                nextStageTitle = stage.value!! + 1
                nextStageDesc = stage.value!! + 1
                nextStageInvestments = investments[stage.value!!]
                nextStageUpdateTime = minsToUpdate[stage.value!!]
            }
            // Incremented after the index reads above, which rely on the old stage value.
            stage.value = stage.value!! + 1
            if (stage.value!! == maxStage) {
                Appodeal.logEvent("clothing_brand_max_stage_reached", null)
            }
            if (stage.value == maxStage) {
                // The final stage replaces the capitalization-based profit with this fixed amount.
                profit.value = profitAtFinal
            }
            // Clears the update flags so the next upgrade starts unboosted and idle.
            isBoosted.value = false
            timeLeft.value = 0L
            isUpdating.value = false
            return true
        }
        // At maxStage nothing changes and the caller gets false.
        return false
    }
}
