/*
 * On each timer run, adds to the balance one period's share of the hourly summaryProfit.
 */
package com.almedor.businesssimulator

import java.util.TimerTask

class PaymentScheduler(playerModel: PlayerModel, paymentPeriod: Long) : TimerTask() {
    private val pm = playerModel
    private val pp = paymentPeriod
    private var oldBalance: Double? = 0.00

    override fun run() {
        oldBalance = pm.balance.value
        pm.summaryProfit
        val paymentsPerHour = 3600000L / pp
        // With a period of 60000 ms there are 60 payments per hour, so each run adds summaryProfit
        // / 60.
        val onePaymentAddition = pm.summaryProfit / (3600000L / pp);
        pm.balance.postValue(pm.balance.value?.plus(onePaymentAddition))
    }
}
