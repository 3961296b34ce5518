/*
 * Runs the bank's pay days on the main looper. startWorking schedules the next pay day a period
 * after lastPayDay; each run advances lastPayDay, applies pay(), saves, and then schedules the
 * next one. doBackgroundWork first counts the closed time's earnings at the old profit and then
 * replays the pay days that were missed. This way the figures on screen and in the database match
 * whichever way a pay day came.
 */
package com.almedor.businesssimulator

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A bank takes deposits and lends a share of them: each period (a pay day) the deposits grow by
 * capitalGrowingFactor, it earns the credit percent on the money in credits and pays the deposit
 * percent on all its money. Its hourly profit is that net income spread over the period. Its
 * money stays within its vault's capacity, which each of its 5 stages makes ten times bigger, for
 * a level-up costing a tenth of the capacity it had.
 */
class BusinessBank(dataBaseHelper: DataBaseHelper) : GrowingBusiness(dataBaseHelper) {
    override var imageId = R.drawable.business_im_bank
    override var title = Strings[R.string.bank]
    override var businessType = Strings[R.string.bank]
    override var businessNumber = BusinessConstants.BANK_NUMBER
    override var capitalization = BusinessConstants.BANK_OPEN_PRICE
    override val profit = MutableLiveData(0.0)
    override val maxStage = 5
    val vaultCapacity = MutableLiveData(5e7)
    /**
     * Tied to the vault: at 5e7 a level-up costs 5e6.
     */
    override val levelUpCost get() = vaultCapacity.value!! / 10

    /** One pay day a day, in ms. */
    val period = 86_400_000L
    val capitalGrowingFactor = 1.05
    val creditMoneyFactor = 0.8
    val totalMoney = MutableLiveData(BusinessConstants.BANK_OPEN_PRICE)
    val moneyInCredits = MutableLiveData(0.0)
    val creditPercent = MutableLiveData(12.0)
    val depositPercent = MutableLiveData(7.0)
    val lastDepositIncome = MutableLiveData(0.0)
    val lastCreditIncome = MutableLiveData(0.0)
    val lastDepositPayment = MutableLiveData(0.0)
    /** When the last pay day was (at first, when the bank opened), in ms since the epoch. */
    var lastPayDay = System.currentTimeMillis()

    private val handler = Handler(Looper.getMainLooper())
    private val payDay = object : Runnable {
        override fun run() {
            // Advanced before saving, so the stored time is that of the pay day just made.
            lastPayDay += period
            payDay()
            startWorking()
        }
    }

    /** The next pay day comes a period after the last one, across starts too. */
    fun startWorking() {
        handler.removeCallbacks(payDay)
        handler.postDelayed(payDay, lastPayDay + period - System.currentTimeMillis())
    }

    override fun stopCountingAllTimeEarnings() {
        super.stopCountingAllTimeEarnings()
        handler.removeCallbacks(payDay)
    }

    override fun stageRaised() {
        vaultCapacity.value = vaultCapacity.value!! * 10
    }

    /** The percents chosen on the configure screen: the profit follows them at once. */
    fun setPercents(credit: Double, deposit: Double) {
        creditPercent.value = credit
        depositPercent.value = deposit
        // Recomputed from the current money and credits; the last pay day's figures stay as they
        // are until the next pay day.
        profit.value = hourlyProfit()
        dataBaseHelper.setBusinessValue(id, "credit_percent", credit)
        dataBaseHelper.setBusinessValue(id, "deposit_percent", deposit)
        dataBaseHelper.setBusinessColumn(id, "profit", profit.value!!)
    }

    private fun hourlyProfit() =
        (moneyInCredits.value!! * creditPercent.value!! / 100 - totalMoney.value!! * depositPercent.value!! / 100) * 3600000 / period

    /** The pay days that fell while the game was closed come one after another. */
    override fun doBackgroundWork(duration: Long): Double {
        val earned = super.doBackgroundWork(duration)
        // Counts whole periods only: 30 hours make one pay day. lastPayDay then moves on 24 hours,
        // which leaves the next pay day 18 hours away.
        val payDays = ((System.currentTimeMillis() - lastPayDay) / period).toInt()
        repeat(payDays) { pay() }
        lastPayDay += payDays * period
        // Only what the last of them left is kept.
        if (payDays > 0) savePayDay()
        startWorking()
        return earned
    }

    private fun payDay() {
        pay()
        savePayDay()
    }

    private fun pay() {
        // Growth stops at the vault: 1,000,000 grows to 1,050,000, but the money never goes past
        // vaultCapacity.
        val grown = minOf(totalMoney.value!! * capitalGrowingFactor, vaultCapacity.value!!)
        lastDepositIncome.value = grown - totalMoney.value!!
        totalMoney.value = grown
        // Uses the credits from before this pay day, so the first pay day, with no credits yet,
        // earns nothing from them. The deposit payment below uses the grown money.
        lastCreditIncome.value = moneyInCredits.value!! * creditPercent.value!! / 100
        lastDepositPayment.value = totalMoney.value!! * depositPercent.value!! / 100
        // New credits are set last, out of the grown money, and become the base of the next pay
        // day's credit income.
        moneyInCredits.value = totalMoney.value!! * creditMoneyFactor
        profit.value = hourlyProfit()
    }

    private fun savePayDay() {
        dataBaseHelper.setBusinessValue(id, "last_pay_day", lastPayDay)
        dataBaseHelper.setBankAfterPayDay(
            id, profit.value!!, totalMoney.value!!, moneyInCredits.value!!,
            lastDepositIncome.value!!, lastCreditIncome.value!!, lastDepositPayment.value!!
        )
    }
}
