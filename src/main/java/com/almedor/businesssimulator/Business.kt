/*
 * Base of all the businesses. While the game runs, a runnable on the main looper adds profit/3600
 * to allTimeEarnings once a second. doBackgroundWork adds the same rate over a spell while the
 * game was closed. Both add only where profitCountsAsEarnings holds. Subclasses override the stop
 * and background hooks to run their own timers as well.
 */
package com.almedor.businesssimulator

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * What every business of the game has: its picture, names, worth and hourly profit, what it has
 * earned in all, and what it earns while the game is closed.
 */
abstract class Business(val dataBaseHelper: DataBaseHelper) {
    var id: Int = 0
    abstract var imageId: Int
    abstract var title: String
    abstract var businessType: String
    abstract var businessNumber: Int
    abstract var capitalization: Double
    abstract val profit: MutableLiveData<Double>
    var allTimeEarnings = 0.0
    /** Whether the hourly profit counts into the all-time earnings; the building company's are its sales. */
    open val profitCountsAsEarnings = true

    private val handler = Handler(Looper.getMainLooper())
    private val earningsCounter = object : Runnable {
        override fun run() {
            // An hourly profit of 3600 adds 1 per second, and a null profit adds nothing.
            allTimeEarnings += (profit.value ?: 0.0) / 3600
            handler.postDelayed(this, 1000)
        }
    }

    /** Adds a second's share of the hourly profit to the all-time earnings each second. */
    fun startCountingAllTimeEarnings() {
        // Removing first keeps repeated starts from running two counters at double the rate.
        handler.removeCallbacks(earningsCounter)
        if (profitCountsAsEarnings) handler.postDelayed(earningsCounter, 1000)
    }

    /** Stops what the business counts while the game runs, as when it is closed. */
    open fun stopCountingAllTimeEarnings() = handler.removeCallbacks(earningsCounter)

    /** What the business earned in duration ms while the game was closed. */
    open fun doBackgroundWork(duration: Long): Double {
        // Half an hour (1,800,000 ms) at 2100 an hour gives 1050.
        val earned = profit.value!! * duration / 3_600_000.0
        if (profitCountsAsEarnings) allTimeEarnings += earned
        return earned
    }
}
