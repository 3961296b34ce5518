/*
 * Runs a business's staged growth. beginLevelUp sets the LiveData and the saved flags and starts a
 * CountDownTimer that updates timeLeft each second. The timer's finish, a skip and background time
 * all end in finishLevelUp, which raises the stage through raiseStage and stageRaised and saves
 * it. Screens observe stage, isUpdating and timeLeft.
 */
package com.almedor.businesssimulator

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData

/**
 * A business that grows stage by stage up to maxStage: the shop, the factory and the bank. A
 * level-up is paid (levelUpCost), then takes stage × 10 minutes, or ends at once after a rewarded
 * video. By default the level-up costs the open price times the stage, and each stage adds the
 * first stage's profit again.
 */
abstract class GrowingBusiness(dataBaseHelper: DataBaseHelper) : Business(dataBaseHelper) {
    abstract val maxStage: Int
    var openPrice = 0.0
    var profitGrow = 0.0
    val stage = MutableLiveData(1)
    val isUpdating = MutableLiveData(false)
    val timeLeft = MutableLiveData(0L) // in ms
    private var timer: CountDownTimer? = null

    /**
     * E.g. open price 1,000 at stage 3: the level-up costs 3,000.
     */
    open val levelUpCost: Double get() = openPrice * stage.value!!
    /**
     * E.g. stage 3: 3 × 10 × 60,000 = 1,800,000 ms, which is 30 minutes.
     */
    val levelUpTime: Long get() = stage.value!! * 10 * 60_000L

    /** Sets what the first stage earns; the level-ups are priced from the open price. */
    fun initStages(price: Double, stageProfit: Double) {
        openPrice = price
        profitGrow = stageProfit
        capitalization = price
        profit.value = stageProfit
    }

    /** Starts the level-up, paid beforehand, to end in time ms. */
    fun beginLevelUp(time: Long = levelUpTime) {
        isUpdating.value = true
        timeLeft.value = time
        dataBaseHelper.setBusinessValue(id, "is_updating", 1)
        dataBaseHelper.setBusinessValue(id, "time_left", time)
        // Cancelling any running countdown first keeps two timers from writing timeLeft and
        // finishing the level-up twice, as when doBackgroundWork restarts it with the time left.
        timer?.cancel()
        timer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper.setBusinessValue(id, "time_left", millisUntilFinished)
            }

            override fun onFinish() = finishLevelUp()
        }.start()
    }

    override fun stopCountingAllTimeEarnings() {
        super.stopCountingAllTimeEarnings()
        timer?.cancel()
    }

    /** The reward of the video: what is left of the level-up is skipped. */
    fun skipLevelUp() {
        if (!isUpdating.value!!) return
        timer?.cancel()
        finishLevelUp()
    }

    private fun finishLevelUp() {
        raiseStage()
        isUpdating.value = false
        timeLeft.value = 0L
        // Kept as the staged businesses keep a stage reached.
        dataBaseHelper.updateClothingBrandStage(id, stage.value!!, profit.value!!, capitalization)
    }

    /** The next stage, worth what its level-up cost; false at the last stage. */
    fun raiseStage(): Boolean {
        if (stage.value!! >= maxStage) return false
        // Added before the stage rises, so levelUpCost is that of the stage being left: stage 3
        // with open price 1,000 adds 3,000.
        capitalization += levelUpCost
        stageRaised()
        stage.value = stage.value!! + 1
        return true
    }

    /** What a new stage brings: the profit grows. */
    protected open fun stageRaised() {
        profit.value = profit.value!! + profitGrow
    }

    /** An update that ends while the game is closed ends then: the rest of the time earns the new profit. */
    override fun doBackgroundWork(duration: Long): Double {
        // E.g. 20 minutes left and 50 minutes away: 20 minutes earn the old profit, finishLevelUp
        // runs, and the other 30 earn the new one. Away only 5 minutes, the timer restarts with 15
        // minutes.
        val left = timeLeft.value!!
        if (!isUpdating.value!!) return super.doBackgroundWork(duration)
        if (duration < left) {
            beginLevelUp(left - duration)
            return super.doBackgroundWork(duration)
        }
        val earned = super.doBackgroundWork(left)
        finishLevelUp()
        return earned + super.doBackgroundWork(duration - left)
    }
}
